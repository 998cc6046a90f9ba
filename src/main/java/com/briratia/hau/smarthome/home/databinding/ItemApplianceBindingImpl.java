/*
 * Concrete binding that shows an ApplianceItem: the nickname as text, plus selected or unselected
 * colours for the text, the icon tint and the root's background tint. mapBindings fills three
 * slots by binding tag. setItem marks bit 0x1 and invalidateAll marks bit 0x2, and each requests a
 * rebind. executeBindings reads the item, resolves the three colours from resources according to
 * isSelected, and writes them. The tint calls run only on API 21 or later, so older builds change
 * only the text and its colour.
 */
package com.briratia.hau.smarthome.home.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;
import com.briratia.hau.smarthome.home.core.ui.ApplianceItem;

public class ItemApplianceBindingImpl extends ItemApplianceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id lookups; every bound view is reached through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemApplianceBindingImpl(@Nullable DataBindingComponent component, @NonNull android.view.View root) {
        // Three slots: the ConstraintLayout root at 0, the icon at 1 and the nickname at 2.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemApplianceBindingImpl(DataBindingComponent component, @NonNull android.view.View root, @NonNull java.lang.Object[] bindings) {
        super(component, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.itemApplianceIcon.setTag(null);
        this.itemApplianceNickname.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for no variable; it only makes the 0x3 test in executeBindings
                // pass, forcing a full rebind.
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
        // Handles only the item id; any other id returns false and changes nothing.
        if (8192009 == variableId) {
            setItem((com.briratia.hau.smarthome.home.core.ui.ApplianceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ApplianceItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told the item changed before the view update is scheduled.
        notifyPropertyChanged(8192009);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a concurrent setItem is kept for the next bind.
            mDirtyFlags = 0;
        }
        boolean itemSelected = false;
        java.lang.String itemNickname = null;

        com.briratia.hau.smarthome.home.core.ui.ApplianceItem item = mItem;
        int itemBackgroundColor = 0;
        int itemNicknameTextColor = 0;
        int itemIconTintColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves nickname null and selected false, so the row shows the
                // unselected colours and empty text.
                if (item != null) {
                    // read item.selected
                    itemSelected = item.isSelected();
                    // read item.nickname
                    itemNickname = item.getNickname();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read itemSelected ? @color/home_selected_applianceItemColor : @color/home_unselected_applianceItemColor
                itemBackgroundColor = ((itemSelected) ? (getColorFromResource(mboundView0, R.color.home_selected_applianceItemColor)) : (getColorFromResource(mboundView0, R.color.home_unselected_applianceItemColor)));
                // read itemSelected ? @color/home_selected_applianceItemTextColor : @color/home_unselected_applianceItemTextColor
                itemNicknameTextColor = ((itemSelected) ? (getColorFromResource(itemApplianceNickname, R.color.home_selected_applianceItemTextColor)) : (getColorFromResource(itemApplianceNickname, R.color.home_unselected_applianceItemTextColor)));
                // read itemSelected ? @color/home_selected_applianceItemTextColor : @color/home_unselected_applianceItemTextColor
                itemIconTintColor = ((itemSelected) ? (getColorFromResource(itemApplianceIcon, R.color.home_selected_applianceItemTextColor)) : (getColorFromResource(itemApplianceIcon, R.color.home_unselected_applianceItemTextColor)));
        }
        // Each colour is resolved against its target view's context. The background uses the
        // applianceItemColor pair, while the text and the icon share the applianceItemTextColor
        // pair, so they always match.
        if ((dirtyFlags & 0x3L) != 0) {

            // setImageTintList and setBackgroundTintList exist only from API 21, so older builds
            // keep the colours the layout itself declares.
            if(getBuildSdkInt() >= 21) {
                this.itemApplianceIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemIconTintColor));
                this.mboundView0.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemBackgroundColor));
            }
            // The text colour is set on every pass, so a selection change recolours the nickname
            // on all API levels.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemApplianceNickname, itemNickname);
            this.itemApplianceNickname.setTextColor(itemNicknameTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
