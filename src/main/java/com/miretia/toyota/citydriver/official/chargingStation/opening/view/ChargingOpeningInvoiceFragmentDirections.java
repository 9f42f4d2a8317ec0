/*
 * Provides the invoice step's single action to the confirm step as an argument-free NavDirections;
 * the private constructor keeps this a static holder that is never instantiated.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingOpeningInvoiceFragmentDirections {
  private ChargingOpeningInvoiceFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingOpeningInvoiceFragmentToChargingOpeningConfirmFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_charging_opening_invoice_fragment_to_charging_opening_confirm_fragment);
  }
}
