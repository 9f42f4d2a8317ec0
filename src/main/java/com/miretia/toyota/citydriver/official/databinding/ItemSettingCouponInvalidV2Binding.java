/*
 * Wraps the item_setting_coupon_invalid_v2 row in typed fields under a ConstraintLayout root. The
 * fields are two LinearLayout containers, two Guidelines, six TextViews and a plain View for the
 * dashed line. inflate builds the tree from that layout and forwards it to bind. bind resolves the
 * eleven children in a fixed order, stops at the first one missing, and otherwise passes them all
 * to the private constructor.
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
 * The field set and lookup order match ItemSettingCouponV2Binding. Only the layout resource
 * differs, so code filling one can fill the other field by field.
 */
public final class ItemSettingCouponInvalidV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLeftSide;

  @NonNull
  public final LinearLayout containerRightSide;

  /**
   * The Guideline fields let callers move the split between the left and right containers at run
   * time by changing the guideline's position.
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
   * Typed as View, so any widget class placed under view_dashed_line in the layout is accepted.
   */
  @NonNull
  public final View viewDashedLine;

  private ItemSettingCouponInvalidV2Binding(@NonNull ConstraintLayout rootView,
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
    // The ConstraintLayout that bind received. Callers cast nothing when adding it.
    return rootView;
  }

  @NonNull
  public static ItemSettingCouponInvalidV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params come only from whichever container
    // adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingCouponInvalidV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag. The parent is used only for layout
    // params, and attaching is done below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_coupon_invalid_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingCouponInvalidV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup. When a check breaks out, id holds the first of the
    // eleven ids not found, and the later ones are never searched.
    missingId: {
      id = R.id.container_left_side;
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
      // A view under guideLine1 that is not a Guideline causes a ClassCastException on this
      // assignment, not the missing-view error.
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

      // Reached after all eleven lookups succeed. The root cast requires a ConstraintLayout,
      // unlike the LinearLayout roots of the older coupon rows.
      return new ItemSettingCouponInvalidV2Binding((ConstraintLayout) rootView, containerLeftSide,
          containerRightSide, guideLine1, guideLine2, itemCouponExpireDate, itemCouponLimitOrCount,
          itemCouponMax, itemCouponName, itemCouponRule, itemCouponTitle, viewDashedLine);
    }
    // For example, if everything up to item_coupon_name is found but item_coupon_rule is not, id
    // holds item_coupon_rule's id and the message ends in id/item_coupon_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
