/*
 * Wraps one inflated map-pin layout whose only required child is the connector-count text view,
 * giving typed access to it and to the root. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up the child, casts the root to ConstraintLayout and fails with an exception naming the missing
 * ID.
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

public final class ItemViewChargingMapPinSlowWithDiscountDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once built, because bind refuses to create the object when the lookup returns null.
   */
  @NonNull
  public final TextView tvConnectorNumSlow;

  private ItemViewChargingMapPinSlowWithDiscountDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConnectorNumSlow) {
    this.rootView = rootView;
    this.tvConnectorNumSlow = tvConnectorNumSlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChargingMapPinSlowWithDiscountDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingMapPinSlowWithDiscountDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. Adding happens below, so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_view_charging_map_pin_slow_with_discount_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingMapPinSlowWithDiscountDefaultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tv_connector_num_slow;
      TextView tvConnectorNumSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorNumSlow == null) {
        break missingId;
      }

      return new ItemViewChargingMapPinSlowWithDiscountDefaultBinding((ConstraintLayout) rootView, tvConnectorNumSlow);
    }
    // Reached only through the break, so id still holds R.id.tv_connector_num_slow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
