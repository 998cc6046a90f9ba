/*
 * Binds one help option row: title, subtitle, arrow visibility and row clickability follow the
 * HelpOptionItem given to setItem, and a click on the row runs that item's click listener. Setting
 * the item marks a dirty bit and requests a rebind; executeBindings takes the bits and rewrites
 * the covered views in one pass. The click callback is attached only on a full invalidation, while
 * clickability is reapplied with every item, so a non-clickable item leaves the row unclickable
 * even though the listener stays attached.
 */
package com.briratia.hau.smarthome.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Fills a help row from mItem: title and subtitle; a clickable item shows the arrow and its row's
 * click calls item.clickListener.
 */
public class ItemSettingHelpBindingImpl extends ItemSettingHelpBinding implements com.briratia.hau.smarthome.profile.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so all four views are found through their tags.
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
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSettingHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, title (binding_1), subtitle (binding_2) and arrow (binding_3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes the views in its own order, arrow, subtitle, title, so the slots are
     * passed as 3, 2, 1; swapping the two text slots would misassign same-typed views without any
     * cast error.
     */
    private ItemSettingHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.arrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.briratia.hau.smarthome.profile.generated.callback.OnClickListener(this, 2);
        // Comes last so the pass it requests sees every field, including mCallback2, already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still satisfies the 0x3 tests, so a full pass rewrites the texts,
                // arrow and clickability as well as attaching the listener.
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
            setItem((com.briratia.hau.smarthome.profile.help.HelpOptionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.briratia.hau.smarthome.profile.help.HelpOptionItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 triggers the text, arrow and clickability writes but not setOnClickListener.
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
            // Taking and clearing the flags under the same lock as the setters means an item set
            // during this pass raises bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.briratia.hau.smarthome.profile.help.HelpOptionItem item = mItem;
        boolean itemIsClickable = false;
        int itemIsClickableViewVISIBLEViewGONE = 0;
        java.lang.String itemSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item keeps the defaults: null title and subtitle, isClickable false, and
                // therefore arrow GONE and an unclickable row.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isClickable
                    itemIsClickable = item.isClickable();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsClickable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.isClickable ? View.VISIBLE : View.GONE
                itemIsClickableViewVISIBLEViewGONE = ((itemIsClickable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            // setOnClickListener makes the row clickable, so it comes before android:clickable
            this.mboundView0.setOnClickListener(mCallback2);
        }
        // Example: an item with isClickable true set after the first pass gives flags 0x1, so the
        // arrow becomes VISIBLE and the row clickable; with false the arrow is GONE and
        // setClickable(false) turns the row off though mCallback2 stays attached.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.arrow.setVisibility(itemIsClickableViewVISIBLEViewGONE);
            this.mboundView0.setClickable(itemIsClickable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.briratia.hau.smarthome.profile.help.HelpOptionItem item = mItem;
        // item.clickListener
        kotlin.jvm.functions.Function0<kotlin.Unit> itemClickListener = null;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.clickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // The listener is looked up on the current mItem when the click happens, not when the
            // row was bound.
            itemClickListener = item.getClickListener();

            itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
            if (itemClickListenerJavaLangObjectNull) {


                // Nothing runs when the item or its listener is null; sourceId is unused because
                // mCallback2 is the only callback.
                itemClickListener.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isClickable ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.isClickable ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
