/*
 * Declares typed references to eight views of the fragment_register_old_sdb layout plus one
 * bindable ApplianceInfo, and leaves setAppliance to a subclass. The static inflate and bind
 * methods create or attach a binding through ViewDataBinding for that layout id and cast the
 * result to this type. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.home.R;

public abstract class FragmentRegisterOldSdbBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView applianceImage;
    @NonNull
    public final android.widget.TextView applianceModel;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.TextView oldSdbDescription;
    @NonNull
    public final android.widget.TextView oldSdbTitle;
    @NonNull
    public final android.widget.Button playStoreButton;
    @NonNull
    public final com.github.mmin18.widget.RealtimeBlurView realtimeBlurView;
    @NonNull
    public final android.widget.TextView registrationTitle;
    /**
     * Written by the subclass's setAppliance and read back by getAppliance. It starts out null, so
     * getAppliance returns null until a value is set.
     */
    @Bindable
    protected com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo mAppliance;

    /**
     * _localFieldCount is the number of observable slots the base class tracks. The views are
     * stored once here in final fields, so they stay the same for the life of the binding.
     */
    protected FragmentRegisterOldSdbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView applianceImage
        , android.widget.TextView applianceModel
        , android.widget.Button cancelButton
        , android.widget.TextView oldSdbDescription
        , android.widget.TextView oldSdbTitle
        , android.widget.Button playStoreButton
        , com.github.mmin18.widget.RealtimeBlurView realtimeBlurView
        , android.widget.TextView registrationTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applianceImage = applianceImage;
        this.applianceModel = applianceModel;
        this.cancelButton = cancelButton;
        this.oldSdbDescription = oldSdbDescription;
        this.oldSdbTitle = oldSdbTitle;
        this.playStoreButton = playStoreButton;
        this.realtimeBlurView = realtimeBlurView;
        this.registrationTitle = registrationTitle;
    }
    public abstract void setAppliance(@Nullable com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo Appliance);
    @Nullable
    public com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo getAppliance() {
        return mAppliance;
    }

    @NonNull
    public static FragmentRegisterOldSdbBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice unchanged and adds only the default
        // component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegisterOldSdbBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRegisterOldSdbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_old_sdb, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRegisterOldSdbBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegisterOldSdbBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // view to a hierarchy itself.
        return (FragmentRegisterOldSdbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_old_sdb, null, false, component);
    }
    @NonNull
    public static FragmentRegisterOldSdbBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegisterOldSdbBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view is expected to belong to a fragment_register_old_sdb layout; the result is cast
        // to this type.
        return (FragmentRegisterOldSdbBinding)bind(component, view, R.layout.fragment_register_old_sdb);
    }
}
