/*
 * Binds the warranty-record item layout, holding eighteen child views found by ID under a
 * ConstraintLayout root. The children are a button, an image view, five nested layouts, five
 * guidelines and six text views. Both inflate overloads create the tree and pass its root to bind,
 * which looks up every child in a fixed order and only then calls the private constructor. Every
 * field except rootView is public and final, so callers read views directly and each instance
 * stays bound to a single tree.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Generated binding for {@code R.layout.item_view_car_warranty_record}.
 */
public final class ItemViewCarWarrantyRecordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given root to ConstraintLayout before storing it.
   */
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held here; this class sets no listeners or text on any of its views.
   */
  public final AppCompatButton btnViewDetail;

  public final ConstraintLayout constraintLayout3;

  public final Guideline gl2;

  public final Guideline gl3;

  public final Guideline gl33;

  public final Guideline glReasons;

  public final Guideline glRemark;

  public final AppCompatImageView ivTrigger;

  public final LinearLayout layoutDetail;

  public final ConstraintLayout layoutInvoiceAmount;

  public final ConstraintLayout layoutMilage;

  public final ConstraintLayout layoutRemark;

  public final TextView tvDate;

  public final TextView tvInvoiceAmount;

  public final TextView tvMilage;

  public final TextView tvReasons;

  public final TextView tvRemark;

  public final TextView tvWorkNumber;

  /**
   * Takes the root plus the eighteen children in the same order bind finds them. It checks
   * nothing, and bind is its only caller, passing only non-null views.
   */
  private ItemViewCarWarrantyRecordBinding(ConstraintLayout rootView, AppCompatButton btnViewDetail,
      ConstraintLayout constraintLayout3, Guideline gl2, Guideline gl3, Guideline gl33,
      Guideline glReasons, Guideline glRemark, AppCompatImageView ivTrigger,
      LinearLayout layoutDetail, ConstraintLayout layoutInvoiceAmount,
      ConstraintLayout layoutMilage, ConstraintLayout layoutRemark, TextView tvDate,
      TextView tvInvoiceAmount, TextView tvMilage, TextView tvReasons, TextView tvRemark,
      TextView tvWorkNumber) {
    this.rootView = rootView;
    this.btnViewDetail = btnViewDetail;
    this.constraintLayout3 = constraintLayout3;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl33 = gl33;
    this.glReasons = glReasons;
    this.glRemark = glRemark;
    this.ivTrigger = ivTrigger;
    this.layoutDetail = layoutDetail;
    this.layoutInvoiceAmount = layoutInvoiceAmount;
    this.layoutMilage = layoutMilage;
    this.layoutRemark = layoutRemark;
    this.tvDate = tvDate;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvMilage = tvMilage;
    this.tvReasons = tvReasons;
    this.tvRemark = tvRemark;
    this.tvWorkNumber = tvWorkNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the root without parent-derived layout
   * params.
   */
  @NonNull
  public static ItemViewCarWarrantyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always passed false, so parent only supplies layout params and addView does
   * the attaching. With attachToParent true and a null parent, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemViewCarWarrantyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_car_warranty_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before every lookup, so the first view that comes back null breaks out of missingId
   * with its own ID still in id. Views after it are never looked up. For example, if both
   * gl_remark and tv_date are absent, the message names gl_remark because it is checked first.
   */
  @NonNull
  public static ItemViewCarWarrantyRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_view_detail;
      AppCompatButton btnViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetail == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl3;
      Guideline gl3 = ViewBindings.findChildViewById(rootView, id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.gl33;
      Guideline gl33 = ViewBindings.findChildViewById(rootView, id);
      if (gl33 == null) {
        break missingId;
      }

      id = R.id.gl_reasons;
      Guideline glReasons = ViewBindings.findChildViewById(rootView, id);
      if (glReasons == null) {
        break missingId;
      }

      id = R.id.gl_remark;
      Guideline glRemark = ViewBindings.findChildViewById(rootView, id);
      if (glRemark == null) {
        break missingId;
      }

      id = R.id.iv_trigger;
      AppCompatImageView ivTrigger = ViewBindings.findChildViewById(rootView, id);
      if (ivTrigger == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_invoice_amount;
      ConstraintLayout layoutInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.layout_milage;
      ConstraintLayout layoutMilage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMilage == null) {
        break missingId;
      }

      id = R.id.layout_remark;
      ConstraintLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount;
      TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_milage;
      TextView tvMilage = ViewBindings.findChildViewById(rootView, id);
      if (tvMilage == null) {
        break missingId;
      }

      id = R.id.tv_reasons;
      TextView tvReasons = ViewBindings.findChildViewById(rootView, id);
      if (tvReasons == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_work_number;
      TextView tvWorkNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkNumber == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root's ConstraintLayout cast happens
      // here, after the lookups, so a root of another type throws ClassCastException only once
      // every child is found.
      return new ItemViewCarWarrantyRecordBinding((ConstraintLayout) rootView, btnViewDetail,
          constraintLayout3, gl2, gl3, gl33, glReasons, glRemark, ivTrigger, layoutDetail,
          layoutInvoiceAmount, layoutMilage, layoutRemark, tvDate, tvInvoiceAmount, tvMilage,
          tvReasons, tvRemark, tvWorkNumber);
    }
    // Turns the int ID left in id into its full resource name, so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
