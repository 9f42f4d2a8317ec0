/*
 * Maps two navigation action resource ids to argument-free NavDirections values, one per static
 * method.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingStatusFragmentDirections {
  private ChargingStatusFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingStatusFragmentToChargingPaymentFragment() {
    // Each call builds a new wrapper holding only the action id.
    return new ActionOnlyNavDirections(R.id.action_charging_status_fragment_to_charging_payment_fragment);
  }

  @NonNull
  public static NavDirections actionChargingStatusFragmentToChargingPaymentResultFragment() {
    // Differs from the method above only in the action id it passes.
    return new ActionOnlyNavDirections(R.id.action_charging_status_fragment_to_charging_payment_result_fragment);
  }
}
