/*
 * Provides the argument-free action that takes the second forgot-payment-password step to the
 * password setting screen used for changes.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.forget;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class PayForgetPwdStepTwoFragmentDirections {
  private PayForgetPwdStepTwoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPayForgetPwdStepTwoToPayPwdSettingForChangeFragment() {
    return new ActionOnlyNavDirections(R.id.action_payForgetPwdStepTwo_to_payPwdSettingForChangeFragment);
  }
}
