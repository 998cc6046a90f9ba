/*
 * Maps the fragment_legal layout to typed fields: a MotionLayout root plus a description, a title,
 * a list, the home icon, a toolbar background and two guidelines. inflate creates the views and
 * delegates to bind, so both routes share one validation path. bind checks the seven children by
 * id in declaration order and throws a NullPointerException with the resource name of the first
 * one it cannot find, so a binding is never returned with a null field. After that, callers reach
 * the views only through these fields and getRoot.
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

public final class FragmentLegalBinding implements ViewBinding {
  /**
   * Holds the inflated root; exposed read-only through getRoot.
   */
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
   * Private so that only bind, which checks each view first, can create a binding.
   */
  private FragmentLegalBinding(@NonNull MotionLayout rootView, @NonNull TextView description,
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
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout's own root, which bind then searches;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_legal, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out of the block; id was set just before that lookup, so it
    // identifies the missing view for the message below.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline_toolbar_end;
      Guideline guidelineToolbarEnd = rootView.findViewById(id);
      if (guidelineToolbarEnd == null) {
        break missingId;
      }

      // Guidelines are treated like any other required view; if either is missing, bind throws.
      id = R.id.guideline_toolbar_start;
      Guideline guidelineToolbarStart = rootView.findViewById(id);
      if (guidelineToolbarStart == null) {
        break missingId;
      }

      // Resolved with the platform id android.R.id.home, not a module id.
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

      // Only reached when no lookup returned null; the cast needs the root to be a MotionLayout.
      return new FragmentLegalBinding((MotionLayout) rootView, description, guidelineToolbarEnd,
          guidelineToolbarStart, home, list, title, toolbarBackground);
    }
    // Resolves the failing id to its resource name; for a missing list that is the name for
    // R.id.list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
