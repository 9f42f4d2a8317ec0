/*
 * Supplies the navigation action from the factory page of the reservation-editing flow to its date
 * page. The action carries no arguments, and the private constructor keeps the class static-only.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class EditMaintainSelectFactoryFragmentDirections {
  private EditMaintainSelectFactoryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEditMaintainSelectFactoryToEditMaintainSelectDate() {
    return new ActionOnlyNavDirections(R.id.action_edit_maintain_select_factory_to_edit_maintain_select_date);
  }
}
