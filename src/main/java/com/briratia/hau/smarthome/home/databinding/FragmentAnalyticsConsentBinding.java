/*
 * Holds typed references to the five views of the analytics consent layout and exposes its
 * ConstraintLayout root. A caller either inflates the layout through one of the inflate methods,
 * which both end in bind, or hands an already inflated view straight to bind. bind looks up each
 * child by id and stops at the first one that is absent, so a binding object exists only when all
 * five views were found.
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

public final class FragmentAnalyticsConsentBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the view it is given to ConstraintLayout, so any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView documentContent;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final ScrollView scrollView;

  private FragmentAnalyticsConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptButton, @NonNull Button declineButton,
      @NonNull TextView documentContent, @NonNull TextView documentTitle,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.documentContent = documentContent;
    this.documentTitle = documentTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyticsConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own root, which bind
    // needs. Passing parent still lets the inflater build layout params from it. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_analytics_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsConsentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so a break leaves it naming the first missing
    // view in lookup order: accept, decline, content, title, scroll.
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.decline_button;
      Button declineButton = rootView.findViewById(id);
      if (declineButton == null) {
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

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentAnalyticsConsentBinding((ConstraintLayout) rootView, acceptButton,
          declineButton, documentContent, documentTitle, scrollView);
    }
    // The missing id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
