/*
 * Implements the change-name binding by tracking pending work in a bitmask. Bit 0x1 marks the
 * save-enabled flag, 0x2 the error message and 0x4 a full refresh. Setters and observable
 * callbacks set bits and request a rebind. executeBindings later takes and clears the mask under
 * the lock, then updates only the views whose bits are set. The save-enabled value is an
 * ObservableField registered in local slot 0, so calling set on it also reaches the button without
 * calling the setter again.
 */
package com.briratia.hau.smarthome.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.core.databinding.BindingAdapters;
import com.briratia.hau.smarthome.core.view.ClearEditText;
import com.briratia.hau.smarthome.profile.R;

public class FragmentChangenameBindingImpl extends FragmentChangenameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; sViewsWithIds maps the two id-only views to binding indices 4 and
        // 5, matching the casts in the private constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.name_input, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChangenameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views into an array indexed 0 to 5, which the private
        // constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChangenameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; only slot 0 is used, for saveButtonEnabled.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (ClearEditText) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and on the views at indices 1 to 3, the ones that are not
        // found through sViewsWithIds.
        this.mboundView0.setTag(null);
        this.nameInputHint.setTag(null);
        this.nameInputHintError.setTag(null);
        this.nameSaveButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the current values, even
        // when both variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x4 replaces any bits already set; 0x4 is inside
                // both test masks 0x5 and 0x6, so every view is refreshed.
                mDirtyFlags = 0x4L;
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
        // Ids are matched against the two variable ids in the comment below; any other id returns
        // false so the caller knows this layout lacks that variable.
        boolean variableSet = true;
        // 8126466: saveButtonEnabled, 8126464: errorMessage
        if (8126466 == variableId) {
            setSaveButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (8126464 == variableId) {
            setErrorMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSaveButtonEnabled(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> SaveButtonEnabled) {
        // Slot 0 is moved from any previously registered field to the new one, or cleared when the
        // argument is null, so updates from the old field stop reaching this binding.
        updateRegistration(0, SaveButtonEnabled);
        this.mSaveButtonEnabled = SaveButtonEnabled;
        synchronized(this) {
            // OR keeps any pending error-message bit, so both changes apply in the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8126466);
        super.requestRebind();
    }
    @Override
    public void setErrorMessage(@Nullable java.lang.String ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8126464);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; notifications for other slots are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSaveButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaveButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> SaveButtonEnabled, int fieldId) {
        // Field id 0 means the whole value changed, which is what ObservableField.set reports;
        // other field ids do not mark the binding dirty.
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
            // The mask is copied and cleared in one locked step; a setter that runs later sets
            // fresh bits and is handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> saveButtonEnabled = mSaveButtonEnabled;
        java.lang.String errorMessage = mErrorMessage;
        boolean saveButtonEnabledGet = false;
        boolean errorMessageNotNull = false;
        boolean errorMessageNull = false;

        // 0x5 covers the save bit and the full-refresh bit; a null field or a null value inside it
        // leaves the flag false, so the button ends up disabled.
        if ((dirtyFlags & 0x5L) != 0) {
                if (saveButtonEnabled != null) {
                    // read saveButtonEnabled.get()
                    saveButtonEnabledGet = ViewDataBinding.safeUnbox(saveButtonEnabled.get());
                }
        }
        // Both booleans are derived together, so exactly one is true; for errorMessage "Name too
        // long" the hint gets false and the error view gets true.
        if ((dirtyFlags & 0x6L) != 0) {
                // read errorMessage != null
                errorMessageNotNull = (errorMessage) != (null);
                // read errorMessage == null
                errorMessageNull = errorMessage == null;
        }
        // Example: after only setErrorMessage, the mask is 0x2, so this branch runs and the button
        // branch (0x2 & 0x5 is 0) is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.invisibleUnless(this.nameInputHint, errorMessageNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInputHintError, errorMessage);
            BindingAdapters.invisibleUnless(this.nameInputHintError, errorMessageNotNull);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the unboxed value computed above; a null Boolean becomes false rather than
            // throwing.
            this.nameSaveButton.setEnabled(saveButtonEnabledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
