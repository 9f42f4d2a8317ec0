/*
 * Binds the item_view_slide_maps layout to typed references: two buttons, an image, a
 * ConstraintLayout and eight TextViews under a RelativeLayout root. Callers either inflate the
 * layout with one of the two inflate overloads or pass an already inflated view to bind. Both
 * paths end in bind, which looks up every required child and throws if any is absent. The
 * resulting object only holds references and does no further work, and all its fields are final,
 * so they never change after construction.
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

public final class ItemViewSlideMapsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView tvIsSupportMiretiaPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is a non-null view found under rootView.
   */
  private ItemViewSlideMapsBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnDial,
      @NonNull AppCompatButton btnOpenMapApp, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout stationItemLayout, @NonNull TextView textView23,
      @NonNull TextView tvBusinessHours, @NonNull TextView tvBusinessStatus,
      @NonNull TextView tvDistance, @NonNull TextView tvIsSupportMiretiaPay,
      @NonNull TextView tvPrice, @NonNull TextView tvStationAddress,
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
    this.tvIsSupportMiretiaPay = tvIsSupportMiretiaPay;
    this.tvPrice = tvPrice;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSlideMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSlideMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while still
    // returning the inflated view itself. Attaching is then done explicitly, so a true
    // attachToParent requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_view_slide_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSlideMapsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id names the
    // first missing view. For example, if btn_dial exists but btn_open_map_app does not, the
    // message names btn_open_map_app and the later ids are never searched.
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

      id = R.id.tv_is_support_miretia_pay;
      TextView tvIsSupportMiretiaPay = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSupportMiretiaPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemViewSlideMapsBinding((RelativeLayout) rootView, btnDial, btnOpenMapApp,
          imageView4, stationItemLayout, textView23, tvBusinessHours, tvBusinessStatus, tvDistance,
          tvIsSupportMiretiaPay, tvPrice, tvStationAddress, tvStationName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable. NullPointerException is the failure type for any absent required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
