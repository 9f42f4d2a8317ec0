/*
 * Re-exposes two global actions by delegating straight to MainActivityGraphDirections, so callers
 * here get the same values that class returns.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.MainActivityGraphDirections;

public class ChargingStationActivityDirections {
  private ChargingStationActivityDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalPayForgetPwdMain() {
    // Passes the result through unchanged, without adding arguments.
    return MainActivityGraphDirections.actionGlobalPayForgetPwdMain();
  }

  @NonNull
  public static MainActivityGraphDirections.ActionGlobalWebViewActivity actionGlobalWebViewActivity(
      @NonNull String url, @NonNull String title) {
    // Both non-null strings are handed on as given, and the typed result is returned as is.
    return MainActivityGraphDirections.actionGlobalWebViewActivity(url, title);
  }
}
