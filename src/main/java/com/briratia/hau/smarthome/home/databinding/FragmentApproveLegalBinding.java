/*
 * Holds typed references to the five views of the legal approval layout, which are an accept
 * button, a logout button, a title, content text and a scroll view, and exposes its
 * ConstraintLayout root. Both inflate methods inflate the layout and then call bind, and bind can
 * also be called on a view that is already inflated. bind resolves every child by id and throws on
 * the first one it cannot find, so the constructor only ever receives non-null views.
 */
package com.briratia.hau.smarthome.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briratia.hau.smarthome.home.R;

public final class FragmentApproveLegalBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a layout with another
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView documentContent;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final ScrollView scrollView;

  private FragmentApproveLegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptButton, @NonNull TextView documentContent,
      @NonNull TextView documentTitle, @NonNull Button logoutButton,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.documentContent = documentContent;
    this.documentTitle = documentTitle;
    this.logoutButton = logoutButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApproveLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApproveLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that root is the layout's own root rather than the parent. The
    // view is added by hand afterwards, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_approve_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApproveLegalBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id is the id of the view that was not found. Lookups run in the order accept,
    // content, title, logout, scroll, so only the first absence is reported.
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.document_content;
      TextView documentContent = rootView.findViewById(id);
      if (documentContent == null) {
        break missingId;
      }

      id = R.id.document_title;
      TextView documentTitle = rootView.findViewById(id);
      if (documentTitle == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentApproveLegalBinding((ConstraintLayout) rootView, acceptButton,
          documentContent, documentTitle, logoutButton, scrollView);
    }
    // Converts the id to its resource name for the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
