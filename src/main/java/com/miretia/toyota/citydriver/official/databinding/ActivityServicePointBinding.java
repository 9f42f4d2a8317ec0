/*
 * Binds the activity_service_point layout, giving typed access to its navigation host container
 * and to its toolbar through a nested ToolbarBinding. Either inflate overload produces the root
 * and defers to bind. bind checks the container first and the toolbar second before constructing
 * the binding.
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

public final class ActivityServicePointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityServicePoint;

  /**
   * Nested binding for the toolbar view; because the field is final, replacing it means building a
   * new ActivityServicePointBinding.
   */
  @NonNull
  public final ToolbarBinding toolbarServicePoint;

  private ActivityServicePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityServicePoint,
      @NonNull ToolbarBinding toolbarServicePoint) {
    this.rootView = rootView;
    this.navHostFragmentActivityServicePoint = navHostFragmentActivityServicePoint;
    this.toolbarServicePoint = toolbarServicePoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to the constructor, the top of the bound tree; every other
    // field refers to a view found beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityServicePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the layout params here because attachToRoot is false;
    // the addView below is the one place the tree joins parent.
    View root = inflater.inflate(R.layout.activity_service_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicePointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_host_fragment_activity_service_point;
      FragmentContainerView navHostFragmentActivityServicePoint = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityServicePoint == null) {
        break missingId;
      }

      id = R.id.toolbar_service_point;
      View toolbarServicePoint = ViewBindings.findChildViewById(rootView, id);
      // If the toolbar lookup fails after the navigation host succeeded, id is left at
      // R.id.toolbar_service_point, which is what the exception reports.
      if (toolbarServicePoint == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarServicePoint = ToolbarBinding.bind(toolbarServicePoint);

      return new ActivityServicePointBinding((ConstraintLayout) rootView,
          navHostFragmentActivityServicePoint, binding_toolbarServicePoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
