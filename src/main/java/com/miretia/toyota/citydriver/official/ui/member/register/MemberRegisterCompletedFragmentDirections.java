/*
 * Supplies the argument-free action that leaves the registration-completed screen, built from its
 * resource id alone.
 */
package com.miretia.toyota.citydriver.official.ui.member.register;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class MemberRegisterCompletedFragmentDirections {
  private MemberRegisterCompletedFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMemberRegisterCompletedFragmentToMainActivity2() {
    return new ActionOnlyNavDirections(R.id.action_memberRegisterCompletedFragment_to_mainActivity2);
  }
}
