/*
 * Binds the car add activity layout: a ConstraintLayout root holding a nav host fragment container
 * and an included toolbar. bind looks the views up in a fixed order and stops at the first one
 * absent, reporting its resource name; the toolbar is wrapped in its own ToolbarBinding so its
 * inner views are reached through toolbarCarAdd.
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

public final class ActivityCarAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityCarAdd;

  /**
   * Nested binding for the included toolbar; its child views are resolved by ToolbarBinding.bind,
   * not by this class.
   */
  @NonNull
  public final ToolbarBinding toolbarCarAdd;

  private ActivityCarAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityCarAdd,
      @NonNull ToolbarBinding toolbarCarAdd) {
    this.rootView = rootView;
    this.navHostFragmentActivityCarAdd = navHostFragmentActivityCarAdd;
    this.toolbarCarAdd = toolbarCarAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself, which bind then treats as
    // rootView.
    View root = inflater.inflate(R.layout.activity_car_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarAddBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_activity_car_add;
      FragmentContainerView navHostFragmentActivityCarAdd = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityCarAdd == null) {
        break missingId;
      }

      // Only reached once the nav host was found, so when both views are missing the message names
      // the nav host, not the toolbar.
      id = R.id.toolbar_car_add;
      View toolbarCarAdd = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCarAdd == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarCarAdd = ToolbarBinding.bind(toolbarCarAdd);

      return new ActivityCarAddBinding((ConstraintLayout) rootView, navHostFragmentActivityCarAdd,
          binding_toolbarCarAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
