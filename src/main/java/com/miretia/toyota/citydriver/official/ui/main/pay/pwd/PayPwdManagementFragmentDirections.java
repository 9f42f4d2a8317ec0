/*
 * Lists the actions from the payment password management screen: password change, biometric setup
 * and the global forgot-password flow. All three carry only a resource ID.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class PayPwdManagementFragmentDirections {
  private PayPwdManagementFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPayPwdManagementToPayPwdChange() {
    return new ActionOnlyNavDirections(R.id.action_payPwdManagement_to_payPwdChange);
  }

  @NonNull
  public static NavDirections actionPayPwdManagementToSetBioMetric() {
    return new ActionOnlyNavDirections(R.id.action_payPwdManagement_to_setBioMetric);
  }

  /**
   * This builds the global action straight from its ID, whereas PayPwdManagementActivityDirections
   * forwards the same name to MainActivityGraphDirections.
   */
  @NonNull
  public static NavDirections actionGlobalPayForgetPwdMain() {
    return new ActionOnlyNavDirections(R.id.action_global_payForgetPwdMain);
  }
}
