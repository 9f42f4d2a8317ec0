/*
 * Creates a typed binding over the activity_charging_opening layout, holding the ConstraintLayout
 * root and its one required FragmentContainerView. The one-argument inflate delegates with a null
 * parent, and the three-argument inflate inflates and optionally attaches. Both end in bind, which
 * looks up the child and throws with its resource name when it is absent.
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

public final class ActivityChargingOpeningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityChargingOpening;

  private ActivityChargingOpeningBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityChargingOpening) {
    this.rootView = rootView;
    this.navHostFragmentActivityChargingOpening = navHostFragmentActivityChargingOpening;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingOpeningBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the returned root has no parent and no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingOpeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charging_opening, parent, false);
    // This add is the only attaching step; calling with attachToParent true and a null parent
    // throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingOpeningBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_activity_charging_opening;
      FragmentContainerView navHostFragmentActivityChargingOpening = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityChargingOpening == null) {
        break missingId;
      }

      return new ActivityChargingOpeningBinding((ConstraintLayout) rootView,
          navHostFragmentActivityChargingOpening);
    }
    // For example, a layout lacking the child yields a message ending in that child's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
