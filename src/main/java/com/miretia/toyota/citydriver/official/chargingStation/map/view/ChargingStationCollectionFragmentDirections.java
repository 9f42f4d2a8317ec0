package com.miretia.toyota.citydriver.official.chargingStation.map.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingStationCollectionFragmentDirections {
  private ChargingStationCollectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingStationCollectionToChargingStationDetail() {
    // Navigating throws unless the current destination or its graph defines this action id.
    return new ActionOnlyNavDirections(R.id.action_charging_station_collection_to_charging_station_detail);
  }
}
