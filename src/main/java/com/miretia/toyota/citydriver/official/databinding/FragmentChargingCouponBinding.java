/*
 * Holds the charging coupon screen's views: a coupon RecyclerView, a no-coupon LinearLayout, and
 * the bottom-button and toolbar includes as nested bindings. Both inflate overloads end in bind.
 * bind resolves all four ids in alphabetical order and throws a NullPointerException naming the
 * first that is missing, so a built holder never has a null field. getRoot returns the
 * ConstraintLayout root.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentChargingCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included bottom-button layout; its inner views are reached through this object,
   * not through this class.
   */
  @NonNull
  public final LayoutBottomBtnBinding bottomBtnLayout;

  @NonNull
  public final RecyclerView couponRecyclerview;

  @NonNull
  public final LinearLayout llNoCoupon;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * The parameter order matches the lookup order in bind; keep both aligned when adding a view.
   */
  private FragmentChargingCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBottomBtnBinding bottomBtnLayout, @NonNull RecyclerView couponRecyclerview,
      @NonNull LinearLayout llNoCoupon, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.couponRecyclerview = couponRecyclerview;
    this.llNoCoupon = llNoCoupon;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_charging_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingCouponBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottom_btn_layout;
      View bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }
      // The nested bind can throw for a view missing inside the bottom-button include, even though
      // its root id was found.
      LayoutBottomBtnBinding binding_bottomBtnLayout = LayoutBottomBtnBinding.bind(bottomBtnLayout);

      id = R.id.coupon_recyclerview;
      RecyclerView couponRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_no_coupon;
      LinearLayout llNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llNoCoupon == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type, after all four lookups succeed.
      return new FragmentChargingCouponBinding((ConstraintLayout) rootView,
          binding_bottomBtnLayout, couponRecyclerview, llNoCoupon, binding_toolbarLayout);
    }
    // A missing empty-state view, for example, yields a message ending in id/ll_no_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
