/*
 * Binds the focused pin layout to typed fields. inflate loads the layout resource, optionally
 * attaches it, and passes the root to bind. bind resolves the tv_connector_num_fast and
 * tv_connector_num_slow TextViews and returns a binding that holds them with the root
 * ConstraintLayout.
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

public final class ItemViewChargingMapPinBothFocusedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the private constructor from bind's lookup; callers only read it.
   */
  @NonNull
  public final TextView tvConnectorNumFast;

  @NonNull
  public final TextView tvConnectorNumSlow;

  private ItemViewChargingMapPinBothFocusedBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemViewChargingMapPinBothFocusedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingMapPinBothFocusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_charging_map_pin_both_focused, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingMapPinBothFocusedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_connector_num_fast;
      // findChildViewById returns null when no view under rootView has this id, which sends
      // control out of the labelled block.
      TextView tvConnectorNumFast = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorNumFast == null) {
        break missingId;
      }

      id = R.id.tv_connector_num_slow;
      TextView tvConnectorNumSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorNumSlow == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws if the layout's root is not a
      // ConstraintLayout.
      return new ItemViewChargingMapPinBothFocusedBinding((ConstraintLayout) rootView,
          tvConnectorNumFast, tvConnectorNumSlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name, not the raw int, so a missing tv_connector_num_slow is
    // reported by its name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
