/*
 * Wraps one inflated pin layout as a ViewBinding. The inflate overloads load the layout resource
 * and pass its root to bind. bind looks up the fast and slow connector TextViews by id, in that
 * order, and either builds the binding or throws naming the first id it could not find.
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

public final class ItemViewChargingMapPinBothDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConnectorNumFast;

  @NonNull
  public final TextView tvConnectorNumSlow;

  private ItemViewChargingMapPinBothDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConnectorNumFast, @NonNull TextView tvConnectorNumSlow) {
    this.rootView = rootView;
    this.tvConnectorNumFast = tvConnectorNumFast;
    this.tvConnectorNumSlow = tvConnectorNumSlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChargingMapPinBothDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout attributes produce no layout params, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingMapPinBothDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets it build the root's layout params, while attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.item_view_charging_map_pin_both_default, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingMapPinBothDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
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

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemViewChargingMapPinBothDefaultBinding((ConstraintLayout) rootView,
          tvConnectorNumFast, tvConnectorNumSlow);
    }
    // If both views are absent, id still holds tv_connector_num_fast because that lookup ran
    // first, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
