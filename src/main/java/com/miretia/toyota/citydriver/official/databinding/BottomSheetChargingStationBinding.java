/*
 * Holds the inflated bottom_sheet_charging_station view tree: a ConstraintLayout root plus six
 * named descendants kept in final fields, so callers reach them without repeated lookups. Both
 * inflate overloads create the tree and hand it to bind, which resolves each required child by id
 * in a fixed order and either builds the object or throws. The references are set once in the
 * constructor and never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class BottomSheetChargingStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chargingStationList;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView tvFindCount;

  @NonNull
  public final TextView tvFindEnd;

  @NonNull
  public final TextView tvFound;

  @NonNull
  public final ImageView view;

  private BottomSheetChargingStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chargingStationList, @NonNull ConstraintLayout layoutHeader,
      @NonNull TextView tvFindCount, @NonNull TextView tvFindEnd, @NonNull TextView tvFound,
      @NonNull ImageView view) {
    this.rootView = rootView;
    this.chargingStationList = chargingStationList;
    this.layoutHeader = layoutHeader;
    this.tvFindCount = tvFindCount;
    this.tvFindEnd = tvFindEnd;
    this.tvFound = tvFound;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment is always false in this
    // call and is done explicitly below.
    View root = inflater.inflate(R.layout.bottom_sheet_charging_station, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent; a null parent
      // throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChargingStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.charging_station_list;
      // findChildViewById returns null instead of throwing when no descendant has the id, which is
      // what each break below relies on.
      RecyclerView chargingStationList = ViewBindings.findChildViewById(rootView, id);
      if (chargingStationList == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_find_count;
      TextView tvFindCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFindCount == null) {
        break missingId;
      }

      id = R.id.tv_find_end;
      TextView tvFindEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvFindEnd == null) {
        break missingId;
      }

      id = R.id.tv_found;
      TextView tvFound = ViewBindings.findChildViewById(rootView, id);
      if (tvFound == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails with
      // ClassCastException after all six lookups succeed.
      return new BottomSheetChargingStationBinding((ConstraintLayout) rootView,
          chargingStationList, layoutHeader, tvFindCount, tvFindEnd, tvFound, view);
    }
    // Only reached through a break, so id still holds the first id that failed, e.g. if both
    // charging_station_list and tv_found are absent the message names charging_station_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
