/*
 * Binds the bottom_sheet_service_point layout: a ConstraintLayout root with the header container,
 * the rc_list recycler, three text views and an image view. The inflate overloads create the tree
 * and delegate to bind, which fetches each child by id in order and fails fast on the first gap;
 * the found views become final fields that stay fixed afterwards.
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

public final class BottomSheetServicePointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvFindCount;

  @NonNull
  public final TextView tvFindEnd;

  @NonNull
  public final TextView tvFound;

  @NonNull
  public final ImageView view;

  private BottomSheetServicePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutHeader, @NonNull RecyclerView rcList,
      @NonNull TextView tvFindCount, @NonNull TextView tvFindEnd, @NonNull TextView tvFound,
      @NonNull ImageView view) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.rcList = rcList;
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
  public static BottomSheetServicePointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attachment; the optional parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_service_point, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetServicePointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Unlike the charging and gas station sheets, the header is checked first and the list
      // second, so a layout missing both reports layoutHeader.
      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new BottomSheetServicePointBinding((ConstraintLayout) rootView, layoutHeader, rcList,
          tvFindCount, tvFindEnd, tvFound, view);
    }
    // Reached only through a break, with id naming the first absent child for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
