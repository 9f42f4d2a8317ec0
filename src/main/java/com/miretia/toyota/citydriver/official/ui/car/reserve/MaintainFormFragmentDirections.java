/*
 * Supplies the navigation action from the maintenance form to its confirmation page. The action
 * takes no arguments, so only its id is wrapped.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class MaintainFormFragmentDirections {
  private MaintainFormFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMaintainFormToMaintainConfirm() {
    return new ActionOnlyNavDirections(R.id.action_maintain_form_to_maintain_confirm);
  }
}
