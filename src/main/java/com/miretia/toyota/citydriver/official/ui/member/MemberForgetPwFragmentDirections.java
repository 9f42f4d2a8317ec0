/*
 * Exposes to the member forget-password screen the same two global actions of the main graph,
 * forwarding each static call to MainActivityGraphDirections without adding arguments.
 */
package com.miretia.toyota.citydriver.official.ui.member;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.MainActivityGraphDirections;

public class MemberForgetPwFragmentDirections {
  private MemberForgetPwFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalPayForgetPwdMain() {
    return MainActivityGraphDirections.actionGlobalPayForgetPwdMain();
  }

  @NonNull
  public static MainActivityGraphDirections.ActionGlobalWebViewActivity actionGlobalWebViewActivity(@NonNull String url,
      @NonNull String title) {
    return MainActivityGraphDirections.actionGlobalWebViewActivity(url, title);
  }
}
