/*
 * Maps the activity_charging_setting layout onto a binding object with its ConstraintLayout root
 * and one required FragmentContainerView child. Both inflate overloads pass through bind, which
 * looks the child up by id and builds the binding only when it is found. Otherwise bind throws a
 * NullPointerException naming the missing resource.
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

public final class ActivityChargingSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityChargingSetting;

  /**
   * Private so that instances exist only after bind has found the child.
   */
  private ActivityChargingSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityChargingSetting) {
    this.rootView = rootView;
    this.navHostFragmentActivityChargingSetting = navHostFragmentActivityChargingSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes the layout
    // params. Attaching, if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_charging_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingSettingBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_activity_charging_setting;
      FragmentContainerView navHostFragmentActivityChargingSetting = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityChargingSetting == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a ConstraintLayout.
      return new ActivityChargingSettingBinding((ConstraintLayout) rootView,
          navHostFragmentActivityChargingSetting);
    }
    // The name is looked up from the failed id only on this error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
