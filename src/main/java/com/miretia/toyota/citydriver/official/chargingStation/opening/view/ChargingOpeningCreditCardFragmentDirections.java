/*
 * Exposes the credit card step's only navigation action, leading on to the invoice step; each call
 * builds a fresh argument-free NavDirections keyed by that action's resource ID.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingOpeningCreditCardFragmentDirections {
  private ChargingOpeningCreditCardFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingOpeningCreditCardFragmentToChargingOpeningInvoiceFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_charging_opening_credit_card_fragment_to_charging_opening_invoice_fragment);
  }
}
