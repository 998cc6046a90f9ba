/*
 * Inflates the dialog_wifipassword layout, rooted in a ConstraintLayout, and binds six views (a
 * title, password input widgets, a Group and two buttons) into final public fields. Either inflate
 * overload creates the tree, optionally adds it to a parent, then hands it to bind. Bind looks up
 * each id under the root and builds the binding through the private constructor only when all six
 * were found. A missing id ends in a NullPointerException naming that id, so a layout edit that
 * drops or renames one of these views fails at inflation rather than later on use.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briratia.hau.smarthome.onboarding.R;

public final class DialogWifipasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogWifiCustomTitle;

  @NonNull
  public final Button dialogWifiPasswordButtonCancel;

  @NonNull
  public final Button dialogWifiPasswordButtonOk;

  @NonNull
  public final Group dialogWifiPasswordGroup;

  @NonNull
  public final TextInputEditText dialogWifiPasswordInput;

  @NonNull
  public final TextInputLayout dialogWifiPasswordInputLayout;

  private DialogWifipasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogWifiCustomTitle, @NonNull Button dialogWifiPasswordButtonCancel,
      @NonNull Button dialogWifiPasswordButtonOk, @NonNull Group dialogWifiPasswordGroup,
      @NonNull TextInputEditText dialogWifiPasswordInput,
      @NonNull TextInputLayout dialogWifiPasswordInputLayout) {
    this.rootView = rootView;
    this.dialogWifiCustomTitle = dialogWifiCustomTitle;
    this.dialogWifiPasswordButtonCancel = dialogWifiPasswordButtonCancel;
    this.dialogWifiPasswordButtonOk = dialogWifiPasswordButtonOk;
    this.dialogWifiPasswordGroup = dialogWifiPasswordGroup;
    this.dialogWifiPasswordInput = dialogWifiPasswordInput;
    this.dialogWifiPasswordInputLayout = dialogWifiPasswordInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifipasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves parent null, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifipasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent instead of the new root when attachToRoot is true, so
    // false is passed and attaching is left to addView; that way bind always receives the root
    // itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_wifipassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifipasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.dialog_wifiCustom_title;
      // findViewById searches the root and its descendants. A view with this id but a different
      // class makes the assignment throw ClassCastException instead of returning null.
      TextView dialogWifiCustomTitle = rootView.findViewById(id);
      if (dialogWifiCustomTitle == null) {
        break missingId;
      }

      id = R.id.dialog_wifiPassword_buttonCancel;
      Button dialogWifiPasswordButtonCancel = rootView.findViewById(id);
      if (dialogWifiPasswordButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_wifiPassword_buttonOk;
      Button dialogWifiPasswordButtonOk = rootView.findViewById(id);
      if (dialogWifiPasswordButtonOk == null) {
        break missingId;
      }

      id = R.id.dialog_wifiPassword_group;
      Group dialogWifiPasswordGroup = rootView.findViewById(id);
      if (dialogWifiPasswordGroup == null) {
        break missingId;
      }

      id = R.id.dialog_wifiPassword_input;
      TextInputEditText dialogWifiPasswordInput = rootView.findViewById(id);
      if (dialogWifiPasswordInput == null) {
        break missingId;
      }

      id = R.id.dialog_wifiPassword_inputLayout;
      TextInputLayout dialogWifiPasswordInputLayout = rootView.findViewById(id);
      if (dialogWifiPasswordInputLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the cast requires the layout
      // root to be a ConstraintLayout.
      return new DialogWifipasswordBinding((ConstraintLayout) rootView, dialogWifiCustomTitle,
          dialogWifiPasswordButtonCancel, dialogWifiPasswordButtonOk, dialogWifiPasswordGroup,
          dialogWifiPasswordInput, dialogWifiPasswordInputLayout);
    }
    // For example, a layout without dialog_wifiPassword_inputLayout breaks on the last check,
    // leaving id at that resource. The message then ends with its
    // package:id/dialog_wifiPassword_inputLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
