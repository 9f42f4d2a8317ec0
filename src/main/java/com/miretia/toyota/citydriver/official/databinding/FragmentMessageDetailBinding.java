/*
 * Binds the views of the message detail layout to typed fields. The inflate methods build the view
 * tree from that layout and pass its root to bind. bind looks up each required child by id, wraps
 * the toolbar child in its own ToolbarBinding, and stores everything in final fields. getRoot
 * returns the top ConstraintLayout. Callers use inflate for a new tree, or bind when the tree
 * already exists.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLink;

  @NonNull
  public final AppCompatImageView ivOutsideLink;

  @NonNull
  public final ConstraintLayout rlBottomArea;

  /**
   * This field holds a nested binding rather than a view; its views come from calling
   * ToolbarBinding.bind on the toolbar child.
   */
  @NonNull
  public final ToolbarBinding toolbarInboxDetail;

  @NonNull
  public final TextView tvOutsideLink;

  @NonNull
  public final View vBottomShadows;

  @NonNull
  public final WebView webViewInboxDetail;

  private FragmentMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLink, @NonNull AppCompatImageView ivOutsideLink,
      @NonNull ConstraintLayout rlBottomArea, @NonNull ToolbarBinding toolbarInboxDetail,
      @NonNull TextView tvOutsideLink, @NonNull View vBottomShadows,
      @NonNull WebView webViewInboxDetail) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.ivOutsideLink = ivOutsideLink;
    this.rlBottomArea = rlBottomArea;
    this.toolbarInboxDetail = toolbarInboxDetail;
    this.tvOutsideLink = tvOutsideLink;
    this.vBottomShadows = vBottomShadows;
    this.webViewInboxDetail = webViewInboxDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the view is not attached, and no parent layout params
    // are applied while inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false, so the returned root is the layout's own root, which bind
    // needs. When attachToParent is true, the root is added to the parent by hand, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so after any break, id holds the id of the first
    // missing view.
    missingId: {
      id = R.id.btn_link;
      AppCompatButton btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.iv_outside_link;
      AppCompatImageView ivOutsideLink = ViewBindings.findChildViewById(rootView, id);
      if (ivOutsideLink == null) {
        break missingId;
      }

      id = R.id.rl_bottom_area;
      ConstraintLayout rlBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomArea == null) {
        break missingId;
      }

      id = R.id.toolbar_inbox_detail;
      View toolbarInboxDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInboxDetail == null) {
        break missingId;
      }
      // Any failure while binding the toolbar's own children is raised inside ToolbarBinding.bind
      // and is not caught here.
      ToolbarBinding binding_toolbarInboxDetail = ToolbarBinding.bind(toolbarInboxDetail);

      id = R.id.tv_outside_link;
      TextView tvOutsideLink = ViewBindings.findChildViewById(rootView, id);
      if (tvOutsideLink == null) {
        break missingId;
      }

      id = R.id.v_bottom_shadows;
      View vBottomShadows = ViewBindings.findChildViewById(rootView, id);
      if (vBottomShadows == null) {
        break missingId;
      }

      id = R.id.webView_inbox_detail;
      WebView webViewInboxDetail = ViewBindings.findChildViewById(rootView, id);
      if (webViewInboxDetail == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentMessageDetailBinding((ConstraintLayout) rootView, btnLink, ivOutsideLink,
          rlBottomArea, binding_toolbarInboxDetail, tvOutsideLink, vBottomShadows,
          webViewInboxDetail);
    }
    // Only a break reaches this line. getResourceName turns the numeric id into its resource name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
