/*
 * Holds the gas-station screen's single navigation action, which goes to the station detail and
 * carries no arguments. The private constructor keeps the class static-only.
 */
package com.miretia.toyota.citydriver.official.ui.gas.station;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class GasStationFragmentDirections {
  private GasStationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGasStationToGasStationDetail() {
    return new ActionOnlyNavDirections(R.id.action_gasStation_to_gasStationDetail);
  }
}
