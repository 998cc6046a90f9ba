/*
 * Writes an AlarmItem.ListItem into the item_alarm views. The constructor finds the layout's nine
 * views, hands them to ItemAlarmBinding and marks everything dirty. setAlarm stores the item, sets
 * a dirty bit and asks for a rebind, and executeBindings later reads the item and sets texts and
 * visibilities. mDirtyFlags is shared between these calls and is only touched under the object's
 * lock.
 */
package com.briratia.hau.smarthome.home.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem;

public class ItemAlarmBindingImpl extends ItemAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // checkbox and grid have no expression, so they are found by id into slots 7 and 8; the
        // root is slot 0 and the six text views are slots 1 to 6.
        sViewsWithIds.put(R.id.checkbox, 7);
        sViewsWithIds.put(R.id.grid, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAlarmBindingImpl(@Nullable DataBindingComponent component, @NonNull android.view.View root) {
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAlarmBindingImpl(DataBindingComponent component, @NonNull android.view.View root, @NonNull java.lang.Object[] bindings) {
        // The order must match ItemAlarmBinding's constructor, not the slot order: alarmDate comes
        // from slot 4 and alarmTitleWithoutNickname from slot 1. No observable fields are watched,
        // hence 0.
        super(component, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.GridLayout) bindings[8]
            );
        // Clears the tags that marked these views for mapBindings, now that each view sits in its
        // field.
        this.alarmDate.setTag(null);
        this.alarmDateWithoutNickname.setTag(null);
        this.alarmMessage.setTag(null);
        this.alarmNickname.setTag(null);
        this.alarmTitle.setTag(null);
        this.alarmTitleWithoutNickname.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 1 is set here, so the first binding pass writes every view even before an alarm is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops a pending alarm bit, but the 0x3 mask
                // in executeBindings treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the alarm's id is handled; any other id leaves the binding unchanged and returns
        // false.
        if (8192001 == variableId) {
            setAlarm((com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem.ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlarm(@Nullable AlarmItem.ListItem Alarm) {
        this.mAlarm = Alarm;
        synchronized(this) {
            // Bit 0 marks the alarm as changed. requestRebind then schedules executeBindings for a
            // later frame instead of writing the views now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192001);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setAlarm during this pass sets
            // a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String alarmMessageMessage = null;
        boolean alarmShowNickName = false;
        java.lang.String alarmNickname = null;
        java.lang.String alarmTitle = null;
        com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem.ListItem alarm = mAlarm;
        int alarmDateVISIBLEAlarmDateWithoutNicknameGONE = 0;
        int alarmDateGONEAlarmDateWithoutNicknameVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null alarm leaves every text null and showNickName false, so the nickname
                // views are hidden and the views without a nickname are shown.
                if (alarm != null) {
                    // read alarm.message
                    alarmMessageMessage = alarm.getMessage();
                    // read alarm.showNickName
                    alarmShowNickName = alarm.getShowNickName();
                    // read alarm.nickname
                    alarmNickname = alarm.getNickname();
                    // read alarm.title
                    alarmTitle = alarm.getTitle();
                }


                // views with nickname are shown only when the nickname is shown, the others otherwise
                alarmDateVISIBLEAlarmDateWithoutNicknameGONE = ((alarmShowNickName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Example: with showNickName true, alarmDate, alarmNickname and alarmTitle are
                // VISIBLE and alarmDateWithoutNickname and alarmTitleWithoutNickname are GONE;
                // false swaps the two groups.
                alarmDateGONEAlarmDateWithoutNicknameVISIBLE = ((alarmShowNickName) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.alarmDate.setVisibility(alarmDateVISIBLEAlarmDateWithoutNicknameGONE);
            this.alarmDateWithoutNickname.setVisibility(alarmDateGONEAlarmDateWithoutNicknameVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alarmMessage, alarmMessageMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alarmNickname, alarmNickname);
            this.alarmNickname.setVisibility(alarmDateVISIBLEAlarmDateWithoutNicknameGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alarmTitle, alarmTitle);
            this.alarmTitle.setVisibility(alarmDateVISIBLEAlarmDateWithoutNicknameGONE);
            // The same title goes into both title views, and only one of them is visible at a
            // time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alarmTitleWithoutNickname, alarmTitle);
            this.alarmTitleWithoutNickname.setVisibility(alarmDateGONEAlarmDateWithoutNicknameVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alarm
        flag 1 (0x2L): null
    flag mapping end*/
}
