/*
 * Binds fragment_onboarding_load_provisioning, whose FrameLayout root holds two sub-layouts: the
 * error screen and the connectap screen used as the loading view. bind finds each container by ID
 * and passes it to that sub-layout's own bind. A failure can therefore come from this class, when
 * a container ID is absent, or from the nested bind, when a view inside a container is absent.
 */
package com.briratia.hau.smarthome.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briratia.hau.smarthome.onboarding.R;

@SuppressWarnings("unused")
public final class FragmentOnboardingLoadProvisioningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested holder, not a view; its getRoot is the view found under R.id.error.
   */
  @NonNull
  public final FragmentOnboardingErrorBinding error;

  @NonNull
  public final FragmentOnboardingConnectapBinding loading;

  private FragmentOnboardingLoadProvisioningBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentOnboardingErrorBinding error,
      @NonNull FragmentOnboardingConnectapBinding loading) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingLoadProvisioningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingLoadProvisioningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately with addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_load_provisioning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingLoadProvisioningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error;
      View error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }
      // Runs before the loading lookup, so a broken error sub-layout throws even if R.id.loading
      // is also missing.
      FragmentOnboardingErrorBinding binding_error = FragmentOnboardingErrorBinding.bind(error);

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      FragmentOnboardingConnectapBinding binding_loading = FragmentOnboardingConnectapBinding.bind(loading);

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentOnboardingLoadProvisioningBinding((FrameLayout) rootView, binding_error,
          binding_loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
