/*
 * Binds the member-registration completed screen: a WebView, two AppCompatButtons, a layout_btn
 * ConstraintLayout and an included toolbar. bind looks up each child in turn from the root. For
 * the toolbar, it finds the included root view and wraps it with ToolbarBinding.bind, so
 * tbNavigation is a nested binding rather than a raw view. Any missing id aborts binding with a
 * NullPointerException that names it. getRoot returns the top ConstraintLayout for the caller to
 * display.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class MemberRegisterCompletedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBeginUsingMyToyota;

  @NonNull
  public final AppCompatButton btnOpenOfficialWebsite;

  @NonNull
  public final ConstraintLayout layoutBtn;

  /**
   * Nested binding for the included toolbar. The toolbar's own child views are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final ToolbarBinding tbNavigation;

  @NonNull
  public final WebView wvContainer;

  private MemberRegisterCompletedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBeginUsingMyToyota,
      @NonNull AppCompatButton btnOpenOfficialWebsite, @NonNull ConstraintLayout layoutBtn,
      @NonNull ToolbarBinding tbNavigation, @NonNull WebView wvContainer) {
    this.rootView = rootView;
    this.btnBeginUsingMyToyota = btnBeginUsingMyToyota;
    this.btnOpenOfficialWebsite = btnOpenOfficialWebsite;
    this.layoutBtn = layoutBtn;
    this.tbNavigation = tbNavigation;
    this.wvContainer = wvContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberRegisterCompletedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRegisterCompletedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root; attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.member_register_completed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberRegisterCompletedFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_begin_using_my_toyota;
      AppCompatButton btnBeginUsingMyToyota = ViewBindings.findChildViewById(rootView, id);
      if (btnBeginUsingMyToyota == null) {
        break missingId;
      }

      id = R.id.btn_open_official_website;
      AppCompatButton btnOpenOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenOfficialWebsite == null) {
        break missingId;
      }

      // Every id is searched from rootView rather than from another child, so nesting in the
      // layout file does not change these lookups.
      id = R.id.layout_btn;
      ConstraintLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.tb_navigation;
      // The included toolbar is fetched as a plain View because only its root is needed here;
      // ToolbarBinding then resolves the toolbar's own children.
      View tbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tbNavigation == null) {
        break missingId;
      }
      // This call runs before wv_container is checked, so any failure from ToolbarBinding.bind
      // surfaces ahead of a missing-WebView error.
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      id = R.id.wv_container;
      WebView wvContainer = ViewBindings.findChildViewById(rootView, id);
      if (wvContainer == null) {
        break missingId;
      }

      // Reached only after all five lookups and the toolbar binding returned. The root must be a
      // ConstraintLayout for the cast.
      return new MemberRegisterCompletedFragmentBinding((ConstraintLayout) rootView,
          btnBeginUsingMyToyota, btnOpenOfficialWebsite, layoutBtn, binding_tbNavigation,
          wvContainer);
    }
    // The message carries the resource name, for example ending in id/wv_container when the
    // WebView is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
