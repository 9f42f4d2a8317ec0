/*
 * Gives the version-information screen the main graph's two global actions, the forget-password
 * flow and a web view that takes a url and a title, by delegating to MainActivityGraphDirections.
 */
package com.miretia.toyota.citydriver.official.ui.main.version;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.MainActivityGraphDirections;

public class VersionInformationFragmentDirections {
  private VersionInformationFragmentDirections() {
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
