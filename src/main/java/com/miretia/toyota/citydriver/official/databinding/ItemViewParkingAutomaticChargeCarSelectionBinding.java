/*
 * Holds typed references to the views of the item_view_parking_automatic_charge_car_selection
 * layout, one row whose root is a ConstraintLayout. inflate creates the layout and passes its root
 * to bind. bind finds eight child views by ID and hands them to the private constructor; a missing
 * view aborts with an exception instead of giving a partial binding. The layout has both an
 * enabled area and a disabled area, each with its own car-number text, and the binding exposes
 * both groups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewParkingAutomaticChargeCarSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ConstraintLayout layoutBg;

  /**
   * llAreaDisable and llEnableArea are resolved independently, so both containers must exist in
   * the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout llAreaDisable;

  @NonNull
  public final LinearLayout llEnableArea;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvDisableCarDesc;

  @NonNull
  public final TextView tvDisableCarNumber;

  /**
   * Private, so every instance comes from bind after all eight lookups have returned non-null
   * views.
   */
  private ItemViewParkingAutomaticChargeCarSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivSelect,
      @NonNull ConstraintLayout layoutBg, @NonNull LinearLayout llAreaDisable,
      @NonNull LinearLayout llEnableArea, @NonNull TextView tvCarNumber,
      @NonNull TextView tvDisableCarDesc, @NonNull TextView tvDisableCarNumber) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.layoutBg = layoutBg;
    this.llAreaDisable = llAreaDisable;
    this.llEnableArea = llEnableArea;
    this.tvCarNumber = tvCarNumber;
    this.tvDisableCarDesc = tvDisableCarDesc;
    this.tvDisableCarNumber = tvDisableCarNumber;
  }

  /**
   * Returns the row root as a ConstraintLayout, which is the type bind casts it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and root layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static ItemViewParkingAutomaticChargeCarSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewParkingAutomaticChargeCarSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row root, not parent. The row is
    // attached by addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_parking_automatic_charge_car_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewParkingAutomaticChargeCarSelectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Tracking id through each step makes the error exact. For example, if iv_icon and iv_select
      // resolve but layout_bg is absent, the break leaves id at R.id.layout_bg, and that name goes
      // into the exception.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.ll_area_disable;
      LinearLayout llAreaDisable = ViewBindings.findChildViewById(rootView, id);
      if (llAreaDisable == null) {
        break missingId;
      }

      id = R.id.ll_enable_area;
      LinearLayout llEnableArea = ViewBindings.findChildViewById(rootView, id);
      if (llEnableArea == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_disable_car_desc;
      TextView tvDisableCarDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableCarDesc == null) {
        break missingId;
      }

      id = R.id.tv_disable_car_number;
      TextView tvDisableCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableCarNumber == null) {
        break missingId;
      }

      // Only reached when nothing was missing; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ItemViewParkingAutomaticChargeCarSelectionBinding((ConstraintLayout) rootView,
          ivIcon, ivSelect, layoutBg, llAreaDisable, llEnableArea, tvCarNumber, tvDisableCarDesc,
          tvDisableCarNumber);
    }
    // Looks up the resource name of the last ID tried, which is the first one that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
