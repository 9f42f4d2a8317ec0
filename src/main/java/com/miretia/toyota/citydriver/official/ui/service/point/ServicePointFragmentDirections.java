/*
 * Gives the one argument-free navigation action from the service point screen to its detail
 * screen.
 */
package com.miretia.toyota.citydriver.official.ui.service.point;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miretia.toyota.citydriver.official.R;

public class ServicePointFragmentDirections {
  /**
   * Static holder, never instantiated.
   */
  private ServicePointFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionServicePointToServicePointDetail() {
    return new ActionOnlyNavDirections(R.id.action_servicePoint_to_servicePointDetail);
  }
}
