/*
 * Binds the focused auto-charge-and-discount pin layout. inflate always inflates detached,
 * attaches only on request, and then calls bind. bind checks the two required TextViews in a fixed
 * order, fast before slow, and builds the binding or throws naming the first absent id, so the
 * error for a broken layout is deterministic.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must exist in the layout under id tv_connector_num_fast, or bind throws instead of returning.
   */
  @NonNull
  public final TextView tvConnectorNumFast;

  @NonNull
  public final TextView tvConnectorNumSlow;

  private ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView tvConnectorNumFast,
      @NonNull TextView tvConnectorNumSlow) {
    this.rootView = rootView;
    this.tvConnectorNumFast = tvConnectorNumFast;
    this.tvConnectorNumSlow = tvConnectorNumSlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding with the narrower ConstraintLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this step; it is not attached here.
    View root = inflater.inflate(R.layout.item_view_charging_map_pin_both_with_auto_charge_and_discount_focused, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if the caller asks to attach but passes a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedBinding bind(
      @NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_connector_num_fast;
      TextView tvConnectorNumFast = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorNumFast == null) {
        break missingId;
      }

      // Overwriting id before each lookup lets the failure path report whichever view was checked
      // last.
      id = R.id.tv_connector_num_slow;
      TextView tvConnectorNumSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorNumSlow == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when both TextViews
      // were found.
      return new ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedBinding(
          (ConstraintLayout) rootView, tvConnectorNumFast, tvConnectorNumSlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With only the slow view missing, id is tv_connector_num_slow here and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
