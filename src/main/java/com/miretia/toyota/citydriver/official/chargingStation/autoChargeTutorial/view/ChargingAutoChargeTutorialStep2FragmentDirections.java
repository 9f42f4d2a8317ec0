/*
 * Wraps one navigation action resource id in a NavDirections value for passing to a NavController.
 */
package com.miretia.toyota.citydriver.official.chargingStation.autoChargeTutorial.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingAutoChargeTutorialStep2FragmentDirections {
  private ChargingAutoChargeTutorialStep2FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingAutoChargeTutorialStep2To3() {
    // No arguments travel with this action, and the returned object's bundle is always empty.
    return new ActionOnlyNavDirections(R.id.action_charging_auto_charge_tutorial_step_2_to_3);
  }
}
