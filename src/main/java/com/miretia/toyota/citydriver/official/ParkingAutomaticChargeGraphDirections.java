/*
 * Holds the one global action of the parking auto-charge graph, which leads into the payment
 * graph.
 */
package com.miretia.toyota.citydriver.official;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global actions of the parking auto-charge graph.
 */
public class ParkingAutomaticChargeGraphDirections {
  private ParkingAutomaticChargeGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalPaymentGraph() {
    // Only the action id is passed; the payment graph gets no arguments.
    return new ActionOnlyNavDirections(R.id.action_global_payment_graph);
  }
}
