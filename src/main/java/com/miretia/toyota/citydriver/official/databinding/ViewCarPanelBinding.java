/*
 * Holds typed references to the views of the car panel layout, whose root is a ConstraintLayout.
 * The inflate overloads inflate R.layout.view_car_panel and hand the root to bind. bind looks up
 * eight children by id and either builds the binding or throws with the first missing id.
 * constraintLayout8 is not looked up; it is the root itself, so getRoot() and constraintLayout8
 * return the same object.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.NotifySameSpinner;

public final class ViewCarPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final AppCompatImageView ivFavoriteDropDown;

  @NonNull
  public final ConstraintLayout layoutFavoriteSelector;

  @NonNull
  public final ConstraintLayout layoutMamageFavoriteCar;

  /**
   * The element with id spinner_car must be a NotifySameSpinner for the typed assignment in bind
   * to succeed.
   */
  @NonNull
  public final NotifySameSpinner spinnerCar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvCarNumber;

  /**
   * Private, so that only bind creates instances after every lookup has passed; rootView and
   * constraintLayout8 receive the same object.
   */
  private ViewCarPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ImageView imageView2,
      @NonNull AppCompatImageView ivFavoriteDropDown,
      @NonNull ConstraintLayout layoutFavoriteSelector,
      @NonNull ConstraintLayout layoutMamageFavoriteCar, @NonNull NotifySameSpinner spinnerCar,
      @NonNull TextView textView2, @NonNull TextView tvCarModel, @NonNull TextView tvCarNumber) {
    this.rootView = rootView;
    this.constraintLayout8 = constraintLayout8;
    this.imageView2 = imageView2;
    this.ivFavoriteDropDown = ivFavoriteDropDown;
    this.layoutFavoriteSelector = layoutFavoriteSelector;
    this.layoutMamageFavoriteCar = layoutMamageFavoriteCar;
    this.spinnerCar = spinnerCar;
    this.textView2 = textView2;
    this.tvCarModel = tvCarModel;
    this.tvCarNumber = tvCarNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is passed attachToRoot false even when attachToParent is true, so it returns the
   * layout root that bind needs. A parent still supplies layout params, and attaching requires a
   * non-null parent.
   */
  @NonNull
  public static ViewCarPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_car_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, ahead of any missing-view error; the root fills this field and
      // needs no null check.
      ConstraintLayout constraintLayout8 = (ConstraintLayout) rootView;

      // From here on, id is set before each lookup, so a break leaves it naming the view that was
      // not found.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_favorite_drop_down;
      AppCompatImageView ivFavoriteDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteDropDown == null) {
        break missingId;
      }

      id = R.id.layout_favorite_selector;
      ConstraintLayout layoutFavoriteSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavoriteSelector == null) {
        break missingId;
      }

      id = R.id.layout_mamage_favorite_car;
      ConstraintLayout layoutMamageFavoriteCar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMamageFavoriteCar == null) {
        break missingId;
      }

      id = R.id.spinner_car;
      NotifySameSpinner spinnerCar = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView tvCarModel = ViewBindings.findChildViewById(rootView, id);
      if (tvCarModel == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as constraintLayout8.
      return new ViewCarPanelBinding((ConstraintLayout) rootView, constraintLayout8, imageView2,
          ivFavoriteDropDown, layoutFavoriteSelector, layoutMamageFavoriteCar, spinnerCar,
          textView2, tvCarModel, tvCarNumber);
    }
    // For example, a layout without tv_car_model makes the block exit with id equal to
    // R.id.tv_car_model, and the message ends in id/tv_car_model.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
