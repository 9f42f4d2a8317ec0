/*
 * Binds the views of R.layout.layout_charging_payment_failed to typed public fields, so callers
 * reach each child without their own findViewById calls. Both inflate methods end in bind, and
 * bind can also be called directly on a view inflated elsewhere from the same layout. bind
 * resolves nineteen children by ID in a fixed order and passes them with the root to the private
 * constructor, which only stores them; the object keeps no other state. The first child that
 * cannot be found stops binding with a NullPointerException naming its resource ID.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class LayoutChargingPaymentFailedBinding implements ViewBinding {
  /**
   * Top view of the layout, handed back by getRoot; bind casts the passed view to LinearLayout, so
   * the layout's outermost element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public child field is final and set once from bind, which only calls the constructor
   * after checking that every lookup returned a non-null view.
   */
  @NonNull
  public final ImageView chargingInfoPointIcon;

  @NonNull
  public final TextView chargingPaymentConnectorSpec;

  @NonNull
  public final TextView chargingPaymentOvertimeFee;

  @NonNull
  public final TextView chargingPaymentPricing;

  @NonNull
  public final TextView chargingPaymentStationName;

  @NonNull
  public final TextView chargingPaymentTotalFee;

  @NonNull
  public final ImageView couponArrowIcon;

  @NonNull
  public final TextView couponDiscount;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView couponName;

  /**
   * Typed as SwitchCompat, so the view found under discount_with_point_switch must be that class
   * or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat discountWithPointSwitch;

  @NonNull
  public final TextView discountWithPointText;

  @NonNull
  public final ImageView invoiceTypeArrowIcon;

  @NonNull
  public final RelativeLayout invoiceTypeLayout;

  @NonNull
  public final TextView invoiceTypeName;

  @NonNull
  public final ImageView paymentMethodArrowIcon;

  @NonNull
  public final RelativeLayout paymentMethodLayout;

  @NonNull
  public final TextView paymentMethodName;

  /**
   * This is the only child typed as a ConstraintLayout, so changing its element type in the layout
   * means changing this field and the matching lookup in bind together.
   */
  @NonNull
  public final ConstraintLayout useAutoCharge;

  /**
   * Private, so instances come only from bind and never hold a missing child; the body just copies
   * the references.
   */
  private LayoutChargingPaymentFailedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chargingInfoPointIcon, @NonNull TextView chargingPaymentConnectorSpec,
      @NonNull TextView chargingPaymentOvertimeFee, @NonNull TextView chargingPaymentPricing,
      @NonNull TextView chargingPaymentStationName, @NonNull TextView chargingPaymentTotalFee,
      @NonNull ImageView couponArrowIcon, @NonNull TextView couponDiscount,
      @NonNull RelativeLayout couponLayout, @NonNull TextView couponName,
      @NonNull SwitchCompat discountWithPointSwitch, @NonNull TextView discountWithPointText,
      @NonNull ImageView invoiceTypeArrowIcon, @NonNull RelativeLayout invoiceTypeLayout,
      @NonNull TextView invoiceTypeName, @NonNull ImageView paymentMethodArrowIcon,
      @NonNull RelativeLayout paymentMethodLayout, @NonNull TextView paymentMethodName,
      @NonNull ConstraintLayout useAutoCharge) {
    this.rootView = rootView;
    this.chargingInfoPointIcon = chargingInfoPointIcon;
    this.chargingPaymentConnectorSpec = chargingPaymentConnectorSpec;
    this.chargingPaymentOvertimeFee = chargingPaymentOvertimeFee;
    this.chargingPaymentPricing = chargingPaymentPricing;
    this.chargingPaymentStationName = chargingPaymentStationName;
    this.chargingPaymentTotalFee = chargingPaymentTotalFee;
    this.couponArrowIcon = couponArrowIcon;
    this.couponDiscount = couponDiscount;
    this.couponLayout = couponLayout;
    this.couponName = couponName;
    this.discountWithPointSwitch = discountWithPointSwitch;
    this.discountWithPointText = discountWithPointText;
    this.invoiceTypeArrowIcon = invoiceTypeArrowIcon;
    this.invoiceTypeLayout = invoiceTypeLayout;
    this.invoiceTypeName = invoiceTypeName;
    this.paymentMethodArrowIcon = paymentMethodArrowIcon;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodName = paymentMethodName;
    this.useAutoCharge = useAutoCharge;
  }

  /**
   * Returns the LinearLayout given to bind, unchanged; the ViewBinding interface lets code that
   * only knows the interface reach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no layout parameters
    // from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because the inflater would then return
    // the parent instead of the inflated view; parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_charging_payment_failed, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Runs after addView, so a missing-child error is thrown with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Usable on any view inflated from this layout; ViewBindings.findChildViewById searches
   * rootView's descendants and returns null when an ID is absent.
   */
  @NonNull
  public static LayoutChargingPaymentFailedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before every lookup so that after a break it names the failing child: if
    // coupon_layout and coupon_name were both absent, the coupon_layout check breaks first and
    // only that ID is reported.
    missingId: {
      id = R.id.charging_info_point_icon;
      ImageView chargingInfoPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoPointIcon == null) {
        break missingId;
      }

      id = R.id.charging_payment_connector_spec;
      TextView chargingPaymentConnectorSpec = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentConnectorSpec == null) {
        break missingId;
      }

      id = R.id.charging_payment_overtime_fee;
      TextView chargingPaymentOvertimeFee = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentOvertimeFee == null) {
        break missingId;
      }

      id = R.id.charging_payment_pricing;
      TextView chargingPaymentPricing = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentPricing == null) {
        break missingId;
      }

      id = R.id.charging_payment_station_name;
      TextView chargingPaymentStationName = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentStationName == null) {
        break missingId;
      }

      id = R.id.charging_payment_total_fee;
      TextView chargingPaymentTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (chargingPaymentTotalFee == null) {
        break missingId;
      }

      id = R.id.coupon_arrow_icon;
      ImageView couponArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponArrowIcon == null) {
        break missingId;
      }

      id = R.id.coupon_discount;
      TextView couponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscount == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.discount_with_point_switch;
      SwitchCompat discountWithPointSwitch = ViewBindings.findChildViewById(rootView, id);
      if (discountWithPointSwitch == null) {
        break missingId;
      }

      id = R.id.discount_with_point_text;
      TextView discountWithPointText = ViewBindings.findChildViewById(rootView, id);
      if (discountWithPointText == null) {
        break missingId;
      }

      id = R.id.invoice_type_arrow_icon;
      ImageView invoiceTypeArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeArrowIcon == null) {
        break missingId;
      }

      id = R.id.invoice_type_layout;
      RelativeLayout invoiceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeLayout == null) {
        break missingId;
      }

      id = R.id.invoice_type_name;
      TextView invoiceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeName == null) {
        break missingId;
      }

      id = R.id.payment_method_arrow_icon;
      ImageView paymentMethodArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodArrowIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_layout;
      RelativeLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.payment_method_name;
      TextView paymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodName == null) {
        break missingId;
      }

      id = R.id.use_auto_charge;
      ConstraintLayout useAutoCharge = ViewBindings.findChildViewById(rootView, id);
      if (useAutoCharge == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a LinearLayout; another root type fails
      // here with ClassCastException instead of the missing-view message.
      return new LayoutChargingPaymentFailedBinding((LinearLayout) rootView, chargingInfoPointIcon,
          chargingPaymentConnectorSpec, chargingPaymentOvertimeFee, chargingPaymentPricing,
          chargingPaymentStationName, chargingPaymentTotalFee, couponArrowIcon, couponDiscount,
          couponLayout, couponName, discountWithPointSwitch, discountWithPointText,
          invoiceTypeArrowIcon, invoiceTypeLayout, invoiceTypeName, paymentMethodArrowIcon,
          paymentMethodLayout, paymentMethodName, useAutoCharge);
    }
    // getResourceName returns the "package:type/entry" form, e.g.
    // "com.miretia.toyota.citydriver.official:id/coupon_layout" when couponLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException at bind time, so removing or renaming any of the
    // nineteen IDs in the layout shows up here rather than at inflation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
