/*
 * Binds the item_charging_history layout, whose root is a LinearLayout, to seventeen typed fields.
 * inflate builds the view tree and forwards its root to bind. bind resolves every field by id in
 * one pass and either returns a complete binding or throws, so no instance is ever partly filled.
 * The six status TextViews, the three nested LinearLayouts and the nested ConstraintLayout are
 * each a separate required lookup. The binding only hands out references; it sets no text or
 * visibility.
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

public final class ItemChargingHistoryBinding implements ViewBinding {
  /**
   * This is the LinearLayout given to bind, exposed by getRoot. It is a different object from
   * itemCardLayout, which is found by id below the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemCardLayout;

  @NonNull
  public final TextView itemChargingAmount;

  @NonNull
  public final TextView itemEndTime;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final LinearLayout itemMoneyLayout;

  @NonNull
  public final TextView itemScanCharge;

  @NonNull
  public final TextView itemStationName;

  @NonNull
  public final TextView itemStatusAbort;

  @NonNull
  public final TextView itemStatusCharging;

  @NonNull
  public final LinearLayout itemStatusLayout;

  @NonNull
  public final TextView itemStatusOvertime;

  @NonNull
  public final TextView itemStatusPending;

  @NonNull
  public final TextView itemStatusSettlement;

  @NonNull
  public final TextView itemStatusSuccess;

  @NonNull
  public final TextView textDollar;

  @NonNull
  public final TextView tvOperatorName;

  /**
   * Typed as ConstraintLayout, so the view with id use_auto_charge must be one. Otherwise the
   * assignment from the generic findChildViewById result in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout useAutoCharge;

  /**
   * Takes the views in the same order bind finds them; bind is its only caller and passes no null
   * child.
   */
  private ItemChargingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCardLayout, @NonNull TextView itemChargingAmount,
      @NonNull TextView itemEndTime, @NonNull TextView itemMoney,
      @NonNull LinearLayout itemMoneyLayout, @NonNull TextView itemScanCharge,
      @NonNull TextView itemStationName, @NonNull TextView itemStatusAbort,
      @NonNull TextView itemStatusCharging, @NonNull LinearLayout itemStatusLayout,
      @NonNull TextView itemStatusOvertime, @NonNull TextView itemStatusPending,
      @NonNull TextView itemStatusSettlement, @NonNull TextView itemStatusSuccess,
      @NonNull TextView textDollar, @NonNull TextView tvOperatorName,
      @NonNull ConstraintLayout useAutoCharge) {
    this.rootView = rootView;
    this.itemCardLayout = itemCardLayout;
    this.itemChargingAmount = itemChargingAmount;
    this.itemEndTime = itemEndTime;
    this.itemMoney = itemMoney;
    this.itemMoneyLayout = itemMoneyLayout;
    this.itemScanCharge = itemScanCharge;
    this.itemStationName = itemStationName;
    this.itemStatusAbort = itemStatusAbort;
    this.itemStatusCharging = itemStatusCharging;
    this.itemStatusLayout = itemStatusLayout;
    this.itemStatusOvertime = itemStatusOvertime;
    this.itemStatusPending = itemStatusPending;
    this.itemStatusSettlement = itemStatusSettlement;
    this.itemStatusSuccess = itemStatusSuccess;
    this.textDollar = textDollar;
    this.tvOperatorName = tvOperatorName;
    this.useAutoCharge = useAutoCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the row detached with no parent, so the root gets no layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies the root's layout params. Attaching is left to the next step so
    // that root stays the inflated LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.item_charging_history, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargingHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Assigning id before every lookup is what lets the code after the block report the right
    // view. For example, if the layout lacks item_status_pending, the eleven prior lookups pass
    // and id is left at R.id.item_status_pending. Later lookups are then not tried.
    missingId: {
      id = R.id.item_card_layout;
      LinearLayout itemCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCardLayout == null) {
        break missingId;
      }

      id = R.id.item_charging_amount;
      TextView itemChargingAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemChargingAmount == null) {
        break missingId;
      }

      id = R.id.item_end_time;
      TextView itemEndTime = ViewBindings.findChildViewById(rootView, id);
      if (itemEndTime == null) {
        break missingId;
      }

      id = R.id.item_money;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.item_money_layout;
      LinearLayout itemMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMoneyLayout == null) {
        break missingId;
      }

      id = R.id.item_scan_charge;
      TextView itemScanCharge = ViewBindings.findChildViewById(rootView, id);
      if (itemScanCharge == null) {
        break missingId;
      }

      id = R.id.item_station_name;
      TextView itemStationName = ViewBindings.findChildViewById(rootView, id);
      if (itemStationName == null) {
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

      id = R.id.item_status_layout;
      LinearLayout itemStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusLayout == null) {
        break missingId;
      }

      id = R.id.item_status_overtime;
      TextView itemStatusOvertime = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusOvertime == null) {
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

      id = R.id.text_dollar;
      TextView textDollar = ViewBindings.findChildViewById(rootView, id);
      if (textDollar == null) {
        break missingId;
      }

      id = R.id.tv_operator_name;
      TextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      id = R.id.use_auto_charge;
      ConstraintLayout useAutoCharge = ViewBindings.findChildViewById(rootView, id);
      if (useAutoCharge == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the root cast requires the layout's
      // top element to be a LinearLayout.
      return new ItemChargingHistoryBinding((LinearLayout) rootView, itemCardLayout,
          itemChargingAmount, itemEndTime, itemMoney, itemMoneyLayout, itemScanCharge,
          itemStationName, itemStatusAbort, itemStatusCharging, itemStatusLayout, itemStatusOvertime,
          itemStatusPending, itemStatusSettlement, itemStatusSuccess, textDollar, tvOperatorName,
          useAutoCharge);
    }
    // Resolves the id left by the failed step to its full resource name, for example one ending in
    // id/item_status_pending.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends binding with this exception; nothing is retried and no field
    // gets a default.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
