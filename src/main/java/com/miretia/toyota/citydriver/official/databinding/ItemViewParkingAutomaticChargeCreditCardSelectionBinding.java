/*
 * Holds typed references to the views of the
 * item_view_parking_automatic_charge_credit_card_selection layout. It uses the same IDs as the
 * car-selection row for iv_icon, iv_select, layout_bg, ll_enable_area and tv_car_number. It adds a
 * footer group and a btn_next button, and has no disabled-area views. inflate builds the layout
 * and passes the root to bind, which needs all eight children and a ConstraintLayout root before
 * the private constructor runs.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewParkingAutomaticChargeCreditCardSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton: the view with ID btn_next must be that class or a subclass, or the
   * assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout llEnableArea;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvFooter;

  /**
   * Private, so a binding exists only after bind has found every view, and each field is non-null.
   */
  private ItemViewParkingAutomaticChargeCreditCardSelectionBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivSelect,
      @NonNull ConstraintLayout layoutBg, @NonNull LinearLayout llEnableArea,
      @NonNull LinearLayout llFooter, @NonNull TextView tvCarNumber, @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.layoutBg = layoutBg;
    this.llEnableArea = llEnableArea;
    this.llFooter = llFooter;
    this.tvCarNumber = tvCarNumber;
    this.tvFooter = tvFooter;
  }

  /**
   * Exposes the root with its ConstraintLayout type, which matches the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, no attaching, so the root's layout_ attributes are not applied
   * against any container.
   */
  @NonNull
  public static ItemViewParkingAutomaticChargeCreditCardSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewParkingAutomaticChargeCreditCardSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the row root itself, which bind requires. When
    // attachToParent is true, addView attaches it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_view_parking_automatic_charge_credit_card_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewParkingAutomaticChargeCreditCardSelectionBinding bind(
      @NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first gap. For example, if btn_next is
      // present but iv_icon is absent, id is left at R.id.iv_icon and the remaining lookups never
      // run.
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.ll_enable_area;
      LinearLayout llEnableArea = ViewBindings.findChildViewById(rootView, id);
      if (llEnableArea == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ItemViewParkingAutomaticChargeCreditCardSelectionBinding(
          (ConstraintLayout) rootView, btnNext, ivIcon, ivSelect, layoutBg, llEnableArea, llFooter,
          tvCarNumber, tvFooter);
    }
    // Builds the message from the resource name of the first missing ID, so the exception points
    // straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
