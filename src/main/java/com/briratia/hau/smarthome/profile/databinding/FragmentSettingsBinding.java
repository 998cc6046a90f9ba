/*
 * Holds typed references to the settings screen's views under a MotionLayout root: title and
 * description text, a RecyclerView list, the home icon, a toolbar background and two toolbar
 * guidelines. inflate inflates the layout and hands the root to bind, which resolves all seven
 * children in the order they are declared. Before each lookup the child's id is stored in a local,
 * so when a lookup returns null the labelled block is exited with that id still set. The id is
 * then turned into its resource name and thrown in a NullPointerException, so no caller ever
 * receives an instance with a missing view.
 */
package com.briratia.hau.smarthome.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.briratia.hau.smarthome.profile.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineToolbarEnd;

  @NonNull
  public final Guideline guidelineToolbarStart;

  @NonNull
  public final ImageView home;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toolbarBackground;

  /**
   * Private; only bind calls it, once all seven lookups have returned views.
   */
  private FragmentSettingsBinding(@NonNull MotionLayout rootView, @NonNull TextView description,
      @NonNull Guideline guidelineToolbarEnd, @NonNull Guideline guidelineToolbarStart,
      @NonNull ImageView home, @NonNull RecyclerView list, @NonNull TextView title,
      @NonNull View toolbarBackground) {
    this.rootView = rootView;
    this.description = description;
    this.guidelineToolbarEnd = guidelineToolbarEnd;
    this.guidelineToolbarStart = guidelineToolbarStart;
    this.home = home;
    this.list = list;
    this.title = title;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asked to attach, so the parent only supplies
    // layout params; the explicit addView below does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      // Guidelines are required like any other child, so a layout without them fails bind just as
      // a missing text view would.
      id = R.id.guideline_toolbar_end;
      Guideline guidelineToolbarEnd = rootView.findViewById(R.id.guideline_toolbar_end);
      if (guidelineToolbarEnd == null) {
        break missingId;
      }

      id = R.id.guideline_toolbar_start;
      Guideline guidelineToolbarStart = rootView.findViewById(R.id.guideline_toolbar_start);
      if (guidelineToolbarStart == null) {
        break missingId;
      }

      // Uses the platform's home id rather than one from this module.
      id = android.R.id.home;
      ImageView home = rootView.findViewById(android.R.id.home);
      if (home == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      View toolbarBackground = rootView.findViewById(R.id.toolbar_background);
      if (toolbarBackground == null) {
        break missingId;
      }

      // The cast assumes the root is a MotionLayout; a view of another type passed to bind throws
      // ClassCastException.
      return new FragmentSettingsBinding((MotionLayout) rootView, description, guidelineToolbarEnd,
          guidelineToolbarStart, home, list, title, toolbarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
