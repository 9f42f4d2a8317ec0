/*
 * Binds the confirmation screen's layout to typed references for its 29 views, covering the root,
 * buttons, check boxes, images, a guideline, a steps bar and the text fields. The two inflate
 * overloads build the view tree from the layout and then hand it to bind, so every binding passes
 * through the same lookups. bind fetches each view by id in a fixed order and returns a binding
 * only when every lookup succeeds. Instances are immutable after construction, so callers read the
 * public fields directly and cannot swap views.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

/**
 * Every field is final and is assigned once in the constructor, so a binding always refers to the
 * view tree it was built from; a new tree needs a new binding.
 */
public final class FragmentParkingAutomaticInfoConfirmBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final CheckBox cbSyncAutoChargingTerms;

  @NonNull
  public final CheckBox chkboxEnablePoint;

  @NonNull
  public final CheckBox chkboxRealTermsChkbox;

  @NonNull
  public final ConstraintLayout clInfoArea;

  @NonNull
  public final Guideline glInfoSplit;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ImageView imgPowerdBy;

  @NonNull
  public final ImageView ivEnablePoint;

  @NonNull
  public final ImageView ivSyncAutoChargingTermsAgree;

  @NonNull
  public final ImageView ivTermsAgree;

  /**
   * Project-specific view type; bind fetches it by id like the platform widgets, so its layout
   * entry must be a StepsBar or a subclass.
   */
  @NonNull
  public final StepsBar stepBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvBindingCard;

  @NonNull
  public final TextView tvBindingCardTitle;

  @NonNull
  public final TextView tvBindingCars;

  @NonNull
  public final TextView tvBindingCarsTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnablePoint;

  @NonNull
  public final TextView tvEnablePoint2;

  @NonNull
  public final TextView tvInvoiceTypeKey;

  @NonNull
  public final TextView tvInvoiceTypeKeyTitle;

  @NonNull
  public final TextView tvInvoiceTypeTitle;

  @NonNull
  public final TextView tvInvoiceTypeValue;

  @NonNull
  public final TextView tvInvoiceTypeValueTitle;

  @NonNull
  public final TextView tvSyncAutoChargingTerms;

  @NonNull
  public final TextView tvTerms;

  private FragmentParkingAutomaticInfoConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull CheckBox cbSyncAutoChargingTerms,
      @NonNull CheckBox chkboxEnablePoint, @NonNull CheckBox chkboxRealTermsChkbox,
      @NonNull ConstraintLayout clInfoArea, @NonNull Guideline glInfoSplit,
      @NonNull ImageView imgEye, @NonNull ImageView imgPowerdBy, @NonNull ImageView ivEnablePoint,
      @NonNull ImageView ivSyncAutoChargingTermsAgree, @NonNull ImageView ivTermsAgree,
      @NonNull StepsBar stepBar, @NonNull TextView tvAccount, @NonNull TextView tvAccountTitle,
      @NonNull TextView tvBindingCard, @NonNull TextView tvBindingCardTitle,
      @NonNull TextView tvBindingCars, @NonNull TextView tvBindingCarsTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvEnablePoint, @NonNull TextView tvEnablePoint2,
      @NonNull TextView tvInvoiceTypeKey, @NonNull TextView tvInvoiceTypeKeyTitle,
      @NonNull TextView tvInvoiceTypeTitle, @NonNull TextView tvInvoiceTypeValue,
      @NonNull TextView tvInvoiceTypeValueTitle, @NonNull TextView tvSyncAutoChargingTerms,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbSyncAutoChargingTerms = cbSyncAutoChargingTerms;
    this.chkboxEnablePoint = chkboxEnablePoint;
    this.chkboxRealTermsChkbox = chkboxRealTermsChkbox;
    this.clInfoArea = clInfoArea;
    this.glInfoSplit = glInfoSplit;
    this.imgEye = imgEye;
    this.imgPowerdBy = imgPowerdBy;
    this.ivEnablePoint = ivEnablePoint;
    this.ivSyncAutoChargingTermsAgree = ivSyncAutoChargingTermsAgree;
    this.ivTermsAgree = ivTermsAgree;
    this.stepBar = stepBar;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvBindingCard = tvBindingCard;
    this.tvBindingCardTitle = tvBindingCardTitle;
    this.tvBindingCars = tvBindingCars;
    this.tvBindingCarsTitle = tvBindingCarsTitle;
    this.tvDesc = tvDesc;
    this.tvEnablePoint = tvEnablePoint;
    this.tvEnablePoint2 = tvEnablePoint2;
    this.tvInvoiceTypeKey = tvInvoiceTypeKey;
    this.tvInvoiceTypeKeyTitle = tvInvoiceTypeKeyTitle;
    this.tvInvoiceTypeTitle = tvInvoiceTypeTitle;
    this.tvInvoiceTypeValue = tvInvoiceTypeValue;
    this.tvInvoiceTypeValueTitle = tvInvoiceTypeValueTitle;
    this.tvSyncAutoChargingTerms = tvSyncAutoChargingTerms;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, cast to ConstraintLayout, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentParkingAutomaticInfoConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to create layout parameters for the root, so
    // the caller must set them or attach the root through a container that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingAutomaticInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters suited to it, while false
    // keeps it from attaching, which leaves attaching to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_parking_automatic_info_confirm, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any expected id fails at inflation rather
    // than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentParkingAutomaticInfoConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A labeled block: any break skips the return at the end of the block and lands on the
    // exception code after it, so reaching the return means every lookup succeeded.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id whose lookup
      // failed.
      id = R.id.btn_confirm;
      // The lookup searches the descendants of rootView, and the generic result is cast on
      // assignment, so a view with this id but a different type fails with ClassCastException
      // rather than with the missing-view error.
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_sync_auto_charging_terms;
      CheckBox cbSyncAutoChargingTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbSyncAutoChargingTerms == null) {
        break missingId;
      }

      id = R.id.chkbox_enable_point;
      CheckBox chkboxEnablePoint = ViewBindings.findChildViewById(rootView, id);
      if (chkboxEnablePoint == null) {
        break missingId;
      }

      id = R.id.chkbox_real_terms_chkbox;
      CheckBox chkboxRealTermsChkbox = ViewBindings.findChildViewById(rootView, id);
      if (chkboxRealTermsChkbox == null) {
        break missingId;
      }

      id = R.id.cl_info_area;
      ConstraintLayout clInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (clInfoArea == null) {
        break missingId;
      }

      id = R.id.gl_info_split;
      Guideline glInfoSplit = ViewBindings.findChildViewById(rootView, id);
      if (glInfoSplit == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.img_powerd_by;
      ImageView imgPowerdBy = ViewBindings.findChildViewById(rootView, id);
      if (imgPowerdBy == null) {
        break missingId;
      }

      id = R.id.iv_enable_point;
      ImageView ivEnablePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivEnablePoint == null) {
        break missingId;
      }

      id = R.id.iv_sync_auto_charging_terms_agree;
      ImageView ivSyncAutoChargingTermsAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncAutoChargingTermsAgree == null) {
        break missingId;
      }

      id = R.id.iv_terms_agree;
      ImageView ivTermsAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivTermsAgree == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first one
      // reached is reported; for example, with both step_bar and tv_terms absent, the message
      // names step_bar.
      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_binding_card;
      TextView tvBindingCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingCard == null) {
        break missingId;
      }

      id = R.id.tv_binding_card_title;
      TextView tvBindingCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_binding_cars;
      TextView tvBindingCars = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingCars == null) {
        break missingId;
      }

      id = R.id.tv_binding_cars_title;
      TextView tvBindingCarsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingCarsTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_enable_point;
      TextView tvEnablePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEnablePoint == null) {
        break missingId;
      }

      id = R.id.tv_enable_point_2;
      TextView tvEnablePoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnablePoint2 == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type_key;
      TextView tvInvoiceTypeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTypeKey == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type_key_title;
      TextView tvInvoiceTypeKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTypeKeyTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type_title;
      TextView tvInvoiceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type_value;
      TextView tvInvoiceTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type_value_title;
      TextView tvInvoiceTypeValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTypeValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_sync_auto_charging_terms;
      TextView tvSyncAutoChargingTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncAutoChargingTerms == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // after every child lookup has already passed.
      return new FragmentParkingAutomaticInfoConfirmBinding((ConstraintLayout) rootView, btnConfirm,
          cbSyncAutoChargingTerms, chkboxEnablePoint, chkboxRealTermsChkbox, clInfoArea,
          glInfoSplit, imgEye, imgPowerdBy, ivEnablePoint, ivSyncAutoChargingTermsAgree,
          ivTermsAgree, stepBar, tvAccount, tvAccountTitle, tvBindingCard, tvBindingCardTitle,
          tvBindingCars, tvBindingCarsTitle, tvDesc, tvEnablePoint, tvEnablePoint2, tvInvoiceTypeKey,
          tvInvoiceTypeKeyTitle, tvInvoiceTypeTitle, tvInvoiceTypeValue,
          tvInvoiceTypeValueTitle, tvSyncAutoChargingTerms, tvTerms);
    }
    // Converts the failing id into its full resource name for the message; for example, if
    // btn_confirm is found but cb_sync_auto_charging_terms is not, id still holds
    // R.id.cb_sync_auto_charging_terms here.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
