/*
 * Binds the fragment_charging_coupon_setting layout, which holds a coupon list, a tab strip, an
 * empty-state group and a toolbar, to typed fields. Both inflate overloads inflate the layout and
 * pass its root to bind, and bind can also be called on an existing tree. bind finds all eight
 * children directly by id, since none is an included layout with its own binding. The first absent
 * id ends the lookups and is reported in a NullPointerException.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.miretia.toyota.citydriver.official.R;

/**
 * Its fields are final and are filled only through bind, so an instance never holds a null view.
 */
public final class FragmentChargingCouponSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnRedeem;

  @NonNull
  public final RecyclerView couponRecyclerview;

  @NonNull
  public final ImageView imageNoCoupon;

  @NonNull
  public final LinearLayout llNoCoupon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Here toolbar_layout is an AppBarLayout found directly, not an included layout wrapped in a
   * ToolbarBinding as in other screens, so the same id gives a different field type in this class.
   */
  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to create an instance, and it has null-checked every
   * argument.
   */
  private FragmentChargingCouponSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnRedeem, @NonNull RecyclerView couponRecyclerview,
      @NonNull ImageView imageNoCoupon, @NonNull LinearLayout llNoCoupon,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.couponRecyclerview = couponRecyclerview;
    this.imageNoCoupon = imageNoCoupon;
    this.llNoCoupon = llNoCoupon;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingCouponSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingCouponSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent still supplies layout params, and
    // attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_charging_coupon_setting, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true requires a non-null parent, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingCouponSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is
      // missing.
      id = R.id.btn_redeem;
      LinearLayout btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.coupon_recyclerview;
      RecyclerView couponRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerview == null) {
        break missingId;
      }

      id = R.id.image_no_coupon;
      ImageView imageNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imageNoCoupon == null) {
        break missingId;
      }

      id = R.id.ll_no_coupon;
      LinearLayout llNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llNoCoupon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById returns whatever view carries the id, so a view of another class under
      // this id fails with ClassCastException at this assignment, not with the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentChargingCouponSettingBinding((ConstraintLayout) rootView, btnRedeem,
          couponRecyclerview, imageNoCoupon, llNoCoupon, tabLayout, toolbar, toolbarLayout,
          toolbarTitle);
    }
    // Example: if every view up to tab_layout is found but toolbar is missing, id holds
    // R.id.toolbar at the break and the message ends in package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
