/*
 * Holds typed references to the ConstraintLayout root of the fragment_favorite layout and eight
 * named views inside it, one of them wrapped in a nested car panel binding. inflate builds the
 * tree and passes its root to bind, which can also take a tree inflated elsewhere. bind resolves
 * each id in a fixed order and builds the instance only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first missing id. The class sets no visibility or
 * listeners; it only gathers the view references.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddCar;

  @NonNull
  public final ConstraintLayout layoutBtnAdd;

  /**
   * Nested binding made in bind from the view with id layout_car_panel; that view's own children
   * are reached through this object.
   */
  @NonNull
  public final ViewCarPanelBinding layoutCarPanel;

  /**
   * layoutHasCar and layoutNoCar must both exist in the tree at bind time. This class does not
   * choose which one shows; that is left to the code using the binding.
   */
  @NonNull
  public final ConstraintLayout layoutHasCar;

  @NonNull
  public final ConstraintLayout layoutNoCar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddFavoriteCarDesc;

  private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddCar, @NonNull ConstraintLayout layoutBtnAdd,
      @NonNull ViewCarPanelBinding layoutCarPanel, @NonNull ConstraintLayout layoutHasCar,
      @NonNull ConstraintLayout layoutNoCar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddFavoriteCarDesc) {
    this.rootView = rootView;
    this.ivAddCar = ivAddCar;
    this.layoutBtnAdd = layoutBtnAdd;
    this.layoutCarPanel = layoutCarPanel;
    this.layoutHasCar = layoutHasCar;
    this.layoutNoCar = layoutNoCar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvAddFavoriteCarDesc = tvAddFavoriteCarDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout's own root,
    // which bind expects.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_add_car;
      // The generic lookup casts to AppCompatImageView; a view of another class with this id
      // throws ClassCastException rather than returning null.
      AppCompatImageView ivAddCar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCar == null) {
        break missingId;
      }

      id = R.id.layout_btn_add;
      ConstraintLayout layoutBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnAdd == null) {
        break missingId;
      }

      id = R.id.layout_car_panel;
      View layoutCarPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarPanel == null) {
        break missingId;
      }
      // Called only after the null check, so ViewCarPanelBinding.bind always receives an existing
      // view.
      ViewCarPanelBinding binding_layoutCarPanel = ViewCarPanelBinding.bind(layoutCarPanel);

      id = R.id.layout_has_car;
      ConstraintLayout layoutHasCar = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasCar == null) {
        break missingId;
      }

      id = R.id.layout_no_car;
      ConstraintLayout layoutNoCar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_favorite_car_desc;
      TextView tvAddFavoriteCarDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFavoriteCarDesc == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a ConstraintLayout.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, ivAddCar, layoutBtnAdd,
          binding_layoutCarPanel, layoutHasCar, layoutNoCar, progressBar, recyclerView,
          tvAddFavoriteCarDesc);
    }
    // id still holds the id whose lookup failed, so the message names the first missing view. If
    // both recyclerView and tv_add_favorite_car_desc were absent, only recyclerView is reported,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
