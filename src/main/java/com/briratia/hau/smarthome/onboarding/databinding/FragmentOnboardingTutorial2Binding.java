/*
 * Wraps the second tutorial layout in a holder for its root ConstraintLayout, a title, a
 * description, a link text view and a Lottie animation view. The inflate overloads create the
 * layout and send it to bind. bind resolves the four children in order: description, image, link,
 * title. It throws naming the first one that is absent; only when all are found does it build the
 * holder.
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

public final class FragmentOnboardingTutorial2Binding implements ViewBinding {
  /**
   * The layout root, cast in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView onboardingTutorialDesc;

  @NonNull
  public final LottieAnimationView onboardingTutorialImage;

  /**
   * The link is a plain TextView reference; nothing here sets it up as a link.
   */
  @NonNull
  public final TextView onboardingTutorialLink;

  @NonNull
  public final TextView onboardingTutorialTitle;

  private FragmentOnboardingTutorial2Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOnboardingTutorial2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is detached and its layout_*
    // attributes cannot be resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingTutorial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams. The root is attached below by hand, which
    // throws NullPointerException if attachToParent is true without a parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_tutorial2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingTutorial2Binding bind(@NonNull View rootView) {
    // Declared before the block so the throw below can report the id that was being looked up when
    // the break happened.
    int id;
    // Every null lookup breaks to the failure path; success returns from inside the block.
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

      // If only this view is missing, the break leaves id as R.id.onboarding_tutorial_link, and
      // the message names it.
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

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentOnboardingTutorial2Binding((ConstraintLayout) rootView,
          onboardingTutorialDesc, onboardingTutorialImage, onboardingTutorialLink,
          onboardingTutorialTitle);
    }
    // Converts the failing numeric id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
