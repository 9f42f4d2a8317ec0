/*
 * Gives the single argument-free navigation action from the roadside assistance screen to the
 * update position screen.
 */
package com.miretia.toyota.citydriver.official.ui.roadside.assistance;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class RoadsideAssistanceFragmentDirections {
  /**
   * Private because the class only holds static factories.
   */
  private RoadsideAssistanceFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRoadsideAssistanceToUpdatePosition() {
    return new ActionOnlyNavDirections(R.id.action_roadsideAssistance_to_updatePosition);
  }
}
