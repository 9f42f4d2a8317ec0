/*
 * Binds an operator filter item whose only required child is a CheckedTextView, with the
 * ConstraintLayout root exposed through getRoot and also as stationItemLayout. The inflate
 * overloads create the view and delegate to bind. bind performs the single lookup and throws,
 * naming the ID, when the child is absent.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewChargingStationFilterOperatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CheckedTextView keeps its own checked state, which callers read or toggle through this field.
   */
  @NonNull
  public final CheckedTextView checkedTvOperator;

  @NonNull
  public final ConstraintLayout stationItemLayout;

  private ItemViewChargingStationFilterOperatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView checkedTvOperator, @NonNull ConstraintLayout stationItemLayout) {
    this.rootView = rootView;
    this.checkedTvOperator = checkedTvOperator;
    this.stationItemLayout = stationItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChargingStationFilterOperatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingStationFilterOperatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_charging_station_filter_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingStationFilterOperatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.checked_tv_operator;
      CheckedTextView checkedTvOperator = ViewBindings.findChildViewById(rootView, id);
      if (checkedTvOperator == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this field. The cast throws
      // ClassCastException if bind receives a view of another type.
      ConstraintLayout stationItemLayout = (ConstraintLayout) rootView;

      return new ItemViewChargingStationFilterOperatorBinding((ConstraintLayout) rootView,
          checkedTvOperator, stationItemLayout);
    }
    // Reached only when checked_tv_operator is missing, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
