/*
 * Binds the focused only-slow pin layout. bind requires both connector TextViews, fast first, then
 * slow, so this layout must define the fast id too. The inflate overloads create the view
 * detached, attach it if asked, and share bind's lookup, cast and error path, giving the same
 * failure whichever way a binding is made.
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

public final class ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlySlowBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Still required here despite the only-slow layout; an absent tv_connector_num_fast makes bind
   * throw before the slow view is checked.
   */
  @NonNull
  public final TextView tvConnectorNumFast;

  @NonNull
  public final TextView tvConnectorNumSlow;

  private ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlySlowBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView tvConnectorNumFast,
      @NonNull TextView tvConnectorNumSlow) {
    this.rootView = rootView;
    this.tvConnectorNumFast = tvConnectorNumFast;
    this.tvConnectorNumSlow = tvConnectorNumSlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by the constructor, the parent of both looked-up TextViews.
    return rootView;
  }

  @NonNull
  public static ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlySlowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlySlowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, builds the root's layout params here, and attaching is deferred to
    // addView.
    View root = inflater.inflate(R.layout.item_view_charging_map_pin_both_with_auto_charge_and_discount_focused_only_slow, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlySlowBinding bind(
      @NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The fast id is assigned first, so a layout missing both views is reported as missing
      // tv_connector_num_fast.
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

      // Returns only after both lookups succeed; the cast still throws if the root is not a
      // ConstraintLayout.
      return new ItemViewChargingMapPinBothWithAutoChargeAndDiscountFocusedOnlySlowBinding(
          (ConstraintLayout) rootView, tvConnectorNumFast, tvConnectorNumSlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Always a NullPointerException with the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
