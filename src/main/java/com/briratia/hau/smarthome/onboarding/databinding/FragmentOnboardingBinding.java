/*
 * Inflates the fragment_onboarding layout and binds its close ImageView, a FragmentContainerView
 * and a TabLayout, all under a FrameLayout root, into final public fields. Bind is the single path
 * to an instance. It resolves the three ids in turn and either returns a binding holding them all
 * or throws a NullPointerException naming the first id not found.
 */
package com.briratia.hau.smarthome.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.briratia.hau.smarthome.onboarding.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView onboardingClose;

  @NonNull
  public final FragmentContainerView onboardingNavHost;

  @NonNull
  public final TabLayout onboardingTabLayout;

  private FragmentOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView onboardingClose, @NonNull FragmentContainerView onboardingNavHost,
      @NonNull TabLayout onboardingTabLayout) {
    this.rootView = rootView;
    this.onboardingClose = onboardingClose;
    this.onboardingNavHost = onboardingNavHost;
    this.onboardingTabLayout = onboardingTabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of the parent, while the parent
    // still supplies layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.onboarding_close;
      ImageView onboardingClose = rootView.findViewById(id);
      if (onboardingClose == null) {
        break missingId;
      }

      id = R.id.onboarding_nav_host;
      FragmentContainerView onboardingNavHost = rootView.findViewById(id);
      if (onboardingNavHost == null) {
        break missingId;
      }

      id = R.id.onboarding_tab_layout;
      TabLayout onboardingTabLayout = rootView.findViewById(id);
      if (onboardingTabLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one or this throws
      // ClassCastException.
      return new FragmentOnboardingBinding((FrameLayout) rootView, onboardingClose,
          onboardingNavHost, onboardingTabLayout);
    }
    // If the nav host id were absent, id would be onboarding_nav_host here and the message would
    // end with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
