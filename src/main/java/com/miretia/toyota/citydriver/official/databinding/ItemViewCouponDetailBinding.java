/*
 * Holds direct references to the views of the coupon-detail item: a content container and five
 * text views for title, subtitle, duration, count and count unit. The inflate overloads inflate
 * the layout and pass the root to bind. bind looks up the six required children in order, throws
 * naming the first absent one, and otherwise builds the instance through the private constructor.
 * The root itself is never looked up; it must already be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewCouponDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final TextView tCouponDuration;

  @NonNull
  public final TextView tCouponSubTitle;

  @NonNull
  public final TextView tCouponTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountUnit;

  /**
   * Private, so bind is the only way in and every field is known to be non-null.
   */
  private ItemViewCouponDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContentContainer, @NonNull TextView tCouponDuration,
      @NonNull TextView tCouponSubTitle, @NonNull TextView tCouponTitle, @NonNull TextView tvCount,
      @NonNull TextView tvCountUnit) {
    this.rootView = rootView;
    this.llContentContainer = llContentContainer;
    this.tCouponDuration = tCouponDuration;
    this.tCouponSubTitle = tCouponSubTitle;
    this.tCouponTitle = tCouponTitle;
    this.tvCount = tvCount;
    this.tvCountUnit = tvCountUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item view rather than the parent; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_view_coupon_detail, parent, false);
    // With attachToParent set, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCouponDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each search is what lets a break report the view just missed; if
      // llContentContainer is absent, bind throws before any text view is searched.
      id = R.id.llContentContainer;
      LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentContainer == null) {
        break missingId;
      }

      id = R.id.tCouponDuration;
      TextView tCouponDuration = ViewBindings.findChildViewById(rootView, id);
      if (tCouponDuration == null) {
        break missingId;
      }

      id = R.id.tCouponSubTitle;
      TextView tCouponSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tCouponSubTitle == null) {
        break missingId;
      }

      id = R.id.tCouponTitle;
      TextView tCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountUnit;
      TextView tvCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUnit == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise it fails with
      // ClassCastException after every child was found.
      return new ItemViewCouponDetailBinding((ConstraintLayout) rootView, llContentContainer,
          tCouponDuration, tCouponSubTitle, tCouponTitle, tvCount, tvCountUnit);
    }
    // The full resource name makes the exception point at the missing view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
