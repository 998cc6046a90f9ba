/*
 * Wraps the first tutorial layout in a holder for its root ConstraintLayout, a title, a
 * description and a Lottie animation view. The inflate overloads create the layout and pass it to
 * bind. bind looks up the three children in the order description, image, title. It throws with
 * the first missing id's resource name, so the holder never exists with a missing view.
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

public final class FragmentOnboardingTutorial1Binding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot and obtained by casting the bound view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView onboardingTutorialDesc;

  /**
   * Must be a LottieAnimationView in the layout, because the lookup result is stored as that type.
   */
  @NonNull
  public final LottieAnimationView onboardingTutorialImage;

  @NonNull
  public final TextView onboardingTutorialTitle;

  private FragmentOnboardingTutorial1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView onboardingTutorialDesc, @NonNull LottieAnimationView onboardingTutorialImage,
      @NonNull TextView onboardingTutorialTitle) {
    this.rootView = rootView;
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
  public static FragmentOnboardingTutorial1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, and its layout_* attributes cannot
    // be resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingTutorial1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always receives the layout root. Attaching is done manually and
    // throws NullPointerException if attachToParent is true with no parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_tutorial1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingTutorial1Binding bind(@NonNull View rootView) {
    // Outlives the labelled block so that, on failure, it still holds the id being looked up.
    int id;
    // A break leaves the block and reaches the throw; only full success returns from inside.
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

      id = R.id.onboarding_tutorial_title;
      TextView onboardingTutorialTitle = rootView.findViewById(id);
      if (onboardingTutorialTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentOnboardingTutorial1Binding((ConstraintLayout) rootView,
          onboardingTutorialDesc, onboardingTutorialImage, onboardingTutorialTitle);
    }
    // Builds a readable name for the missing id, e.g. the title's resource name when only the
    // title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
