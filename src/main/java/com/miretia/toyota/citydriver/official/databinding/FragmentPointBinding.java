/*
 * Binds the fragment_point layout: a ConstraintLayout root with two image views, three Guidelines,
 * two container layouts, ten text views and two included layouts. inflate passes the inflated root
 * to bind, which runs nineteen lookups by ID in a fixed order and throws on the first view it
 * cannot find. The two included layouts are stored as nested bindings, ViewAdBinding and
 * ViewPointToolbarBinding, built from the found views, so their inner views are reached through
 * those objects rather than through fields here. Every field is final and set once by the private
 * constructor.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentPointBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout, the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * Guidelines are bound like any other child, so a layout change that drops one makes bind throw
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final AppCompatImageView ivPoint;

  /**
   * Holds a ViewAdBinding built from the view found under R.id.layoutAdBanner, not that view
   * itself.
   */
  @NonNull
  public final ViewAdBinding layoutAdBanner;

  @NonNull
  public final ConstraintLayout layoutPointInfo;

  @NonNull
  public final LinearLayout layoutPointService;

  @NonNull
  public final TextView tPointQuery;

  /**
   * Likewise a nested ViewPointToolbarBinding built from the view under R.id.toolbar_point.
   */
  @NonNull
  public final ViewPointToolbarBinding toolbarPoint;

  @NonNull
  public final TextView tvExpireTitle;

  @NonNull
  public final TextView tvMyTicket;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointChange;

  @NonNull
  public final TextView tvPointLogIn;

  @NonNull
  public final TextView tvPointMall;

  @NonNull
  public final TextView tvPointRecord;

  @NonNull
  public final TextView tvPointReturnHome;

  @NonNull
  public final TextView tvPointTransfer;

  private FragmentPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull Guideline glCenter,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull AppCompatImageView ivPoint,
      @NonNull ViewAdBinding layoutAdBanner, @NonNull ConstraintLayout layoutPointInfo,
      @NonNull LinearLayout layoutPointService, @NonNull TextView tPointQuery,
      @NonNull ViewPointToolbarBinding toolbarPoint, @NonNull TextView tvExpireTitle,
      @NonNull TextView tvMyTicket, @NonNull TextView tvPoint, @NonNull TextView tvPointChange,
      @NonNull TextView tvPointLogIn, @NonNull TextView tvPointMall,
      @NonNull TextView tvPointRecord, @NonNull TextView tvPointReturnHome,
      @NonNull TextView tvPointTransfer) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.glCenter = glCenter;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivPoint = ivPoint;
    this.layoutAdBanner = layoutAdBanner;
    this.layoutPointInfo = layoutPointInfo;
    this.layoutPointService = layoutPointService;
    this.tPointQuery = tPointQuery;
    this.toolbarPoint = toolbarPoint;
    this.tvExpireTitle = tvExpireTitle;
    this.tvMyTicket = tvMyTicket;
    this.tvPoint = tvPoint;
    this.tvPointChange = tvPointChange;
    this.tvPointLogIn = tvPointLogIn;
    this.tvPointMall = tvPointMall;
    this.tvPointRecord = tvPointRecord;
    this.tvPointReturnHome = tvPointReturnHome;
    this.tvPointTransfer = tvPointTransfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the layout root, which bind casts
   * to ConstraintLayout; when attachToParent is true, addView attaches it afterwards and needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order matches the constructor's parameter order; with nineteen lookups, a layout
   * edit that removes several IDs shows only the earliest one, e.g. removing both gl_left and
   * tv_point reports gl_left.
   */
  @NonNull
  public static FragmentPointBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_right;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.iv_point;
      AppCompatImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.layoutAdBanner;
      // Included layouts are located as a plain View so the shared null check and reported ID
      // apply before any nested binding is made.
      View layoutAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBanner == null) {
        break missingId;
      }
      // Called only after the null check; the nested binding is built partway through the
      // sequence, before layout_point_info is looked up.
      ViewAdBinding binding_layoutAdBanner = ViewAdBinding.bind(layoutAdBanner);

      id = R.id.layout_point_info;
      ConstraintLayout layoutPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointInfo == null) {
        break missingId;
      }

      id = R.id.layout_point_service;
      LinearLayout layoutPointService = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointService == null) {
        break missingId;
      }

      id = R.id.tPointQuery;
      TextView tPointQuery = ViewBindings.findChildViewById(rootView, id);
      if (tPointQuery == null) {
        break missingId;
      }

      id = R.id.toolbar_point;
      View toolbarPoint = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPoint == null) {
        break missingId;
      }
      // Same pattern as the ad banner: the toolbar view is wrapped only once it is known to be
      // present.
      ViewPointToolbarBinding binding_toolbarPoint = ViewPointToolbarBinding.bind(toolbarPoint);

      id = R.id.tv_expire_title;
      TextView tvExpireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_ticket;
      TextView tvMyTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTicket == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_change;
      TextView tvPointChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPointChange == null) {
        break missingId;
      }

      id = R.id.tv_point_log_in;
      TextView tvPointLogIn = ViewBindings.findChildViewById(rootView, id);
      if (tvPointLogIn == null) {
        break missingId;
      }

      id = R.id.tv_point_mall;
      TextView tvPointMall = ViewBindings.findChildViewById(rootView, id);
      if (tvPointMall == null) {
        break missingId;
      }

      id = R.id.tv_point_record;
      TextView tvPointRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRecord == null) {
        break missingId;
      }

      id = R.id.tv_point_return_home;
      TextView tvPointReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (tvPointReturnHome == null) {
        break missingId;
      }

      id = R.id.tv_point_transfer;
      TextView tvPointTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTransfer == null) {
        break missingId;
      }

      // Reached only after all nineteen views resolved; the two included layouts are passed as
      // their nested bindings in the positions of layoutAdBanner and toolbarPoint.
      return new FragmentPointBinding((ConstraintLayout) rootView, appCompatImageView, glCenter,
          glLeft, glRight, ivPoint, binding_layoutAdBanner, layoutPointInfo, layoutPointService,
          tPointQuery, binding_toolbarPoint, tvExpireTitle, tvMyTicket, tvPoint, tvPointChange,
          tvPointLogIn, tvPointMall, tvPointRecord, tvPointReturnHome, tvPointTransfer);
    }
    // id still holds the ID of the lookup that broke out, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
