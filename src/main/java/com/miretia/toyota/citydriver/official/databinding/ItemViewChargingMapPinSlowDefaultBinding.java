/*
 * Maps the item_view_charging_map_pin_slow_default layout onto a ConstraintLayout root and the
 * TextView tv_connector_num_slow. The inflate overloads build the view tree and pass it to bind.
 * bind looks up tv_connector_num_slow and either returns a new holder or throws naming that id.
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

public final class ItemViewChargingMapPinSlowDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConnectorNumSlow;

  private ItemViewChargingMapPinSlowDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvConnectorNumSlow) {
    this.rootView = rootView;
    this.tvConnectorNumSlow = tvConnectorNumSlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChargingMapPinSlowDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingMapPinSlowDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means inflate returns the layout root itself. Attaching to parent is done
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_charging_map_pin_slow_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingMapPinSlowDefaultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search so that a null result, via break, reaches the error path with
    // this id.
    missingId: {
      id = R.id.tv_connector_num_slow;
      TextView tvConnectorNumSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorNumSlow == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root element is a
      // ConstraintLayout.
      return new ItemViewChargingMapPinSlowDefaultBinding((ConstraintLayout) rootView, tvConnectorNumSlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message names the missing view by its package:id/entry resource name, ending
    // in id/tv_connector_num_slow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
