/*
 * Supplies the argument-free navigation action from choosing a service factory to choosing a
 * maintenance date. The private constructor keeps this class static-only.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class MaintainSelectFactoryFragmentDirections {
  private MaintainSelectFactoryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMaintainSelectFactoryToMaintainSelectDate() {
    return new ActionOnlyNavDirections(R.id.action_maintain_select_factory_to_maintain_select_date);
  }
}
