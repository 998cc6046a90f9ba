/*
 * Declares the binding for the fragment_register_name layout: eight view references, among them a
 * ClearEditText input, an image, hint and error texts and a save button. It also declares three
 * bindable inputs: an ObservableField<Boolean> for the save button, an ApplianceInfo and an error
 * message string. The setters are abstract, so a subclass decides how each input reaches the
 * views. The getters return what was last stored, which is null before any call. Every inflate and
 * bind route ends in ViewDataBinding with this layout id and DataBindingUtil's default component
 * unless a component is supplied.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.core.view.ClearEditText;
import com.briratia.hau.smarthome.home.R;
import com.briratia.hau.smarthome.home.registration.ui.model.ApplianceInfo;

public abstract class FragmentRegisterNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView registrationNameApplianceImage;

  @NonNull
  public final TextView registrationNameApplianceModel;

  @NonNull
  public final TextView registrationNameDescription;

  /**
   * Typed as ClearEditText from the core view package, so callers reach its own members without a
   * cast.
   */
  @NonNull
  public final ClearEditText registrationNameInput;

  @NonNull
  public final TextView registrationNameInputHint;

  @NonNull
  public final TextView registrationNameInputHintError;

  @NonNull
  public final Button registrationNameSaveButton;

  @NonNull
  public final TextView registrationNameTitle;

  /**
   * An ObservableField, so its value can change after the holder is set, unlike the other two
   * inputs.
   */
  @Bindable
  protected ObservableField<Boolean> mSaveButtonEnabled;

  /**
   * Null until setAppliance is called; getAppliance returns the stored reference.
   */
  @Bindable
  protected ApplianceInfo mAppliance;

  /**
   * A plain String, so a new message must go through setErrorMessage; nothing observes this field.
   */
  @Bindable
  protected String mErrorMessage;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views are stored exactly as passed.
   */
  protected FragmentRegisterNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView registrationNameApplianceImage, TextView registrationNameApplianceModel,
      TextView registrationNameDescription, ClearEditText registrationNameInput,
      TextView registrationNameInputHint, TextView registrationNameInputHintError,
      Button registrationNameSaveButton, TextView registrationNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registrationNameApplianceImage = registrationNameApplianceImage;
    this.registrationNameApplianceModel = registrationNameApplianceModel;
    this.registrationNameDescription = registrationNameDescription;
    this.registrationNameInput = registrationNameInput;
    this.registrationNameInputHint = registrationNameInputHint;
    this.registrationNameInputHintError = registrationNameInputHintError;
    this.registrationNameSaveButton = registrationNameSaveButton;
    this.registrationNameTitle = registrationNameTitle;
  }

  /**
   * Abstract here; the stored holder and any observation of it are left to the subclass.
   */
  public abstract void setSaveButtonEnabled(@Nullable ObservableField<Boolean> SaveButtonEnabled);

  @Nullable
  public ObservableField<Boolean> getSaveButtonEnabled() {
    return mSaveButtonEnabled;
  }

  public abstract void setAppliance(@Nullable ApplianceInfo Appliance);

  @Nullable
  public ApplianceInfo getAppliance() {
    return mAppliance;
  }

  /**
   * Null is accepted, and getErrorMessage then returns null.
   */
  public abstract void setErrorMessage(@Nullable String ErrorMessage);

  @Nullable
  public String getErrorMessage() {
    return mErrorMessage;
  }

  @NonNull
  public static FragmentRegisterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument only selects the binding component; the layout is always
    // fragment_register_name.
    return ViewDataBinding.<FragmentRegisterNameBinding>inflateInternal(inflater, R.layout.fragment_register_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return ViewDataBinding.<FragmentRegisterNameBinding>inflateInternal(inflater, R.layout.fragment_register_name, null, false, component);
  }

  @Nullable
  public static FragmentRegisterNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_register_name. The layout id tells ViewDataBinding which
    // binding to build, and the cast assumes it is this type.
    return (FragmentRegisterNameBinding)bind(component, view, R.layout.fragment_register_name);
  }
}
