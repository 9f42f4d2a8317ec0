/*
 * Wraps the item_setting_coupon_invalid row in the same eight typed fields, with the same ids, as
 * ItemSettingCouponBinding, under a LinearLayout root. It inflates a different layout file. As in
 * the other holders, inflate builds the tree and calls bind, and bind resolves all eight children
 * before the private constructor runs.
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
 * Holds no state beyond the nine view references captured at bind time. Rebinding a recycled row
 * means calling bind again or reusing this instance.
 */
public final class ItemSettingCouponInvalidBinding implements ViewBinding {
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

  private ItemSettingCouponInvalidBinding(@NonNull LinearLayout rootView,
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
    // The LinearLayout given to bind, returned as is.
    return rootView;
  }

  @NonNull
  public static ItemSettingCouponInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so no container is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingCouponInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. When attachToParent is true, the row is added
    // explicitly afterwards, and a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_setting_coupon_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingCouponInvalidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from item_card_layout to item_coupon_unit and stop at the first null. id always
    // names the lookup that ran last.
    missingId: {
      id = R.id.item_card_layout;
      // If the view found under this id is not a LinearLayout, the assignment throws
      // ClassCastException instead of reporting a missing view.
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

      // Runs only when all eight views were found. A root that is not a LinearLayout makes this
      // cast fail.
      return new ItemSettingCouponInvalidBinding((LinearLayout) rootView, itemCardLayout,
          itemCouponExpireDate, itemCouponLimit, itemCouponName, itemCouponPrice, itemCouponRule,
          itemCouponStatus, itemCouponUnit);
    }
    // For example, a layout lacking item_coupon_limit breaks out after two successful lookups, and
    // the message ends in id/item_coupon_limit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
