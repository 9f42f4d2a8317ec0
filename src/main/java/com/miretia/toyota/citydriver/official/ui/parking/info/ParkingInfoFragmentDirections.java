/*
 * Gives the one argument-free navigation action that leaves the parking info screen for the map
 * detail screen.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

/**
 * Exits from the parking info screen.
 */
public class ParkingInfoFragmentDirections {
  /**
   * Private because the class only holds static factories.
   */
  private ParkingInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionParkingInfoToMapDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_parkingInfo_to_mapDetailFragment);
  }
}
