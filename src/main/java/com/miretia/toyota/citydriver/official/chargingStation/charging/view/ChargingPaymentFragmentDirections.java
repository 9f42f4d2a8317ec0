/*
 * Maps four navigation action resource ids to argument-free NavDirections values. Each static
 * method returns a new wrapper, and the method a caller picks is the only thing that decides the
 * action.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingPaymentFragmentDirections {
  private ChargingPaymentFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingPaymentFragmentToChargingCouponFragment() {
    // The bundle from getArguments is empty, so no payment data is passed along with this action.
    return new ActionOnlyNavDirections(R.id.action_charging_payment_fragment_to_charging_coupon_fragment);
  }

  @NonNull
  public static NavDirections actionChargingPaymentFragmentToChargingInvoiceActivity() {
    return new ActionOnlyNavDirections(R.id.action_charging_payment_fragment_to_charging_invoice_activity);
  }

  @NonNull
  public static NavDirections actionChargingPaymentFragmentToChargingStationFragment() {
    return new ActionOnlyNavDirections(R.id.action_charging_payment_fragment_to_charging_station_fragment);
  }

  @NonNull
  public static NavDirections actionChargingPaymentFragmentToChargingPaymentResultFragment() {
    // Like its three siblings, this works only if the id is an action reachable from the current
    // destination when navigate is called.
    return new ActionOnlyNavDirections(R.id.action_charging_payment_fragment_to_charging_payment_result_fragment);
  }
}
