/*
 * Holds typed references to the views of the item_view_maps layout, so callers can fill one map
 * entry without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up eleven child views by ID and passes them to the private constructor,
 * together with the root cast to ConstraintLayout. A binding is only produced when every listed
 * view exists; otherwise bind throws. All references are final, so one instance stays tied to the
 * one view tree it was built from.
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

public final class ItemViewMapsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; it is distinct from
   * stationItemLayout, which bind finds beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivOpenMap;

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
  public final TextView tvIsSupportMiretiaPay;

  @NonNull
  public final TextView tvPrices;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ItemViewMapsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView4,
      @NonNull ImageView ivOpenMap, @NonNull ConstraintLayout stationItemLayout,
      @NonNull TextView textView23, @NonNull TextView tvBusinessHours,
      @NonNull TextView tvBusinessStatus, @NonNull TextView tvDistance,
      @NonNull TextView tvIsSupportMiretiaPay, @NonNull TextView tvPrices,
      @NonNull TextView tvStationAddress, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.ivOpenMap = ivOpenMap;
    this.stationItemLayout = stationItemLayout;
    this.textView23 = textView23;
    this.tvBusinessHours = tvBusinessHours;
    this.tvBusinessStatus = tvBusinessStatus;
    this.tvDistance = tvDistance;
    this.tvIsSupportMiretiaPay = tvIsSupportMiretiaPay;
    this.tvPrices = tvPrices;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root element's layout_ attributes have no container to resolve
   * against and nothing is attached.
   */
  @NonNull
  public static ItemViewMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root itself rather than parent, which is
    // what bind needs. A given parent only supplies layout parameters, and addView does the
    // attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMapsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. For example, if imageView4 and iv_open_map resolve but station_item_layout does
      // not, the break leaves id at R.id.station_item_layout.
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_open_map;
      ImageView ivOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMap == null) {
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

      id = R.id.tv_is_support_miretia_pay;
      TextView tvIsSupportMiretiaPay = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSupportMiretiaPay == null) {
        break missingId;
      }

      id = R.id.tv_prices;
      TextView tvPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvPrices == null) {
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

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new ItemViewMapsBinding((ConstraintLayout) rootView, imageView4, ivOpenMap,
          stationItemLayout, textView23, tvBusinessHours, tvBusinessStatus, tvDistance,
          tvIsSupportMiretiaPay, tvPrices, tvStationAddress, tvStationName);
    }
    // Turns the numeric ID into its resource name, so the exception text identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
