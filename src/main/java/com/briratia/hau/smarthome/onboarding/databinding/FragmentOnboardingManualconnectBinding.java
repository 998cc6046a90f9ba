/*
 * Binds fragment_onboarding_manualconnect, keeping references to its button, description and title
 * beneath a ConstraintLayout root. Either inflate overload inflates the layout and passes the root
 * to bind. bind checks the button, description and title in that order and returns a holder only
 * when all three exist. Otherwise it throws a NullPointerException carrying the resource name of
 * the first one missing.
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
public final class FragmentOnboardingManualconnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button onboardingTutorialButton;

  @NonNull
  public final TextView onboardingTutorialDesc;

  @NonNull
  public final TextView onboardingTutorialTitle;

  private FragmentOnboardingManualconnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button onboardingTutorialButton, @NonNull TextView onboardingTutorialDesc,
      @NonNull TextView onboardingTutorialTitle) {
    this.rootView = rootView;
    this.onboardingTutorialButton = onboardingTutorialButton;
    this.onboardingTutorialDesc = onboardingTutorialDesc;
    this.onboardingTutorialTitle = onboardingTutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingManualconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingManualconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps root pointing at the new view,
    // which bind needs. It also means attachToParent may only be true with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_manualconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingManualconnectBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById, so when a check breaks out, id names exactly the
    // view that was missing. If only the title is absent, the first two lookups succeed and the
    // error names onboarding_tutorial_title.
    missingId: {
      id = R.id.onboarding_tutorial_button;
      Button onboardingTutorialButton = rootView.findViewById(id);
      if (onboardingTutorialButton == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_desc;
      TextView onboardingTutorialDesc = rootView.findViewById(id);
      if (onboardingTutorialDesc == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_title;
      TextView onboardingTutorialTitle = rootView.findViewById(id);
      if (onboardingTutorialTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout as the layout root; any other type throws ClassCastException
      // here.
      return new FragmentOnboardingManualconnectBinding((ConstraintLayout) rootView,
          onboardingTutorialButton, onboardingTutorialDesc, onboardingTutorialTitle);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
