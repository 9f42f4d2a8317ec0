/*
 * Provides the two ways out of the member password validation screen: on to the password update
 * screen or to the SMS one-time-password request screen.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.pwd.validation;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class MemberPwdValidationFragmentDirections {
  private MemberPwdValidationFragmentDirections() {
  }

  /**
   * Each call returns a new argument-free action object that holds only the action's resource ID.
   */
  @NonNull
  public static NavDirections actionMemberPwdValidationFragmentToMemberPwdUpdateFragment() {
    return new ActionOnlyNavDirections(R.id.action_memberPwdValidationFragment_to_memberPwdUpdateFragment);
  }

  @NonNull
  public static NavDirections actionMemberPwdValidationFragmentToMemberGetSmsOtpFragment() {
    return new ActionOnlyNavDirections(R.id.action_memberPwdValidationFragment_to_memberGetSmsOtpFragment);
  }
}
