/*
 * Wraps the fragment_car_warranty_record layout so callers reach its views through typed final
 * fields instead of repeated lookups. Each inflate overload builds the view tree and hands its
 * root to bind. bind looks up five child views in a fixed order, wraps the toolbar include in its
 * own ToolbarBinding, and only then calls the private constructor. If any lookup returns null,
 * bind throws with the resource name of that ID, so an instance always holds every view.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentCarWarrantyRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It must be a ConstraintLayout because bind
   * casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWarningArea;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final RecyclerView rvRecords;

  /**
   * Holds a nested binding, not a raw view: bind finds the included root by toolbar_car_secretary
   * and passes it to ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbarCarSecretary;

  @NonNull
  public final TextView tvWarningLabel;

  private FragmentCarWarrantyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWarningArea, @NonNull ImageView ivWarning,
      @NonNull RecyclerView rvRecords, @NonNull ToolbarBinding toolbarCarSecretary,
      @NonNull TextView tvWarningLabel) {
    this.rootView = rootView;
    this.clWarningArea = clWarningArea;
    this.ivWarning = ivWarning;
    this.rvRecords = rvRecords;
    this.toolbarCarSecretary = toolbarCarSecretary;
    this.tvWarningLabel = tvWarningLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentCarWarrantyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarWarrantyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A given parent only supplies layout params, and the addView
    // below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_warranty_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarWarrantyRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the first view that was not
    // found. For example, if cl_warning_area and iv_warning are found but rv_records is not, the
    // message names rv_records.
    missingId: {
      id = R.id.cl_warning_area;
      ConstraintLayout clWarningArea = ViewBindings.findChildViewById(rootView, id);
      if (clWarningArea == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.rv_records;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.toolbar_car_secretary;
      View toolbarCarSecretary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCarSecretary == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarCarSecretary = ToolbarBinding.bind(toolbarCarSecretary);

      id = R.id.tv_warning_label;
      TextView tvWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningLabel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentCarWarrantyRecordBinding((ConstraintLayout) rootView, clWarningArea,
          ivWarning, rvRecords, binding_toolbarCarSecretary, tvWarningLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
