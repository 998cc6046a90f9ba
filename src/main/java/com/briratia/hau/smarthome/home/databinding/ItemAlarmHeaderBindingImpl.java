package com.briratia.hau.smarthome.home.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;
import com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem;

/**
 * Holds the header but writes nothing to its views; AlarmHeaderViewHolder sets the title and the
 * button's visibility itself.
 */
public class ItemAlarmHeaderBindingImpl extends ItemAlarmHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views have ids but no expressions, so they are looked up by id into slots 1 and 2.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.clear_all_button, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAlarmHeaderBindingImpl(@Nullable DataBindingComponent component, @NonNull android.view.View root) {
        // Three slots: the root at 0, the title and the clear-all button.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAlarmHeaderBindingImpl(DataBindingComponent component, @NonNull android.view.View root, @NonNull java.lang.Object[] bindings) {
        super(component, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the header id belongs to this layout; any other id returns false.
        if (8192008 == variableId) {
            setHeader((com.briratia.hau.smarthome.home.alarm.ui.model.AlarmItem.HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable AlarmItem.HeaderItem Header) {
        this.mHeader = Header;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the header, so binding only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
