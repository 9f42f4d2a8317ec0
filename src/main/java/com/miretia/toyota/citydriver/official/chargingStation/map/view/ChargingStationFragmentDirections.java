/*
 * Maps ten navigation action resource ids to NavDirections values, one static method each. The
 * class holds no state and cannot be instantiated, so its methods may be called in any order. Each
 * returns a new ActionOnlyNavDirections carrying only its action id, with an empty argument
 * bundle.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingStationFragmentDirections {
  private ChargingStationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingStationToCharging() {
    // Navigating with this value needs the id to be an action reachable from the current
    // destination, or the NavController throws.
    return new ActionOnlyNavDirections(R.id.action_charging_station_to_charging);
  }

  @NonNull
  public static NavDirections actionChargingStationToChargingHistory() {
    return new ActionOnlyNavDirections(R.id.action_charging_station_to_charging_history);
  }

  @NonNull
  public static NavDirections actionChargingStationToChargingStationDetail() {
    return new ActionOnlyNavDirections(R.id.action_charging_station_to_charging_station_detail);
  }

  @NonNull
  public static NavDirections actionChargingStationToChargingStationFilter() {
    // The filter, search, collection and setting actions follow the same pattern and differ only
    // in the id passed.
    return new ActionOnlyNavDirections(R.id.action_charging_station_to_charging_station_filter);
  }

  @NonNull
  public static NavDirections actionChargingStationToChargingStationSearch() {
    return new ActionOnlyNavDirections(R.id.action_charging_station_to_charging_station_search);
  }

  @NonNull
  public static NavDirections actionChargingStationToChargingStationCollection() {
    return new ActionOnlyNavDirections(R.id.action_charging_station_to_charging_station_collection);
  }

  @NonNull
  public static NavDirections actionChargingStationToChargingSetting() {
    return new ActionOnlyNavDirections(R.id.action_charging_station_to_charging_setting);
  }

  @NonNull
  public static NavDirections actionChargingStationToChargingOpening() {
    return new ActionOnlyNavDirections(R.id.action_charging_station_to_charging_opening);
  }

  @NonNull
  public static NavDirections actionChargingStationFragmentToChargingStatusFragment() {
    // The wrapping is identical to the methods above, and only the action id changes.
    return new ActionOnlyNavDirections(R.id.action_charging_station_fragment_to_charging_status_fragment);
  }

  @NonNull
  public static NavDirections actionChargingStationFragmentToAutoChargeTutorial() {
    // Two ActionOnlyNavDirections with the same action id compare equal, so results from repeated
    // calls are interchangeable.
    return new ActionOnlyNavDirections(R.id.action_charging_station_fragment_to_auto_charge_tutorial);
  }
}
