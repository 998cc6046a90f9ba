/*
 * Binds the fragment_appliance_setting layout, whose root is a ConstraintLayout, to seven typed
 * view fields. inflate creates the tree from the layout resource and passes it to bind. bind can
 * also be called directly on an existing tree, and it looks up each child by id in a fixed order.
 * The first id that cannot be found aborts binding with a NullPointerException naming it, so a
 * returned binding never holds a null field.
 */
package com.briratia.hau.smarthome.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.briratia.hau.smarthome.profile.R;

public final class FragmentApplianceSettingBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container view; the type only says it is a FrameLayout, not what it hosts.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guidelineToolbarEnd;

  @NonNull
  public final Guideline guidelineToolbarStart;

  @NonNull
  public final ImageView home;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toolbarBackground;

  private FragmentApplianceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull TextView description,
      @NonNull Guideline guidelineToolbarEnd, @NonNull Guideline guidelineToolbarStart,
      @NonNull ImageView home, @NonNull TextView title, @NonNull View toolbarBackground) {
    this.rootView = rootView;
    this.content = content;
    this.description = description;
    this.guidelineToolbarEnd = guidelineToolbarEnd;
    this.guidelineToolbarStart = guidelineToolbarStart;
    this.home = home;
    this.title = title;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplianceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller adds getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplianceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind always receives the layout's own root; the parent
    // serves only for layout params.
    View root = inflater.inflate(R.layout.fragment_appliance_setting, parent, false);
    if (attachToParent) {
      // Attaches only on request, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplianceSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left early by break at the first null lookup; id then holds that
    // lookup's id, which the code after the block reports.
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // Both Guideline lookups are required too, so a layout without them fails to bind even
      // though they carry no content.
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

      // This view is looked up under the platform id android.R.id.home.
      id = android.R.id.home;
      ImageView home = rootView.findViewById(id);
      if (home == null) {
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

      // Reached only when all seven lookups succeed; the cast assumes the root view is a
      // ConstraintLayout.
      return new FragmentApplianceSettingBinding((ConstraintLayout) rootView, content, description,
          guidelineToolbarEnd, guidelineToolbarStart, home, title, toolbarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first missing view, for example the name of
    // R.id.title if only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
