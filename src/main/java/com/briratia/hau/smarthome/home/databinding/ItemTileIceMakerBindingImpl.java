/*
 * The concrete ice maker binding walks the inflated view tree once in its constructor, places each
 * view in a slot of an array and passes the slots to the parent constructor. The layout declares
 * no variables, so the dirty-flag cycle only marks a rebind as pending. executeBindings then
 * clears that mark without touching any view.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.core.view.CornerRealtimeBlurView;
import com.briratia.hau.smarthome.home.R;

public class ItemTileIceMakerBindingImpl extends ItemTileIceMakerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root
        // ConstraintLayout, which gives six slots in all, matching the 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.cornerRealtimeBlurView, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
    }

    public ItemTileIceMakerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTileIceMakerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered. The slot indices must match the id table
        // above: slot 4 is title and slot 5 is description, so swapping them would still compile
        // yet bind the wrong TextView.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (CornerRealtimeBlurView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the root's tag once the mapping has used it. setRootTag then links this binding
        // to the root view.
        this.container.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for all bindings.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in this layout depends on data, so a bind pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
