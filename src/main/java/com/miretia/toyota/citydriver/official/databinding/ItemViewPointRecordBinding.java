/*
 * Binds the item_view_point_record layout, rooted at a ConstraintLayout, to twenty-three typed
 * child fields: seven nested container layouts, five Guideline helpers, one image view and ten
 * text views. inflate turns the resource into a view tree and hands its root to bind; bind can
 * also be called on a tree inflated elsewhere. bind looks up every ID under the root in a fixed
 * order and constructs the binding only once all twenty-three are non-null. The first absent ID
 * ends the search and is reported in a NullPointerException. An instance is a set of fixed
 * references into one tree.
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

public final class ItemViewPointRecordBinding implements ViewBinding {
  /**
   * Root of the item. The cast in bind requires the layout's outermost element to be a
   * ConstraintLayout; constraintLayout3 below is a separate descendant found by its ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Each gl* Guideline is looked up and required like a visible view, so deleting one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline glInMemberAccount;

  @NonNull
  public final Guideline glOutMemberAccount;

  @NonNull
  public final Guideline glPaymentAmount;

  @NonNull
  public final Guideline glPointExpiryDate;

  @NonNull
  public final Guideline glRemark;

  /**
   * Typed as AppCompatImageView: findChildViewById returns whatever type the assignment asks for,
   * so the layout must use a matching class or the implicit cast throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivTrigger;

  /**
   * layoutDetail is the one LinearLayout among the child containers; the other six are
   * ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final ConstraintLayout layoutInMemberAccount;

  @NonNull
  public final ConstraintLayout layoutOutMemberAccount;

  @NonNull
  public final ConstraintLayout layoutPaymentAmount;

  /**
   * layoutPointExpireDate and tvPointExpiryDate are spelled differently; each field name follows
   * its own ID, layout_point_expire_date and tv_point_expiry_date.
   */
  @NonNull
  public final ConstraintLayout layoutPointExpireDate;

  @NonNull
  public final ConstraintLayout layoutRemark;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvInMemberAccount;

  @NonNull
  public final TextView tvMainDate;

  @NonNull
  public final TextView tvOutMemberAccount;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPointCount;

  @NonNull
  public final TextView tvPointExpiryDate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the call in bind exactly. Many neighbouring parameters share a
   * type, so a swap would still compile and silently bind the wrong view.
   */
  private ItemViewPointRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Guideline glInMemberAccount,
      @NonNull Guideline glOutMemberAccount, @NonNull Guideline glPaymentAmount,
      @NonNull Guideline glPointExpiryDate, @NonNull Guideline glRemark,
      @NonNull AppCompatImageView ivTrigger, @NonNull LinearLayout layoutDetail,
      @NonNull ConstraintLayout layoutInMemberAccount,
      @NonNull ConstraintLayout layoutOutMemberAccount,
      @NonNull ConstraintLayout layoutPaymentAmount,
      @NonNull ConstraintLayout layoutPointExpireDate, @NonNull ConstraintLayout layoutRemark,
      @NonNull TextView textView6, @NonNull TextView tvExpiredDate,
      @NonNull TextView tvInMemberAccount, @NonNull TextView tvMainDate,
      @NonNull TextView tvOutMemberAccount, @NonNull TextView tvPaymentAmount,
      @NonNull TextView tvPointCount, @NonNull TextView tvPointExpiryDate,
      @NonNull TextView tvRemark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.glInMemberAccount = glInMemberAccount;
    this.glOutMemberAccount = glOutMemberAccount;
    this.glPaymentAmount = glPaymentAmount;
    this.glPointExpiryDate = glPointExpiryDate;
    this.glRemark = glRemark;
    this.ivTrigger = ivTrigger;
    this.layoutDetail = layoutDetail;
    this.layoutInMemberAccount = layoutInMemberAccount;
    this.layoutOutMemberAccount = layoutOutMemberAccount;
    this.layoutPaymentAmount = layoutPaymentAmount;
    this.layoutPointExpireDate = layoutPointExpireDate;
    this.layoutRemark = layoutRemark;
    this.textView6 = textView6;
    this.tvExpiredDate = tvExpiredDate;
    this.tvInMemberAccount = tvInMemberAccount;
    this.tvMainDate = tvMainDate;
    this.tvOutMemberAccount = tvOutMemberAccount;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPointCount = tvPointCount;
    this.tvPointExpiryDate = tvPointExpiryDate;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, typed narrowly so callers need no
   * cast; this is the view to add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with no parent; the caller attaches getRoot(), and no layout params from a
   * parent are applied.
   */
  @NonNull
  public static ItemViewPointRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPointRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here because LayoutInflater returns the parent when attaching, and bind
    // needs the item's own root. The conditional addView does the attaching instead, and it throws
    // if parent is null.
    View root = inflater.inflate(R.layout.item_view_point_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is reached whether or not the root was attached, so the same checks apply in both
    // cases.
    return bind(root);
  }

  /**
   * Lookups run top to bottom through the labelled block; each null check exits it with id still
   * holding the ID just searched.
   */
  @NonNull
  public static ItemViewPointRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with every view present except tv_point_count, the first nineteen checks pass and
    // the twentieth breaks. tv_point_expiry_date, tv_remark and tv_title are never looked up, and
    // the exception names tv_point_count.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.gl_in_member_account;
      Guideline glInMemberAccount = ViewBindings.findChildViewById(rootView, id);
      if (glInMemberAccount == null) {
        break missingId;
      }

      id = R.id.gl_out_member_account;
      Guideline glOutMemberAccount = ViewBindings.findChildViewById(rootView, id);
      if (glOutMemberAccount == null) {
        break missingId;
      }

      id = R.id.gl_payment_amount;
      Guideline glPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (glPaymentAmount == null) {
        break missingId;
      }

      id = R.id.gl_point_expiry_date;
      Guideline glPointExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (glPointExpiryDate == null) {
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

      id = R.id.layout_in_member_account;
      ConstraintLayout layoutInMemberAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutInMemberAccount == null) {
        break missingId;
      }

      id = R.id.layout_out_member_account;
      ConstraintLayout layoutOutMemberAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutMemberAccount == null) {
        break missingId;
      }

      id = R.id.layout_payment_amount;
      ConstraintLayout layoutPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentAmount == null) {
        break missingId;
      }

      id = R.id.layout_point_expire_date;
      ConstraintLayout layoutPointExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointExpireDate == null) {
        break missingId;
      }

      id = R.id.layout_remark;
      ConstraintLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_expired_date;
      TextView tvExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tv_in_member_account;
      TextView tvInMemberAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvInMemberAccount == null) {
        break missingId;
      }

      id = R.id.tv_main_date;
      TextView tvMainDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDate == null) {
        break missingId;
      }

      id = R.id.tv_out_member_account;
      TextView tvOutMemberAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutMemberAccount == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_point_count;
      TextView tvPointCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCount == null) {
        break missingId;
      }

      id = R.id.tv_point_expiry_date;
      TextView tvPointExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPointExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed; the argument order mirrors the
      // constructor's parameter list.
      return new ItemViewPointRecordBinding((ConstraintLayout) rootView, constraintLayout3,
          glInMemberAccount, glOutMemberAccount, glPaymentAmount, glPointExpiryDate, glRemark,
          ivTrigger, layoutDetail, layoutInMemberAccount, layoutOutMemberAccount,
          layoutPaymentAmount, layoutPointExpireDate, layoutRemark, textView6, tvExpiredDate,
          tvInMemberAccount, tvMainDate, tvOutMemberAccount, tvPaymentAmount, tvPointCount,
          tvPointExpiryDate, tvRemark, tvTitle);
    }
    // Uses the ID from the failed check; getResourceName throws Resources.NotFoundException if the
    // root's resources do not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
