/*
 * Builds the permissions-screen binding by resolving all mapped views in one mapBindings pass and
 * handing them to the abstract parent. A dirty bit guarded by the instance lock records whether a
 * rebind is outstanding. invalidateAll sets the bit and asks for a rebind, executeBindings clears
 * it, and hasPendingBindings reports it. With no variables or observed fields, the rebind pass
 * changes no views.
 */
package com.briratia.hau.smarthome.onboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.onboarding.R;

@SuppressWarnings("unused")
public class FragmentOnboardingPermissionsBindingImpl extends FragmentOnboardingPermissionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 of the bindings array holds the root, so these four IDs take slots 1 to 4. That
        // gives the slot count of 5 passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.onboarding_tutorial_title, 1);
        sViewsWithIds.put(R.id.onboarding_tutorial_image, 2);
        sViewsWithIds.put(R.id.onboarding_tutorial_desc, 3);
        sViewsWithIds.put(R.id.onboarding_tutorial_button, 4);
    }
    /**
     * An initial value of -1L is non-zero, so a pending rebind is reported until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentOnboardingPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above: bindings[4] is the button registered for
        // onboarding_tutorial_button, and bindings[1] is the title.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is reset here, then setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier state with one bit; requestRebind then queues
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means invalidateAll or construction ran and executeBindings has not cleared
            // the flag yet.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist to evaluate, so resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
