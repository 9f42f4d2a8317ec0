/*
 * Holds typed references to the views of the dialog_member_code layout, so callers reach each one
 * without repeated lookups. Both inflate methods build the layout tree and hand its root to bind.
 * bind looks up twenty-four child views by id in a fixed order and passes them, with the root cast
 * to ConstraintLayout, to the private constructor. An instance exists only if every lookup
 * succeeds; the first id that is not found makes bind throw a NullPointerException naming that id.
 * Every field is final and set once, so a binding stays tied to the single view tree whose root
 * getRoot returns.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Instances come only from bind, since the constructor is private; a caller keeps one per inflated
 * dialog and reaches its views through the public fields.
 */
public final class DialogMemberCodeBinding implements ViewBinding {
  /**
   * Holds the same object bind received, so it is the top of the tree that every other field lives
   * in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and never null once the constructor runs, because bind returns only
   * after every lookup has found its view.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivConfigInvoice;

  @NonNull
  public final AppCompatImageView ivInvoiceCarrier;

  @NonNull
  public final ImageView ivInvoiceCodeManage;

  @NonNull
  public final AppCompatImageView ivMemberQrcode;

  @NonNull
  public final ConstraintLayout layoutDialog;

  /**
   * This is the only field typed as NestedScrollView; the lookup result is assigned to this type,
   * so a view of another class at layout_dialog_body fails in bind with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final NestedScrollView layoutDialogBody;

  @NonNull
  public final ConstraintLayout layoutDialogHead;

  @NonNull
  public final ConstraintLayout layoutDialogScope;

  @NonNull
  public final ConstraintLayout layoutHasInvoice;

  @NonNull
  public final ConstraintLayout layoutHasNoInvoice;

  @NonNull
  public final ConstraintLayout layoutInvoiceCarrier;

  @NonNull
  public final ConstraintLayout layoutMemberQrcode;

  @NonNull
  public final ConstraintLayout layoutOptionInvoiceCarrier;

  @NonNull
  public final ConstraintLayout layoutOptionMemberQrcode;

  @NonNull
  public final ConstraintLayout layoutSwitch;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInvoiceCarrier;

  @NonNull
  public final TextView tvInvoiceCarrierValue;

  @NonNull
  public final TextView tvMemberQrcode;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class with id vOutSide satisfies bind.
   */
  @NonNull
  public final View vOutSide;

