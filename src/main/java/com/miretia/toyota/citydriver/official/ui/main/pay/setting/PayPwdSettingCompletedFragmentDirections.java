/*
 * Exposes one argument-free navigation action leading from the setting-completed screen back to
 * the pay main screen.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.setting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class PayPwdSettingCompletedFragmentDirections {
  private PayPwdSettingCompletedFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPayPwdSettingCompletedFragmentToPayMainFragment() {
    // ActionOnlyNavDirections returns an empty argument bundle, so nothing is passed along.
    return new ActionOnlyNavDirections(R.id.action_payPwdSettingCompletedFragment_to_payMainFragment);
  }
}
