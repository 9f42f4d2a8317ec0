/*
 * Lists the four argument-free actions of the payment sign-in screen. Here the global
 * forgot-password action is built directly from its resource ID, not through
 * MainActivityGraphDirections.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class PaySignInFragmentDirections {
  private PaySignInFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPayLoginFragmentToPayMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_payLoginFragment_to_payMainFragment);
  }

  @NonNull
  public static NavDirections actionPayLoginFragmentPoptoPayCreditCardManagementActivity() {
    return new ActionOnlyNavDirections(R.id.action_payLoginFragment_popto_payCreditCardManagementActivity);
  }

  @NonNull
  public static NavDirections actionGlobalPayForgetPwdMain() {
    return new ActionOnlyNavDirections(R.id.action_global_payForgetPwdMain);
  }

  /**
   * Each call returns a new ActionOnlyNavDirections holding only the ID, so no values reach the
   * destination.
   */
  @NonNull
  public static NavDirections actionMainToActivityPayPwdManagement() {
    return new ActionOnlyNavDirections(R.id.action_main_to_activity_pay_pwd_management);
  }
}
