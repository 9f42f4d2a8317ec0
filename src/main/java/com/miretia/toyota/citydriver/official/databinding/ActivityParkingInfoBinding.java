/*
 * Gives typed access to the activity_parking_info layout: a fragment container and a toolbar under
 * a ConstraintLayout root. inflate builds the tree and passes it to bind. bind tries the container
 * first and the toolbar second, then constructs the binding only when both are present.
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

public final class ActivityParkingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityParkingInfo;

  @NonNull
  public final ToolbarBinding toolbarParkingInfo;

  private ActivityParkingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityParkingInfo,
      @NonNull ToolbarBinding toolbarParkingInfo) {
    this.rootView = rootView;
    this.navHostFragmentActivityParkingInfo = navHostFragmentActivityParkingInfo;
    this.toolbarParkingInfo = toolbarParkingInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent supplies only layout parameters; the manual attach
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_parking_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id gets reported. For example, if the container is present but the
      // toolbar is not, id ends at R.id.toolbar_parking_info.
      id = R.id.nav_host_fragment_activity_parking_info;
      FragmentContainerView navHostFragmentActivityParkingInfo = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityParkingInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_parking_info;
      View toolbarParkingInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParkingInfo == null) {
        break missingId;
      }
      // The found toolbar view is handed to ToolbarBinding.bind, and the result is what the
      // toolbarParkingInfo field stores.
      ToolbarBinding binding_toolbarParkingInfo = ToolbarBinding.bind(toolbarParkingInfo);

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityParkingInfoBinding((ConstraintLayout) rootView,
          navHostFragmentActivityParkingInfo, binding_toolbarParkingInfo);
    }
    // The resource name of the last id tried becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
