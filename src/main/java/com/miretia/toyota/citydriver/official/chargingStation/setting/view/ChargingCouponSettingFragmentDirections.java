/*
 * Gives the coupon setting screen its one navigation action, opening the coupon scanner, as a
 * NavDirections that holds the action ID and an empty argument bundle.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingCouponSettingFragmentDirections {
  private ChargingCouponSettingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingCouponSettingFragmentToChargingCouponScannerFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_charging_coupon_setting_fragment_to_charging_coupon_scanner_fragment);
  }
}
