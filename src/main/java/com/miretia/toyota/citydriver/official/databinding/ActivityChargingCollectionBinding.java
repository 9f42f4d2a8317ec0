/*
 * Wraps the activity_charging_collection layout in a typed binding: a ConstraintLayout root plus
 * one required FragmentContainerView. Either inflate overload creates the view tree and hands it
 * to bind. bind resolves the child by id and returns the binding, or throws naming the missing id.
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

public final class ActivityChargingCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityChargingCollection;

  private ActivityChargingCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityChargingCollection) {
    this.rootView = rootView;
    this.navHostFragmentActivityChargingCollection = navHostFragmentActivityChargingCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params. Adding to it
    // happens below, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_charging_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingCollectionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_activity_charging_collection;
      FragmentContainerView navHostFragmentActivityChargingCollection = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityChargingCollection == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityChargingCollectionBinding((ConstraintLayout) rootView,
          navHostFragmentActivityChargingCollection);
    }
    // id still holds the lookup that failed, so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
