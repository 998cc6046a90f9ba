/*
 * Wraps the Wi-Fi selection layout in a holder for its root ConstraintLayout plus a button, two
 * text views, a RecyclerView and a ProgressBar. The inflate overloads create the layout and hand
 * it to bind. bind resolves the five children by id in order: button, description, list, title,
 * progress. It throws with the resource name of the first one not found. The holder only stores
 * references, so populating the list and toggling progress are left to its users.
 */
package com.briratia.hau.smarthome.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briratia.hau.smarthome.onboarding.R;

public final class FragmentOnboardingSelectwifiBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button onboardingTutorialButton;

  @NonNull
  public final TextView onboardingTutorialDesc;

  /**
   * Only the RecyclerView reference is stored; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView onboardingTutorialList;

  @NonNull
  public final TextView onboardingTutorialTitle;

  /**
   * Resolved from the plain R.id.progress id rather than one of the onboarding_tutorial ids.
   */
  @NonNull
  public final ProgressBar progress;

  private FragmentOnboardingSelectwifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button onboardingTutorialButton, @NonNull TextView onboardingTutorialDesc,
      @NonNull RecyclerView onboardingTutorialList, @NonNull TextView onboardingTutorialTitle,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.onboardingTutorialButton = onboardingTutorialButton;
    this.onboardingTutorialDesc = onboardingTutorialDesc;
    this.onboardingTutorialList = onboardingTutorialList;
    this.onboardingTutorialTitle = onboardingTutorialTitle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSelectwifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is detached and its layout_*
    // attributes cannot be resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSelectwifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is always the layout root that bind casts.
    // The manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_selectwifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSelectwifiBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so it names the failing view once control breaks out
    // of the block.
    int id;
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

      id = R.id.onboarding_tutorial_list;
      RecyclerView onboardingTutorialList = rootView.findViewById(id);
      if (onboardingTutorialList == null) {
        break missingId;
      }

      id = R.id.onboarding_tutorial_title;
      TextView onboardingTutorialTitle = rootView.findViewById(id);
      if (onboardingTutorialTitle == null) {
        break missingId;
      }

      // Last lookup: if only the progress bar is missing, the exception names R.id.progress.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentOnboardingSelectwifiBinding((ConstraintLayout) rootView,
          onboardingTutorialButton, onboardingTutorialDesc, onboardingTutorialList,
          onboardingTutorialTitle, progress);
    }
    // getResourceName gives a readable name for the numeric id that failed, which becomes part of
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
