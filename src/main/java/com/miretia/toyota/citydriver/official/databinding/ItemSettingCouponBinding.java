/*
 * Wraps the item_setting_coupon row in typed fields: an inner LinearLayout and seven TextViews for
 * name, price, unit, rule, limit, status and expiry date, under a LinearLayout root. inflate
 * builds the tree from that layout and passes it to bind. bind finds the eight children in a fixed
 * order and either builds the holder or throws for the first one missing.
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

/**
 * The fields are set once and are never null after construction, so adapters can write into them
 * without checks.
 */
public final class ItemSettingCouponBinding implements ViewBinding {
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
  public final TextView itemCouponStatus;

  @NonNull
  public final TextView itemCouponUnit;

  private ItemSettingCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCardLayout, @NonNull TextView itemCouponExpireDate,
      @NonNull TextView itemCouponLimit, @NonNull TextView itemCouponName,
      @NonNull TextView itemCouponPrice, @NonNull TextView itemCouponRule,
      @NonNull TextView itemCouponStatus, @NonNull TextView itemCouponUnit) {
    this.rootView = rootView;
    this.itemCardLayout = itemCardLayout;
    this.itemCouponExpireDate = itemCouponExpireDate;
    this.itemCouponLimit = itemCouponLimit;
    this.itemCouponName = itemCouponName;
    this.itemCouponPrice = itemCouponPrice;
    this.itemCouponRule = itemCouponRule;
    this.itemCouponStatus = itemCouponStatus;
    this.itemCouponUnit = itemCouponUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind. This is the view to return as the list item.
    return rootView;
  }

  @NonNull
  public static ItemSettingCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so any layout params from the row's XML root are not applied until a
    // container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater pick the parent's layout
    // params type. The optional addView follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eight lookups share one id variable. Whichever check breaks out leaves its own id there
    // for the error path below.
    missingId: {
      id = R.id.item_card_layout;
      // The result type is inferred from the variable, so a view with this id but of another class
      // causes a ClassCastException here rather than a null.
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

      id = R.id.item_coupon_status;
      TextView itemCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponStatus == null) {
        break missingId;
      }

      id = R.id.item_coupon_unit;
      TextView itemCouponUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponUnit == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout. The constructor receives the children in the same
      // order as its parameters, which is not the field order used anywhere else.
      return new ItemSettingCouponBinding((LinearLayout) rootView, itemCardLayout,
          itemCouponExpireDate, itemCouponLimit, itemCouponName, itemCouponPrice, itemCouponRule,
          itemCouponStatus, itemCouponUnit);
    }
    // For example, if item_card_layout through item_coupon_rule are found and item_coupon_status
    // is not, id holds item_coupon_status's id and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
