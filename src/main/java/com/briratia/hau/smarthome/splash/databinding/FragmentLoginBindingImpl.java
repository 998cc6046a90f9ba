/*
 * Implements the fragment_login binding and keeps the sign-in button's enabled state in step with
 * the ObservableField set as buttonEnabled. Setting the variable, or a change of the field, marks
 * dirty flag 0x1. invalidateAll marks 0x2, and each of them requests a rebind. executeBindings
 * then takes and clears the flags under the lock, and if either bit was set it reads the field and
 * calls setEnabled. Every access to mDirtyFlags goes through synchronized(this).
 */
package com.briratia.hau.smarthome.splash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.splash.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the sign-in button (binding_1); the register button has
        // no expression and is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.initialBottomDrawer_registerButton, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots from the view tree, in the order the casts below
        // read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // buttonEnabled is observed as local field 0.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (Button) bindings[1]
            );
        // The tags that marked views for binding are no longer needed once the views are found, so
        // they are cleared.
        this.initialBottomDrawerSigninButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind is requested right away: with no variable set, executeBindings sees
        // 0x2, finds buttonEnabled null and disables the sign-in button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since 0x2 alone already passes the 0x3 mask that
                // executeBindings tests.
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
        if (com.briratia.hau.smarthome.splash.BR.buttonEnabled == variableId) {
            setButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonEnabled(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> ButtonEnabled) {
        // Local field 0 is moved to listen to the new field, so only the current field's changes
        // reach onFieldChange.
        updateRegistration(0, ButtonEnabled);
        this.mButtonEnabled = ButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.briratia.hau.smarthome.splash.BR.buttonEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ButtonEnabled, int fieldId) {
        // A change of the whole field, reported as BR._all, marks flag 0x1. Any other property id
        // is ignored and returns false.
        if (fieldId == com.briratia.hau.smarthome.splash.BR._all) {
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
        // Flags are taken and zeroed in one locked step, so a change during the pass sets fresh
        // bits for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> buttonEnabled = mButtonEnabled;
        boolean buttonEnabledGet = false;

        // The mask 0x3 joins both flags. After setButtonEnabled (0x1) or invalidateAll (0x2),
        // dirtyFlags & 0x3 is nonzero and the button is updated.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null field or value leaves the sign-in button disabled.
                if (buttonEnabled != null) {
                    // read buttonEnabled.get()
                    buttonEnabledGet = ViewDataBinding.safeUnbox(buttonEnabled.get());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.initialBottomDrawerSigninButton.setEnabled(buttonEnabledGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonEnabled
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
