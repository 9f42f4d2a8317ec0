/*
 * Exposes one navigation action resource id as NavDirections through a static method, with no
 * instances allowed.
 */
package com.miretia.toyota.citydriver.official.chargingStation.bindingTutorial.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingBindingTutorialStep3FragmentDirections {
  private ChargingBindingTutorialStep3FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingBindingTutorialStep3To4() {
    // The destination comes from the navigation graph entry for this id, not from this code.
    return new ActionOnlyNavDirections(R.id.action_charging_binding_tutorial_step_3_to_4);
  }
}
