/*
 * Binds one option row, made of a text view and an arrow image inside a ConstraintLayout that is
 * also exposed as itemLayout. inflate inflates the row and hands its root to bind, which looks up
 * the two children and throws a NullPointerException naming the first one missing.
 */
package com.briratia.hau.smarthome.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briratia.hau.smarthome.profile.R;

public final class ItemDetailOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * The same object as the root; bind assigns it without any lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView text;

  private ItemDetailOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.itemLayout = itemLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; attaching happens separately below so
    // the root returned is the same either way.
    View root = inflater.inflate(R.layout.item_detail_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no id and can never be reported missing; the
      // cast requires the root to be a ConstraintLayout.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      return new ItemDetailOptionBinding((ConstraintLayout) rootView, arrow, itemLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
