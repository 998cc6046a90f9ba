/*
 * Inflates the fragment_onboarding_cm_reset_wifi layout, rooted in a ConstraintLayout, and binds
 * its five views (a next button, three TextViews and a LottieAnimationView) into final public
 * fields. An instance exists only if bind found every id under the root. The inflate overloads
 * just build the tree, optionally attach it, and delegate to bind. The first id that is not found
 * aborts bind with a NullPointerException naming it.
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

public final class FragmentOnboardingCmResetWifiBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, whose return type narrows ViewBinding's
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView onboardingTutorialDesc;

  @NonNull
  public final LottieAnimationView onboardingTutorialImage;

  @NonNull
  public final TextView onboardingTutorialLink;

  @NonNull
  public final TextView onboardingTutorialTitle;

  private FragmentOnboardingCmResetWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button next, @NonNull TextView onboardingTutorialDesc,
      @NonNull LottieAnimationView onboardingTutorialImage,
      @NonNull TextView onboardingTutorialLink, @NonNull TextView onboardingTutorialTitle) {
    this.rootView = rootView;
    this.next = next;
    this.onboardingTutorialDesc = onboardingTutorialDesc;
    this.onboardingTutorialImage = onboardingTutorialImage;
    this.onboardingTutorialLink = onboardingTutorialLink;
    this.onboardingTutorialTitle = onboardingTutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingCmResetWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingCmResetWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this root rather than the parent. The separate
    // addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_cm_reset_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingCmResetWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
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
      // The found view is cast on assignment to LottieAnimationView. A different widget under this
      // id throws ClassCastException rather than breaking to the error below.
      LottieAnimationView onboardingTutorialImage = rootView.findViewById(id);
      if (onboardingTutorialImage == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_link;
      TextView onboardingTutorialLink = rootView.findViewById(id);
      if (onboardingTutorialLink == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_title;
      TextView onboardingTutorialTitle = rootView.findViewById(id);
      if (onboardingTutorialTitle == null) {
        break missingId;
      }

      return new FragmentOnboardingCmResetWifiBinding((ConstraintLayout) rootView, next,
          onboardingTutorialDesc, onboardingTutorialImage, onboardingTutorialLink,
          onboardingTutorialTitle);
    }
    // For example, a layout lacking onboarding_tutorial_title passes four checks and breaks on the
    // fifth with id at that resource. The message then ends with its
    // package:id/onboarding_tutorial_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
