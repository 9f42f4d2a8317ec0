/*
 * Provides one static factory that packages a navigation action resource id as NavDirections.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingScannerFragmentDirections {
  private ChargingScannerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingScanFragmentToChargingConfirmFragment() {
    // No arguments are attached, so the action's bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_charging_scan_fragment_to_charging_confirm_fragment);
  }
}
