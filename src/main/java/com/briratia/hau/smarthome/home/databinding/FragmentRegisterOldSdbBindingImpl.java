/*
 * Binds one ApplianceInfo to the image and model text of the fragment_register_old_sdb layout; the
 * other six views only get references. setAppliance stores the value, sets bit 0x1 and requests a
 * rebind. executeBindings later clears the bits under the lock. If 0x1 or the 0x2 full-refresh bit
 * was set, it reloads the image and the formatted model name. Nothing observable is registered, so
 * onFieldChange never reports a change.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;

public class FragmentRegisterOldSdbBindingImpl extends FragmentRegisterOldSdbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 8 of the 9-slot bindings array hold views found by id. Slot 0 is the root,
        // and slots 1 and 2 are the image and model text that receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.realtimeBlurView, 3);
        sViewsWithIds.put(R.id.registrationTitle, 4);
        sViewsWithIds.put(R.id.oldSdbTitle, 5);
        sViewsWithIds.put(R.id.oldSdbDescription, 6);
        sViewsWithIds.put(R.id.playStoreButton, 7);
        sViewsWithIds.put(R.id.cancelButton, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentRegisterOldSdbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterOldSdbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, because the appliance is a plain variable with no listener.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on the two views that receive values and on the root.
        this.applianceImage.setTag(null);
        this.applianceModel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full refresh rewrites both bound views.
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
        // Any other id returns false and leaves the binding unchanged.
        if (8192003 == variableId) {
            setAppliance((com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Changes made inside an ApplianceInfo that is already set need a new call here to show, since
     * no listener is attached to it.
     */
    public void setAppliance(@Nullable com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo Appliance) {
        this.mAppliance = Appliance;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 0x1L;
        }
        notifyPropertyChanged(8192003);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with no registered observables there is nothing to map.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared together under the lock, so a setAppliance during the view
            // updates leaves 0x1 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo appliance = mAppliance;
        java.lang.String appliancePictureUrl = null;
        java.lang.String appliancePictureUrlAppliancemName = null;

        // With a null appliance the url and name stay null. The null name is still handed to the
        // string-resource format call.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appliance != null) {
                    // read appliance.pictureUrl
                    appliancePictureUrl = appliance.getPictureUrl();
                    // read appliance.name
                    appliancePictureUrlAppliancemName = appliance.getName();
                }


            // format @string/registration_serial_appliance_modelname with appliance.name
            appliancePictureUrlAppliancemName = this.applianceModel.getResources().getString(R.string.registration_serial_appliance_modelname, appliancePictureUrlAppliancemName);
        }
        // Tests the same 0x3 mask as the section above, so the values computed there are always
        // the ones applied here.
        if ((dirtyFlags & 0x3L) != 0) {

            com.briratia.hau.smarthome.core.databinding.BindingAdapters.loadImage(this.applianceImage, appliancePictureUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(applianceImage.getContext(), R.drawable.ic_device_placeholder), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applianceModel, appliancePictureUrlAppliancemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appliance
        flag 1 (0x2L): null
    flag mapping end*/
}
