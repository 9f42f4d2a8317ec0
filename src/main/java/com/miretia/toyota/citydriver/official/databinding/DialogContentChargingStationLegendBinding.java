/*
 * Binds the charging-station legend dialog layout and exposes sixteen child views, which are a
 * guideline, two images, four nested layouts, a plain view and nine text views. inflate creates
 * the view tree from the layout resource and always finishes by calling bind on the root. bind can
 * also be used directly on an existing tree. It resolves the sixteen children one by one in a
 * fixed order and, only if every one is present, passes them with the root to the private
 * constructor. The first absent child ends the lookups with a NullPointerException carrying that
 * child's resource name.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogContentChargingStationLegendBinding implements ViewBinding {
  /**
   * The root of the bound tree, typed as ConstraintLayout because bind casts it so; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout guideline; it is still a required child, so a layout without it fails to bind.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final ImageView imageAutoCharge;

  @NonNull
  public final ImageView imageDiscount;

  /**
   * The four ConstraintLayout fields are nested containers found by ID inside the root, and none
   * of them is the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutBoth;

  @NonNull
  public final ConstraintLayout layoutFast;

  @NonNull
  public final ConstraintLayout layoutSlow;

  @NonNull
  public final ConstraintLayout layoutStatusUnknown;

  /**
   * Typed as plain View, so bind accepts any view class for the line ID and cannot fail with a
   * ClassCastException for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAutoCharge;

  @NonNull
  public final TextView tvConnectorNumFast;

  @NonNull
  public final TextView tvConnectorNumSlow;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvMixStation;

  @NonNull
  public final TextView tvSlow;

  @NonNull
  public final TextView tvStatusUnknown;

  /**
   * Private, so bind is the only caller. Each argument has already been checked for null, and each
   * field is assigned once.
   */
  private DialogContentChargingStationLegendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerLine, @NonNull ImageView imageAutoCharge,
      @NonNull ImageView imageDiscount, @NonNull ConstraintLayout layoutBoth,
      @NonNull ConstraintLayout layoutFast, @NonNull ConstraintLayout layoutSlow,
      @NonNull ConstraintLayout layoutStatusUnknown, @NonNull View line,
      @NonNull TextView tvAutoCharge, @NonNull TextView tvConnectorNumFast,
      @NonNull TextView tvConnectorNumSlow, @NonNull TextView tvDiscount, @NonNull TextView tvFast,
      @NonNull TextView tvMixStation, @NonNull TextView tvSlow,
      @NonNull TextView tvStatusUnknown) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.imageAutoCharge = imageAutoCharge;
    this.imageDiscount = imageDiscount;
    this.layoutBoth = layoutBoth;
    this.layoutFast = layoutFast;
    this.layoutSlow = layoutSlow;
    this.layoutStatusUnknown = layoutStatusUnknown;
    this.line = line;
    this.tvAutoCharge = tvAutoCharge;
    this.tvConnectorNumFast = tvConnectorNumFast;
    this.tvConnectorNumSlow = tvConnectorNumSlow;
    this.tvDiscount = tvDiscount;
    this.tvFast = tvFast;
    this.tvMixStation = tvMixStation;
    this.tvSlow = tvSlow;
    this.tvStatusUnknown = tvStatusUnknown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentChargingStationLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout parameters are inherited and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentChargingStationLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top view, which bind must receive. If attach were
    // true, the inflater would return the parent and the lookups would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_content_charging_station_legend, parent, false);
    // Requires a non-null parent when true, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentChargingStationLegendBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // id is overwritten before each of the sixteen lookups, so a break leaves it equal to the ID
    // that failed. Example: if every view up to tv_discount is found but tv_fast is missing, id is
    // R.id.tv_fast at the break, and tv_mix_station, tv_slow and tv_status_unknown are never
    // looked up.
    missingId: {
      id = R.id.center_line;
      // Assigning the lookup result to a Guideline local throws ClassCastException if a view with
      // this ID exists but has another class.
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.image_auto_charge;
      ImageView imageAutoCharge = ViewBindings.findChildViewById(rootView, id);
      if (imageAutoCharge == null) {
        break missingId;
      }

      id = R.id.image_discount;
      ImageView imageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (imageDiscount == null) {
        break missingId;
      }

      id = R.id.layout_both;
      // A view with this ID that is not a ConstraintLayout fails at this assignment with
      // ClassCastException, not through the missing-view path.
      ConstraintLayout layoutBoth = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoth == null) {
        break missingId;
      }

      id = R.id.layout_fast;
      ConstraintLayout layoutFast = ViewBindings.findChildViewById(rootView, id);
      if (layoutFast == null) {
        break missingId;
      }

      id = R.id.layout_slow;
      ConstraintLayout layoutSlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlow == null) {
        break missingId;
      }

      id = R.id.layout_status_unknown;
      ConstraintLayout layoutStatusUnknown = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusUnknown == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_auto_charge;
      TextView tvAutoCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCharge == null) {
        break missingId;
      }

      id = R.id.tv_connector_num_fast;
      TextView tvConnectorNumFast = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorNumFast == null) {
        break missingId;
      }

      id = R.id.tv_connector_num_slow;
      TextView tvConnectorNumSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorNumSlow == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      TextView tvFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_mix_station;
      TextView tvMixStation = ViewBindings.findChildViewById(rootView, id);
      if (tvMixStation == null) {
        break missingId;
      }

      id = R.id.tv_slow;
      TextView tvSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSlow == null) {
        break missingId;
      }

      id = R.id.tv_status_unknown;
      TextView tvStatusUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusUnknown == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout and is reached only after all sixteen
      // children are found; any other root type throws ClassCastException here.
      return new DialogContentChargingStationLegendBinding((ConstraintLayout) rootView, centerLine,
          imageAutoCharge, imageDiscount, layoutBoth, layoutFast, layoutSlow, layoutStatusUnknown,
          line, tvAutoCharge, tvConnectorNumFast, tvConnectorNumSlow, tvDiscount, tvFast,
          tvMixStation, tvSlow, tvStatusUnknown);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so in the
    // tv_fast example the message ends with id/tv_fast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
