/*
 * Turns one navigation action resource id into a NavDirections value that a NavController can
 * navigate with.
 */
package com.miretia.toyota.citydriver.official.chargingStation.autoChargeTutorial.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingAutoChargeTutorialStep1FragmentDirections {
  private ChargingAutoChargeTutorialStep1FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingAutoChargeTutorialStep1To2() {
    // Each call builds a new argument-free object, so the action's bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_charging_auto_charge_tutorial_step_1_to_2);
  }
}
