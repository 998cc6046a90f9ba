/*
 * Declares typed references to the nine views of the fragment_register_serial layout and four
 * bindable inputs: a SerialStatus, the apiError and loading Booleans, and an error message. Each
 * input has a getter that returns its protected field and an abstract setter left to a subclass,
 * which is where values reach the views. The static inflate and bind methods build or attach the
 * binding through ViewDataBinding for that layout id and cast the result. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;

public abstract class FragmentRegisterSerialBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView registrationDescription;
    @NonNull
    public final android.widget.ProgressBar registrationProgressBar;
    @NonNull
    public final android.widget.TextView registrationRegisterLater;
    @NonNull
    public final com.briratia.hau.smarthome.core.view.SerialNumberEditTextView registrationSerialInput;
    @NonNull
    public final android.widget.TextView registrationSerialInputError;
    @NonNull
    public final android.widget.TextView registrationSerialInputHint;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView registrationSerialLocationImage;
    @NonNull
    public final android.widget.TextView registrationSerialLocationLink;
    @NonNull
    public final android.widget.TextView registrationTitle;
    /**
     * All four bindable fields start out null. The two Boolean ones are boxed, so null is a third
     * state, distinct from true and false, for any code that reads them.
     */
    @Bindable
    protected com.briratia.hau.smarthome.core.SerialStatus mSerialStatus;
    @Bindable
    protected java.lang.Boolean mApiError;
    @Bindable
    protected java.lang.Boolean mLoading;
    @Bindable
    protected java.lang.String mErrorMessage;

    /**
     * Takes the views in alphabetical order of their field names. A subclass must pass them in
     * exactly this order, because several share the TextView type and a swap would still compile.
     */
    protected FragmentRegisterSerialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView registrationDescription
        , android.widget.ProgressBar registrationProgressBar
        , android.widget.TextView registrationRegisterLater
        , com.briratia.hau.smarthome.core.view.SerialNumberEditTextView registrationSerialInput
        , android.widget.TextView registrationSerialInputError
        , android.widget.TextView registrationSerialInputHint
        , androidx.appcompat.widget.AppCompatImageView registrationSerialLocationImage
        , android.widget.TextView registrationSerialLocationLink
        , android.widget.TextView registrationTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registrationDescription = registrationDescription;
        this.registrationProgressBar = registrationProgressBar;
        this.registrationRegisterLater = registrationRegisterLater;
        this.registrationSerialInput = registrationSerialInput;
        this.registrationSerialInputError = registrationSerialInputError;
        this.registrationSerialInputHint = registrationSerialInputHint;
        this.registrationSerialLocationImage = registrationSerialLocationImage;
        this.registrationSerialLocationLink = registrationSerialLocationLink;
        this.registrationTitle = registrationTitle;
    }
    /**
     * Each getter only returns the stored field. Whether a setter also refreshes the views depends
     * on the subclass that implements it.
     */
    public abstract void setSerialStatus(@Nullable com.briratia.hau.smarthome.core.SerialStatus SerialStatus);
    @Nullable
    public com.briratia.hau.smarthome.core.SerialStatus getSerialStatus() {
        return mSerialStatus;
    }
    public abstract void setApiError(@Nullable java.lang.Boolean ApiError);
    @Nullable
    public java.lang.Boolean getApiError() {
        return mApiError;
    }
    public abstract void setLoading(@Nullable java.lang.Boolean Loading);
    @Nullable
    public java.lang.Boolean getLoading() {
        return mLoading;
    }
    public abstract void setErrorMessage(@Nullable java.lang.String ErrorMessage);
    @Nullable
    public java.lang.String getErrorMessage() {
        return mErrorMessage;
    }

    @NonNull
    public static FragmentRegisterSerialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegisterSerialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRegisterSerialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_serial, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRegisterSerialBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegisterSerialBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // hierarchy itself.
        return (FragmentRegisterSerialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_serial, null, false, component);
    }
    @NonNull
    public static FragmentRegisterSerialBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegisterSerialBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Expects a view from a fragment_register_serial layout; the result is cast to this type.
        return (FragmentRegisterSerialBinding)bind(component, view, R.layout.fragment_register_serial);
    }
}
