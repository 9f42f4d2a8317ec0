/*
 * Binds the other_coupon_oil_discount_notice layout, whose LinearLayout root is also exposed as
 * llOilDiscountNoticeContainer and which must contain one TextView, tvPhone. Both inflate
 * overloads feed into bind, which resolves tvPhone by id and throws if it is absent.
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

public final class OtherCouponOilDiscountNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOilDiscountNoticeContainer;

  @NonNull
  public final TextView tvPhone;

  private OtherCouponOilDiscountNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOilDiscountNoticeContainer, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llOilDiscountNoticeContainer = llOilDiscountNoticeContainer;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherCouponOilDiscountNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherCouponOilDiscountNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done afterwards with addView, so attachToParent true with a null parent throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.other_coupon_oil_discount_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherCouponOilDiscountNoticeBinding bind(@NonNull View rootView) {
    // The container field is the root itself, cast rather than looked up, so it and getRoot return
    // the same object; a root that is not a LinearLayout throws a ClassCastException here, before
    // any id check.
    LinearLayout llOilDiscountNoticeContainer = (LinearLayout) rootView;

    int id;
    // Only tvPhone is required; if it is missing, id still holds R.id.tvPhone and the code after
    // the block throws with that resource name.
    missingId: {
      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new OtherCouponOilDiscountNoticeBinding((LinearLayout) rootView,
          llOilDiscountNoticeContainer, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
