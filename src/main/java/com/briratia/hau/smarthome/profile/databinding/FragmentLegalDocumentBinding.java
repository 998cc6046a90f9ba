/*
 * Gives callers typed references to the legal-document screen's views: title and content text, a
 * scroll container, the home icon and the toolbar background. Both inflate overloads inflate the
 * layout and pass its root to bind, which can also be called on a view inflated elsewhere. bind
 * checks the children in a fixed order and stops at the first one absent from the view tree, so an
 * instance exists only when all five were found.
 */
package com.briratia.hau.smarthome.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briratia.hau.smarthome.profile.R;

public final class FragmentLegalDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toolbarBackground;

  /**
   * Private, so the only way to get an instance is through bind after every lookup succeeded.
   */
  private FragmentLegalDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ImageView home, @NonNull ScrollView scrollView,
      @NonNull TextView title, @NonNull View toolbarBackground) {
    this.rootView = rootView;
    this.content = content;
    this.home = home;
    this.scrollView = scrollView;
    this.title = title;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params for it; attach is always false
    // here and addView below does the attaching, so bind sees the same root either way and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_legal_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      // Looked up under the platform's home id, not an id from this module's resources.
      id = android.R.id.home;
      ImageView home = rootView.findViewById(android.R.id.home);
      if (home == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentLegalDocumentBinding((ConstraintLayout) rootView, content, home,
          scrollView, title, toolbarBackground);
    }
    // The id still held is the one assigned just before the failed lookup, e.g. a missing title
    // reports R.id.title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
