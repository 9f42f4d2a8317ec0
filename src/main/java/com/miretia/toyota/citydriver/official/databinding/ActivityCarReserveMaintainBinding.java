/*
 * Binds the car reserve-maintain activity layout, which gathers seven required views under a
 * ConstraintLayout root: a debug upload button, a frame container, an inner constraint layout, a
 * nav host container, a StepsBar, a TabLayout and an included toolbar. bind resolves them one by
 * one in that fixed order and constructs the binding only when every one is present; the first
 * absent one ends the search and names itself in the exception. Each field is final and set once,
 * so the binding is a fixed snapshot of the views found at bind time.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

public final class ActivityCarReserveMaintainBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDebugUpload;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout layoutMaintain;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityCarReserveMaintain;

  @NonNull
  public final StepsBar stepBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Wraps the included toolbar view in its own binding; its inner views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding toolbarCarReserveMaintain;

  private ActivityCarReserveMaintainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDebugUpload, @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout layoutMaintain,
      @NonNull FragmentContainerView navHostFragmentActivityCarReserveMaintain,
      @NonNull StepsBar stepBar, @NonNull TabLayout tabLayout,
      @NonNull ToolbarBinding toolbarCarReserveMaintain) {
    this.rootView = rootView;
    this.btnDebugUpload = btnDebugUpload;
    this.fragmentContainer = fragmentContainer;
    this.layoutMaintain = layoutMaintain;
    this.navHostFragmentActivityCarReserveMaintain = navHostFragmentActivityCarReserveMaintain;
    this.stepBar = stepBar;
    this.tabLayout = tabLayout;
    this.toolbarCarReserveMaintain = toolbarCarReserveMaintain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarReserveMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarReserveMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not parent; attachToParent is
    // honoured by the addView below.
    View root = inflater.inflate(R.layout.activity_car_reserve_maintain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarReserveMaintainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Worked case: if btn_debug_upload is found but fragment_container is not, id holds
    // fragment_container's ID at the break, the exception names that view, and the five later
    // views are never looked up.
    missingId: {
      id = R.id.btn_debug_upload;
      Button btnDebugUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnDebugUpload == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_maintain;
      ConstraintLayout layoutMaintain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaintain == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_activity_car_reserve_maintain;
      FragmentContainerView navHostFragmentActivityCarReserveMaintain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityCarReserveMaintain == null) {
        break missingId;
      }

      id = R.id.stepBar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_car_reserve_maintain;
      View toolbarCarReserveMaintain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCarReserveMaintain == null) {
        break missingId;
      }
      // Only after the toolbar view itself is confirmed present is it handed to
      // ToolbarBinding.bind for its own subviews.
      ToolbarBinding binding_toolbarCarReserveMaintain = ToolbarBinding.bind(toolbarCarReserveMaintain);

      return new ActivityCarReserveMaintainBinding((ConstraintLayout) rootView, btnDebugUpload,
          fragmentContainer, layoutMaintain, navHostFragmentActivityCarReserveMaintain, stepBar,
          tabLayout, binding_toolbarCarReserveMaintain);
    }
    // The resource name gives the readable package:type/entry form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
