/*
 * Inflates the dialog_wificustom layout, rooted in a ConstraintLayout, and binds its eleven views
 * (labels and a title, text inputs, a security Spinner, a Group and two buttons) into final public
 * fields. Callers obtain an instance only through inflate or bind. Inflate builds the view tree,
 * optionally attaches it, then delegates to bind. Bind checks the ids one by one and constructs
 * the binding only when none is missing, so every public field is non-null for as long as the
 * binding is held.
 */
package com.briratia.hau.smarthome.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.briratia.hau.smarthome.onboarding.R;

public final class DialogWificustomBinding implements ViewBinding {
  /**
   * Private and typed ConstraintLayout because bind casts the inflated root to that class; callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group dialogWifiCustomGroup;

  @NonNull
  public final TextInputLayout dialogWifiCustomInputLayout;

  /**
   * Declared as a plain EditText, while the password field is a TextInputEditText. Bind's
   * assignments cast each found view to these declared types, so a widget class changed in the
   * layout must be matched here or bind throws ClassCastException.
   */
  @NonNull
  public final EditText dialogWifiCustomNetworkNameInput;

  @NonNull
  public final TextView dialogWifiCustomNetworkNameLabel;

  @NonNull
  public final TextInputEditText dialogWifiCustomPasswordInput;

  @NonNull
  public final TextView dialogWifiCustomPasswordLabel;

  @NonNull
  public final TextView dialogWifiCustomSecurityLabel;

  @NonNull
  public final Spinner dialogWifiCustomSecuritySpinner;

  @NonNull
  public final TextView dialogWifiCustomTitle;

  @NonNull
  public final Button dialogWifiPasswordButtonCancel;

  @NonNull
  public final Button dialogWifiPasswordButtonOk;

  private DialogWificustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group dialogWifiCustomGroup, @NonNull TextInputLayout dialogWifiCustomInputLayout,
      @NonNull EditText dialogWifiCustomNetworkNameInput,
      @NonNull TextView dialogWifiCustomNetworkNameLabel,
      @NonNull TextInputEditText dialogWifiCustomPasswordInput,
      @NonNull TextView dialogWifiCustomPasswordLabel,
      @NonNull TextView dialogWifiCustomSecurityLabel,
      @NonNull Spinner dialogWifiCustomSecuritySpinner, @NonNull TextView dialogWifiCustomTitle,
      @NonNull Button dialogWifiPasswordButtonCancel, @NonNull Button dialogWifiPasswordButtonOk) {
    this.rootView = rootView;
    this.dialogWifiCustomGroup = dialogWifiCustomGroup;
    this.dialogWifiCustomInputLayout = dialogWifiCustomInputLayout;
    this.dialogWifiCustomNetworkNameInput = dialogWifiCustomNetworkNameInput;
    this.dialogWifiCustomNetworkNameLabel = dialogWifiCustomNetworkNameLabel;
    this.dialogWifiCustomPasswordInput = dialogWifiCustomPasswordInput;
    this.dialogWifiCustomPasswordLabel = dialogWifiCustomPasswordLabel;
    this.dialogWifiCustomSecurityLabel = dialogWifiCustomSecurityLabel;
    this.dialogWifiCustomSecuritySpinner = dialogWifiCustomSecuritySpinner;
    this.dialogWifiCustomTitle = dialogWifiCustomTitle;
    this.dialogWifiPasswordButtonCancel = dialogWifiPasswordButtonCancel;
    this.dialogWifiPasswordButtonOk = dialogWifiPasswordButtonOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWificustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWificustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because parent only supplies
    // layout params. The addView below does the attaching, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.dialog_wificustom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWificustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // Checks run in this order, so the first absent id wins. If both the title and the Ok button
      // were missing, the error would name dialog_wifiCustom_title, which is checked earlier.
      id = R.id.dialog_wifiCustom_group;
      // findViewById searches the root and its descendants, so the Group must sit somewhere inside
      // this layout's tree.
      Group dialogWifiCustomGroup = rootView.findViewById(id);
      if (dialogWifiCustomGroup == null) {
        break missingId;
      }

      id = R.id.dialog_wifiCustom_inputLayout;
      TextInputLayout dialogWifiCustomInputLayout = rootView.findViewById(id);
      if (dialogWifiCustomInputLayout == null) {
        break missingId;
      }

      id = R.id.dialog_wifiCustom_networkName_input;
      EditText dialogWifiCustomNetworkNameInput = rootView.findViewById(id);
      if (dialogWifiCustomNetworkNameInput == null) {
        break missingId;
      }

      id = R.id.dialog_wifiCustom_networkName_label;
      TextView dialogWifiCustomNetworkNameLabel = rootView.findViewById(id);
      if (dialogWifiCustomNetworkNameLabel == null) {
        break missingId;
      }

      id = R.id.dialog_wifiCustom_passwordInput;
      TextInputEditText dialogWifiCustomPasswordInput = rootView.findViewById(id);
      if (dialogWifiCustomPasswordInput == null) {
        break missingId;
      }

      id = R.id.dialog_wifiCustom_password_label;
      TextView dialogWifiCustomPasswordLabel = rootView.findViewById(id);
      if (dialogWifiCustomPasswordLabel == null) {
        break missingId;
      }

      id = R.id.dialog_wifiCustom_security_label;
      TextView dialogWifiCustomSecurityLabel = rootView.findViewById(id);
      if (dialogWifiCustomSecurityLabel == null) {
        break missingId;
      }

      id = R.id.dialog_wifiCustom_security_spinner;
      Spinner dialogWifiCustomSecuritySpinner = rootView.findViewById(id);
      if (dialogWifiCustomSecuritySpinner == null) {
        break missingId;
      }

      id = R.id.dialog_wifiCustom_title;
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

      // Reached only after all eleven null checks pass. The root cast fails with
      // ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogWificustomBinding((ConstraintLayout) rootView, dialogWifiCustomGroup,
          dialogWifiCustomInputLayout, dialogWifiCustomNetworkNameInput,
          dialogWifiCustomNetworkNameLabel, dialogWifiCustomPasswordInput,
          dialogWifiCustomPasswordLabel, dialogWifiCustomSecurityLabel, dialogWifiCustomSecuritySpinner,
          dialogWifiCustomTitle, dialogWifiPasswordButtonCancel, dialogWifiPasswordButtonOk);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
