/*
 * Provides the argument-free action that moves the forgot-payment-password flow from its first
 * step to its second step.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.forget;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class PayForgetPwdStepOneFragmentDirections {
  private PayForgetPwdStepOneFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPayForgetPwdStepOneToPayForgetPwdStepTwo() {
    return new ActionOnlyNavDirections(R.id.action_payForgetPwdStepOne_to_payForgetPwdStepTwo);
  }
}
