/*
 * Wraps the reset-tutorial layout in a holder whose final fields point at its root
 * ConstraintLayout and four child views. Both inflate overloads inflate the layout and pass the
 * result to bind. bind looks up each child by id in a fixed order and builds the holder only when
 * all four are present. If one is missing, it throws and names the first missing resource.
 */
package com.briratia.hau.smarthome.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briratia.hau.smarthome.onboarding.R;

public final class FragmentOnboardingResetTutorialBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView onboardingTutorialDesc;

  /**
   * Looked up as a LottieAnimationView, so the layout must declare that view class under this id
   * or the lookup assignment fails.
   */
  @NonNull
  public final LottieAnimationView onboardingTutorialImage;

  @NonNull
  public final TextView onboardingTutorialLink;

  @NonNull
  public final TextView onboardingTutorialTitle;

  private FragmentOnboardingResetTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView onboardingTutorialDesc, @NonNull LottieAnimationView onboardingTutorialImage,
      @NonNull TextView onboardingTutorialLink, @NonNull TextView onboardingTutorialTitle) {
    this.rootView = rootView;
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
  public static FragmentOnboardingResetTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached, and its layout_* attributes cannot be
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingResetTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attachToRoot false lets the parent build LayoutParams while still
    // returning the layout's own root, which bind needs. Attaching is done by hand below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding_reset_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingResetTutorialBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of the block; success returns from inside it, so the code
    // after the block runs only on failure.
    missingId: {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentOnboardingResetTutorialBinding((ConstraintLayout) rootView,
          onboardingTutorialDesc, onboardingTutorialImage, onboardingTutorialLink,
          onboardingTutorialTitle);
    }
    // Turns the numeric id into its full resource name for the message. For example, if only the
    // link view is absent, id still holds R.id.onboarding_tutorial_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
