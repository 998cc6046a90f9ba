/*
 * Inflates the fragment_onboarding_cm_insert_connectivity_module layout, rooted in a
 * ConstraintLayout, and binds a button, two TextViews and a LottieAnimationView into final public
 * fields. Creation runs from inflate to bind to the private constructor. Bind returns a binding
 * only when every id resolves, so callers can use each field without null checks.
 */
package com.briratia.hau.smarthome.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briratia.hau.smarthome.onboarding.R;

public final class FragmentOnboardingCmInsertConnectivityModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView onboardingTutorialDesc;

  @NonNull
  public final LottieAnimationView onboardingTutorialImage;

  @NonNull
  public final TextView onboardingTutorialTitle;

  private FragmentOnboardingCmInsertConnectivityModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button next, @NonNull TextView onboardingTutorialDesc,
      @NonNull LottieAnimationView onboardingTutorialImage,
      @NonNull TextView onboardingTutorialTitle) {
    this.rootView = rootView;
    this.next = next;
    this.onboardingTutorialDesc = onboardingTutorialDesc;
    this.onboardingTutorialImage = onboardingTutorialImage;
    this.onboardingTutorialTitle = onboardingTutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingCmInsertConnectivityModuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without container layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingCmInsertConnectivityModuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and attaching happens below through addView. That
    // call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_onboarding_cm_insert_connectivity_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingCmInsertConnectivityModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // Lookup order decides the reported id when several views are missing. With both next and
      // the title absent, the error names next, since it is checked first.
      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_desc;
      TextView onboardingTutorialDesc = rootView.findViewById(id);
      if (onboardingTutorialDesc == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_image;
      LottieAnimationView onboardingTutorialImage = rootView.findViewById(id);
      if (onboardingTutorialImage == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_title;
      TextView onboardingTutorialTitle = rootView.findViewById(id);
      if (onboardingTutorialTitle == null) {
        break missingId;
      }

      // Only reached once all four lookups are non-null; the cast needs the layout's root element
      // to be a ConstraintLayout.
      return new FragmentOnboardingCmInsertConnectivityModuleBinding((ConstraintLayout) rootView,
          next, onboardingTutorialDesc, onboardingTutorialImage, onboardingTutorialTitle);
    }
    // getResourceName expands the failed id into a package:type/entry name, so the message states
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
