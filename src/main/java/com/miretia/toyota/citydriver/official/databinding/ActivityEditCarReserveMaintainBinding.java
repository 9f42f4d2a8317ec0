/*
 * Gives typed access to the views of the activity_edit_car_reserve_maintain layout. inflate builds
 * the view tree and passes its root to bind. bind looks up a fragment container, a StepsBar and a
 * toolbar by id and hands them to the private constructor, so a binding exists only once all three
 * have been found. After that, callers read the public final fields and getRoot, and none of these
 * are reassigned.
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
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

public final class ActivityEditCarReserveMaintainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityEditCarReserveMaintain;

  @NonNull
  public final StepsBar stepBar;

  @NonNull
  public final ToolbarBinding toolbarCarReserveMaintain;

  private ActivityEditCarReserveMaintainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityEditCarReserveMaintain,
      @NonNull StepsBar stepBar, @NonNull ToolbarBinding toolbarCarReserveMaintain) {
    this.rootView = rootView;
    this.navHostFragmentActivityEditCarReserveMaintain = navHostFragmentActivityEditCarReserveMaintain;
    this.stepBar = stepBar;
    this.toolbarCarReserveMaintain = toolbarCarReserveMaintain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCarReserveMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCarReserveMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout parameters.
    // Attaching is done by hand below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_edit_car_reserve_maintain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCarReserveMaintainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the first one here is the
      // one reported. For example, if the container is found but the StepsBar is not, id is left
      // at R.id.stepBar and the message names that id.
      id = R.id.nav_host_fragment_activity_edit_car_reserve_maintain;
      FragmentContainerView navHostFragmentActivityEditCarReserveMaintain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityEditCarReserveMaintain == null) {
        break missingId;
      }

      id = R.id.stepBar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.toolbar_car_reserve_maintain;
      View toolbarCarReserveMaintain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCarReserveMaintain == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then passed to ToolbarBinding.bind, so the field
      // holds that binding rather than the raw view.
      ToolbarBinding binding_toolbarCarReserveMaintain = ToolbarBinding.bind(toolbarCarReserveMaintain);

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityEditCarReserveMaintainBinding((ConstraintLayout) rootView,
          navHostFragmentActivityEditCarReserveMaintain, stepBar,
          binding_toolbarCarReserveMaintain);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name of
    // the last id tried, and that name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
