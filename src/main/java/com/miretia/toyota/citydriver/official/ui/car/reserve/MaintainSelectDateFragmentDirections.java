/*
 * Supplies the argument-free navigation action from the date-selection page of a maintenance
 * reservation to the reservation form.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class MaintainSelectDateFragmentDirections {
  private MaintainSelectDateFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMaintainSelectDateToMaintainForm() {
    return new ActionOnlyNavDirections(R.id.action_maintain_select_date_to_maintain_form);
  }
}
