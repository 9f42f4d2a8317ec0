/*
 * Exposes the activity_roadside_assistance layout through a binding that holds its
 * ConstraintLayout root and one navigation host container. Both inflate overloads end in bind,
 * which succeeds only when that container is found under the root.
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

public final class ActivityRoadsideAssistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.nav_host_fragment_activity_roadside_assistance; it is never null once a binding
   * exists, because bind throws instead of building one.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentActivityRoadsideAssistance;

  private ActivityRoadsideAssistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityRoadsideAssistance) {
    this.rootView = rootView;
    this.navHostFragmentActivityRoadsideAssistance = navHostFragmentActivityRoadsideAssistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoadsideAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: no parent layout params are applied and the root
    // stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoadsideAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_roadside_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoadsideAssistanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, id is set once, so any failure reports this navigation host
      // id.
      id = R.id.nav_host_fragment_activity_roadside_assistance;
      FragmentContainerView navHostFragmentActivityRoadsideAssistance = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityRoadsideAssistance == null) {
        break missingId;
      }

      return new ActivityRoadsideAssistanceBinding((ConstraintLayout) rootView,
          navHostFragmentActivityRoadsideAssistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException signals a layout mismatch, not a null argument, so its message is
    // the way to tell which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
