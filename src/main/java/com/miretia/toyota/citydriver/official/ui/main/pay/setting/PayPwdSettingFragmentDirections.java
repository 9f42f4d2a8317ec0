/*
 * Exposes one argument-free navigation action from the pay password setting screen to its
 * confirmation screen.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.setting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class PayPwdSettingFragmentDirections {
  private PayPwdSettingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPayPwdSettingFragmentToPayPwdSettingConfirmFragment() {
    // ActionOnlyNavDirections wraps only the action id; the target receives an empty bundle.
    return new ActionOnlyNavDirections(R.id.action_payPwdSettingFragment_to_payPwdSettingConfirmFragment);
  }
}
