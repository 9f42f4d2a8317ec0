/*
 * Provides one static factory that packages a navigation action resource id as NavDirections for
 * NavController use.
 */
package com.miretia.toyota.citydriver.official.chargingStation.bindingTutorial.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingBindingTutorialStep1FragmentDirections {
  private ChargingBindingTutorialStep1FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingBindingTutorialStep1To2() {
    // A new argument-free object is returned on every call, so its bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_charging_binding_tutorial_step_1_to_2);
  }
}
