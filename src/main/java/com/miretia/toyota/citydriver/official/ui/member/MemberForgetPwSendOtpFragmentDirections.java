/*
 * Provides the send-OTP screen's one outgoing navigation action, to the password-reset screen, as
 * a NavDirections object with no arguments.
 */
package com.miretia.toyota.citydriver.official.ui.member;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class MemberForgetPwSendOtpFragmentDirections {
  private MemberForgetPwSendOtpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMemberForgetPwValidateMsgFragmentToMemberForgetPwResetFragment(
      ) {
    // ActionOnlyNavDirections carries only this action id, so the reset screen receives no
    // arguments from this step.
    return new ActionOnlyNavDirections(R.id.action_memberForgetPwValidateMsgFragment_to_memberForgetPwResetFragment);
  }
}
