/*
 * Supplies the navigation action from the form for editing a maintenance reservation to its
 * confirmation page. Only the action id is carried, with no arguments.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class EditMaintainFormFragmentDirections {
  private EditMaintainFormFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEditMaintainFormToEditMaintainConfirm() {
    return new ActionOnlyNavDirections(R.id.action_edit_maintain_form_to_edit_maintain_confirm);
  }
}
