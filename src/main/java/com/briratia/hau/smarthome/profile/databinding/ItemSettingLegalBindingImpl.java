/*
 * Binds one legal option row by copying title and subtitle from the LegalOptionItem given to
 * setItem; the switch and arrow are only located, never written, and no click callback exists.
 * Setters mark dirty bits and request a rebind, and executeBindings takes the bits and rewrites
 * the texts.
 */
package com.briratia.hau.smarthome.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.profile.R;

/**
 * Fills a legal row's title and subtitle from mItem. arrow and consentSwitch have no expression
 * and are found by id.
 */
public class ItemSettingLegalBindingImpl extends ItemSettingLegalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 hold the root, title (binding_1) and subtitle (binding_2).
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are looked up by id, so these two views keep their tags and are not
        // cleared in the constructor.
        sViewsWithIds.put(R.id.consentSwitch, 3);
        sViewsWithIds.put(R.id.arrow, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSettingLegalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, three tagged and two by id; the array must reach the highest id slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSettingLegalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the arrow and slot 3 the switch, in the superclass parameter order; the casts
        // fail at runtime if the layout gives other view types.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet the text writes below still run because they test 0x3.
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
        // 8126465 is the variable id of "item"
        if (8126465 == variableId) {
            setItem((com.briratia.hau.smarthome.profile.legal.ui.LegalOptionItem) variable);
        }
        else {
            // Ids other than the item's return false without touching mItem.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.briratia.hau.smarthome.profile.legal.ui.LegalOptionItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item has no observed fields, so changes inside the same item object are not
            // picked up until setItem or invalidateAll is called again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8126465);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a concurrent setItem mark a fresh bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.briratia.hau.smarthome.profile.legal.ui.LegalOptionItem item = mItem;
        java.lang.String itemSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both texts are written as null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemSubtitle);
            // No other view is touched, so the switch state and arrow visibility are left to
            // whatever else holds this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
