/*
 * Binds the activity_web_view layout: a toolbar wrapped in ToolbarWebViewBinding and a WebView,
 * both under a ConstraintLayout root. inflate creates the tree and attaches it only on request,
 * then bind resolves the toolbar before the WebView. bind throws an exception naming the first id
 * it does not find.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarWebViewBinding layoutToolbar;

  /**
   * WebView found by R.id.wv_container; bind returns no binding without it.
   */
  @NonNull
  public final WebView wvContainer;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarWebViewBinding layoutToolbar, @NonNull WebView wvContainer) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.wvContainer = wvContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView, so the view returned by inflate is always the
    // layout's own root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the WebView lookup, so a missing WebView still throws
      // after this step has run.
      ToolbarWebViewBinding binding_layoutToolbar = ToolbarWebViewBinding.bind(layoutToolbar);

      id = R.id.wv_container;
      WebView wvContainer = ViewBindings.findChildViewById(rootView, id);
      if (wvContainer == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((ConstraintLayout) rootView, binding_layoutToolbar,
          wvContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
