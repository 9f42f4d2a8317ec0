/*
 * Maps three navigation action resource ids to NavDirections values through static methods. None
 * takes arguments, so callers choose the action only by which method they call.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingConfirmFragmentDirections {
  private ChargingConfirmFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingConfirmFragmentToChargingCouponFragment() {
    // Returns a new argument-free object wrapping only this action id.
    return new ActionOnlyNavDirections(R.id.action_charging_confirm_fragment_to_charging_coupon_fragment);
  }

  @NonNull
  public static NavDirections actionChargingConfirmFragmentToChargingStatusFragment() {
    return new ActionOnlyNavDirections(R.id.action_charging_confirm_fragment_to_charging_status_fragment);
  }

  @NonNull
  public static NavDirections actionChargingConfirmFragmentToChargingInvoiceActivity() {
    // This method and the two above differ only in the action id they pass.
    return new ActionOnlyNavDirections(R.id.action_charging_confirm_fragment_to_charging_invoice_activity);
  }
}
