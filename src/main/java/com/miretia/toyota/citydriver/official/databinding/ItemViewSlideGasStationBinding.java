/*
 * Binds a gas station item layout whose root is a RelativeLayout, holding typed references to
 * eleven descendants: two AppCompatButton buttons, an image, a nested constraint layout and seven
 * text views. inflate loads the layout and passes the view to bind, and bind is the only caller of
 * the private constructor. bind searches for the children in a fixed order. It builds a binding
 * only if every search succeeds, and otherwise throws naming the first id it could not find.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewSlideGasStationBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as AppCompatButton, so the view with this id in the layout must be that type or a
   * subclass of it. Both buttons here are bound that way.
   */
  @NonNull
  public final AppCompatButton btnDial;

  @NonNull
  public final AppCompatButton btnOpenMapApp;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout stationItemLayout;

  @NonNull
  public final TextView textView23;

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

  /**
   * Receives only views that bind has already found, so every field set here is non-null.
   */
  private ItemViewSlideGasStationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDial, @NonNull AppCompatButton btnOpenMapApp,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout stationItemLayout,
      @NonNull TextView textView23, @NonNull TextView tvBusinessHours,
      @NonNull TextView tvBusinessStatus, @NonNull TextView tvDistance,
      @NonNull TextView tvGasSupply, @NonNull TextView tvStationAddress,
      @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.btnDial = btnDial;
    this.btnOpenMapApp = btnOpenMapApp;
    this.imageView4 = imageView4;
    this.stationItemLayout = stationItemLayout;
    this.textView23 = textView23;
    this.tvBusinessHours = tvBusinessHours;
    this.tvBusinessStatus = tvBusinessStatus;
    this.tvDistance = tvDistance;
    this.tvGasSupply = tvGasSupply;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSlideGasStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSlideGasStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached yet, so root is the
    // layout's own RelativeLayout. If attachToParent is true, the root is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_view_slide_gas_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSlideGasStationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping every later search and the
    // constructor. If btn_dial is absent, for example, none of the other ten views are searched,
    // and btn_dial is reported.
    missingId: {
      id = R.id.btn_dial;
      AppCompatButton btnDial = ViewBindings.findChildViewById(rootView, id);
      if (btnDial == null) {
        break missingId;
      }

      id = R.id.btn_open_map_app;
      AppCompatButton btnOpenMapApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMapApp == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.station_item_layout;
      ConstraintLayout stationItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationItemLayout == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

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

      // The cast requires that the view given to bind be the RelativeLayout root of this layout.
      // Passing a child or a root of another type fails here.
      return new ItemViewSlideGasStationBinding((RelativeLayout) rootView, btnDial, btnOpenMapApp,
          imageView4, stationItemLayout, textView23, tvBusinessHours, tvBusinessStatus, tvDistance,
          tvGasSupply, tvStationAddress, tvStationName);
    }
    // Only a break reaches this line, so id names the lookup that returned null. getResourceName
    // turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
