/*
 * Gives typed access to the focused variant of the map-pin layout, which exposes the same single
 * required child as the default variant, the connector-count text view. Both inflate overloads
 * funnel into bind. bind casts the root to ConstraintLayout, looks up that child, and throws a
 * NullPointerException naming the ID when it is absent.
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

public final class ItemViewChargingMapPinSlowWithDiscountFocusedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConnectorNumSlow;

  private ItemViewChargingMapPinSlowWithDiscountFocusedBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemViewChargingMapPinSlowWithDiscountFocusedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root takes no layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingMapPinSlowWithDiscountFocusedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to inflate, so the returned view
    // is always this layout's own root, which bind casts.
    View root = inflater.inflate(R.layout.item_view_charging_map_pin_slow_with_discount_focused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingMapPinSlowWithDiscountFocusedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tv_connector_num_slow;
      TextView tvConnectorNumSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorNumSlow == null) {
        break missingId;
      }

      return new ItemViewChargingMapPinSlowWithDiscountFocusedBinding((ConstraintLayout) rootView, tvConnectorNumSlow);
    }
    // Reached only through the break, so id still holds R.id.tv_connector_num_slow.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
