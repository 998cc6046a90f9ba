/*
 * Keeps the temperature dialog's views in step with six bound values through a bitmask of dirty
 * flags. Each setter stores its value, raises its own bit, notifies property observers and
 * requests a rebind; invalidateAll instead raises the bit meaning all bindings. executeBindings
 * snapshots and clears the mask under the lock, recomputes only the results whose inputs are dirty
 * and writes them to the views. The plus and minus buttons are enabled only when the controls are
 * enabled and the target lies strictly inside its bound. The arc seek bar follows the enabled flag
 * alone.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;

public class DialogModalTemperatureBindingImpl extends DialogModalTemperatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only views without expressions are found by id. The six views with bindings are found by
        // their layout tags and take slots 1 to 6: title, arc control, target text, unit, minus
        // and plus.
        sViewsWithIds.put(R.id.modal_description, 7);
        sViewsWithIds.put(R.id.modal_error_message, 8);
        sViewsWithIds.put(R.id.modal_control_save, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogModalTemperatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogModalTemperatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.briratia.hau.smarthome.core.view.ArcSeekBar) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These views were located by tag, so their tags are cleared once mapping is done.
        this.modalControl.setTag(null);
        this.modalControlMinus.setTag(null);
        this.modalControlPlus.setTag(null);
        this.modalControlTarget.setTag(null);
        this.modalControlUnit.setTag(null);
        this.modalTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all-bindings bit, so the first pass refreshes every view even before
                // any setter runs.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch matches a variable id and forwards to the typed setter. An unknown id leaves
        // the binding unchanged and returns false.
        if (8192018 == variableId) {
            setUnit((String) variable);
        }
        else if (8192011 == variableId) {
            // The unboxing cast needs a Short. An Integer or a null here throws instead of being
            // converted.
            setMaxTemp((short) variable);
        }
        else if (8192016 == variableId) {
            setTarget((short) variable);
        }
        else if (8192004 == variableId) {
            setControlsEnabled((boolean) variable);
        }
        else if (8192012 == variableId) {
            setMinTemp((short) variable);
        }
        else if (8192019 == variableId) {
            setZone((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnit(@Nullable String Unit) {
        // The field is written before the flag, so the pass requested below reads the new value.
        // The flag update is locked because executeBindings swaps the mask under the same lock.
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192018);
        super.requestRebind();
    }
    @Override
    public void setMaxTemp(short MaxTemp) {
        this.mMaxTemp = MaxTemp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192011);
        super.requestRebind();
    }
    @Override
    public void setTarget(short Target) {
        this.mTarget = Target;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8192016);
        super.requestRebind();
    }
    @Override
    public void setControlsEnabled(boolean ControlsEnabled) {
        this.mControlsEnabled = ControlsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8192004);
        super.requestRebind();
    }
    @Override
    public void setMinTemp(short MinTemp) {
        this.mMinTemp = MinTemp;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8192012);
        super.requestRebind();
    }
    @Override
    public void setZone(@Nullable String Zone) {
        this.mZone = Zone;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8192019);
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
        // The mask is copied and zeroed together. A setter that runs during this pass therefore
        // marks a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String unit = mUnit;
        short maxTemp = mMaxTemp;
        short target = mTarget;
        boolean controlsEnabled = mControlsEnabled;
        short minTemp = mMinTemp;
        java.lang.String zone = mZone;
        java.lang.String modalControlTargetJavaLangStringTarget = null;
        java.lang.String modalTitleAndroidStringDashboardControlTemperatureTitleZone = null;
        boolean modalControlMinusAndroidBooleanTargetModalControlTemperatureMinTemp = false;
        boolean modalControlPlusAndroidBooleanTargetModalControlTemperatureMaxTemp = false;

        // Each mask ORs the bits of a result's inputs with 0x40. For example, 0x44 is target plus
        // all bindings, so the target text is rebuilt only when the target changed or everything
        // is refreshed.
        if ((dirtyFlags & 0x44L) != 0) {
                modalControlTargetJavaLangStringTarget = java.lang.String.valueOf(target);
        }
        if ((dirtyFlags & 0x5eL) != 0) {

            // 0x4e covers max, target, controls enabled and all bindings, which are the inputs of
            // the plus button's state. The branch bits set here only choose which comparison below
            // is evaluated.
            if ((dirtyFlags & 0x4eL) != 0) {
                if(controlsEnabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // 0x5c is the matching set for the minus button, with min in place of max.
            if((dirtyFlags & 0x5cL) != 0) {
                if(controlsEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                    modalTitleAndroidStringDashboardControlTemperatureTitleZone = modalTitle.getResources().getString(R.string.dashboard_control_temperature_title, zone);
        }
        // the limits are only compared while the controls are enabled
        if ((dirtyFlags & 0x100L) != 0) {
                    // Worked case with the controls enabled: target 20, min 16, max 30. Since 20 <
                    // 30 the plus button is enabled, and below, since 20 > 16, the minus button is
                    // too. At target 30, plus turns off.
                    modalControlPlusAndroidBooleanTargetModalControlTemperatureMaxTemp = target < maxTemp;
        }
        if ((dirtyFlags & 0x400L) != 0) {
                    modalControlMinusAndroidBooleanTargetModalControlTemperatureMinTemp = target > minTemp;
        }
        // When the controls are disabled, both buttons end up false whatever the bounds. A false
        // result from an untouched mask is never applied, because the setEnabled calls test the
        // same masks.
        modalControlPlusAndroidBooleanTargetModalControlTemperatureMaxTemp = ((dirtyFlags & 0x4eL) != 0 && controlsEnabled) ? modalControlPlusAndroidBooleanTargetModalControlTemperatureMaxTemp : false;
        modalControlMinusAndroidBooleanTargetModalControlTemperatureMinTemp = ((dirtyFlags & 0x5cL) != 0 && controlsEnabled) ? modalControlMinusAndroidBooleanTargetModalControlTemperatureMinTemp : false;
        if ((dirtyFlags & 0x48L) != 0) {
            // The seek bar ignores the bounds and depends only on controlsEnabled.
            this.modalControl.setEnabled(controlsEnabled);
        }
        if((dirtyFlags & 0x5cL) != 0) {
            this.modalControlMinus.setEnabled(modalControlMinusAndroidBooleanTargetModalControlTemperatureMinTemp);
        }
        if((dirtyFlags & 0x4eL) != 0) {
            this.modalControlPlus.setEnabled(modalControlPlusAndroidBooleanTargetModalControlTemperatureMaxTemp);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The target is shown as a plain decimal from String.valueOf, so -5 appears as -5 with
            // no unit; the unit goes to its own view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modalControlTarget, modalControlTargetJavaLangStringTarget);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modalControlUnit, unit);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modalTitle, modalTitleAndroidStringDashboardControlTemperatureTitleZone);
        }
    }
    /**
     * Starts all ones, so hasPendingBindings is true until invalidateAll reduces the mask to the
     * all-bindings bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unit
        flag 1 (0x2L): maxTemp
        flag 2 (0x4L): target
        flag 3 (0x8L): controlsEnabled
        flag 4 (0x10L): minTemp
        flag 5 (0x20L): zone
        flag 6 (0x40L): all bindings
        flag 7 (0x80L): plus button, controls disabled
        flag 8 (0x100L): plus button, controls enabled
        flag 9 (0x200L): minus button, controls disabled
        flag 10 (0x400L): minus button, controls enabled
    flag mapping end*/
}
