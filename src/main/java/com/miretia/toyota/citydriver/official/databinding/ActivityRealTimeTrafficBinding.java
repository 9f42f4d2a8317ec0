/*
 * Binds the activity_real_time_traffic layout into typed fields: a find-me button wrapped in
 * ButtonFloatFindMeOnBinding, a navigation host container, and a toolbar wrapped in
 * ToolbarBinding. inflate builds the tree and passes its root to bind. bind checks the three ids
 * in that order, wraps the two nested views in their own bindings, and throws on the first id it
 * cannot find.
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

public final class ActivityRealTimeTrafficBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the view found by R.id.btn_find_me, built as soon as that lookup succeeds.
   */
  @NonNull
  public final ButtonFloatFindMeOnBinding btnFindMe;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityRealtimeTraffic;

  @NonNull
  public final ToolbarBinding toolbarRealtimeTraffic;

  private ActivityRealTimeTrafficBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFloatFindMeOnBinding btnFindMe,
      @NonNull FragmentContainerView navHostFragmentActivityRealtimeTraffic,
      @NonNull ToolbarBinding toolbarRealtimeTraffic) {
    this.rootView = rootView;
    this.btnFindMe = btnFindMe;
    this.navHostFragmentActivityRealtimeTraffic = navHostFragmentActivityRealtimeTraffic;
    this.toolbarRealtimeTraffic = toolbarRealtimeTraffic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealTimeTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealTimeTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_time_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealTimeTrafficBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error text. If, say, the button and navigation host are found but
      // the toolbar is not, the third assignment to id has run, so the exception names
      // R.id.toolbar_realtime_traffic.
      id = R.id.btn_find_me;
      View btnFindMe = ViewBindings.findChildViewById(rootView, id);
      if (btnFindMe == null) {
        break missingId;
      }
      // The button is wrapped before the later lookups run, so a failure further down discards
      // this nested binding along with the rest.
      ButtonFloatFindMeOnBinding binding_btnFindMe = ButtonFloatFindMeOnBinding.bind(btnFindMe);

      id = R.id.nav_host_fragment_activity_realtime_traffic;
      FragmentContainerView navHostFragmentActivityRealtimeTraffic = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityRealtimeTraffic == null) {
        break missingId;
      }

      id = R.id.toolbar_realtime_traffic;
      View toolbarRealtimeTraffic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRealtimeTraffic == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarRealtimeTraffic = ToolbarBinding.bind(toolbarRealtimeTraffic);

      // Argument order follows the constructor: root, button binding, navigation host, toolbar
      // binding.
      return new ActivityRealTimeTrafficBinding((ConstraintLayout) rootView, binding_btnFindMe,
          navHostFragmentActivityRealtimeTraffic, binding_toolbarRealtimeTraffic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
