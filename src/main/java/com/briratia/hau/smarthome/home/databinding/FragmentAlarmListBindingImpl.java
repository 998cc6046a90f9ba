/*
 * Concrete alarm list binding that colours the all button from the filter LiveData. Local field
 * slot 0 tracks that LiveData: setFilter registers it, each value change arrives through
 * onFieldChange and marks bit 0x1, and executeBindings reads the current string once per pass. An
 * empty filter selects the selected-item background and text colours. Any other value, a null
 * value or no LiveData at all selects the unselected ones.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;

public class FragmentAlarmListBindingImpl extends FragmentAlarmListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 is absent because the all button carries a binding and is found by its layout
        // tag. The other views are found by id.
        sViewsWithIds.put(R.id.alarm_back_icon, 2);
        sViewsWithIds.put(R.id.alarm_title_text, 3);
        sViewsWithIds.put(R.id.nicknames_list, 4);
        sViewsWithIds.put(R.id.alarmList, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAlarmListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAlarmListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, used for the filter LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.alarmAllButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-bindings bit, so the first pass styles the button even if
                // setFilter is never called.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8192006 == variableId) {
            setFilter((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable androidx.lifecycle.LiveData<java.lang.String> Filter) {
        // Registering moves the observer from any previous LiveData to this one. The LiveData is
        // observed only while a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.String>) Filter);
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192006);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only tracked field, so every other id falls through to false.
                return onChangeFilter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilter(androidx.lifecycle.LiveData<java.lang.String> Filter, int fieldId) {
        // Field id 0 means the LiveData's value changed. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> filter = mFilter;
        boolean filterIsEmpty = false;
        java.lang.String filterValue = null;
        int filterIsEmptyAlarmAllButtonAndroidColorHomeSelectedApplianceItemColorAlarmAllButtonAndroidColorHomeUnselectedApplianceItemColor = 0;
        int filterIsEmptyAlarmAllButtonAndroidColorHomeSelectedApplianceItemTextColorAlarmAllButtonAndroidColorHomeUnselectedApplianceItemTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no LiveData, the value stays null.
            if (filter != null) {
                // read filter.getValue()
                filterValue = filter.getValue();
            }


                    // A null value counts as not empty, so only a value with no characters
                    // highlights the button. For example, a value such as abc and a null value
                    // both give the unselected colours.
                    filterIsEmpty = (filterValue != null) ? filterValue.isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(filterIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                    // read filter.getValue().isEmpty() ? @color/home_selected_applianceItemColor : @color/home_unselected_applianceItemColor
                    filterIsEmptyAlarmAllButtonAndroidColorHomeSelectedApplianceItemColorAlarmAllButtonAndroidColorHomeUnselectedApplianceItemColor = ((filterIsEmpty) ? (getColorFromResource(alarmAllButton, R.color.home_selected_applianceItemColor)) : (getColorFromResource(alarmAllButton, R.color.home_unselected_applianceItemColor)));
                    // read filter.getValue().isEmpty() ? @color/home_selected_applianceItemTextColor : @color/home_unselected_applianceItemTextColor
                    filterIsEmptyAlarmAllButtonAndroidColorHomeSelectedApplianceItemTextColorAlarmAllButtonAndroidColorHomeUnselectedApplianceItemTextColor = ((filterIsEmpty) ? (getColorFromResource(alarmAllButton, R.color.home_selected_applianceItemTextColor)) : (getColorFromResource(alarmAllButton, R.color.home_unselected_applianceItemTextColor)));
        }
        // Both colours are recomputed whenever the filter or all bindings are dirty, so they
        // always match the value read above.
        if ((dirtyFlags & 0x3L) != 0) {
            // Background tint lists need API 21, so older devices get only the text colour change.
            if (getBuildSdkInt() >= 21) {
                this.alarmAllButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(filterIsEmptyAlarmAllButtonAndroidColorHomeSelectedApplianceItemColorAlarmAllButtonAndroidColorHomeUnselectedApplianceItemColor));
            }
            this.alarmAllButton.setTextColor(filterIsEmptyAlarmAllButtonAndroidColorHomeSelectedApplianceItemTextColorAlarmAllButtonAndroidColorHomeUnselectedApplianceItemTextColor);
        }
    }
    /**
     * Starts all ones, so a pending rebind is reported until invalidateAll narrows the mask to
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): all bindings
        flag 2 (0x4L): filter value not empty, background color
        flag 3 (0x8L): filter value empty, background color
        flag 4 (0x10L): filter value not empty, text color
        flag 5 (0x20L): filter value empty, text color
    flag mapping end*/
}
