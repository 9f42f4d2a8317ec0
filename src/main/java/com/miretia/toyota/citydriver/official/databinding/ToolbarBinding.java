/*
 * Binds the toolbar layout, whose root is an AppBarLayout, to typed references for twelve views
 * found by id. These are a Toolbar, a title TextView, a Button, two ImageButtons and seven
 * ImageViews. Both inflate overloads end in bind, which checks the twelve ids in a fixed order and
 * builds the binding only when all are present; otherwise it throws naming the first absent id.
 * Resource ids are single app-wide ints, so btn_close, refresh and toolbar_title here are the same
 * values ToolbarWebViewBinding uses; only the root handed to bind decides which views are found.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.miretia.toyota.citydriver.official.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView announcement;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView cardSetting;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final ImageView filtered;

  @NonNull
  public final ImageView link1968;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ImageButton search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button toolbarSearchFinishBtn;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView tutorial;

  /**
   * Private and only stores its arguments; bind has already checked each of them non-null before
   * calling it.
   */
  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView announcement,
      @NonNull ImageButton btnClose, @NonNull ImageView cardSetting, @NonNull ImageView filter,
      @NonNull ImageView filtered, @NonNull ImageView link1968, @NonNull ImageView refresh,
      @NonNull ImageButton search, @NonNull Toolbar toolbar, @NonNull Button toolbarSearchFinishBtn,
      @NonNull TextView toolbarTitle, @NonNull ImageView tutorial) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.btnClose = btnClose;
    this.cardSetting = cardSetting;
    this.filter = filter;
    this.filtered = filtered;
    this.link1968 = link1968;
    this.refresh = refresh;
    this.search = search;
    this.toolbar = toolbar;
    this.toolbarSearchFinishBtn = toolbarSearchFinishBtn;
    this.toolbarTitle = toolbarTitle;
    this.tutorial = tutorial;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    // Typed as AppBarLayout so callers can use app bar methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container; prefer the
    // three-argument form when the host ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always false in the inflater call so that the parent only lends layout
    // parameters; a true attachToParent then adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block before the constructor runs, leaving id set to the
    // view that could not be found.
    missingId: {
      id = R.id.announcement;
      ImageView announcement = ViewBindings.findChildViewById(rootView, id);
      if (announcement == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.card_setting;
      ImageView cardSetting = ViewBindings.findChildViewById(rootView, id);
      if (cardSetting == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filtered;
      ImageView filtered = ViewBindings.findChildViewById(rootView, id);
      if (filtered == null) {
        break missingId;
      }

      id = R.id.link1968;
      ImageView link1968 = ViewBindings.findChildViewById(rootView, id);
      if (link1968 == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      ImageButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Lookups search only beneath rootView, so the Toolbar must be a descendant of the
      // AppBarLayout root, not the root itself.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search_finish_btn;
      Button toolbarSearchFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchFinishBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // tutorial is the twelfth and last check; if only it were absent, the eleven earlier views
      // would be found and the exception would name tutorial.
      id = R.id.tutorial;
      ImageView tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      // The root must be an AppBarLayout for this cast; any other root class throws
      // ClassCastException even though every child was found.
      return new ToolbarBinding((AppBarLayout) rootView, announcement, btnClose, cardSetting, filter,
          filtered, link1968, refresh, search, toolbar, toolbarSearchFinishBtn, toolbarTitle,
          tutorial);
    }
    // id here is always the first absent view, since the only way to this line is a break from the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
