/*
 * Binds the auto-charge setting activity layout, a ConstraintLayout root with a single required
 * nav host fragment container. Both inflate overloads finish in bind, which looks that one view up
 * among the root's descendants and keeps it in a final field; when the view is absent, bind throws
 * instead of returning a binding with a null field.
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

public final class ActivityChargingAutoChargeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityChargingAutoChargeSetting;

  private ActivityChargingAutoChargeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityChargingAutoChargeSetting) {
    this.rootView = rootView;
    this.navHostFragmentActivityChargingAutoChargeSetting = navHostFragmentActivityChargingAutoChargeSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingAutoChargeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingAutoChargeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false yields the layout root itself; if the caller asked to
    // attach, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_charging_auto_charge_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingAutoChargeSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_activity_charging_auto_charge_setting;
      FragmentContainerView navHostFragmentActivityChargingAutoChargeSetting = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityChargingAutoChargeSetting == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is of another
      // type.
      return new ActivityChargingAutoChargeSettingBinding((ConstraintLayout) rootView,
          navHostFragmentActivityChargingAutoChargeSetting);
    }
    // Resource name lookup makes the message show which ID went missing, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
