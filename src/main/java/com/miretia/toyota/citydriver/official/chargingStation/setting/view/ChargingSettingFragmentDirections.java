/*
 * Collects the four navigation actions out of the charging setting screen, toward the car setting
 * activity, the coupon setting fragment, the invoice activity and the auto-charge setting
 * activity.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingSettingFragmentDirections {
  private ChargingSettingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingSettingFragmentToChargingCarSettingActivity() {
    return new ActionOnlyNavDirections(R.id.action_charging_setting_fragment_to_charging_car_setting_activity);
  }

  @NonNull
  public static NavDirections actionChargingSettingFragmentToChargingCouponSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_charging_setting_fragment_to_charging_coupon_setting_fragment);
  }

  @NonNull
  public static NavDirections actionChargingSettingFragmentToChargingInvoiceActivity() {
    return new ActionOnlyNavDirections(R.id.action_charging_setting_fragment_to_charging_invoice_activity);
  }

  @NonNull
  public static NavDirections actionChargingSettingFragmentToChargingAutoChargeSettingActivity(
      ) {
    return new ActionOnlyNavDirections(R.id.action_charging_setting_fragment_to_charging_auto_charge_setting_activity);
  }
}
