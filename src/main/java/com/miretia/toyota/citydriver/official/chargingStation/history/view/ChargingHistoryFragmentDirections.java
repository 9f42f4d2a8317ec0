/*
 * Maps three navigation action resource ids to NavDirections values. The methods share no state,
 * and each returns a new argument-free wrapper.
 */
package com.miretia.toyota.citydriver.official.chargingStation.history.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingHistoryFragmentDirections {
  private ChargingHistoryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingHistoryFragmentToChargingPaymentResultFragment() {
    // An empty bundle goes with this action, so the target screen gets no arguments from it.
    return new ActionOnlyNavDirections(R.id.action_charging_history_fragment_to_charging_payment_result_fragment);
  }

  @NonNull
  public static NavDirections actionChargingHistoryFragmentToChargingStatusFragment() {
    return new ActionOnlyNavDirections(R.id.action_charging_history_fragment_to_charging_status_fragment);
  }

  @NonNull
  public static NavDirections actionChargingHistoryFragmentToChargingPaymentFragment() {
    // As with the other two, navigating fails if this id is not an action available from the
    // current destination.
    return new ActionOnlyNavDirections(R.id.action_charging_history_fragment_to_charging_payment_fragment);
  }
}
