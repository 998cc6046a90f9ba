/*
 * Holds typed references to the views of the fragment_appliance_details layout, whose root is a
 * MotionLayout. An instance comes either from inflate, which builds the view tree and passes it to
 * bind, or from bind on a tree that already exists. bind looks up six child views by id and stops
 * at the first one it cannot find, throwing a NullPointerException that names that id, so every
 * public field is non-null once construction succeeds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.briratia.hau.smarthome.profile.R;

public final class FragmentApplianceDetailsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot with its MotionLayout type so callers need no cast.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialTextView nickname;

  @NonNull
  public final View toolbarBackground;

  private FragmentApplianceDetailsBinding(@NonNull MotionLayout rootView,
      @NonNull TextView actionButton, @NonNull ImageView home, @NonNull ImageView image,
      @NonNull RecyclerView list, @NonNull MaterialTextView nickname,
      @NonNull View toolbarBackground) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.home = home;
    this.image = image;
    this.list = list;
    this.nickname = nickname;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplianceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplianceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appliance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplianceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so after a break id still names the missing
    // view; if list is absent, the message reports R.id.list and the lookups after it never run.
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // This lookup uses the platform id android.R.id.home, not an id from the module's own
      // resources.
      id = android.R.id.home;
      ImageView home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nickname;
      MaterialTextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      View toolbarBackground = rootView.findViewById(id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MotionLayout; any other root type throws
      // ClassCastException here.
      return new FragmentApplianceDetailsBinding((MotionLayout) rootView, actionButton, home,
          image, list, nickname, toolbarBackground);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
