/*
 * Holds typed references to the views of the fragment_coupon_detail layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree from the layout
 * resource and passes its root to bind. bind can also be called directly on a tree inflated
 * elsewhere. It resolves seven child views by id in a fixed order, wraps two of them in nested
 * bindings of their own, and only then calls the private constructor. The first id not found stops
 * the lookup and becomes a NullPointerException naming that id, so a partly filled binding is
 * never returned.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentCouponDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBtnContainer;

  @NonNull
  public final ImageView imgCoupon;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Nested binding built in bind from the view with id otherCouponOilDiscountNotice, so that
   * view's children are reached through this object rather than through fields here.
   */
  @NonNull
  public final OtherCouponOilDiscountNoticeBinding otherCouponOilDiscountNotice;

  @NonNull
  public final OtherMaintainNoticeBinding otherMaintainNotice;

  @NonNull
  public final RecyclerView rvCouponDetail;

  /**
   * Bound from R.id.v_bottom_shadows, whose spelling differs from the field name, so renaming the
   * id in the layout means updating that reference in bind.
   */
  @NonNull
  public final View vBottomShadows;

  private FragmentCouponDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBtnContainer, @NonNull ImageView imgCoupon,
      @NonNull LinearLayout llContainer,
      @NonNull OtherCouponOilDiscountNoticeBinding otherCouponOilDiscountNotice,
      @NonNull OtherMaintainNoticeBinding otherMaintainNotice,
      @NonNull RecyclerView rvCouponDetail, @NonNull View vBottomShadows) {
    this.rootView = rootView;
    this.clBtnContainer = clBtnContainer;
    this.imgCoupon = imgCoupon;
    this.llContainer = llContainer;
    this.otherCouponOilDiscountNotice = otherCouponOilDiscountNotice;
    this.otherMaintainNotice = otherMaintainNotice;
    this.rvCouponDetail = rvCouponDetail;
    this.vBottomShadows = vBottomShadows;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself, though a non-null parent still
    // supplies layout params. With false, inflate returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_coupon_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.clBtnContainer;
      // findChildViewById is generic, so the declared local type casts the found view. A layout
      // that used another view class for this id would throw ClassCastException here rather than
      // return null.
      ConstraintLayout clBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBtnContainer == null) {
        break missingId;
      }

      id = R.id.imgCoupon;
      ImageView imgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoupon == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.otherCouponOilDiscountNotice;
      View otherCouponOilDiscountNotice = ViewBindings.findChildViewById(rootView, id);
      if (otherCouponOilDiscountNotice == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view.
      OtherCouponOilDiscountNoticeBinding binding_otherCouponOilDiscountNotice = OtherCouponOilDiscountNoticeBinding.bind(otherCouponOilDiscountNotice);

      id = R.id.otherMaintainNotice;
      View otherMaintainNotice = ViewBindings.findChildViewById(rootView, id);
      if (otherMaintainNotice == null) {
        break missingId;
      }
      OtherMaintainNoticeBinding binding_otherMaintainNotice = OtherMaintainNoticeBinding.bind(otherMaintainNotice);

      id = R.id.rvCouponDetail;
      RecyclerView rvCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponDetail == null) {
        break missingId;
      }

      id = R.id.v_bottom_shadows;
      View vBottomShadows = ViewBindings.findChildViewById(rootView, id);
      if (vBottomShadows == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentCouponDetailBinding((ConstraintLayout) rootView, clBtnContainer, imgCoupon,
          llContainer, binding_otherCouponOilDiscountNotice, binding_otherMaintainNotice,
          rvCouponDetail, vBottomShadows);
    }
    // id still holds the value from the last lookup tried, so getResourceName turns the first
    // missing id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
