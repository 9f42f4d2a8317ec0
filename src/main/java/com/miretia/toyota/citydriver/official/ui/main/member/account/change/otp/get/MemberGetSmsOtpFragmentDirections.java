/*
 * Supplies the one navigation action from the SMS one-time-password request screen to its
 * validation screen; the action carries no arguments, only its resource ID.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.account.change.otp.get;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class MemberGetSmsOtpFragmentDirections {
  private MemberGetSmsOtpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMemberGetSmsOtpFragmentToMemberSmsOtpValidationFragment() {
    return new ActionOnlyNavDirections(R.id.action_memberGetSmsOtpFragment_to_memberSmsOtpValidationFragment);
  }
}
