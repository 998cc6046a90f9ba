/*
 * Binds fragment_onboarding_progress, exposing a description TextView and a ProgressBar under a
 * ConstraintLayout root. inflate produces the view and passes it to bind, which looks up the
 * description and then the progress bar. It throws with the resource name of whichever is missing
 * first.
 */
package com.briratia.hau.smarthome.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briratia.hau.smarthome.onboarding.R;

@SuppressWarnings("unused")
public final class FragmentOnboardingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ProgressBar progress;

  private FragmentOnboardingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.description = description;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater so that the inflated root is what
    // reaches bind.
    View root = inflater.inflate(R.layout.fragment_onboarding_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingProgressBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the last ID searched. With a layout lacking only the progress
    // bar, the message therefore names progress.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new FragmentOnboardingProgressBinding((ConstraintLayout) rootView, description,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
