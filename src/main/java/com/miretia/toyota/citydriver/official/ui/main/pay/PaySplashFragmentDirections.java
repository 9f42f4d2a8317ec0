/*
 * Exposes to the payment splash screen the global action into the payment graph. It forwards to
 * ParkingAutomaticChargeGraphDirections, so the action matches that graph's definition.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.ParkingAutomaticChargeGraphDirections;

public class PaySplashFragmentDirections {
  private PaySplashFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalPaymentGraph() {
    return ParkingAutomaticChargeGraphDirections.actionGlobalPaymentGraph();
  }
}
