/*
 * Gives typed access to the activity_parking_automatic_charge layout. inflate creates the tree and
 * passes the root to bind. bind needs two views under that root: a fragment container and a
 * toolbar. It checks them in that order and stops at the first absent one, so it either builds a
 * complete binding through the private constructor or throws.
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

public final class ActivityParkingAutomaticChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityParkingAutomaticCharge;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityParkingAutomaticChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityParkingAutomaticCharge,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.navHostFragmentActivityParkingAutomaticCharge = navHostFragmentActivityParkingAutomaticCharge;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingAutomaticChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingAutomaticChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent contributes only layout parameters; when attachToParent is true
    // the root is added here, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_parking_automatic_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingAutomaticChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both the container and the toolbar are missing, the error names this container id,
      // because it is tried first.
      id = R.id.nav_host_fragment_activity_parking_automatic_charge;
      FragmentContainerView navHostFragmentActivityParkingAutomaticCharge = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityParkingAutomaticCharge == null) {
        break missingId;
      }

      // The id is updated before each lookup, so a break always reports the view that was just
      // searched for.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar field holds the binding returned by ToolbarBinding.bind for this view, not the
      // bare View.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityParkingAutomaticChargeBinding((ConstraintLayout) rootView, navHostFragmentActivityParkingAutomaticCharge, binding_toolbar);
    }
    // The id of the failed lookup is turned into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
