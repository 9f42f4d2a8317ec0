/*
 * Exposes one argument-free navigation action, from the password validation screen to the password
 * setting screen, by its resource id.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd.validation;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class PayPwdValidationFragmentDirections {
  private PayPwdValidationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPayPwdValidationFragmentToPayPwdSettingFragment() {
    // ActionOnlyNavDirections returns an empty argument bundle, so the target receives no values.
    return new ActionOnlyNavDirections(R.id.action_payPwdValidationFragment_to_payPwdSettingFragment);
  }
}
