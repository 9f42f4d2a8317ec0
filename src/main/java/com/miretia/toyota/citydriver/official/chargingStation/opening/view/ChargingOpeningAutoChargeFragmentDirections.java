/*
 * Gives the auto-charge screen of the charging opening flow its one outgoing navigation action,
 * the move to the credit card step, as a NavDirections value without arguments.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingOpeningAutoChargeFragmentDirections {
  private ChargingOpeningAutoChargeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingOpeningAutoChargeFragmentToChargingOpeningCreditCardFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_charging_opening_auto_charge_fragment_to_charging_opening_credit_card_fragment);
  }
}
