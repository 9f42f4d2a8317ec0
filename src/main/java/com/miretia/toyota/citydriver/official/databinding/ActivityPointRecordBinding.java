/*
 * Gives typed access to the activity_point_record layout: a navigation host FragmentContainerView
 * and a toolbar exposed as a nested ToolbarBinding. inflate creates the view tree and bind checks
 * it, so both paths yield either a fully populated binding or an exception.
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

public final class ActivityPointRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Navigation host container found by R.id.nav_host_fragment_activity_point_record; bind
   * guarantees it is non-null.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentActivityPointRecord;

  @NonNull
  public final ToolbarBinding toolbarPointRecord;

  private ActivityPointRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityPointRecord,
      @NonNull ToolbarBinding toolbarPointRecord) {
    this.rootView = rootView;
    this.navHostFragmentActivityPointRecord = navHostFragmentActivityPointRecord;
    this.toolbarPointRecord = toolbarPointRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate reaches here with parent null and attachToParent false, so the
    // root gets no parent layout params and is not attached.
    View root = inflater.inflate(R.layout.activity_point_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_host_fragment_activity_point_record;
      FragmentContainerView navHostFragmentActivityPointRecord = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityPointRecord == null) {
        break missingId;
      }

      // Reusing id for the second lookup keeps the error path accurate: a missing toolbar reports
      // R.id.toolbar_point_record, not the navigation host id.
      id = R.id.toolbar_point_record;
      View toolbarPointRecord = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPointRecord == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarPointRecord = ToolbarBinding.bind(toolbarPointRecord);

      return new ActivityPointRecordBinding((ConstraintLayout) rootView,
          navHostFragmentActivityPointRecord, binding_toolbarPointRecord);
    }
    // getResourceName turns the integer id into its full resource name in package:type/entry form,
    // so the message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
