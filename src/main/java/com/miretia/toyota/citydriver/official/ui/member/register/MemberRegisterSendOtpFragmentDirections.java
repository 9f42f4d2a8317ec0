/*
 * Supplies the argument-free action from the OTP-sending registration step to the password step,
 * using only its resource id.
 */
package com.miretia.toyota.citydriver.official.ui.member.register;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class MemberRegisterSendOtpFragmentDirections {
  private MemberRegisterSendOtpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMemberRegisterSendOtpFragmentToMemberRegisterSetPwdFragment() {
    return new ActionOnlyNavDirections(R.id.action_memberRegisterSendOtpFragment_to_memberRegisterSetPwdFragment);
  }
}
