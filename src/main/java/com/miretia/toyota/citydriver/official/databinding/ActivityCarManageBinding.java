/*
 * Binds the car manage activity layout, a ConstraintLayout holding a nav host fragment container
 * and an included toolbar. Each inflate overload ends in bind, which resolves the nav host first
 * and the toolbar second, then hands the toolbar view to ToolbarBinding.bind so it gets its own
 * binding object.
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

public final class ActivityCarManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityCarManage;

  @NonNull
  public final ToolbarBinding toolbarCarManage;

  private ActivityCarManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityCarManage,
      @NonNull ToolbarBinding toolbarCarManage) {
    this.rootView = rootView;
    this.navHostFragmentActivityCarManage = navHostFragmentActivityCarManage;
    this.toolbarCarManage = toolbarCarManage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so its own root comes back; when attachToParent is
    // true it is then added to parent by hand.
    View root = inflater.inflate(R.layout.activity_car_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarManageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_activity_car_manage;
      FragmentContainerView navHostFragmentActivityCarManage = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityCarManage == null) {
        break missingId;
      }

      id = R.id.toolbar_car_manage;
      View toolbarCarManage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCarManage == null) {
        break missingId;
      }
      // Any checking of the toolbar's own subviews is left to ToolbarBinding.bind; this block only
      // ensures the toolbar view itself exists.
      ToolbarBinding binding_toolbarCarManage = ToolbarBinding.bind(toolbarCarManage);

      return new ActivityCarManageBinding((ConstraintLayout) rootView,
          navHostFragmentActivityCarManage, binding_toolbarCarManage);
    }
    // Reached only by a break; id still holds the last ID assigned, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
