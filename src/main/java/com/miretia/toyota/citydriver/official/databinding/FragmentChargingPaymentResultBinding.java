/*
 * Binds the views of the charging payment result screen to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up sixteen required children by id in a fixed order
 * and throws on the first one that is absent, so an instance exists only when every child was
 * found. Three of those children (bottom_btn_layout, charging_payment_result_layout and
 * toolbar_layout) are stored as the bindings built from them, not as the plain views.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentChargingPaymentResultBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a ConstraintLayout; getRoot returns
   * exactly this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding made from the bottom_btn_layout child, not the child view itself.
   */
  @NonNull
  public final LayoutBottomBtnBinding bottomBtnLayout;

  @NonNull
  public final TextView chargingEndTime;

  @NonNull
  public final TextView chargingPaymentChargeAmount;

  @NonNull
  public final LinearLayout chargingPaymentChargeAmountLayout;

  @NonNull
  public final TextView chargingPaymentChargeAmountTitle;

  @NonNull
  public final ConstraintLayout chargingPaymentDigitLayout;

  @NonNull
  public final View chargingPaymentDivider;

  /**
   * Likewise a nested binding, built from the charging_payment_result_layout child.
   */
  @NonNull
  public final LayoutChargingPaymentResultBinding chargingPaymentResultLayout;

  @NonNull
  public final View chargingPaymentTimeDivider;

  @NonNull
  public final TextView chargingPaymentTotalAmount;

  @NonNull
  public final LinearLayout chargingPaymentTotalAmountLayout;

  @NonNull
  public final TextView chargingPaymentTotalAmountTitle;

  @NonNull
  public final TextView chargingPeriod;

  @NonNull
  public final TextView chargingStartTime;

  @NonNull
  public final LinearLayout llChargingTime;

  /**
   * A nested binding built from the toolbar_layout child.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * checking that each is non-null.
   */
  private FragmentChargingPaymentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBottomBtnBinding bottomBtnLayout, @NonNull TextView chargingEndTime,
      @NonNull TextView chargingPaymentChargeAmount,
      @NonNull LinearLayout chargingPaymentChargeAmountLayout,
      @NonNull TextView chargingPaymentChargeAmountTitle,
      @NonNull ConstraintLayout chargingPaymentDigitLayout, @NonNull View chargingPaymentDivider,
      @NonNull LayoutChargingPaymentResultBinding chargingPaymentResultLayout,
      @NonNull View chargingPaymentTimeDivider, @NonNull TextView chargingPaymentTotalAmount,
      @NonNull LinearLayout chargingPaymentTotalAmountLayout,
      @NonNull TextView chargingPaymentTotalAmountTitle, @NonNull TextView chargingPeriod,
      @NonNull TextView chargingStartTime, @NonNull LinearLayout llChargingTime,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.chargingEndTime = chargingEndTime;
    this.chargingPaymentChargeAmount = chargingPaymentChargeAmount;
    this.chargingPaymentChargeAmountLayout = chargingPaymentChargeAmountLayout;
    this.chargingPaymentChargeAmountTitle = chargingPaymentChargeAmountTitle;
    this.chargingPaymentDigitLayout = chargingPaymentDigitLayout;
    this.chargingPaymentDivider = chargingPaymentDivider;
    this.chargingPaymentResultLayout = chargingPaymentResultLayout;
    this.chargingPaymentTimeDivider = chargingPaymentTimeDivider;
    this.chargingPaymentTotalAmount = chargingPaymentTotalAmount;
    this.chargingPaymentTotalAmountLayout = chargingPaymentTotalAmountLayout;
    this.chargingPaymentTotalAmountTitle = chargingPaymentTotalAmountTitle;
    this.chargingPeriod = chargingPeriod;
    this.chargingStartTime = chargingStartTime;
    this.llChargingTime = llChargingTime;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root. attachToRoot is
    // always false here, so inflate returns the layout's own root rather than the parent.
    // Attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_charging_payment_result, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any required child, bind throws from here.
    return bind(root);
  }

  @NonNull
  public static FragmentChargingPaymentResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id naming the view that was not
      // found. For example, if bottom_btn_layout is absent, the block exits at the first check
      // with id still holding bottom_btn_layout.
      id = R.id.bottom_btn_layout;
      View bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the next id is assigned.
      LayoutBottomBtnBinding binding_bottomBtnLayout = LayoutBottomBtnBinding.bind(bottomBtnLayout);

      id = R.id.charging_end_time;
      TextView chargingEndTime = ViewBindings.findChildViewById(rootView, id);
      if (chargingEndTime == null) {
        break missingId;
      }

      id = R.id.charging_payment_charge_amount;
      TextView chargingPaymentChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentChargeAmount == null) {
        break missingId;
      }

      id = R.id.charging_payment_charge_amount_layout;
      LinearLayout chargingPaymentChargeAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentChargeAmountLayout == null) {
        break missingId;
      }

      id = R.id.charging_payment_charge_amount_title;
      TextView chargingPaymentChargeAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentChargeAmountTitle == null) {
        break missingId;
      }

      id = R.id.charging_payment_digit_layout;
      ConstraintLayout chargingPaymentDigitLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentDigitLayout == null) {
        break missingId;
      }

      id = R.id.charging_payment_divider;
      View chargingPaymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentDivider == null) {
        break missingId;
      }

      id = R.id.charging_payment_result_layout;
      // Kept as a plain View, because only the binding built from it is stored in the field.
      View chargingPaymentResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentResultLayout == null) {
        break missingId;
      }
      LayoutChargingPaymentResultBinding binding_chargingPaymentResultLayout = LayoutChargingPaymentResultBinding.bind(chargingPaymentResultLayout);

      id = R.id.charging_payment_time_divider;
      View chargingPaymentTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentTimeDivider == null) {
        break missingId;
      }

      id = R.id.charging_payment_total_amount;
      TextView chargingPaymentTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentTotalAmount == null) {
        break missingId;
      }

      id = R.id.charging_payment_total_amount_layout;
      LinearLayout chargingPaymentTotalAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentTotalAmountLayout == null) {
        break missingId;
      }

      id = R.id.charging_payment_total_amount_title;
      TextView chargingPaymentTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentTotalAmountTitle == null) {
        break missingId;
      }

      id = R.id.charging_period;
      TextView chargingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (chargingPeriod == null) {
        break missingId;
      }

      id = R.id.charging_start_time;
      TextView chargingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (chargingStartTime == null) {
        break missingId;
      }

      id = R.id.ll_charging_time;
      LinearLayout llChargingTime = ViewBindings.findChildViewById(rootView, id);
      if (llChargingTime == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentChargingPaymentResultBinding((ConstraintLayout) rootView,
          binding_bottomBtnLayout, chargingEndTime, chargingPaymentChargeAmount,
          chargingPaymentChargeAmountLayout, chargingPaymentChargeAmountTitle,
          chargingPaymentDigitLayout, chargingPaymentDivider, binding_chargingPaymentResultLayout,
          chargingPaymentTimeDivider, chargingPaymentTotalAmount, chargingPaymentTotalAmountLayout,
          chargingPaymentTotalAmountTitle, chargingPeriod, chargingStartTime, llChargingTime,
          binding_toolbarLayout);
    }
    // Worked case: every view up to charging_payment_total_amount_title exists but charging_period
    // does not. The block breaks with id holding charging_period's id, and getResourceName gives
    // its full name in package:id/charging_period form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and inflate need no throws clause. The
    // message joins the fixed prefix with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
