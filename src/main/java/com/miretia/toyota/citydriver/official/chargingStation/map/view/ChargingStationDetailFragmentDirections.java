package com.miretia.toyota.citydriver.official.chargingStation.map.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingStationDetailFragmentDirections {
  private ChargingStationDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingStationDetailToCharging() {
    // Returns a new object per call, holding the action id and an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_charging_station_detail_to_charging);
  }
}