  /**
   * Only stores its arguments; all checking happens in bind, the sole caller in this class.
   */
  private DialogMemberCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivConfigInvoice, @NonNull AppCompatImageView ivInvoiceCarrier,
      @NonNull ImageView ivInvoiceCodeManage, @NonNull AppCompatImageView ivMemberQrcode,
      @NonNull ConstraintLayout layoutDialog, @NonNull NestedScrollView layoutDialogBody,
      @NonNull ConstraintLayout layoutDialogHead, @NonNull ConstraintLayout layoutDialogScope,
      @NonNull ConstraintLayout layoutHasInvoice, @NonNull ConstraintLayout layoutHasNoInvoice,
      @NonNull ConstraintLayout layoutInvoiceCarrier,
      @NonNull ConstraintLayout layoutMemberQrcode,
      @NonNull ConstraintLayout layoutOptionInvoiceCarrier,
      @NonNull ConstraintLayout layoutOptionMemberQrcode, @NonNull ConstraintLayout layoutSwitch,
      @NonNull ProgressBar loading, @NonNull TextView tvDesc, @NonNull TextView tvInvoiceCarrier,
      @NonNull TextView tvInvoiceCarrierValue, @NonNull TextView tvMemberQrcode,
      @NonNull TextView tvRefresh, @NonNull TextView tvTitle, @NonNull View vOutSide) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfigInvoice = ivConfigInvoice;
    this.ivInvoiceCarrier = ivInvoiceCarrier;
    this.ivInvoiceCodeManage = ivInvoiceCodeManage;
    this.ivMemberQrcode = ivMemberQrcode;
    this.layoutDialog = layoutDialog;
    this.layoutDialogBody = layoutDialogBody;
    this.layoutDialogHead = layoutDialogHead;
    this.layoutDialogScope = layoutDialogScope;
    this.layoutHasInvoice = layoutHasInvoice;
    this.layoutHasNoInvoice = layoutHasNoInvoice;
    this.layoutInvoiceCarrier = layoutInvoiceCarrier;
    this.layoutMemberQrcode = layoutMemberQrcode;
    this.layoutOptionInvoiceCarrier = layoutOptionInvoiceCarrier;
    this.layoutOptionMemberQrcode = layoutOptionMemberQrcode;
    this.layoutSwitch = layoutSwitch;
    this.loading = loading;
    this.tvDesc = tvDesc;
    this.tvInvoiceCarrier = tvInvoiceCarrier;
    this.tvInvoiceCarrierValue = tvInvoiceCarrierValue;
    this.tvMemberQrcode = tvMemberQrcode;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
    this.vOutSide = vOutSide;
  }

  /**
   * Returns the layout's top view narrowed to ConstraintLayout instead of the plain View the
   * ViewBinding interface declares; callers that inflated without attaching add this view to their
   * dialog or parent themselves.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater drops the root's XML layout params, and attaching getRoot is left
   * to the caller.
   */
  @NonNull
  public static DialogMemberCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and attaches afterwards by hand, so bind receives
   * the layout's own root rather than parent. When attachToParent is true, parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogMemberCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets the inflater build the root's layout
    // params from the parent's type.
    View root = inflater.inflate(R.layout.dialog_member_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root stays added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from dialog_member_code. findChildViewById
   * searches only the views below rootView, and the final cast throws a ClassCastException for any
   * other root type.
   */
  @NonNull
  public static DialogMemberCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      // The checks run in field order, so the message names only the first absent id. For example,
      // with tvRefresh and vOutSide both absent, the block exits at tvRefresh, the error names
      // tvRefresh, and vOutSide is never checked.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_config_invoice;
      AppCompatImageView ivConfigInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigInvoice == null) {
        break missingId;
      }

      id = R.id.iv_invoice_carrier;
      AppCompatImageView ivInvoiceCarrier = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoiceCarrier == null) {
        break missingId;
      }

      id = R.id.ivInvoiceCodeManage;
      ImageView ivInvoiceCodeManage = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoiceCodeManage == null) {
        break missingId;
      }

      id = R.id.iv_member_qrcode;
      AppCompatImageView ivMemberQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberQrcode == null) {
        break missingId;
      }

      id = R.id.layout_dialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.layout_dialog_body;
      NestedScrollView layoutDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogBody == null) {
        break missingId;
      }

      id = R.id.layout_dialog_head;
      ConstraintLayout layoutDialogHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogHead == null) {
        break missingId;
      }

      id = R.id.layout_dialog_scope;
      ConstraintLayout layoutDialogScope = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogScope == null) {
        break missingId;
      }

      id = R.id.layout_has_invoice;
      ConstraintLayout layoutHasInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasInvoice == null) {
        break missingId;
      }

      id = R.id.layout_has_no_invoice;
      ConstraintLayout layoutHasNoInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasNoInvoice == null) {
        break missingId;
      }

      id = R.id.layout_invoice_carrier;
      ConstraintLayout layoutInvoiceCarrier = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceCarrier == null) {
        break missingId;
      }

      id = R.id.layout_member_qrcode;
      ConstraintLayout layoutMemberQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberQrcode == null) {
        break missingId;
      }

      id = R.id.layout_option_invoice_carrier;
      ConstraintLayout layoutOptionInvoiceCarrier = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionInvoiceCarrier == null) {
        break missingId;
      }

      id = R.id.layout_option_member_qrcode;
      ConstraintLayout layoutOptionMemberQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionMemberQrcode == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      ConstraintLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_invoice_carrier;
      TextView tvInvoiceCarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCarrier == null) {
        break missingId;
      }

      id = R.id.tv_invoice_carrier_value;
      TextView tvInvoiceCarrierValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCarrierValue == null) {
        break missingId;
      }

      id = R.id.tv_member_qrcode;
      TextView tvMemberQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberQrcode == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vOutSide;
      View vOutSide = ViewBindings.findChildViewById(rootView, id);
      if (vOutSide == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast assumes the layout's root
      // element is a ConstraintLayout.
      return new DialogMemberCodeBinding((ConstraintLayout) rootView, ivClose, ivConfigInvoice,
          ivInvoiceCarrier, ivInvoiceCodeManage, ivMemberQrcode, layoutDialog, layoutDialogBody,
          layoutDialogHead, layoutDialogScope, layoutHasInvoice, layoutHasNoInvoice,
          layoutInvoiceCarrier, layoutMemberQrcode, layoutOptionInvoiceCarrier,
          layoutOptionMemberQrcode, layoutSwitch, loading, tvDesc, tvInvoiceCarrier,
          tvInvoiceCarrierValue, tvMemberQrcode, tvRefresh, tvTitle, vOutSide);
    }
    // getResourceName turns the numeric id into its full name in package:id/entry form, for
    // example ending in id/tvRefresh, so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
