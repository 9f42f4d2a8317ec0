/*
 * Wraps one navigation action resource id as a NavDirections value for a NavController, and
 * instances of the class cannot be created.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingPaymentResultFragmentDirections {
  private ChargingPaymentResultFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingPaymentResultFragmentToChargingStationFragment() {
    // Returns a new object carrying just the action id.
    return new ActionOnlyNavDirections(R.id.action_charging_payment_result_fragment_to_charging_station_fragment);
  }
}
