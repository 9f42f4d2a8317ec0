/*
 * Packages one navigation action resource id as a NavDirections value, and the private constructor
 * rules out instances.
 */
package com.miretia.toyota.citydriver.official.chargingStation.bindingTutorial.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingBindingTutorialStep2FragmentDirections {
  private ChargingBindingTutorialStep2FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingBindingTutorialStep2To3() {
    // Carries only the action id, with an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_charging_binding_tutorial_step_2_to_3);
  }
}
