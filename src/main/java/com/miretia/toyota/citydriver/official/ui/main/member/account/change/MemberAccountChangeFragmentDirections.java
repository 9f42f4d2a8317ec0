/*
 * Gives the member account change screen its navigation actions. Both methods forward to the
 * global actions in MainActivityGraphDirections, so this screen builds them exactly as the main
 * graph defines them.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.account.change;

import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.MainActivityGraphDirections;
import com.miretia.toyota.citydriver.official.MainActivityGraphDirections.ActionGlobalWebViewActivity;

public class MemberAccountChangeFragmentDirections {
  private MemberAccountChangeFragmentDirections() {
  }

  public static NavDirections actionGlobalPayForgetPwdMain() {
    return MainActivityGraphDirections.actionGlobalPayForgetPwdMain();
  }

  /**
   * Both strings are passed on unchanged and in the same order; their meaning is fixed by
   * MainActivityGraphDirections.
   */
  public static ActionGlobalWebViewActivity actionGlobalWebViewActivity(String args0,
      String args1) {
    return MainActivityGraphDirections.actionGlobalWebViewActivity(args0, args1);
  }
}
