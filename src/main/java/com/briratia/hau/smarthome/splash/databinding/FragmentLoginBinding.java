/*
 * Declares the public face of the fragment_login binding: the register and sign-in buttons as
 * final fields, and the buttonEnabled variable, an ObservableField<Boolean> kept in
 * mButtonEnabled. Subclasses supply setButtonEnabled. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_login as the layout.
 */
package com.briratia.hau.smarthome.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.splash.R;

/**
 * Holds the views of fragment_login plus the bound buttonEnabled variable, which enables the
 * sign-in button.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button initialBottomDrawerRegisterButton;

  @NonNull
  public final Button initialBottomDrawerSigninButton;

  @Bindable
  protected ObservableField<Boolean> mButtonEnabled;

  /**
   * _localFieldCount is the number of observables the subclass watches. The two buttons arrive
   * already found in the inflated view.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button initialBottomDrawerRegisterButton, Button initialBottomDrawerSigninButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initialBottomDrawerRegisterButton = initialBottomDrawerRegisterButton;
    this.initialBottomDrawerSigninButton = initialBottomDrawerSigninButton;
  }

  public abstract void setButtonEnabled(@Nullable ObservableField<Boolean> buttonEnabled);

  @Nullable
  public ObservableField<Boolean> getButtonEnabled() {
    return mButtonEnabled;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is inflated detached, so it takes no layout params from a parent.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of a fragment_login layout.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
