/*
 * Binds the LinearLayout root of layout_car_reserve_maintain_change_factory and exposes an inner
 * LinearLayout, a RecyclerView and two TextViews as final fields. Each inflate call ends in bind,
 * which resolves the four children in a fixed order. It builds the object only when all four are
 * found and otherwise throws a NullPointerException naming the first missing id.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class LayoutCarReserveMaintainChangeFactoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChangeFactory;

  /**
   * Only the view reference is bound here. No adapter or layout manager is set, so the list shows
   * nothing until a caller attaches them.
   */
  @NonNull
  public final RecyclerView rvCandidateFactoryList;

  @NonNull
  public final TextView tvFactoryContact;

  @NonNull
  public final TextView tvFactoryName;

  private LayoutCarReserveMaintainChangeFactoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChangeFactory, @NonNull RecyclerView rvCandidateFactoryList,
      @NonNull TextView tvFactoryContact, @NonNull TextView tvFactoryName) {
    this.rootView = rootView;
    this.llChangeFactory = llChangeFactory;
    this.rvCandidateFactoryList = rvCandidateFactoryList;
    this.tvFactoryContact = tvFactoryContact;
    this.tvFactoryName = tvFactoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarReserveMaintainChangeFactoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is this layout's root, then adds it to
   * parent only on request. A null parent with attachToParent true fails in addView.
   */
  @NonNull
  public static LayoutCarReserveMaintainChangeFactoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_reserve_maintain_change_factory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ll_change_factory, then rvCandidateFactoryList, then the two text views. If the
   * RecyclerView id is absent, the text views are never looked up and the message names
   * rvCandidateFactoryList.
   */
  @NonNull
  public static LayoutCarReserveMaintainChangeFactoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.ll_change_factory;
      LinearLayout llChangeFactory = ViewBindings.findChildViewById(rootView, id);
      if (llChangeFactory == null) {
        break missingId;
      }

      id = R.id.rvCandidateFactoryList;
      RecyclerView rvCandidateFactoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCandidateFactoryList == null) {
        break missingId;
      }

      id = R.id.tv_factory_contact;
      TextView tvFactoryContact = ViewBindings.findChildViewById(rootView, id);
      if (tvFactoryContact == null) {
        break missingId;
      }

      id = R.id.tv_factory_name;
      TextView tvFactoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvFactoryName == null) {
        break missingId;
      }

      return new LayoutCarReserveMaintainChangeFactoryBinding((LinearLayout) rootView,
          llChangeFactory, rvCandidateFactoryList, tvFactoryContact, tvFactoryName);
    }
    // Only the first missing id is reported, because the block is left at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
