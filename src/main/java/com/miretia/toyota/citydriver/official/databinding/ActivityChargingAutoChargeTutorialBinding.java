/*
 * Binds the auto-charge tutorial activity layout, whose ConstraintLayout root must contain one nav
 * host fragment container. inflate always hands its freshly inflated root to bind, and bind either
 * returns a binding holding the root and that container or throws NullPointerException naming the
 * container's resource ID; there is no outcome with a null field.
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

public final class ActivityChargingAutoChargeTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityChargingAutoChargeTutorial;

  private ActivityChargingAutoChargeTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityChargingAutoChargeTutorial) {
    this.rootView = rootView;
    this.navHostFragmentActivityChargingAutoChargeTutorial = navHostFragmentActivityChargingAutoChargeTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingAutoChargeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attaching, leaving the caller to
    // place getRoot in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingAutoChargeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charging_auto_charge_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingAutoChargeTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The search covers the root's descendants, so the container may sit at any depth under the
      // root.
      id = R.id.nav_host_fragment_activity_charging_auto_charge_tutorial;
      FragmentContainerView navHostFragmentActivityChargingAutoChargeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityChargingAutoChargeTutorial == null) {
        break missingId;
      }

      return new ActivityChargingAutoChargeTutorialBinding((ConstraintLayout) rootView,
          navHostFragmentActivityChargingAutoChargeTutorial);
    }
    // Only the break reaches this point; id is then the container's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
