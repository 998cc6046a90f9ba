/*
 * Wraps the send-credentials layout in a holder for its root ConstraintLayout, two buttons, a
 * nested ConstraintLayout named for buttons, two text views and a Lottie animation view. The
 * inflate overloads create the layout and pass it to bind. bind finds all six children by id in a
 * fixed order. It builds the holder only when every lookup succeeds; otherwise it throws naming
 * the first missing id. findViewById searches descendants at any depth, so views nested in the
 * inner container are still found from the root.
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

public final class FragmentOnboardingSendcredentialsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and cast from the bound view in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button onboardingTutorialButton;

  /**
   * Second button, bound to its own id and checked separately from the first.
   */
  @NonNull
  public final Button onboardingTutorialButton2;

  /**
   * A ConstraintLayout child distinct from the root. It is looked up like any other view, so the
   * layout must declare this exact class for the id.
   */
  @NonNull
  public final ConstraintLayout onboardingTutorialButtons;

  @NonNull
  public final TextView onboardingTutorialDesc;

  /**
   * Typed as LottieAnimationView, so the layout must use that view class for this id.
   */
  @NonNull
  public final LottieAnimationView onboardingTutorialImage;

  @NonNull
  public final TextView onboardingTutorialTitle;

  private FragmentOnboardingSendcredentialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button onboardingTutorialButton, @NonNull Button onboardingTutorialButton2,
      @NonNull ConstraintLayout onboardingTutorialButtons, @NonNull TextView onboardingTutorialDesc,
      @NonNull LottieAnimationView onboardingTutorialImage,
      @NonNull TextView onboardingTutorialTitle) {
    this.rootView = rootView;
    this.onboardingTutorialButton = onboardingTutorialButton;
    this.onboardingTutorialButton2 = onboardingTutorialButton2;
    this.onboardingTutorialButtons = onboardingTutorialButtons;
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
  public static FragmentOnboardingSendcredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root detached and its layout_* attributes
    // unresolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSendcredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. The attach happens by hand just
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_sendcredentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSendcredentialsBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so it still identifies the failed lookup after a break.
    int id;
    // Lookup order is button, button2, buttons, description, image, title. If both buttons are
    // absent, only the first id is reported.
    missingId: {
      id = R.id.onboarding_tutorial_button;
      Button onboardingTutorialButton = rootView.findViewById(id);
      if (onboardingTutorialButton == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_button2;
      Button onboardingTutorialButton2 = rootView.findViewById(id);
      if (onboardingTutorialButton2 == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_buttons;
      // Found by searching the whole tree from the root, not by looking inside any other bound
      // view.
      ConstraintLayout onboardingTutorialButtons = rootView.findViewById(id);
      if (onboardingTutorialButtons == null) {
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

      // Runs only after all six views are found. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentOnboardingSendcredentialsBinding((ConstraintLayout) rootView,
          onboardingTutorialButton, onboardingTutorialButton2, onboardingTutorialButtons,
          onboardingTutorialDesc, onboardingTutorialImage, onboardingTutorialTitle);
    }
    // Maps the failing numeric id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
