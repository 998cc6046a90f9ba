/*
 * Implements the empty-row binding, where the root is the only mapped view and one dirty bit
 * records a pending pass. The constructor maps one slot, clears the root's tag and calls
 * invalidateAll, which sets the bit and schedules a rebind. executeBindings then only clears the
 * bit, because no view takes a value, and hasPendingBindings reports that bit.
 */
package com.briratia.hau.smarthome.home.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Has no variables and no views besides the root; it only keeps track of the dirty flag.
 */
public class ItemAlarmEmptyBindingImpl extends ItemAlarmEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null table means no view is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAlarmEmptyBindingImpl(@Nullable DataBindingComponent component, @NonNull android.view.View root) {
        // One slot: the root LinearLayout at 0.
        this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAlarmEmptyBindingImpl(DataBindingComponent component, @NonNull android.view.View root, @NonNull java.lang.Object[] bindings) {
        super(component, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is needed only during mapping and is cleared once the field holds the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so this marks the whole binding dirty.
                mDirtyFlags = 0x1L;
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
        // This layout has no variables, so variable is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
