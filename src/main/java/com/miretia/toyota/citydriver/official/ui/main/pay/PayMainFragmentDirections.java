/*
 * Supplies the one argument-free action from the payment main screen to the credit card management
 * activity.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class PayMainFragmentDirections {
  private PayMainFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPayMainFragmentToPayCreditCardManagementActivity() {
    return new ActionOnlyNavDirections(R.id.action_payMainFragment_to_payCreditCardManagementActivity);
  }
}
