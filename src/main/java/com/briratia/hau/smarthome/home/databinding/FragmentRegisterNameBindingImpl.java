/*
 * Binds the name-registration screen: it finds the screen's views, keeps three inputs (an
 * observable save-enabled flag, an ApplianceInfo and an error string) and writes them into the
 * views. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The save-enabled ObservableField is also watched through
 * updateRegistration, so a set() on it comes back through onFieldChange and sets the same bit. The
 * other two inputs are reread only when their setters run again.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;

public class FragmentRegisterNameBindingImpl extends FragmentRegisterNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots in the 9-slot array
        // built by mapBindings: slot 0 is the root layout, slots 1 to 6 are the bound views, and
        // these two take slots 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registration_name_title, 7);
        sViewsWithIds.put(R.id.registration_name_description, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentRegisterNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only the save-enabled ObservableField is
        // registered, at index 0. Each cast must match the view type that the layout puts in that
        // slot.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.briratia.hau.smarthome.core.view.ClearEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Only the six bound views and the root get their tags cleared; the two id-only views keep
        // theirs.
        this.registrationNameApplianceImage.setTag(null);
        this.registrationNameApplianceModel.setTag(null);
        this.registrationNameInput.setTag(null);
        this.registrationNameInputHint.setTag(null);
        this.registrationNameInputHintError.setTag(null);
        this.registrationNameSaveButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Every section starts out due, because bit 0x8 is part of each mask that executeBindings
        // tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. 0x8 alone selects all three sections (0x9, 0xa
                // and 0xc each contain it), so any older bits are not needed.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false, so the caller can tell that the variable is not part of
        // this layout. A value of the wrong type for a known id fails with a ClassCastException at
        // the cast.
        if (8192013 == variableId) {
            setSaveButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (8192003 == variableId) {
            setAppliance((com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo) variable);
        }
        else if (8192005 == variableId) {
            setErrorMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSaveButtonEnabled(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> SaveButtonEnabled) {
        // Moves the listener from any previous ObservableField to this one, or drops it when the
        // argument is null. Later set() calls on the field then reach onFieldChange as local field
        // 0.
        updateRegistration(0, SaveButtonEnabled);
        this.mSaveButtonEnabled = SaveButtonEnabled;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 0x1L;
        }
        notifyPropertyChanged(8192013);
        super.requestRebind();
    }
    public void setAppliance(@Nullable com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo Appliance) {
        // No listener is attached here. A change inside the same ApplianceInfo object is not shown
        // until setAppliance or invalidateAll runs again.
        this.mAppliance = Appliance;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 0x2L;
        }
        notifyPropertyChanged(8192003);
        super.requestRebind();
    }
    public void setErrorMessage(@Nullable java.lang.String ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 0x4L;
        }
        notifyPropertyChanged(8192005);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, by setSaveButtonEnabled. Every other
                // index returns false.
                return onChangeSaveButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaveButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> SaveButtonEnabled, int fieldId) {
        // Field id 0 is the whole-value change reported on set(). It marks bit 0x1, and returning
        // true asks the base class to rebind. Any other field id is ignored.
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
            // Reading and clearing the bits in one locked step means a setter that runs while the
            // views are being updated sets a fresh bit. That change then gets its own later pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> saveButtonEnabled = mSaveButtonEnabled;
        com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo appliance = mAppliance;
        java.lang.String errorMessage = mErrorMessage;
        java.lang.String appliancePictureUrl = null;
        int applianceDeviceName = 0;
        java.lang.String appliancePictureUrlAppliancemName = null;
        com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType applianceType = null;
        boolean saveButtonEnabledGet = false;
        boolean errorMessageNonNull = false;
        int applianceApplianceNo = 0;
        boolean errorMessageNull = false;

        // 0x9 is bit 0x1 (save-enabled) or the 0x8 full refresh. A null ObservableField, or a null
        // value inside it, leaves saveButtonEnabledGet false, so the button ends up disabled.
        if ((dirtyFlags & 0x9L) != 0) {
            if(saveButtonEnabled != null) {
                // read saveButtonEnabled.get()
                saveButtonEnabledGet = ViewDataBinding.safeUnbox(saveButtonEnabled.get());
            }
        }
        // Runs on bit 0x2 or 0x8. With a null appliance the url, type and name stay null and
        // applianceApplianceNo stays 0, and these defaults are still passed to getString, the
        // format call and the views.
        if ((dirtyFlags & 0xaL) != 0) {



                if (appliance != null) {
                    // read appliance.pictureUrl
                    appliancePictureUrl = appliance.getPictureUrl();
                    // read appliance.type
                    applianceType = appliance.getType();
                    // read appliance.name
                    appliancePictureUrlAppliancemName = appliance.getName();
                    // read appliance.applianceNo
                    applianceApplianceNo = appliance.getApplianceNo();
                }


                // read ApplianceType.string(appliance.type)
                applianceDeviceName = com.briratia.hau.smarthome.core.appliances.ui.ApplianceTypeExtensionsKt.getString(applianceType);

            // format @string/registration_serial_appliance_modelname with appliance.name
            appliancePictureUrlAppliancemName = this.registrationNameApplianceModel.getResources().getString(R.string.registration_serial_appliance_modelname, appliancePictureUrlAppliancemName);
        }
        // Example: after the first pass, setErrorMessage("Too long") leaves only 0x4 set. 0x4 &
        // 0xc is nonzero while 0x4 & 0x9 and 0x4 & 0xa are zero, so only the hint and error views
        // are touched. The two booleans are always opposites and go to invisibleUnless for the
        // hint and the error view respectively.
        if ((dirtyFlags & 0xcL) != 0) {



                // read errorMessage != null
                errorMessageNonNull = (errorMessage) != (null);
                // read errorMessage == null
                errorMessageNull = (errorMessage) == (null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.briratia.hau.smarthome.core.databinding.BindingAdapters.invisibleUnless(this.registrationNameInputHint, errorMessageNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationNameInputHintError, errorMessage);
            com.briratia.hau.smarthome.core.databinding.BindingAdapters.invisibleUnless(this.registrationNameInputHintError, errorMessageNonNull);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The ic_device_placeholder drawable is fetched anew each time this section runs and
            // passed to loadImage along with the url.
            com.briratia.hau.smarthome.core.databinding.BindingAdapters.loadImage(this.registrationNameApplianceImage, appliancePictureUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(registrationNameApplianceImage.getContext(), R.drawable.ic_device_placeholder), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationNameApplianceModel, appliancePictureUrlAppliancemName);
            // The input receives the int that ApplianceTypeExtensionsKt.getString returned for the
            // type, together with the appliance number.
            com.briratia.hau.smarthome.core.databinding.BindingAdapters.setTextPlaceholder(this.registrationNameInput, applianceDeviceName, applianceApplianceNo);
        }
        // The button's enabled state depends only on bits 0x1 and 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

            this.registrationNameSaveButton.setEnabled(saveButtonEnabledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saveButtonEnabled
        flag 1 (0x2L): appliance
        flag 2 (0x4L): errorMessage
        flag 3 (0x8L): null
    flag mapping end*/
}
