/*
 * Binds one settings row: the icon and text follow the SettingsItem set through setItem or
 * setVariable, and a click on the row runs the item's click listener. Setters mark dirty bits
 * under a lock and request a rebind, and executeBindings later takes and clears those bits and
 * writes only the views they cover. The constructor maps the views and ends with invalidateAll, so
 * the first pass also attaches the click callback.
 */
package com.briratia.hau.smarthome.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Fills a settings row from mItem: the icon, the text and the row's click, which calls
 * item.clickListener.
 */
public class ItemSettingBindingImpl extends ItemSettingBinding implements com.briratia.hau.smarthome.profile.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views found only by id, so
     * mapBindings locates every view through its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the icon (binding_1) and the text (binding_2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Each located view has its tag cleared, and setRootTag then attaches this binding to the
        // root.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.briratia.hau.smarthome.profile.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 exists, because the pass it schedules attaches that listener
        // to the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value with 0x2 alone;
                // since executeBindings tests 0x3, this bit still rewrites icon and text as well
                // as the listener.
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
            setItem((com.briratia.hau.smarthome.profile.ui.SettingsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.briratia.hau.smarthome.profile.ui.SettingsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only 0x1 is set, so the next pass rewrites icon and text but does not attach the
            // click listener again.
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
            // Flags are copied and cleared under the lock, so a setItem that lands during the pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briratia.hau.smarthome.profile.ui.SettingsItem item = mItem;
        int itemIcon = 0;
        java.lang.String itemText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item, itemIcon stays 0 and itemText stays null, and these defaults
                // are still written to the views below.
                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.text
                    itemText = item.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.icon.setImageResource(itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemText);
        }
        // Example: after setItem only, flags are 0x1, so 0x1 & 0x3 updates the views while 0x1 &
        // 0x2 is 0 and the listener is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.briratia.hau.smarthome.profile.ui.SettingsItem item = mItem;
        // item.clickListener
        kotlin.jvm.functions.Function0<kotlin.Unit> itemClickListener = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.clickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // The listener is read from the item at click time, so replacing the item changes what
            // a click runs without rebinding the listener.
            itemClickListener = item.getClickListener();

            itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
            if (itemClickListenerJavaLangObjectNull) {


                // A click with no item or no listener does nothing; sourceId is not read since
                // this row has one callback.
                itemClickListener.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
