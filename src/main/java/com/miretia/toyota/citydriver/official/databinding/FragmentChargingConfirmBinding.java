/*
 * Holds the charging confirmation screen's twenty views. They are: station name, device serial,
 * plug type, speed and price texts with an info-point icon; coupon, invoice-type and
 * payment-method views, each a RelativeLayout, a name text and an arrow icon; a point-discount
 * switch with its text; a header LinearLayout; and included next-button and toolbar bindings.
 * inflate reads fragment_charging_confirm and hands the root to bind. bind looks each id up in
 * alphabetical field order and stops at the first that is absent. Only a complete set reaches the
 * private constructor, so no field is ever null.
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

public final class FragmentChargingConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chargingDeviceSerial;

  @NonNull
  public final ImageView chargingInfoPointIcon;

  @NonNull
  public final TextView chargingPowerPlugType;

  @NonNull
  public final TextView chargingPrice;

  @NonNull
  public final TextView chargingSpeed;

  @NonNull
  public final TextView chargingStationName;

  @NonNull
  public final ImageView couponArrowIcon;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView couponName;

  /**
   * Typed as the AndroidX SwitchCompat, so the layout must use that widget class for this id or
   * the lookup's assignment fails with a ClassCastException.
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
  public final LinearLayout llHeader;

  /**
   * Nested binding of the included next-button layout; its inner views are reached through this
   * field, not through this class.
   */
  @NonNull
  public final LayoutNextBtnBinding nextBtnLayout;

  @NonNull
  public final ImageView paymentMethodArrowIcon;

  @NonNull
  public final RelativeLayout paymentMethodLayout;

  @NonNull
  public final TextView paymentMethodName;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Twenty positional parameters, many sharing TextView, ImageView or RelativeLayout types; a
   * swapped pair still compiles but binds the wrong views. The order is alphabetical by field name
   * and must match the constructor call in bind.
   */
  private FragmentChargingConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chargingDeviceSerial, @NonNull ImageView chargingInfoPointIcon,
      @NonNull TextView chargingPowerPlugType, @NonNull TextView chargingPrice,
      @NonNull TextView chargingSpeed, @NonNull TextView chargingStationName,
      @NonNull ImageView couponArrowIcon, @NonNull RelativeLayout couponLayout,
      @NonNull TextView couponName, @NonNull SwitchCompat discountWithPointSwitch,
      @NonNull TextView discountWithPointText, @NonNull ImageView invoiceTypeArrowIcon,
      @NonNull RelativeLayout invoiceTypeLayout, @NonNull TextView invoiceTypeName,
      @NonNull LinearLayout llHeader, @NonNull LayoutNextBtnBinding nextBtnLayout,
      @NonNull ImageView paymentMethodArrowIcon, @NonNull RelativeLayout paymentMethodLayout,
      @NonNull TextView paymentMethodName, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.chargingDeviceSerial = chargingDeviceSerial;
    this.chargingInfoPointIcon = chargingInfoPointIcon;
    this.chargingPowerPlugType = chargingPowerPlugType;
    this.chargingPrice = chargingPrice;
    this.chargingSpeed = chargingSpeed;
    this.chargingStationName = chargingStationName;
    this.couponArrowIcon = couponArrowIcon;
    this.couponLayout = couponLayout;
    this.couponName = couponName;
    this.discountWithPointSwitch = discountWithPointSwitch;
    this.discountWithPointText = discountWithPointText;
    this.invoiceTypeArrowIcon = invoiceTypeArrowIcon;
    this.invoiceTypeLayout = invoiceTypeLayout;
    this.invoiceTypeName = invoiceTypeName;
    this.llHeader = llHeader;
    this.nextBtnLayout = nextBtnLayout;
    this.paymentMethodArrowIcon = paymentMethodArrowIcon;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodName = paymentMethodName;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; parent only shapes layout params here. Attaching is
    // done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_charging_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches beneath rootView, so this must be the root of fragment_charging_confirm
   * or an equivalent tree containing all twenty ids.
   */
  @NonNull
  public static FragmentChargingConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. If charging_price and coupon_name are both
      // missing, only charging_price is named, since it is checked first.
      id = R.id.charging_device_serial;
      TextView chargingDeviceSerial = ViewBindings.findChildViewById(rootView, id);
      if (chargingDeviceSerial == null) {
        break missingId;
      }

      id = R.id.charging_info_point_icon;
      ImageView chargingInfoPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoPointIcon == null) {
        break missingId;
      }

      id = R.id.charging_power_plug_type;
      TextView chargingPowerPlugType = ViewBindings.findChildViewById(rootView, id);
      if (chargingPowerPlugType == null) {
        break missingId;
      }

      id = R.id.charging_price;
      TextView chargingPrice = ViewBindings.findChildViewById(rootView, id);
      if (chargingPrice == null) {
        break missingId;
      }

      id = R.id.charging_speed;
      TextView chargingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (chargingSpeed == null) {
        break missingId;
      }

      id = R.id.charging_station_name;
      TextView chargingStationName = ViewBindings.findChildViewById(rootView, id);
      if (chargingStationName == null) {
        break missingId;
      }

      id = R.id.coupon_arrow_icon;
      ImageView couponArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponArrowIcon == null) {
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

      // The found view is returned as the target type, so a plain Switch or other widget under
      // this id fails here with a ClassCastException, not a missing-view error.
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

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.next_btn_layout;
      View nextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnLayout == null) {
        break missingId;
      }
      // The next-button include is located as a plain view, then bound by its own class, which may
      // throw for a view missing inside it.
      LayoutNextBtnBinding binding_nextBtnLayout = LayoutNextBtnBinding.bind(nextBtnLayout);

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

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Same two-step pattern as the next button: the toolbar include root is found by id, then
      // ToolbarBinding.bind checks its children.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // only after every lookup has passed.
      return new FragmentChargingConfirmBinding((ConstraintLayout) rootView, chargingDeviceSerial,
          chargingInfoPointIcon, chargingPowerPlugType, chargingPrice, chargingSpeed,
          chargingStationName, couponArrowIcon, couponLayout, couponName, discountWithPointSwitch,
          discountWithPointText, invoiceTypeArrowIcon, invoiceTypeLayout, invoiceTypeName, llHeader,
          binding_nextBtnLayout, paymentMethodArrowIcon, paymentMethodLayout, paymentMethodName,
          binding_toolbarLayout);
    }
    // getResourceName expands the id to package:id/entry, so a missing payment name gives a
    // message ending in id/payment_method_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
