/*
 * Offers one static factory that wraps a navigation action resource id in NavDirections for a
 * NavController.
 */
package com.miretia.toyota.citydriver.official.chargingStation.bindingTutorial.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingBindingTutorialStep4FragmentDirections {
  private ChargingBindingTutorialStep4FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingBindingTutorialStep4To5() {
    // If the id is not an action reachable from the current destination, navigating with this
    // value fails at run time.
    return new ActionOnlyNavDirections(R.id.action_charging_binding_tutorial_step_4_to_5);
  }
}
