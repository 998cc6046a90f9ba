/*
 * Gives typed access to the ten child views of the fragment_appliances layout, whose root is a
 * MotionLayout, including a list, a progress bar, an edit icon and two guidelines. Both inflate
 * overloads end in bind, which checks every child by id in the order the fields are declared. If
 * one is missing, bind reports the first such id in a NullPointerException instead of returning a
 * partial binding. Callers use getRoot to place the tree and the public fields to reach individual
 * views.
 */
package com.briratia.hau.smarthome.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briratia.hau.smarthome.profile.R;

public final class FragmentAppliancesBinding implements ViewBinding {
  /**
   * Root of the view tree; getRoot returns it with its MotionLayout type.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final Guideline guidelineToolbarEnd;

  @NonNull
  public final Guideline guidelineToolbarStart;

  @NonNull
  public final ImageView home;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toolbarBackground;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentAppliancesBinding(@NonNull MotionLayout rootView, @NonNull TextView bottomText,
      @NonNull TextView description, @NonNull ImageView edit,
      @NonNull Guideline guidelineToolbarEnd, @NonNull Guideline guidelineToolbarStart,
      @NonNull ImageView home, @NonNull RecyclerView list, @NonNull ProgressBar progressBar,
      @NonNull TextView title, @NonNull View toolbarBackground) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.description = description;
    this.edit = edit;
    this.guidelineToolbarEnd = guidelineToolbarEnd;
    this.guidelineToolbarStart = guidelineToolbarStart;
    this.home = home;
    this.list = list;
    this.progressBar = progressBar;
    this.title = title;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppliancesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppliancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent, which bind relies on.
    View root = inflater.inflate(R.layout.fragment_appliances, parent, false);
    // When true, the root is added to parent with default index; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppliancesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and id is updated before each one; the first null jumps past the
    // constructor call, so only that one missing id is reported even if several are absent.
    missingId: {
      id = R.id.bottom_text;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.guideline_toolbar_end;
      Guideline guidelineToolbarEnd = rootView.findViewById(id);
      if (guidelineToolbarEnd == null) {
        break missingId;
      }

      id = R.id.guideline_toolbar_start;
      Guideline guidelineToolbarStart = rootView.findViewById(id);
      if (guidelineToolbarStart == null) {
        break missingId;
      }

      // Looked up under the platform id android.R.id.home rather than an id of this module.
      id = android.R.id.home;
      ImageView home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The progress bar is also a required view, so bind fails if the layout lacks it.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      View toolbarBackground = rootView.findViewById(id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // Requires the layout root to be a MotionLayout; any other root makes this cast throw
      // ClassCastException.
      return new FragmentAppliancesBinding((MotionLayout) rootView, bottomText, description, edit,
          guidelineToolbarEnd, guidelineToolbarStart, home, list, progressBar, title,
          toolbarBackground);
    }
    // Turns the failed id into its resource name, such as the name for R.id.progressBar, to build
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
