/*
 * Binds the main charging activity layout, a ConstraintLayout root with one required nav host
 * fragment container. bind finds that container by ID and stores it next to the root in final
 * fields, throwing NullPointerException with the resource name when the container is absent.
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

public final class ActivityChargingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityCharging;

  private ActivityChargingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityCharging) {
    this.rootView = rootView;
    this.navHostFragmentActivityCharging = navHostFragmentActivityCharging;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout root comes back; a true attachToParent then adds it
    // to parent in a separate step.
    View root = inflater.inflate(R.layout.activity_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_activity_charging;
      FragmentContainerView navHostFragmentActivityCharging = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityCharging == null) {
        break missingId;
      }

      // Reached only when the container exists; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityChargingBinding((ConstraintLayout) rootView,
          navHostFragmentActivityCharging);
    }
    // The numeric ID is turned into its resource name so the failure message points to the view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
