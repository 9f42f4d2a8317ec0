/*
 * Binds the layout_auto_charge_setting_empty layout: a ConstraintLayout root holding a hint
 * TextView, an ImageView and an included layout represented by its own LayoutNextBtnBinding.
 * inflate produces the view and calls bind. bind resolves the three ids in order and nests the
 * included binding before it builds the holder.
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

public final class LayoutAutoChargeSettingEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so the included layout's children are reached through
   * this object's fields.
   */
  @NonNull
  public final LayoutNextBtnBinding addCarBtnLayout;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final ImageView emptyImage;

  private LayoutAutoChargeSettingEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNextBtnBinding addCarBtnLayout, @NonNull TextView emptyHint,
      @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.addCarBtnLayout = addCarBtnLayout;
    this.emptyHint = emptyHint;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoChargeSettingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoChargeSettingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the view is added separately, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_auto_charge_setting_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoChargeSettingEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_car_btn_layout;
      // The include is found as a plain View and then wrapped; a null here breaks out before
      // LayoutNextBtnBinding.bind is ever called.
      View addCarBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCarBtnLayout == null) {
        break missingId;
      }
      LayoutNextBtnBinding binding_addCarBtnLayout = LayoutNextBtnBinding.bind(addCarBtnLayout);

      id = R.id.empty_hint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutAutoChargeSettingEmptyBinding((ConstraintLayout) rootView,
          binding_addCarBtnLayout, emptyHint, emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
