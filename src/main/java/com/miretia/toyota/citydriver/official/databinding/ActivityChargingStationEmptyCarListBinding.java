/*
 * Holds typed references for the activity_charging_station_empty_car_list layout: a
 * ConstraintLayout root and one required FragmentContainerView. Both inflate overloads delegate to
 * bind. bind looks the child up by id, returns the binding when found, and otherwise throws with
 * the missing resource's name.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ActivityChargingStationEmptyCarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guaranteed non-null, since bind refuses to build the binding without it.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentActivityChargingStationEmptyCarList;

  private ActivityChargingStationEmptyCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityChargingStationEmptyCarList) {
    this.rootView = rootView;
    this.navHostFragmentActivityChargingStationEmptyCarList = navHostFragmentActivityChargingStationEmptyCarList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingStationEmptyCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent without attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingStationEmptyCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but a real parent gives the root layout params from that
    // parent. The manual add below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_charging_station_empty_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingStationEmptyCarListBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_activity_charging_station_empty_car_list;
      FragmentContainerView navHostFragmentActivityChargingStationEmptyCarList = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityChargingStationEmptyCarList == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new ActivityChargingStationEmptyCarListBinding((ConstraintLayout) rootView,
          navHostFragmentActivityChargingStationEmptyCarList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
