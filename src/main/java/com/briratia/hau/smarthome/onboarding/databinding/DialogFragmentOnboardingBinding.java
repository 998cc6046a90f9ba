/*
 * Inflates the dialog_fragment_onboarding layout and binds its close ImageView, TabLayout and
 * ViewPager2 into final public fields, so callers don't repeat the lookups. Both inflate overloads
 * lead into bind, which resolves the three ids under the root. It calls the private constructor
 * only once every view is found; otherwise it throws before any binding object exists. getRoot
 * returns the FrameLayout root that bind cast.
 */
package com.briratia.hau.smarthome.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.briratia.hau.smarthome.onboarding.R;

public final class DialogFragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView onboardingCloseButton;

  @NonNull
  public final TabLayout onboardingTabLayout;

  @NonNull
  public final ViewPager2 onboardingViewPager;

  private DialogFragmentOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView onboardingCloseButton, @NonNull TabLayout onboardingTabLayout,
      @NonNull ViewPager2 onboardingViewPager) {
    this.rootView = rootView;
    this.onboardingCloseButton = onboardingCloseButton;
    this.onboardingTabLayout = onboardingTabLayout;
    this.onboardingViewPager = onboardingViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and the
    // attaching is done by hand afterwards. A true attachToParent with a null parent therefore
    // fails with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.onboarding_close_button;
      ImageView onboardingCloseButton = rootView.findViewById(id);
      if (onboardingCloseButton == null) {
        break missingId;
      }

      id = R.id.onboarding_tab_layout;
      TabLayout onboardingTabLayout = rootView.findViewById(id);
      if (onboardingTabLayout == null) {
        break missingId;
      }

      id = R.id.onboarding_viewPager;
      ViewPager2 onboardingViewPager = rootView.findViewById(id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root element is a FrameLayout.
      return new DialogFragmentOnboardingBinding((FrameLayout) rootView, onboardingCloseButton,
          onboardingTabLayout, onboardingViewPager);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, a
    // missing close button gives a message ending in the resource name for
    // onboarding_close_button, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
