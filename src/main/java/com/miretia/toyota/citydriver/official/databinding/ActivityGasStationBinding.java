/*
 * Gives typed access to the views of the activity_gas_station layout: a fragment container and a
 * toolbar. inflate creates the tree and delegates to bind, which must find both views under the
 * root before the private constructor runs. If either view is missing, bind throws instead of
 * returning a partly filled binding.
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

public final class ActivityGasStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityGasStation;

  @NonNull
  public final ToolbarBinding toolbarGasStation;

  private ActivityGasStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityGasStation,
      @NonNull ToolbarBinding toolbarGasStation) {
    this.rootView = rootView;
    this.navHostFragmentActivityGasStation = navHostFragmentActivityGasStation;
    this.toolbarGasStation = toolbarGasStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGasStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGasStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent contributes only layout parameters; when attachToParent
    // is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gas_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGasStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is checked before the toolbar, so if both are missing the error names the
      // container's id.
      id = R.id.nav_host_fragment_activity_gas_station;
      FragmentContainerView navHostFragmentActivityGasStation = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityGasStation == null) {
        break missingId;
      }

      id = R.id.toolbar_gas_station;
      View toolbarGasStation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGasStation == null) {
        break missingId;
      }
      // The view under the toolbar id is passed to ToolbarBinding.bind, and any failure inside
      // that call propagates out of this method.
      ToolbarBinding binding_toolbarGasStation = ToolbarBinding.bind(toolbarGasStation);

      return new ActivityGasStationBinding((ConstraintLayout) rootView,
          navHostFragmentActivityGasStation, binding_toolbarGasStation);
    }
    // id still holds the lookup that failed, and its full resource name is used in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
