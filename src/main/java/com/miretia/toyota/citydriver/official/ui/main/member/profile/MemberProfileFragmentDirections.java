/*
 * Collects the navigation actions reachable from the member profile screen. The two local actions
 * lead to password change and account change and carry only an action ID. The global
 * forgot-payment-password and web view actions are forwarded to MainActivityGraphDirections.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.profile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.MainActivityGraphDirections;
import com.miretia.toyota.citydriver.official.MainActivityGraphDirections.ActionGlobalWebViewActivity;
import com.miretia.toyota.citydriver.official.R;

public class MemberProfileFragmentDirections {
  private MemberProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMemberProfileToMemberPwdChange() {
    return new ActionOnlyNavDirections(R.id.action_memberProfile_to_memberPwdChange);
  }

  @NonNull
  public static NavDirections actionMemberProfileToMemberAccountChange() {
    return new ActionOnlyNavDirections(R.id.action_memberProfile_to_memberAccountChange);
  }

  public static NavDirections actionGlobalPayForgetPwdMain() {
    return MainActivityGraphDirections.actionGlobalPayForgetPwdMain();
  }

  /**
   * The two strings go through unchanged and in order, so callers must match the argument order
   * that MainActivityGraphDirections expects.
   */
  public static ActionGlobalWebViewActivity actionGlobalWebViewActivity(String args0,
      String args1) {
    return MainActivityGraphDirections.actionGlobalWebViewActivity(args0, args1);
  }
}
