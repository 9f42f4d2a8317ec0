/*
 * Binds the views of R.layout.layout_charging_payment_result to eighteen public TextView fields,
 * all read from the layout's LinearLayout root. inflate either leaves the new root detached or
 * adds it to a given parent, and in both cases then hands it to bind. bind looks the children up
 * by ID in the same order as the fields are declared and builds the object only once all eighteen
 * are present; otherwise it throws a NullPointerException naming the first absent ID. After
 * construction the object holds references only and changes nothing in the views.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class LayoutChargingPaymentResultBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot and cast from the bind argument, so the
   * layout must keep a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child here is a TextView, so a layout element under any of these IDs may be a TextView
   * or any subclass of it without breaking the lookups.
   */
  @NonNull
  public final TextView chargingBankName;

  @NonNull
  public final TextView chargingConnectorSpec;

  @NonNull
  public final TextView chargingCoupon;

  @NonNull
  public final TextView chargingMiretiaPoint;

  @NonNull
  public final TextView chargingInvoiceData;

  @NonNull
  public final TextView chargingInvoiceType;

  @NonNull
  public final TextView chargingOrderNumber;

  @NonNull
  public final TextView chargingOvertimeFee;

  @NonNull
  public final TextView chargingPayCard;

  @NonNull
  public final TextView chargingPricing;

  @NonNull
  public final TextView chargingStationName;

  @NonNull
  public final TextView chargingTotalFee;

  @NonNull
  public final TextView chargingVendor;

  /**
   * The five itemStatus fields are separate views, each with its own ID, and bind requires every
   * one of them just like the other thirteen children.
   */
  @NonNull
  public final TextView itemStatusAbort;

  @NonNull
  public final TextView itemStatusCharging;

  @NonNull
  public final TextView itemStatusPending;

  @NonNull
  public final TextView itemStatusSettlement;

  @NonNull
  public final TextView itemStatusSuccess;

  /**
   * Only bind calls this private constructor, after null-checking each child, so every child field
   * of a built instance refers to a found view.
   */
  private LayoutChargingPaymentResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chargingBankName, @NonNull TextView chargingConnectorSpec,
      @NonNull TextView chargingCoupon, @NonNull TextView chargingMiretiaPoint,
      @NonNull TextView chargingInvoiceData, @NonNull TextView chargingInvoiceType,
      @NonNull TextView chargingOrderNumber, @NonNull TextView chargingOvertimeFee,
      @NonNull TextView chargingPayCard, @NonNull TextView chargingPricing,
      @NonNull TextView chargingStationName, @NonNull TextView chargingTotalFee,
      @NonNull TextView chargingVendor, @NonNull TextView itemStatusAbort,
      @NonNull TextView itemStatusCharging, @NonNull TextView itemStatusPending,
      @NonNull TextView itemStatusSettlement, @NonNull TextView itemStatusSuccess) {
    this.rootView = rootView;
    this.chargingBankName = chargingBankName;
    this.chargingConnectorSpec = chargingConnectorSpec;
    this.chargingCoupon = chargingCoupon;
    this.chargingMiretiaPoint = chargingMiretiaPoint;
    this.chargingInvoiceData = chargingInvoiceData;
    this.chargingInvoiceType = chargingInvoiceType;
    this.chargingOrderNumber = chargingOrderNumber;
    this.chargingOvertimeFee = chargingOvertimeFee;
    this.chargingPayCard = chargingPayCard;
    this.chargingPricing = chargingPricing;
    this.chargingStationName = chargingStationName;
    this.chargingTotalFee = chargingTotalFee;
    this.chargingVendor = chargingVendor;
    this.itemStatusAbort = itemStatusAbort;
    this.itemStatusCharging = itemStatusCharging;
    this.itemStatusPending = itemStatusPending;
    this.itemStatusSettlement = itemStatusSettlement;
    this.itemStatusSuccess = itemStatusSuccess;
  }

  /**
   * Hands back the same LinearLayout the binding was built from, without copying or re-inflating
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; placing the returned root is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here because attaching inside inflate would make it return parent rather
    // than the new view; at this step parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_charging_payment_result, parent, false);
    // When attachToParent is true, parent must not be null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout by other means as well; each
   * ViewBindings.findChildViewById call walks rootView's descendants and gives null for an ID it
   * cannot find.
   */
  @NonNull
  public static LayoutChargingPaymentResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Because id is overwritten right before each lookup, its value after a break is always the ID
    // of the child that failed, never an earlier one that was found.
    missingId: {
      id = R.id.charging_bank_name;
      TextView chargingBankName = ViewBindings.findChildViewById(rootView, id);
      if (chargingBankName == null) {
        break missingId;
      }

      id = R.id.charging_connector_spec;
      TextView chargingConnectorSpec = ViewBindings.findChildViewById(rootView, id);
      if (chargingConnectorSpec == null) {
        break missingId;
      }

      id = R.id.charging_coupon;
      TextView chargingCoupon = ViewBindings.findChildViewById(rootView, id);
      if (chargingCoupon == null) {
        break missingId;
      }

      // This lookup sits between charging_coupon and charging_invoice_data, matching the field
      // order, so error reports follow the order of the declarations.
      id = R.id.charging_miretia_point;
      TextView chargingMiretiaPoint = ViewBindings.findChildViewById(rootView, id);
      if (chargingMiretiaPoint == null) {
        break missingId;
      }

      id = R.id.charging_invoice_data;
      TextView chargingInvoiceData = ViewBindings.findChildViewById(rootView, id);
      if (chargingInvoiceData == null) {
        break missingId;
      }

      id = R.id.charging_invoice_type;
      TextView chargingInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (chargingInvoiceType == null) {
        break missingId;
      }

      id = R.id.charging_order_number;
      TextView chargingOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (chargingOrderNumber == null) {
        break missingId;
      }

      id = R.id.charging_overtime_fee;
      TextView chargingOvertimeFee = ViewBindings.findChildViewById(rootView, id);
      if (chargingOvertimeFee == null) {
        break missingId;
      }

      id = R.id.charging_pay_card;
      TextView chargingPayCard = ViewBindings.findChildViewById(rootView, id);
      if (chargingPayCard == null) {
        break missingId;
      }

      id = R.id.charging_pricing;
      TextView chargingPricing = ViewBindings.findChildViewById(rootView, id);
      if (chargingPricing == null) {
        break missingId;
      }

      id = R.id.charging_station_name;
      TextView chargingStationName = ViewBindings.findChildViewById(rootView, id);
      if (chargingStationName == null) {
        break missingId;
      }

      id = R.id.charging_total_fee;
      TextView chargingTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (chargingTotalFee == null) {
        break missingId;
      }

      id = R.id.charging_vendor;
      TextView chargingVendor = ViewBindings.findChildViewById(rootView, id);
      if (chargingVendor == null) {
        break missingId;
      }

      id = R.id.item_status_abort;
      TextView itemStatusAbort = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusAbort == null) {
        break missingId;
      }

      id = R.id.item_status_charging;
      TextView itemStatusCharging = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusCharging == null) {
        break missingId;
      }

      id = R.id.item_status_pending;
      TextView itemStatusPending = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusPending == null) {
        break missingId;
      }

      id = R.id.item_status_settlement;
      TextView itemStatusSettlement = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusSettlement == null) {
        break missingId;
      }

      id = R.id.item_status_success;
      TextView itemStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusSuccess == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked until here, so a different root element fails with
      // ClassCastException only after all eighteen lookups succeed.
      return new LayoutChargingPaymentResultBinding((LinearLayout) rootView, chargingBankName,
          chargingConnectorSpec, chargingCoupon, chargingMiretiaPoint, chargingInvoiceData,
          chargingInvoiceType, chargingOrderNumber, chargingOvertimeFee, chargingPayCard,
          chargingPricing, chargingStationName, chargingTotalFee, chargingVendor, itemStatusAbort,
          itemStatusCharging, itemStatusPending, itemStatusSettlement, itemStatusSuccess);
    }
    // e.g. "com.miretia.toyota.citydriver.official:id/charging_vendor" when that TextView is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, so removing any of these IDs from the layout is reported
    // at the first bind on such a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
