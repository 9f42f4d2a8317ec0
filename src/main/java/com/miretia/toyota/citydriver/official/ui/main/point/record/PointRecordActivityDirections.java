/*
 * Makes two global actions of the main graph available from the point record screen by delegating
 * each call to MainActivityGraphDirections, which builds and returns the directions.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.record;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.MainActivityGraphDirections;

public class PointRecordActivityDirections {
  private PointRecordActivityDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalPayForgetPwdMain() {
    return MainActivityGraphDirections.actionGlobalPayForgetPwdMain();
  }

  @NonNull
  public static MainActivityGraphDirections.ActionGlobalWebViewActivity actionGlobalWebViewActivity(
      @NonNull String url, @NonNull String title) {
    // Passes url and title through unchanged to the shared factory.
    return MainActivityGraphDirections.actionGlobalWebViewActivity(url, title);
  }
}
