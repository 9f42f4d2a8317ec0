/*
 * Exposes one argument-free navigation action from the setting confirmation screen to the
 * PaymentPasswordRecognizing destination.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.setting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class PayPwdSettingConfirmFragmentDirections {
  private PayPwdSettingConfirmFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPayPwdSettingConfirmFragmentToPaymentPasswordRecognizing() {
    // ActionOnlyNavDirections wraps only the action id and returns an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_payPwdSettingConfirmFragment_to_paymentPasswordRecognizing);
  }
}
