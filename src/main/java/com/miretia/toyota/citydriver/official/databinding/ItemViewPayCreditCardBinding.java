/*
 * Holds typed references to the views of the item_view_pay_credit_card layout, whose root is a
 * CardView rather than a ConstraintLayout. It exposes two nested ConstraintLayouts, two images and
 * four texts, and also eight Guideline views. All sixteen children are looked up by ID in bind,
 * reached directly or through inflate, and no binding is built if any of them is absent. Holding
 * the guidelines lets callers reach the positioning lines of the card face as well as its content.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewPayCreditCardBinding implements ViewBinding {
  /**
   * The card's outer container; getRoot returns it as a CardView, and bind casts the incoming root
   * to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clCardBg;

  /**
   * Guideline is a ConstraintLayout helper view that is laid out but not drawn. Because each one
   * is a required field here, removing any of the eight from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glCardLeft;

  @NonNull
  public final Guideline glCardNameCompanyTop;

  @NonNull
  public final Guideline glCardNameTop;

  @NonNull
  public final Guideline glCardNumberTop;

  @NonNull
  public final Guideline glCardRight;

  @NonNull
  public final Guideline glCardTop;

  @NonNull
  public final Guideline glDefaultTagLeft;

  @NonNull
  public final Guideline glLogoRight;

  @NonNull
  public final ImageView ivDefaultTag;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvCardCompanyName;

  @NonNull
  public final TextView tvCardDisable;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  /**
   * Private; the only caller is bind, after all sixteen lookups have succeeded, so no field is
   * ever null.
   */
  private ItemViewPayCreditCardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clCard,
      @NonNull ConstraintLayout clCardBg, @NonNull Guideline glCardLeft,
      @NonNull Guideline glCardNameCompanyTop, @NonNull Guideline glCardNameTop,
      @NonNull Guideline glCardNumberTop, @NonNull Guideline glCardRight,
      @NonNull Guideline glCardTop, @NonNull Guideline glDefaultTagLeft,
      @NonNull Guideline glLogoRight, @NonNull ImageView ivDefaultTag, @NonNull ImageView ivType,
      @NonNull TextView tvCardCompanyName, @NonNull TextView tvCardDisable,
      @NonNull TextView tvCardName, @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.clCardBg = clCardBg;
    this.glCardLeft = glCardLeft;
    this.glCardNameCompanyTop = glCardNameCompanyTop;
    this.glCardNameTop = glCardNameTop;
    this.glCardNumberTop = glCardNumberTop;
    this.glCardRight = glCardRight;
    this.glCardTop = glCardTop;
    this.glDefaultTagLeft = glDefaultTagLeft;
    this.glLogoRight = glLogoRight;
    this.ivDefaultTag = ivDefaultTag;
    this.ivType = ivType;
    this.tvCardCompanyName = tvCardCompanyName;
    this.tvCardDisable = tvCardDisable;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
  }

  /**
   * Narrows the return type to CardView, so card-specific methods on the root need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the root's layout_ attributes have no container to
   * resolve against.
   */
  @NonNull
  public static ItemViewPayCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPayCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the CardView itself, not the parent.
    // attachToParent true then attaches it by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_pay_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPayCreditCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // id always holds the ID being looked up. For example, if cl_card and cl_card_bg resolve but
      // gl_card_left does not, the break leaves id at R.id.gl_card_left for the exception message.
      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.cl_card_bg;
      ConstraintLayout clCardBg = ViewBindings.findChildViewById(rootView, id);
      if (clCardBg == null) {
        break missingId;
      }

      // The guideline lookups follow a fixed order: card left, name-company top, name top, number
      // top, right, top, default-tag left, logo right. When several are missing, the message names
      // only the earliest one in this sequence.
      id = R.id.gl_card_left;
      Guideline glCardLeft = ViewBindings.findChildViewById(rootView, id);
      if (glCardLeft == null) {
        break missingId;
      }

      id = R.id.gl_card_name_company_top;
      Guideline glCardNameCompanyTop = ViewBindings.findChildViewById(rootView, id);
      if (glCardNameCompanyTop == null) {
        break missingId;
      }

      id = R.id.gl_card_name_top;
      Guideline glCardNameTop = ViewBindings.findChildViewById(rootView, id);
      if (glCardNameTop == null) {
        break missingId;
      }

      id = R.id.gl_card_number_top;
      Guideline glCardNumberTop = ViewBindings.findChildViewById(rootView, id);
      if (glCardNumberTop == null) {
        break missingId;
      }

      id = R.id.gl_card_right;
      Guideline glCardRight = ViewBindings.findChildViewById(rootView, id);
      if (glCardRight == null) {
        break missingId;
      }

      id = R.id.gl_card_top;
      Guideline glCardTop = ViewBindings.findChildViewById(rootView, id);
      if (glCardTop == null) {
        break missingId;
      }

      id = R.id.gl_default_tag_left;
      Guideline glDefaultTagLeft = ViewBindings.findChildViewById(rootView, id);
      if (glDefaultTagLeft == null) {
        break missingId;
      }

      id = R.id.gl_logo_right;
      Guideline glLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (glLogoRight == null) {
        break missingId;
      }

      // After the guidelines come the two images and then the four texts; any of these being
      // absent also ends bind with an exception.
      id = R.id.iv_default_tag;
      ImageView ivDefaultTag = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultTag == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_card_company_name;
      TextView tvCardCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_card_disable;
      TextView tvCardDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDisable == null) {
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

      // Runs only when all sixteen views were found; a root that is not a CardView throws
      // ClassCastException here.
      return new ItemViewPayCreditCardBinding((CardView) rootView, clCard, clCardBg, glCardLeft,
          glCardNameCompanyTop, glCardNameTop, glCardNumberTop, glCardRight, glCardTop,
          glDefaultTagLeft, glLogoRight, ivDefaultTag, ivType, tvCardCompanyName, tvCardDisable,
          tvCardName, tvCardNumber);
    }
    // Converts the last ID tried into its resource name so the thrown exception says which
    // required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
