/*
 * Wraps the inflated gas station list item layout and exposes its root plus seven typed children:
 * an open-map image and six text views for name, address, distance, supply, hours and status. Both
 * inflate overloads inflate the layout and then call bind. bind resolves each child by ID in a
 * fixed order and stops at the first one missing. The root layout is exposed twice, once through
 * getRoot and once as stationItemLayout.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewGasStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOpenMap;

  /**
   * The same object that getRoot returns, because bind assigns the root view itself rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout stationItemLayout;

  @NonNull
  public final TextView tvBusinessHours;

  @NonNull
  public final TextView tvBusinessStatus;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGasSupply;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  private ItemViewGasStationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOpenMap, @NonNull ConstraintLayout stationItemLayout, @NonNull TextView tvBusinessHours, @NonNull TextView tvBusinessStatus, @NonNull TextView tvDistance, @NonNull TextView tvGasSupply, @NonNull TextView tvStationAddress, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.ivOpenMap = ivOpenMap;
    this.stationItemLayout = stationItemLayout;
    this.tvBusinessHours = tvBusinessHours;
    this.tvBusinessStatus = tvBusinessStatus;
    this.tvDistance = tvDistance;
    this.tvGasSupply = tvGasSupply;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGasStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGasStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item view itself instead of the parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_view_gas_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGasStationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to that lookup's ID. For example, if
    // tv_distance is absent, the checks for the image, hours and status pass, id is left at
    // R.id.tv_distance, and that resource's name appears in the message.
    missingId: {
      id = R.id.iv_open_map;
      ImageView ivOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMap == null) {
        break missingId;
      }

      // No lookup is needed here, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any missing-child check after this point.
      ConstraintLayout stationItemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_business_hours;
      TextView tvBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHours == null) {
        break missingId;
      }

      id = R.id.tv_business_status;
      TextView tvBusinessStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessStatus == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_gas_supply;
      TextView tvGasSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvGasSupply == null) {
        break missingId;
      }

      id = R.id.tv_station_address;
      TextView tvStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      return new ItemViewGasStationBinding((ConstraintLayout) rootView, ivOpenMap, stationItemLayout, tvBusinessHours, tvBusinessStatus, tvDistance, tvGasSupply, tvStationAddress, tvStationName);
    }
    // Turns the numeric ID left over from the failed lookup into its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
