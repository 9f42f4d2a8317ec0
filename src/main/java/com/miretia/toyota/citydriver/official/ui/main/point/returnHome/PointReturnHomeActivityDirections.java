/*
 * Gives the return-home screen the main graph's two global navigation actions, the forget-password
 * flow and a web page with url and title, by passing each call straight to
 * MainActivityGraphDirections.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.returnHome;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.MainActivityGraphDirections;

public class PointReturnHomeActivityDirections {
  /**
   * The private constructor means the class is never instantiated and is used only through its
   * static factories.
   */
  private PointReturnHomeActivityDirections() {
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
