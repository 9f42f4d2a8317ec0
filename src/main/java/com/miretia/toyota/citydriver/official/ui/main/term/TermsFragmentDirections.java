/*
 * Lets the terms screen reach the main graph's global forget-password and web view actions by
 * delegating each factory to MainActivityGraphDirections.
 */
package com.miretia.toyota.citydriver.official.ui.main.term;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.MainActivityGraphDirections;

public class TermsFragmentDirections {
  private TermsFragmentDirections() {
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
