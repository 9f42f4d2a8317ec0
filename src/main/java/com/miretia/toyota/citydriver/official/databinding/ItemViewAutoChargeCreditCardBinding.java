/*
 * Maps the item_view_auto_charge_credit_card layout onto twelve typed child views under a
 * ConstraintLayout root: one button, a CardView, two ImageViews, two nested ConstraintLayouts, two
 * LinearLayouts and four TextViews. Callers either inflate through one of the two overloads or
 * wrap an existing tree with bind, and then read the public fields. bind checks every child in a
 * fixed order and never builds a partial binding. As a result, a layout that drops or renames any
 * of these ids fails at bind time rather than leaving a null field for later.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewAutoChargeCreditCardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns its result cast to the field's declared type. So if the view with id
   * btn_next is not an AppCompatButton, bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivRefreshQrcode;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final ConstraintLayout layoutCardBg;

  @NonNull
  public final LinearLayout llAreaChangeDefaultCard;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final TextView tvCardCompanyName;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDefault;

  private ItemViewAutoChargeCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull CardView cardView,
      @NonNull ImageView ivRefreshQrcode, @NonNull ImageView ivType,
      @NonNull ConstraintLayout layoutCard, @NonNull ConstraintLayout layoutCardBg,
      @NonNull LinearLayout llAreaChangeDefaultCard, @NonNull LinearLayout llFooter,
      @NonNull TextView tvCardCompanyName, @NonNull TextView tvCardName,
      @NonNull TextView tvCardNumber, @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardView = cardView;
    this.ivRefreshQrcode = ivRefreshQrcode;
    this.ivType = ivType;
    this.layoutCard = layoutCard;
    this.layoutCardBg = layoutCardBg;
    this.llAreaChangeDefaultCard = llAreaChangeDefaultCard;
    this.llFooter = llFooter;
    this.tvCardCompanyName = tvCardCompanyName;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAutoChargeCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAutoChargeCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does, so the value passed to bind is
    // always the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_view_auto_charge_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAutoChargeCreditCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are twelve lookups in field order, and each one overwrites id before searching, so on
    // a null the labelled break carries the failing id to the throw. For example, if every view up
    // to ll_footer is found but tv_card_company_name is not, the last three lookups never run and
    // the message names tv_card_company_name.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // This id is written cardView, unlike the snake_case ids around it, so a change to it in the
      // layout must match this reference.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_refresh_qrcode;
      ImageView ivRefreshQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshQrcode == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layout_card;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_card_bg;
      ConstraintLayout layoutCardBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardBg == null) {
        break missingId;
      }

      id = R.id.ll_area_change_default_card;
      LinearLayout llAreaChangeDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (llAreaChangeDefaultCard == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.tv_card_company_name;
      TextView tvCardCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // Reached only when all twelve lookups are non-null. The cast requires the layout root to be
      // a ConstraintLayout.
      return new ItemViewAutoChargeCreditCardBinding((ConstraintLayout) rootView, btnNext, cardView,
          ivRefreshQrcode, ivType, layoutCard, layoutCardBg, llAreaChangeDefaultCard, llFooter,
          tvCardCompanyName, tvCardName, tvCardNumber, tvDefault);
    }
    // getResourceName turns the numeric id into package:type/name form, such as
    // com.miretia.toyota.citydriver.official:id/tv_default, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
