/*
 * Maps the activity_point_return_home layout onto typed fields: the root ConstraintLayout, a
 * navigation host container and a nested ToolbarBinding for the toolbar. Callers either inflate a
 * fresh tree or hand an existing root to bind. Both routes run the same ordered lookups and throw
 * on the first absent view.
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

public final class ActivityPointReturnHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityPointReturnHome;

  /**
   * Stored as a nested binding rather than the raw View, so the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbarPointReturnHome;

  private ActivityPointReturnHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityPointReturnHome,
      @NonNull ToolbarBinding toolbarPointReturnHome) {
    this.rootView = rootView;
    this.navHostFragmentActivityPointReturnHome = navHostFragmentActivityPointReturnHome;
    this.toolbarPointReturnHome = toolbarPointReturnHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointReturnHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointReturnHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_point_return_home, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before binding, so the binding is built from the
      // same root whether or not it was added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointReturnHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failures: any null lookup breaks to the throw
    // below, and only the path where every view is found reaches the return.
    missingId: {
      id = R.id.nav_host_fragment_activity_point_return_home;
      FragmentContainerView navHostFragmentActivityPointReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityPointReturnHome == null) {
        break missingId;
      }

      id = R.id.toolbar_point_return_home;
      View toolbarPointReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPointReturnHome == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarPointReturnHome = ToolbarBinding.bind(toolbarPointReturnHome);

      return new ActivityPointReturnHomeBinding((ConstraintLayout) rootView,
          navHostFragmentActivityPointReturnHome, binding_toolbarPointReturnHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
