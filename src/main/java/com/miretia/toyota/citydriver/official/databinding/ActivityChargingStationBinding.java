/*
 * Binds the activity_charging_station layout, a ConstraintLayout root holding a
 * FragmentContainerView and a toolbar that gets its own nested ToolbarBinding. Both inflate
 * overloads end in bind, which resolves the two children in order, wraps the toolbar view and
 * builds the binding. The first child not found stops the lookups and becomes the id named in the
 * thrown exception.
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

public final class ActivityChargingStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityChargingStation;

  /**
   * A nested binding for the toolbar's own views, not the raw toolbar view.
   */
  @NonNull
  public final ToolbarBinding toolbarChargingStation;

  private ActivityChargingStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityChargingStation,
      @NonNull ToolbarBinding toolbarChargingStation) {
    this.rootView = rootView;
    this.navHostFragmentActivityChargingStation = navHostFragmentActivityChargingStation;
    this.toolbarChargingStation = toolbarChargingStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and then needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_charging_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingStationBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first: if this child is missing, the toolbar is never looked up and the error
      // names this id.
      id = R.id.nav_host_fragment_activity_charging_station;
      FragmentContainerView navHostFragmentActivityChargingStation = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityChargingStation == null) {
        break missingId;
      }

      id = R.id.toolbar_charging_station;
      View toolbarChargingStation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChargingStation == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to exist, so the nested bind is never given null.
      ToolbarBinding binding_toolbarChargingStation = ToolbarBinding.bind(toolbarChargingStation);

      return new ActivityChargingStationBinding((ConstraintLayout) rootView,
          navHostFragmentActivityChargingStation, binding_toolbarChargingStation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
