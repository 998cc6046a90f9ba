/*
 * Inflates the fragment_onboarding_cm_activate_wifi layout, rooted in a ConstraintLayout, and
 * binds its five views (a button, three TextViews and a LottieAnimationView) into final public
 * fields. Both inflate overloads create the tree and pass its root to bind. Bind resolves the ids
 * in a fixed order and builds the binding only once every one is found. The first missing id
 * aborts with a NullPointerException that names it.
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

public final class FragmentOnboardingCmActivateWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView onboardingTutorialDesc;

  /**
   * Declared as LottieAnimationView, so bind's assignment casts the view found under
   * onboarding_tutorial_image to that class. It throws ClassCastException if the layout uses
   * another widget there.
   */
  @NonNull
  public final LottieAnimationView onboardingTutorialImage;

  @NonNull
  public final TextView onboardingTutorialLink;

  @NonNull
  public final TextView onboardingTutorialTitle;

  private FragmentOnboardingCmActivateWifiBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOnboardingCmActivateWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingCmActivateWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root itself. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_onboarding_cm_activate_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingCmActivateWifiBinding bind(@NonNull View rootView) {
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

      // Five non-null lookups lead here; the root cast requires a ConstraintLayout at the top of
      // the layout.
      return new FragmentOnboardingCmActivateWifiBinding((ConstraintLayout) rootView, next,
          onboardingTutorialDesc, onboardingTutorialImage, onboardingTutorialLink,
          onboardingTutorialTitle);
    }
    // For example, if only the link TextView is missing, the first three checks pass and the
    // fourth breaks with id set to onboarding_tutorial_link. That resource's package:id/ name is
    // then reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
