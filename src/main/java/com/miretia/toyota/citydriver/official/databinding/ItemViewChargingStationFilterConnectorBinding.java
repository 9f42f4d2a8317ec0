/*
 * Binds a connector-type filter item: a ConstraintLayout root holding a linear container, an image
 * and a text view. bind resolves the image, the container and the text view in that order, takes
 * the root itself as stationItemLayout, and throws with the first missing ID. The inflate
 * overloads build the view and delegate to bind. Because rootView and stationItemLayout hold the
 * same root, getRoot() and stationItemLayout return the same view.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewChargingStationFilterConnectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageChargingConnectorType;

  @NonNull
  public final LinearLayout llChargingConnectorType;

  /**
   * Same instance as rootView, filled from the cast root rather than from a child search.
   */
  @NonNull
  public final ConstraintLayout stationItemLayout;

  @NonNull
  public final TextView tvChargingConnectorType;

  private ItemViewChargingStationFilterConnectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageChargingConnectorType,
      @NonNull LinearLayout llChargingConnectorType,
      @NonNull ConstraintLayout stationItemLayout,
      @NonNull TextView tvChargingConnectorType) {
    this.rootView = rootView;
    this.imageChargingConnectorType = imageChargingConnectorType;
    this.llChargingConnectorType = llChargingConnectorType;
    this.stationItemLayout = stationItemLayout;
    this.tvChargingConnectorType = tvChargingConnectorType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChargingStationFilterConnectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingStationFilterConnectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching false lets the root's XML layout parameters be resolved
    // against the container without adding it. It also keeps the returned view the item root that
    // bind needs.
    View root = inflater.inflate(R.layout.item_view_charging_station_filter_connector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingStationFilterConnectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.image_charging_connector_type;
      ImageView imageChargingConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (imageChargingConnectorType == null) {
        break missingId;
      }

      id = R.id.ll_charging_connector_type;
      LinearLayout llChargingConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (llChargingConnectorType == null) {
        break missingId;
      }

      // The root is not searched for. This cast and the cast in the constructor call both throw
      // ClassCastException when the root is not a ConstraintLayout, so bind needs the view this
      // layout produces.
      ConstraintLayout stationItemLayout = (ConstraintLayout) rootView;

      // Example: when the image and container are found but tv_charging_connector_type is absent,
      // id holds that ID at the break and the message names it.
      id = R.id.tv_charging_connector_type;
      TextView tvChargingConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingConnectorType == null) {
        break missingId;
      }

      return new ItemViewChargingStationFilterConnectorBinding((ConstraintLayout) rootView,
          imageChargingConnectorType, llChargingConnectorType, stationItemLayout,
          tvChargingConnectorType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
