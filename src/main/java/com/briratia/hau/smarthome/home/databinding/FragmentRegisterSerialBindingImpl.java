/*
 * Binds the serial-registration screen from four variables. Each setter stores its value, sets one
 * dirty bit and requests a rebind; executeBindings then takes and clears the bits under the lock
 * and runs only the view updates whose inputs changed. invalidateAll sets the bit that every
 * update mask contains, so the first pass after construction writes all three bound views.
 */
package com.briratia.hau.smarthome.home.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;

/**
 * Shows the progress bar while loading, and either the input hint or the error text: the error,
 * with errorMessage as its text, shows on an API error or an INVALID serial.
 */
public class FragmentRegisterSerialBindingImpl extends FragmentRegisterSerialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings is given null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4–9 hold views that have an id but no expression. Slots 0–3 are the views bound
        // below.
        sViewsWithIds.put(R.id.registration_title, 4);
        sViewsWithIds.put(R.id.registration_description, 5);
        sViewsWithIds.put(R.id.registration_serialInput, 6);
        sViewsWithIds.put(R.id.registration_serialLocation_link, 7);
        sViewsWithIds.put(R.id.registration_serialLocation_image, 8);
        sViewsWithIds.put(R.id.registration_registerLater, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree once and fills each slot from the layout's binding tags or
     * from the id table.
     */
    public FragmentRegisterSerialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 10 is the slot count, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterSerialBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.briratia.hau.smarthome.core.view.SerialNumberEditTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The bound views have their tags cleared after mapping; setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.registrationProgressBar.setTag(null);
        this.registrationSerialInputError.setTag(null);
        this.registrationSerialInputHint.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes each bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 4 alone is enough, because the three update masks
                // 0x13, 0x14 and 0x18 all include it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A setter's bit that no pass has taken yet counts as pending, as does the invalidate
            // bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that none of the four branches matches leaves variableSet false and the value
        // unused; a value of the wrong type fails the cast with ClassCastException.
        if (8192014 == variableId) {
            setSerialStatus((com.briratia.hau.smarthome.core.SerialStatus) variable);
        }
        else if (8192002 == variableId) {
            setApiError((java.lang.Boolean) variable);
        }
        else if (8192010 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (8192005 == variableId) {
            setErrorMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSerialStatus(@Nullable com.briratia.hau.smarthome.core.SerialStatus SerialStatus) {
        // Each setter stores the value before setting its bit, then notifies listeners of its id
        // and schedules a rebind, so several setters called before the next frame share one
        // executeBindings pass.
        this.mSerialStatus = SerialStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192014);
        super.requestRebind();
    }
    public void setApiError(@Nullable java.lang.Boolean ApiError) {
        this.mApiError = ApiError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192002);
        super.requestRebind();
    }
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8192010);
        super.requestRebind();
    }
    public void setErrorMessage(@Nullable java.lang.String ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8192005);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was registered, so nothing here can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits and gets a later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so the whole pass works from one set of values.
        com.briratia.hau.smarthome.core.SerialStatus serialStatus = mSerialStatus;
        java.lang.Boolean apiError = mApiError;
        java.lang.Boolean loading = mLoading;
        java.lang.String errorMessage = mErrorMessage;
        boolean androidxDatabindingViewDataBindingSafeUnboxApiError = false;
        boolean serialStatusINVALID = false;
        boolean apiErrorSerialStatusINVALID = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;

        // 0x13 means serialStatus, apiError or all.
        if ((dirtyFlags & 0x13L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(apiError)
                androidxDatabindingViewDataBindingSafeUnboxApiError = androidx.databinding.ViewDataBinding.safeUnbox(apiError);
                // read serialStatus == com.briratia.hau.smarthome.core.SerialStatus.INVALID
                serialStatusINVALID = (serialStatus) == (com.briratia.hau.smarthome.core.SerialStatus.INVALID);
                // read apiError || serialStatus == INVALID
                apiErrorSerialStatusINVALID = androidxDatabindingViewDataBindingSafeUnboxApiError || serialStatusINVALID;
        }
        // 0x14 means loading or all. A null value unboxes to false.
        if ((dirtyFlags & 0x14L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                androidxDatabindingViewDataBindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // A false or null loading removes the bar from layout, e.g. setLoading(null) hides it.
            com.briratia.hau.smarthome.core.databinding.BindingAdapters.goneUnless(this.registrationProgressBar, androidxDatabindingViewDataBindingSafeUnboxLoading);
        }
        // Example: apiError null and serialStatus INVALID give true, so the error shows and the
        // hint turns invisible while keeping its space.
        if ((dirtyFlags & 0x13L) != 0) {

            // The error text and the hint take turns in the same place.
            com.briratia.hau.smarthome.core.databinding.BindingAdapters.invisibleUnless(this.registrationSerialInputError, apiErrorSerialStatusINVALID);
            com.briratia.hau.smarthome.core.databinding.BindingAdapters.invisibleUnless(this.registrationSerialInputHint, !apiErrorSerialStatusINVALID);
        }
        // 0x18 means errorMessage or the invalidate bit; the text is set even while the error view
        // is invisible, so it is ready when the error shows.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registrationSerialInputError, errorMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serialStatus
        flag 1 (0x2L): apiError
        flag 2 (0x4L): loading
        flag 3 (0x8L): errorMessage
        flag 4 (0x10L): null
    flag mapping end*/
}
