/*
 * Lists the three navigation actions leaving the auto-charge setting screen: to the auto-charge
 * tutorial, to the binding tutorial and to the car setting activity. Each factory wraps only an
 * action ID, so no arguments travel with the move and the graph resource sets the destination.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ChargingAutoChargeSettingFragmentDirections {
  private ChargingAutoChargeSettingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChargingAutoChargeSettingFragmentToAutoChargeTutorial() {
    return new ActionOnlyNavDirections(R.id.action_charging_auto_charge_setting_fragment_to_auto_charge_tutorial);
  }

  @NonNull
  public static NavDirections actionChargingAutoChargeSettingFragmentToBindingTutorial() {
    return new ActionOnlyNavDirections(R.id.action_charging_auto_charge_setting_fragment_to_binding_tutorial);
  }

  @NonNull
  public static NavDirections actionChargingAutoChargeSettingFragmentToChargingCarSettingActivity(
      ) {
    return new ActionOnlyNavDirections(R.id.action_charging_auto_charge_setting_fragment_to_charging_car_setting_activity);
  }
}
