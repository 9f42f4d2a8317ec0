/*
 * Holds direct references to every view of the consume-record item layout so that a list cell can
 * fill its text fields and toggle its sections without searching the tree each time. Inflation
 * goes through the two inflate overloads, which hand the inflated root to bind. bind looks up all
 * twenty-three required children in a fixed order, stops at the first one that is absent and
 * throws with its resource name. Only when every lookup succeeds does bind call the private
 * constructor, so an instance never exists with a null field.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind reaches it only after each lookup succeeded.
 */
public final class ItemViewConsumeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final Guideline glCardNumber;

  @NonNull
  public final Guideline glInvoiceNumber;

  @NonNull
  public final Guideline glPayAmount;

  @NonNull
  public final Guideline glPointDiscountPoints;

  @NonNull
  public final AppCompatImageView ivTrigger;

  @NonNull
  public final ConstraintLayout layoutCardNumber;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final ConstraintLayout layoutDiscountPoints;

  @NonNull
  public final ConstraintLayout layoutInvoiceNumber;

  @NonNull
  public final ConstraintLayout layoutPayAmount;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardNumberTitle;

  @NonNull
  public final TextView tvDiscountPoints;

  @NonNull
  public final TextView tvDiscountPointsTitle;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoiceNumberTitle;

  @NonNull
  public final TextView tvMainDate;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPaymentAmountTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as passed; bind supplies them in the same order as this parameter
   * list, so adding a view means changing both in step.
   */
  private ItemViewConsumeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Guideline glCardNumber,
      @NonNull Guideline glInvoiceNumber, @NonNull Guideline glPayAmount,
      @NonNull Guideline glPointDiscountPoints, @NonNull AppCompatImageView ivTrigger,
      @NonNull ConstraintLayout layoutCardNumber, @NonNull LinearLayout layoutDetail,
      @NonNull ConstraintLayout layoutDiscountPoints, @NonNull ConstraintLayout layoutInvoiceNumber,
      @NonNull ConstraintLayout layoutPayAmount, @NonNull TextView textView4,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCardNumberTitle,
      @NonNull TextView tvDiscountPoints, @NonNull TextView tvDiscountPointsTitle,
      @NonNull TextView tvInvoiceNumber, @NonNull TextView tvInvoiceNumberTitle,
      @NonNull TextView tvMainDate, @NonNull TextView tvPayCount,
      @NonNull TextView tvPaymentAmount, @NonNull TextView tvPaymentAmountTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.glCardNumber = glCardNumber;
    this.glInvoiceNumber = glInvoiceNumber;
    this.glPayAmount = glPayAmount;
    this.glPointDiscountPoints = glPointDiscountPoints;
    this.ivTrigger = ivTrigger;
    this.layoutCardNumber = layoutCardNumber;
    this.layoutDetail = layoutDetail;
    this.layoutDiscountPoints = layoutDiscountPoints;
    this.layoutInvoiceNumber = layoutInvoiceNumber;
    this.layoutPayAmount = layoutPayAmount;
    this.textView4 = textView4;
    this.tvCardNumber = tvCardNumber;
    this.tvCardNumberTitle = tvCardNumberTitle;
    this.tvDiscountPoints = tvDiscountPoints;
    this.tvDiscountPointsTitle = tvDiscountPointsTitle;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoiceNumberTitle = tvInvoiceNumberTitle;
    this.tvMainDate = tvMainDate;
    this.tvPayCount = tvPayCount;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentAmountTitle = tvPaymentAmountTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the outer ConstraintLayout that bind received; unlike the fields it is never looked
   * up, so it is whatever view was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout params are not resolved against any
   * container and nothing is attached; the caller adds the view itself.
   */
  @NonNull
  public static ItemViewConsumeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewConsumeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new item view; with true it would return the parent and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_view_consume_record, parent, false);
    // A null parent together with attachToParent set to true fails here, as addView is called on
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all twenty-three ids; the root must be a ConstraintLayout or
   * the final cast fails with ClassCastException.
   */
  @NonNull
  public static ItemViewConsumeRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching, so a break carries the id just missed; for example, if
      // gl_invoice_number is absent, the first two lookups succeed, the third breaks and the
      // message names gl_invoice_number.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // The four guidelines are required like the visible views; removing one from the layout
      // makes bind throw.
      id = R.id.gl_card_number;
      Guideline glCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (glCardNumber == null) {
        break missingId;
      }

      id = R.id.gl_invoice_number;
      Guideline glInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (glInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.gl_pay_amount;
      Guideline glPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (glPayAmount == null) {
        break missingId;
      }

      id = R.id.gl_point_discount_points;
      Guideline glPointDiscountPoints = ViewBindings.findChildViewById(rootView, id);
      if (glPointDiscountPoints == null) {
        break missingId;
      }

      id = R.id.iv_trigger;
      AppCompatImageView ivTrigger = ViewBindings.findChildViewById(rootView, id);
      if (ivTrigger == null) {
        break missingId;
      }

      id = R.id.layout_card_number;
      ConstraintLayout layoutCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardNumber == null) {
        break missingId;
      }

      // layout_detail is typed as LinearLayout; the lookup's return type is inferred from this
      // assignment, so another view class under this id fails here with ClassCastException.
      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_discount_points;
      ConstraintLayout layoutDiscountPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountPoints == null) {
        break missingId;
      }

      id = R.id.layout_invoice_number;
      ConstraintLayout layoutInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.layout_pay_amount;
      ConstraintLayout layoutPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayAmount == null) {
        break missingId;
      }

      // If several views are missing, only the first in this lookup order is reported.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_number_title;
      TextView tvCardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_points;
      TextView tvDiscountPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPoints == null) {
        break missingId;
      }

      id = R.id.tv_discount_points_title;
      TextView tvDiscountPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPointsTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tv_invoice_number_title;
      TextView tvInvoiceNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_date;
      TextView tvMainDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDate == null) {
        break missingId;
      }

      id = R.id.tv_pay_count;
      TextView tvPayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCount == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount_title;
      TextView tvPaymentAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null, which is what lets the
      // fields be marked non-null.
      return new ItemViewConsumeRecordBinding((ConstraintLayout) rootView, constraintLayout3,
          glCardNumber, glInvoiceNumber, glPayAmount, glPointDiscountPoints, ivTrigger,
          layoutCardNumber, layoutDetail, layoutDiscountPoints, layoutInvoiceNumber,
          layoutPayAmount, textView4, tvCardNumber, tvCardNumberTitle, tvDiscountPoints,
          tvDiscountPointsTitle, tvInvoiceNumber, tvInvoiceNumberTitle, tvMainDate, tvPayCount,
          tvPaymentAmount, tvPaymentAmountTitle, tvTitle);
    }
    // Turns the numeric id into its full resource name, so the error names the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lost a required view breaks at binding time instead of at
    // the first later use of an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
