/*
 * Provides the one action from the forgot-payment-password screen onward. The action has no
 * arguments and carries only its resource ID.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.forget;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class PayForgetPwdFragmentDirections {
  private PayForgetPwdFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPayForgetPwdToForgetPw() {
    return new ActionOnlyNavDirections(R.id.action_payForgetPwd_to_forget_pw);
  }
}
