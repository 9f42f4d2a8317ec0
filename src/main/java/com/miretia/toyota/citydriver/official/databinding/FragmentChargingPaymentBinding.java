/*
 * Binds the fragment_charging_payment layout: twelve required children become public final fields,
 * with three included layouts wrapped in nested bindings. Unlike the opening-step bindings, this
 * one has no step bar. Both inflate overloads inflate the layout unattached and call bind, which
 * can also take an already inflated view. bind resolves each child in a fixed order and builds the
 * object only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing ID.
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

public final class FragmentChargingPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a ConstraintLayout because bind casts the inflated root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final LayoutChargingPaymentFailedBinding chargingPaymentRetryLayout;

  @NonNull
  public final View chargingPaymentTimeDivider;

  @NonNull
  public final TextView chargingPeriod;

  @NonNull
  public final TextView chargingStartTime;

  @NonNull
  public final LinearLayout llChargingTime;

  @NonNull
  public final LayoutNextBtnBinding nextBtnLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentChargingPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chargingEndTime, @NonNull TextView chargingPaymentChargeAmount,
      @NonNull LinearLayout chargingPaymentChargeAmountLayout,
      @NonNull TextView chargingPaymentChargeAmountTitle,
      @NonNull ConstraintLayout chargingPaymentDigitLayout,
      @NonNull LayoutChargingPaymentFailedBinding chargingPaymentRetryLayout,
      @NonNull View chargingPaymentTimeDivider, @NonNull TextView chargingPeriod,
      @NonNull TextView chargingStartTime, @NonNull LinearLayout llChargingTime,
      @NonNull LayoutNextBtnBinding nextBtnLayout, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.chargingEndTime = chargingEndTime;
    this.chargingPaymentChargeAmount = chargingPaymentChargeAmount;
    this.chargingPaymentChargeAmountLayout = chargingPaymentChargeAmountLayout;
    this.chargingPaymentChargeAmountTitle = chargingPaymentChargeAmountTitle;
    this.chargingPaymentDigitLayout = chargingPaymentDigitLayout;
    this.chargingPaymentRetryLayout = chargingPaymentRetryLayout;
    this.chargingPaymentTimeDivider = chargingPaymentTimeDivider;
    this.chargingPeriod = chargingPeriod;
    this.chargingStartTime = chargingStartTime;
    this.llChargingTime = llChargingTime;
    this.nextBtnLayout = nextBtnLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root, which bind
    // needs; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_charging_payment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingPaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break anywhere in this block skips its final return, so the code after it always runs with
    // id set to the missing child's ID.
    missingId: {
      id = R.id.charging_end_time;
      // The generic lookup casts to the declared type, so a view with this ID that is not a
      // TextView raises ClassCastException here.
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

      id = R.id.charging_payment_retry_layout;
      View chargingPaymentRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentRetryLayout == null) {
        break missingId;
      }
      // The nested bind runs before charging_payment_time_divider and the later children are
      // looked up, so a failure inside LayoutChargingPaymentFailedBinding.bind is raised first.
      LayoutChargingPaymentFailedBinding binding_chargingPaymentRetryLayout = LayoutChargingPaymentFailedBinding.bind(chargingPaymentRetryLayout);

      id = R.id.charging_payment_time_divider;
      // Assigned to View, so only presence is checked here, not the view's class.
      View chargingPaymentTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentTimeDivider == null) {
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

      id = R.id.next_btn_layout;
      View nextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnLayout == null) {
        break missingId;
      }
      // Like the retry layout, the included next button is wrapped before the last lookup,
      // toolbar_layout, is made.
      LayoutNextBtnBinding binding_nextBtnLayout = LayoutNextBtnBinding.bind(nextBtnLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Arguments match the constructor's alphabetical field order; the root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentChargingPaymentBinding((ConstraintLayout) rootView, chargingEndTime,
          chargingPaymentChargeAmount, chargingPaymentChargeAmountLayout,
          chargingPaymentChargeAmountTitle, chargingPaymentDigitLayout,
          binding_chargingPaymentRetryLayout, chargingPaymentTimeDivider, chargingPeriod,
          chargingStartTime, llChargingTime, binding_nextBtnLayout, binding_toolbarLayout);
    }
    // Example: if the first five lookups succeed but charging_payment_retry_layout is absent, id
    // stays at that ID, and the message ends with the full resource name, in the form
    // package:id/charging_payment_retry_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
