/*
 * Holds typed references to the views of the item_charging_coupon_v2 layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates the layout and passes the new root to bind.
 * bind can also be called directly on a view inflated elsewhere. It looks up twelve child views by
 * id and gives them, with the root, to the private constructor. Every reference is final, so
 * callers read the public fields and getRoot only after bind has returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemChargingCouponV2Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLeftSide;

  @NonNull
  public final LinearLayout containerRightSide;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final TextView itemCouponExpireDate;

  @NonNull
  public final TextView itemCouponLimitOrCount;

  @NonNull
  public final TextView itemCouponMax;

  @NonNull
  public final TextView itemCouponName;

  @NonNull
  public final TextView itemCouponRule;

  @NonNull
  public final TextView itemCouponTitle;

  @NonNull
  public final AppCompatRadioButton itemRadio;

  @NonNull
  public final View viewDashedLine;

  /**
   * Only bind calls this, and only after every child lookup has returned a view, so each child
   * field is set once and is never null.
   */
  private ItemChargingCouponV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLeftSide, @NonNull LinearLayout containerRightSide,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2,
      @NonNull TextView itemCouponExpireDate, @NonNull TextView itemCouponLimitOrCount,
      @NonNull TextView itemCouponMax, @NonNull TextView itemCouponName,
      @NonNull TextView itemCouponRule, @NonNull TextView itemCouponTitle,
      @NonNull AppCompatRadioButton itemRadio, @NonNull View viewDashedLine) {
    this.rootView = rootView;
    this.containerLeftSide = containerLeftSide;
    this.containerRightSide = containerRightSide;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.itemCouponExpireDate = itemCouponExpireDate;
    this.itemCouponLimitOrCount = itemCouponLimitOrCount;
    this.itemCouponMax = itemCouponMax;
    this.itemCouponName = itemCouponName;
    this.itemCouponRule = itemCouponRule;
    this.itemCouponTitle = itemCouponTitle;
    this.itemRadio = itemRadio;
    this.viewDashedLine = viewDashedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargingCouponV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargingCouponV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true it would return the parent
    // instead of the new root, and bind needs the new root. Passing parent still lets the root's
    // layout params be built from it.
    View root = inflater.inflate(R.layout.item_charging_coupon_v2, parent, false);
    // Requires a non-null parent when attachToParent is true; the root is added by hand after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargingCouponV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that failed.
    // Lookups run in a fixed order and the first missing view wins. For example, if only
    // item_radio is absent, the ten earlier lookups succeed and id ends as R.id.item_radio.
    missingId: {
      id = R.id.container_left_side;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // rather than throwing when no view matches.
      LinearLayout containerLeftSide = ViewBindings.findChildViewById(rootView, id);
      if (containerLeftSide == null) {
        break missingId;
      }

      id = R.id.container_right_side;
      LinearLayout containerRightSide = ViewBindings.findChildViewById(rootView, id);
      if (containerRightSide == null) {
        break missingId;
      }

      // The guidelines are looked up and required like any other view, so a layout without both of
      // them fails to bind even though they draw nothing.
      id = R.id.guideLine1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guideLine2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.item_coupon_expire_date;
      TextView itemCouponExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponExpireDate == null) {
        break missingId;
      }

      id = R.id.item_coupon_limit_or_count;
      TextView itemCouponLimitOrCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponLimitOrCount == null) {
        break missingId;
      }

      id = R.id.item_coupon_max;
      TextView itemCouponMax = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponMax == null) {
        break missingId;
      }

      id = R.id.item_coupon_name;
      TextView itemCouponName = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponName == null) {
        break missingId;
      }

      id = R.id.item_coupon_rule;
      TextView itemCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponRule == null) {
        break missingId;
      }

      id = R.id.item_coupon_title;
      TextView itemCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCouponTitle == null) {
        break missingId;
      }

      id = R.id.item_radio;
      AppCompatRadioButton itemRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemRadio == null) {
        break missingId;
      }

      id = R.id.view_dashed_line;
      View viewDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashedLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ItemChargingCouponV2Binding((ConstraintLayout) rootView, containerLeftSide,
          containerRightSide, guideLine1, guideLine2, itemCouponExpireDate, itemCouponLimitOrCount,
          itemCouponMax, itemCouponName, itemCouponRule, itemCouponTitle, itemRadio, viewDashedLine);
    }
    // getResourceName turns the failed id into its full package:id/entry name, so the message ends
    // in, for example, id/item_radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
