/*
 * Binds the activity_point_log_in layout, exposing its navigation host container and its toolbar,
 * the toolbar wrapped in a nested ToolbarBinding. The inflate overloads produce the root view and
 * hand it to bind. bind looks up the children in a fixed order and stops at the first one it does
 * not find.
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

public final class ActivityPointLogInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityPointLogIn;

  @NonNull
  public final ToolbarBinding toolbarPointLogIn;

  private ActivityPointLogInBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityPointLogIn,
      @NonNull ToolbarBinding toolbarPointLogIn) {
    this.rootView = rootView;
    this.navHostFragmentActivityPointLogIn = navHostFragmentActivityPointLogIn;
    this.toolbarPointLogIn = toolbarPointLogIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the returned view is the layout's own root, not parent, which is
    // what bind and its ConstraintLayout cast expect.
    View root = inflater.inflate(R.layout.activity_point_log_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointLogInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if the navigation host is found but the toolbar is
    // not, id already holds R.id.toolbar_point_log_in when the break fires, so the message names
    // the toolbar.
    missingId: {
      id = R.id.nav_host_fragment_activity_point_log_in;
      FragmentContainerView navHostFragmentActivityPointLogIn = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityPointLogIn == null) {
        break missingId;
      }

      id = R.id.toolbar_point_log_in;
      View toolbarPointLogIn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPointLogIn == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its own id lookup succeeds, so ToolbarBinding.bind never
      // receives null from this path.
      ToolbarBinding binding_toolbarPointLogIn = ToolbarBinding.bind(toolbarPointLogIn);

      return new ActivityPointLogInBinding((ConstraintLayout) rootView,
          navHostFragmentActivityPointLogIn, binding_toolbarPointLogIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
