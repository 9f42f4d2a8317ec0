/*
 * Binds the item_view_car layout, a ConstraintLayout root with one ImageView and two TextViews, to
 * public final fields. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up iv_btn_delete, tv_car_license_number and tv_car_model in that order. It throws a
 * NullPointerException naming the first one missing, so no binding ever exists with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnDelete;

  @NonNull
  public final TextView tvCarLicenseNumber;

  @NonNull
  public final TextView tvCarModel;

  private ItemViewCarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtnDelete,
      @NonNull TextView tvCarLicenseNumber, @NonNull TextView tvCarModel) {
    this.rootView = rootView;
    this.ivBtnDelete = ivBtnDelete;
    this.tvCarLicenseNumber = tvCarLicenseNumber;
    this.tvCarModel = tvCarModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the optional addView below does it, so bind always gets
    // the layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_view_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. For example, if iv_btn_delete and tv_car_license_number
    // are found but tv_car_model is not, the break carries R.id.tv_car_model to the throw.
    missingId: {
      id = R.id.iv_btn_delete;
      ImageView ivBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDelete == null) {
        break missingId;
      }

      id = R.id.tv_car_license_number;
      TextView tvCarLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLicenseNumber == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView tvCarModel = ViewBindings.findChildViewById(rootView, id);
      if (tvCarModel == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires a ConstraintLayout root.
      return new ItemViewCarBinding((ConstraintLayout) rootView, ivBtnDelete, tvCarLicenseNumber,
          tvCarModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
