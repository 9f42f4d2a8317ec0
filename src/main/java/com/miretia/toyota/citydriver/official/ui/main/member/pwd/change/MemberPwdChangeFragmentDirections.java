/*
 * Gives the member password change screen the shared global actions, the forgot-payment-password
 * flow and the web view, by forwarding each call to MainActivityGraphDirections.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.pwd.change;

import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.MainActivityGraphDirections;
import com.miretia.toyota.citydriver.official.MainActivityGraphDirections.ActionGlobalWebViewActivity;

public class MemberPwdChangeFragmentDirections {
  private MemberPwdChangeFragmentDirections() {
  }

  public static NavDirections actionGlobalPayForgetPwdMain() {
    return MainActivityGraphDirections.actionGlobalPayForgetPwdMain();
  }

  /**
   * The arguments are handed on untouched, so both strings follow the rules of the main graph's
   * web view action.
   */
  public static ActionGlobalWebViewActivity actionGlobalWebViewActivity(String args0,
      String args1) {
    return MainActivityGraphDirections.actionGlobalWebViewActivity(args0, args1);
  }
}
