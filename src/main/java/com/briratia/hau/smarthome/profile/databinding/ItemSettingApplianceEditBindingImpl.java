/*
 * Concrete editable appliance-row binding that tracks pending updates in the mDirtyFlags mask and
 * fills the row's icon, nickname and serial from the current appliance. Construction maps the
 * views, clears their tags, stores the binding on the root and invalidates all. setItem marks bit
 * 0x1 and requests a rebind. executeBindings swaps the mask to zero under the lock and, when any
 * of the two bits was set, reads the appliance and writes the icon and both text views; the drag
 * handle is never written.
 */
package com.briratia.hau.smarthome.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.profile.R;

public class ItemSettingApplianceEditBindingImpl extends ItemSettingApplianceEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The drag handle has no tag, so it is found by id and stored at index 4.
        sViewsWithIds.put(R.id.drag, 4);
    }

    public ItemSettingApplianceEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots: the root at 0, icon, nickname and serial at 1 to 3, the drag handle
        // at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSettingApplianceEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                        , (android.widget.ImageView) bindings[4]
                        , (android.widget.ImageView) bindings[1]
                        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                        , (android.widget.TextView) bindings[2]
                        , (android.widget.TextView) bindings[3]
                );
        // Removes the tags mapBindings read to locate these views; drag was found by id and has
        // none to clear.
        this.icon.setTag(null);
        this.layout.setTag(null);
        this.nickname.setTag(null);
        this.serialnumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: only bit 0x2 remains, which still satisfies the 0x3 test
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8126465 is the variable id of "item"
        if (8126465 == variableId) {
            setItem((com.briratia.hau.smarthome.core.appliances.domain.model.Appliance) variable);
        } else {
            // Ids other than item leave nothing set and report false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.briratia.hau.smarthome.core.appliances.domain.model.Appliance Item) {
        this.mItem = Item;
        synchronized (this) {
            // Marks the item bit; the rebind requested below is what eventually clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8126465);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked (local field count 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask together keeps a concurrent setItem's bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.briratia.hau.smarthome.core.appliances.domain.model.Appliance item = mItem;
        android.graphics.drawable.Drawable itemTypeGetIconGetRootContextI = null;
        java.lang.String itemPictureUrl = null;
        java.lang.String itemSerialNumberToString = null;
        com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType itemType = null;
        java.lang.String itemNickname = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every value null, so the texts are set to null and getIcon
                // gets a null type.
                if (item != null) {
                    // read item.pictureUrl
                    itemPictureUrl = item.getPictureUrl();
                    // read item.serialNumber
                    com.briratia.hau.smarthome.core.SerialNumber itemSerialNumber = item.getSerialNumber();
                    // read item.type
                    itemType = item.getType();
                    // read item.nickname
                    itemNickname = item.getNickname();


                    // Without a serial number the serial text stays null.
                    if (itemSerialNumber != null) {
                        // read item.serialNumber.serial
                        itemSerialNumberToString = itemSerialNumber.getSerial();
                    }
                 }
            // read item.type.getIcon(getRoot().getContext())
            itemTypeGetIconGetRootContextI = com.briratia.hau.smarthome.core.appliances.ui.ApplianceTypeExtensionsKt.getIcon(itemType, getRoot().getContext());
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture URL and the type icon both go to loadImage; e.g. a mask of 0x1 from
            // setItem alone still passes the 0x3 test and rewrites all three views.
            com.briratia.hau.smarthome.core.databinding.BindingAdapters.loadImage(this.icon, itemPictureUrl, itemTypeGetIconGetRootContextI, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, itemNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialnumber, itemSerialNumberToString);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
