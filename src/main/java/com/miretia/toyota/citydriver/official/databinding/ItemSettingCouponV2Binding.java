/*
 * Wraps the item_setting_coupon_v2 row in typed fields under a ConstraintLayout root. The fields
 * are left and right LinearLayout containers, two Guidelines, six TextViews for title, name, rule,
 * limit or count, max and expiry, and a plain View for the dashed line. Each inflate path ends in
 * bind, which finds the eleven children or throws naming the first absent id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Final fields set only by the private constructor, so a bound instance always carries all eleven
 * non-null children.
 */
public final class ItemSettingCouponV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLeftSide;

  @NonNull
  public final LinearLayout containerRightSide;

  /**
   * Guideline references allow the column split to be read or moved in code, for example through
   * its layout params.
   */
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

  /**
   * Declared as View rather than a specific widget, so the layout may use any class for
   * view_dashed_line without breaking the lookup.
   */
  @NonNull
  public final View viewDashedLine;

  private ItemSettingCouponV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLeftSide, @NonNull LinearLayout containerRightSide,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2,
      @NonNull TextView itemCouponExpireDate, @NonNull TextView itemCouponLimitOrCount,
      @NonNull TextView itemCouponMax, @NonNull TextView itemCouponName,
      @NonNull TextView itemCouponRule, @NonNull TextView itemCouponTitle,
      @NonNull View viewDashedLine) {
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
    this.viewDashedLine = viewDashedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout root as passed to bind, which is the item view for an adapter.
    return rootView;
  }

  @NonNull
  public static ItemSettingCouponV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingCouponV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater create the parent's layout
    // params type. The addView below is the only attaching step.
    View root = inflater.inflate(R.layout.item_setting_coupon_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingCouponV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A single id variable tracks progress through the eleven lookups. After a break, it names the
    // one that returned null.
    missingId: {
      id = R.id.container_left_side;
      // The inferred LinearLayout type means a view of another class under this id throws
      // ClassCastException here.
      LinearLayout containerLeftSide = ViewBindings.findChildViewById(rootView, id);
      if (containerLeftSide == null) {
        break missingId;
      }

      id = R.id.container_right_side;
      LinearLayout containerRightSide = ViewBindings.findChildViewById(rootView, id);
      if (containerRightSide == null) {
        break missingId;
      }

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

      id = R.id.view_dashed_line;
      View viewDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashedLine == null) {
        break missingId;
      }

      // Only runs with all eleven views in hand. A root of any class other than ConstraintLayout
      // fails this cast.
      return new ItemSettingCouponV2Binding((ConstraintLayout) rootView, containerLeftSide,
          containerRightSide, guideLine1, guideLine2, itemCouponExpireDate, itemCouponLimitOrCount,
          itemCouponMax, itemCouponName, itemCouponRule, itemCouponTitle, viewDashedLine);
    }
    // For example, a layout missing view_dashed_line passes the first ten lookups, and the message
    // then ends in id/view_dashed_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
