/*
 * Supplies the argument-free actions leaving the profile step of registration, one to the
 * completed screen and one to the login graph, each built from a resource id alone.
 */
package com.miretia.toyota.citydriver.official.ui.member.register;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class MemberRegisterSetProfileFragmentDirections {
  private MemberRegisterSetProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMemberRegisterSetProfileFragmentToMemberRegisterCompletedFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_memberRegisterSetProfileFragment_to_memberRegisterCompletedFragment);
  }

  @NonNull
  public static NavDirections actionMemberRegisterSetProfileFragmentToLoginGraph() {
    return new ActionOnlyNavDirections(R.id.action_memberRegisterSetProfileFragment_to_login_graph);
  }
}
