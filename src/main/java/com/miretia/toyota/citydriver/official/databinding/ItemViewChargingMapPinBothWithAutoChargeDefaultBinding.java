/*
 * Binds the auto-charge default pin layout to a typed object. inflate inflates the resource
 * detached, attaches it on request, then calls bind. bind finds the fast and then the slow
 * TextView under the root and either constructs the binding with the root cast to ConstraintLayout
 * or throws naming the first missing id.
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

public final class ItemViewChargingMapPinBothWithAutoChargeDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConnectorNumFast;

  /**
   * Found by id tv_connector_num_slow under the root; bind never returns while it is absent.
   */
  @NonNull
  public final TextView tvConnectorNumSlow;

  private ItemViewChargingMapPinBothWithAutoChargeDefaultBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView tvConnectorNumFast,
      @NonNull TextView tvConnectorNumSlow) {
    this.rootView = rootView;
    this.tvConnectorNumFast = tvConnectorNumFast;
    this.tvConnectorNumSlow = tvConnectorNumSlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that was given to bind.
    return rootView;
  }

  @NonNull
  public static ItemViewChargingMapPinBothWithAutoChargeDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingMapPinBothWithAutoChargeDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if non-null, only supplies layout params here; the view is attached by addView
    // below.
    View root = inflater.inflate(R.layout.item_view_charging_map_pin_both_with_auto_charge_default, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingMapPinBothWithAutoChargeDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_connector_num_fast;
      // Checked first, so a layout missing both ids is reported with tv_connector_num_fast.
      TextView tvConnectorNumFast = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorNumFast == null) {
        break missingId;
      }

      id = R.id.tv_connector_num_slow;
      TextView tvConnectorNumSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorNumSlow == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemViewChargingMapPinBothWithAutoChargeDefaultBinding(
          (ConstraintLayout) rootView, tvConnectorNumFast, tvConnectorNumSlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing int id into its full name for the NullPointerException
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
