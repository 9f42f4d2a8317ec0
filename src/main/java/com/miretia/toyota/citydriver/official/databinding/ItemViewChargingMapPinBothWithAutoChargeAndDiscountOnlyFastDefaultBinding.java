/*
 * Binds the only-fast default pin layout. Its fields are the root ConstraintLayout and two
 * TextViews, all assigned once by the private constructor that only bind calls. Both inflate
 * overloads inflate detached, attach on request, then bind, so construction always goes through
 * the same id checks and root cast.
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

public final class ItemViewChargingMapPinBothWithAutoChargeAndDiscountOnlyFastDefaultBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConnectorNumFast;

  /**
   * Required by bind even in this only-fast layout; the layout must define tv_connector_num_slow.
   */
  @NonNull
  public final TextView tvConnectorNumSlow;

  private ItemViewChargingMapPinBothWithAutoChargeAndDiscountOnlyFastDefaultBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView tvConnectorNumFast,
      @NonNull TextView tvConnectorNumSlow) {
    this.rootView = rootView;
    this.tvConnectorNumFast = tvConnectorNumFast;
    this.tvConnectorNumSlow = tvConnectorNumSlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as bind received it after the cast, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemViewChargingMapPinBothWithAutoChargeAndDiscountOnlyFastDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The caller must attach the returned root itself, or nothing is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingMapPinBothWithAutoChargeAndDiscountOnlyFastDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below attaches the root at most once.
    View root = inflater.inflate(R.layout.item_view_charging_map_pin_both_with_auto_charge_and_discount_only_fast_default, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingMapPinBothWithAutoChargeAndDiscountOnlyFastDefaultBinding bind(
      @NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_connector_num_fast;
      // A null result means no view under rootView has this id, and the block is left with id
      // still set to it.
      TextView tvConnectorNumFast = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorNumFast == null) {
        break missingId;
      }

      id = R.id.tv_connector_num_slow;
      TextView tvConnectorNumSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorNumSlow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ItemViewChargingMapPinBothWithAutoChargeAndDiscountOnlyFastDefaultBinding(
          (ConstraintLayout) rootView, tvConnectorNumFast, tvConnectorNumSlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so a failure points at the id in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
