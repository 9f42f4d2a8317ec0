/*
 * Binds the item_charging_coupon layout, a LinearLayout root holding an inner LinearLayout, six
 * text views and a radio button. inflate builds the tree and delegates to bind. bind resolves the
 * eight children by id in a fixed order and throws a NullPointerException naming the first one
 * missing. bind can also be called directly on a view inflated earlier, which skips inflation
 * entirely.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemChargingCouponBinding implements ViewBinding {
  /**
   * Distinct from itemCardLayout: this is the outer LinearLayout passed to bind, while
   * itemCardLayout is found by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemCardLayout;

  @NonNull
  public final TextView itemCouponExpireDate;

  @NonNull
  public final TextView itemCouponLimit;

  @NonNull
  public final TextView itemCouponName;

  @NonNull
  public final TextView itemCouponPrice;

  @NonNull
  public final TextView itemCouponRule;

  @NonNull
  public final TextView itemCouponUnit;

  /**
   * This binding attaches no listener and sets no checked state on the radio button.
   */
  @NonNull
  public final AppCompatRadioButton itemRadio;

  private ItemChargingCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCardLayout, @NonNull TextView itemCouponExpireDate,
      @NonNull TextView itemCouponLimit, @NonNull TextView itemCouponName,
      @NonNull TextView itemCouponPrice, @NonNull TextView itemCouponRule,
      @NonNull TextView itemCouponUnit, @NonNull AppCompatRadioButton itemRadio) {
    this.rootView = rootView;
    this.itemCardLayout = itemCardLayout;
    this.itemCouponExpireDate = itemCouponExpireDate;
    this.itemCouponLimit = itemCouponLimit;
    this.itemCouponName = itemCouponName;
    this.itemCouponPrice = itemCouponPrice;
    this.itemCouponRule = itemCouponRule;
    this.itemCouponUnit = itemCouponUnit;
    this.itemRadio = itemRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargingCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargingCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match that
    // container, while the returned view stays the item root.
    View root = inflater.inflate(R.layout.item_charging_coupon, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargingCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // On the first null lookup, control leaves this block with id naming that child. If
    // item_coupon_rule were absent, the five earlier checks pass and item_coupon_unit and
    // item_radio are never checked.
    missingId: {
      id = R.id.item_card_layout;
      LinearLayout itemCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCardLayout == null) {
        break missingId;
      }

      id = R.id.item_coupon_expire_date;
      TextView itemCouponExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponExpireDate == null) {
        break missingId;
      }

      id = R.id.item_coupon_limit;
      TextView itemCouponLimit = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponLimit == null) {
        break missingId;
      }

      id = R.id.item_coupon_name;
      TextView itemCouponName = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponName == null) {
        break missingId;
      }

      id = R.id.item_coupon_price;
      TextView itemCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponPrice == null) {
        break missingId;
      }

      id = R.id.item_coupon_rule;
      TextView itemCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponRule == null) {
        break missingId;
      }

      id = R.id.item_coupon_unit;
      TextView itemCouponUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponUnit == null) {
        break missingId;
      }

      id = R.id.item_radio;
      AppCompatRadioButton itemRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemRadio == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; the result stores all eight
      // children found above.
      return new ItemChargingCouponBinding((LinearLayout) rootView, itemCardLayout,
          itemCouponExpireDate, itemCouponLimit, itemCouponName, itemCouponPrice, itemCouponRule,
          itemCouponUnit, itemRadio);
    }
    // Only a break reaches here, so id is always the last lookup attempted, the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
