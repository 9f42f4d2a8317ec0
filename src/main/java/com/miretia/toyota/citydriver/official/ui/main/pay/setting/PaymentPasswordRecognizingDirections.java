/*
 * Exposes one argument-free navigation action from PaymentPasswordRecognizing to the
 * setting-completed screen.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.setting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class PaymentPasswordRecognizingDirections {
  private PaymentPasswordRecognizingDirections() {
  }

  @NonNull
  public static NavDirections actionPaymentPasswordRecognizingToPayPwdSettingCompletedFragment() {
    // ActionOnlyNavDirections wraps only the id and returns an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_paymentPasswordRecognizing_to_payPwdSettingCompletedFragment);
  }
}
