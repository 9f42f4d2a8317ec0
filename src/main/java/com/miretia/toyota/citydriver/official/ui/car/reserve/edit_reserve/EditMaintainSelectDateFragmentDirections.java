/*
 * Supplies the navigation action from the date page of the reservation-editing flow to its form
 * page. The action carries no arguments, and the class is never instantiated.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class EditMaintainSelectDateFragmentDirections {
  private EditMaintainSelectDateFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEditMaintainSelectDateToEditMaintainForm() {
    return new ActionOnlyNavDirections(R.id.action_edit_maintain_select_date_to_edit_maintain_form);
  }
}
