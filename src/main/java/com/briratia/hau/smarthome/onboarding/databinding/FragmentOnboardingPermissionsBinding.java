/*
 * Declares the data-binding holder for fragment_onboarding_permissions, with public button,
 * description, image and title references set once in the constructor. Callers usually use the
 * overloads that take no component; these insert DataBindingUtil's default component and forward
 * to the deprecated component-taking overloads. Those pass the layout ID to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which construct the concrete subclass,
 * and return it cast to this abstract type.
 */
package com.briratia.hau.smarthome.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.smarthome.onboarding.R;

@SuppressWarnings("unused")
public abstract class FragmentOnboardingPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final Button onboardingTutorialButton;

  @NonNull
  public final TextView onboardingTutorialDesc;

  @NonNull
  public final ImageView onboardingTutorialImage;

  @NonNull
  public final TextView onboardingTutorialTitle;

  /**
   * The view arguments arrive already looked up; FragmentOnboardingPermissionsBindingImpl takes
   * them from its mapped bindings array and passes 0 observable fields.
   */
  protected FragmentOnboardingPermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button onboardingTutorialButton, TextView onboardingTutorialDesc,
      ImageView onboardingTutorialImage, TextView onboardingTutorialTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingTutorialButton = onboardingTutorialButton;
    this.onboardingTutorialDesc = onboardingTutorialDesc;
    this.onboardingTutorialImage = onboardingTutorialImage;
    this.onboardingTutorialTitle = onboardingTutorialTitle;
  }

  @NonNull
  public static FragmentOnboardingPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component fills the last parameter, so this is the usual entry point for
    // inflating under a container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the view joins root is decided inside inflateInternal from attachToRoot.
    return ViewDataBinding.<FragmentOnboardingPermissionsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a container the result is detached and has no parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnboardingPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingPermissionsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_permissions, null, false, component);
  }

  public static FragmentOnboardingPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingPermissionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID selects which binding ViewDataBinding creates for this view. The cast narrows
    // the general ViewDataBinding it returns.
    return (FragmentOnboardingPermissionsBinding)bind(component, view, R.layout.fragment_onboarding_permissions);
  }
}
