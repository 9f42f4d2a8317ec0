/*
 * Builds typed view references for the activity_charging_car_setting layout, whose
 * ConstraintLayout root must contain one FragmentContainerView. Both inflate overloads funnel into
 * bind. bind looks up the required child by id and either constructs the binding or throws with
 * the resource name of the missing id.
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

public final class ActivityChargingCarSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityChargingCarSetting;

  private ActivityChargingCarSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityChargingCarSetting) {
    this.rootView = rootView;
    this.navHostFragmentActivityChargingCarSetting = navHostFragmentActivityChargingCarSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingCarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingCarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while the adding happens in the step below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_charging_car_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingCarSettingBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_activity_charging_car_setting;
      FragmentContainerView navHostFragmentActivityChargingCarSetting = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityChargingCarSetting == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type would fail
      // here with a ClassCastException.
      return new ActivityChargingCarSettingBinding((ConstraintLayout) rootView,
          navHostFragmentActivityChargingCarSetting);
    }
    // getResourceName gives the full name, such as
    // package:id/nav_host_fragment_activity_charging_car_setting, so the message names the child
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
