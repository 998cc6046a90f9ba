/*
 * Wraps the fragment_onboarding_error layout, exposing two buttons, the ConstraintLayout that
 * groups them, and the title, description and link text views. inflate leads into bind, which
 * looks up six IDs in a set order. It builds the holder only when every one is found; the first
 * miss ends the lookup and raises an exception naming that ID.
 * FragmentOnboardingLoadProvisioningBinding also calls bind here, on the view it finds under
 * R.id.error.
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

import com.briratia.hau.smarthome.onboarding.R;

@SuppressWarnings("unused")
public final class FragmentOnboardingErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button onboardingTutorialButton;

  @NonNull
  public final Button onboardingTutorialButton2;

  /**
   * A nested ConstraintLayout distinct from rootView. The buttons are still resolved from the
   * root, since findViewById searches the whole subtree.
   */
  @NonNull
  public final ConstraintLayout onboardingTutorialButtons;

  @NonNull
  public final TextView onboardingTutorialDesc;

  @NonNull
  public final TextView onboardingTutorialLink;

  @NonNull
  public final TextView onboardingTutorialTitle;

  private FragmentOnboardingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button onboardingTutorialButton, @NonNull Button onboardingTutorialButton2,
      @NonNull ConstraintLayout onboardingTutorialButtons,
      @NonNull TextView onboardingTutorialDesc, @NonNull TextView onboardingTutorialLink,
      @NonNull TextView onboardingTutorialTitle) {
    this.rootView = rootView;
    this.onboardingTutorialButton = onboardingTutorialButton;
    this.onboardingTutorialButton2 = onboardingTutorialButton2;
    this.onboardingTutorialButtons = onboardingTutorialButtons;
    this.onboardingTutorialDesc = onboardingTutorialDesc;
    this.onboardingTutorialLink = onboardingTutorialLink;
    this.onboardingTutorialTitle = onboardingTutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only shapes layout params. The manual addView
    // keeps the return value the new root. attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id naming that step's view. For
    // example, a layout missing only onboarding_tutorial_link fails on the fifth lookup after four
    // successes, and the message names the link.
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
      ConstraintLayout onboardingTutorialButtons = rootView.findViewById(id);
      if (onboardingTutorialButtons == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_desc;
      TextView onboardingTutorialDesc = rootView.findViewById(id);
      if (onboardingTutorialDesc == null) {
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

      // Casting to ConstraintLayout requires that element as the layout's root; a different root
      // type throws ClassCastException.
      return new FragmentOnboardingErrorBinding((ConstraintLayout) rootView,
          onboardingTutorialButton, onboardingTutorialButton2, onboardingTutorialButtons,
          onboardingTutorialDesc, onboardingTutorialLink, onboardingTutorialTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
