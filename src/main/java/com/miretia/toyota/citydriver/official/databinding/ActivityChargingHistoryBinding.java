/*
 * Gives typed access to the activity_charging_history layout, a ConstraintLayout root that must
 * hold one FragmentContainerView. Inflation flows through the three-argument inflate into bind,
 * which finds the child by id. A missing child ends in an exception naming its resource instead of
 * a binding with a null field.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ActivityChargingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityChargingHistory;

  /**
   * Private: the only way in is bind, which guarantees the child was present.
   */
  private ActivityChargingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityChargingHistory) {
    this.rootView = rootView;
    this.navHostFragmentActivityChargingHistory = navHostFragmentActivityChargingHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater only borrows parent for layout params. Attaching is
    // done by hand below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_charging_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingHistoryBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_activity_charging_history;
      FragmentContainerView navHostFragmentActivityChargingHistory = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityChargingHistory == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout would throw ClassCastException at this cast.
      return new ActivityChargingHistoryBinding((ConstraintLayout) rootView,
          navHostFragmentActivityChargingHistory);
    }
    // The name comes from the id kept at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
