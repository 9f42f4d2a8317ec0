/*
 * Binds the bottom_sheet_gas_station layout: bind resolves the gas_station_list recycler, the
 * header container, three text views and one image view under a ConstraintLayout root, and both
 * inflate overloads end in bind. Lookups happen once, in a fixed order, and the resulting final
 * fields keep those references for the life of the object; a missing child aborts construction
 * with an exception naming it.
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

public final class BottomSheetGasStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gasStationList;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView tvFindCount;

  @NonNull
  public final TextView tvFindEnd;

  @NonNull
  public final TextView tvFound;

  @NonNull
  public final ImageView view;

  private BottomSheetGasStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gasStationList, @NonNull ConstraintLayout layoutHeader,
      @NonNull TextView tvFindCount, @NonNull TextView tvFindEnd, @NonNull TextView tvFound,
      @NonNull ImageView view) {
    this.rootView = rootView;
    this.gasStationList = gasStationList;
    this.layoutHeader = layoutHeader;
    this.tvFindCount = tvFindCount;
    this.tvFindEnd = tvFindEnd;
    this.tvFound = tvFound;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGasStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root is detached and its layout params
    // are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGasStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater always gets false, so the parent only informs
    // layout params and attaching is done on the next lines.
    View root = inflater.inflate(R.layout.bottom_sheet_gas_station, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGasStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The first failing lookup decides the reported id; if gas_station_list is absent, no later
      // child is even searched.
      id = R.id.gas_station_list;
      RecyclerView gasStationList = ViewBindings.findChildViewById(rootView, id);
      if (gasStationList == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_find_count;
      TextView tvFindCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFindCount == null) {
        break missingId;
      }

      id = R.id.tv_find_end;
      TextView tvFindEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvFindEnd == null) {
        break missingId;
      }

      id = R.id.tv_found;
      TextView tvFound = ViewBindings.findChildViewById(rootView, id);
      if (tvFound == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown here.
      return new BottomSheetGasStationBinding((ConstraintLayout) rootView, gasStationList,
          layoutHeader, tvFindCount, tvFindEnd, tvFound, view);
    }
    // getResourceName converts the numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
