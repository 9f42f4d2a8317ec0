/*
 * Binds the focused only-fast pin layout, yet its bind still requires both TextViews. Every path
 * goes inflate, then optional addView, then bind. bind looks up the fast view, then the slow view,
 * casts the root to ConstraintLayout, and stores all three in final fields that the caller reads
 * directly.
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

public final class ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlyFastBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConnectorNumFast;

  /**
   * Required by bind, so this only-fast layout must still define tv_connector_num_slow or binding
   * fails.
   */
  @NonNull
  public final TextView tvConnectorNumSlow;

  private ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlyFastBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView tvConnectorNumFast,
      @NonNull TextView tvConnectorNumSlow) {
    this.rootView = rootView;
    this.tvConnectorNumFast = tvConnectorNumFast;
    this.tvConnectorNumSlow = tvConnectorNumSlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same ConstraintLayout that holds both TextView fields; add it to a hierarchy to show the
    // pin.
    return rootView;
  }

  @NonNull
  public static ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlyFastBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached result; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlyFastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false avoids attaching twice, since attaching is handled by the addView call
    // below.
    View root = inflater.inflate(R.layout.item_view_charging_map_pin_both_with_auto_charge_and_discount_focused_only_fast, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlyFastBinding bind(
      @NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_connector_num_fast;
      TextView tvConnectorNumFast = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorNumFast == null) {
        break missingId;
      }

      id = R.id.tv_connector_num_slow;
      // Reached only after the fast view was found, so a failure here always reports
      // tv_connector_num_slow.
      TextView tvConnectorNumSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorNumSlow == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlyFastBinding(
          (ConstraintLayout) rootView, tvConnectorNumFast, tvConnectorNumSlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException carrying the resource name for id, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
