/*
 * Binds the toolbar_web_view layout, rooted in an AppBarLayout, to typed fields for five views:
 * three ImageButtons, an ImageView refresh and a TextView title. Both inflate overloads route to
 * bind, which resolves the five ids in declaration order and fails fast with the first one it
 * cannot find.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.miretia.toyota.citydriver.official.R;

public final class ToolbarWebViewBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so an instance exists only after bind has found all five views.
   */
  private ToolbarWebViewBinding(@NonNull AppBarLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnClose, @NonNull ImageButton btnForward, @NonNull ImageView refresh,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnForward = btnForward;
    this.refresh = refresh;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off gives the root the parent's layout parameters;
    // attaching is then done below, and requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters only for which id is reported; with btn_forward and refresh both absent, the
    // third lookup breaks first and the message names btn_forward.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast needs the root to be an AppBarLayout; another root class throws
      // ClassCastException here.
      return new ToolbarWebViewBinding((AppBarLayout) rootView, btnBack, btnClose, btnForward,
          refresh, toolbarTitle);
    }
    // Turns the failing id into its package:type/name string so the exception identifies which
    // toolbar view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
