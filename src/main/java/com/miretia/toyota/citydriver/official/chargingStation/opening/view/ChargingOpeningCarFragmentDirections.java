/*
 * Holds the car step's single navigation action toward the auto-charge step; the returned
 * NavDirections carries only an action ID, so the navigation graph decides destination and
 * transition.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingOpeningCarFragmentDirections {
  private ChargingOpeningCarFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingOpeningCarFragmentToChargingOpeningAutoChargeFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_charging_opening_car_fragment_to_charging_opening_auto_charge_fragment);
  }
}
