/*
 * Binds the item_charging_opening_credit_card layout, a LinearLayout root, to six child views:
 * four TextViews and two ImageViews. The inflate overloads create the views and pass the root to
 * bind. bind finds each child by id and stops at the first one that is missing. A binding is built
 * only when all six are present, so callers may use every field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemChargingOpeningCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBankName;

  /**
   * Declared as ImageView, so the view with id item_card_bg must be one. A view of another type
   * with this id fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView itemCardBg;

  @NonNull
  public final ImageView itemCardLogo;

  @NonNull
  public final TextView itemCardNickname;

  @NonNull
  public final TextView itemCardNumber;

  @NonNull
  public final TextView itemDefaultText;

  /**
   * Called only by bind, with children in the same order as its lookups.
   */
  private ItemChargingOpeningCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBankName, @NonNull ImageView itemCardBg,
      @NonNull ImageView itemCardLogo, @NonNull TextView itemCardNickname,
      @NonNull TextView itemCardNumber, @NonNull TextView itemDefaultText) {
    this.rootView = rootView;
    this.itemBankName = itemBankName;
    this.itemCardBg = itemCardBg;
    this.itemCardLogo = itemCardLogo;
    this.itemCardNickname = itemCardNickname;
    this.itemCardNumber = itemCardNumber;
    this.itemDefaultText = itemDefaultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargingOpeningCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row without a parent and unattached, so its layout params come from whichever
    // container adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargingOpeningCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card's own root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_charging_opening_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargingOpeningCreditCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so a break carries the failing id out of the block. For
    // example, if item_card_logo is missing, item_bank_name and item_card_bg are found first and
    // id ends as R.id.item_card_logo.
    missingId: {
      id = R.id.item_bank_name;
      TextView itemBankName = ViewBindings.findChildViewById(rootView, id);
      if (itemBankName == null) {
        break missingId;
      }

      id = R.id.item_card_bg;
      ImageView itemCardBg = ViewBindings.findChildViewById(rootView, id);
      if (itemCardBg == null) {
        break missingId;
      }

      id = R.id.item_card_logo;
      ImageView itemCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemCardLogo == null) {
        break missingId;
      }

      id = R.id.item_card_nickname;
      TextView itemCardNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemCardNickname == null) {
        break missingId;
      }

      id = R.id.item_card_number;
      TextView itemCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemCardNumber == null) {
        break missingId;
      }

      id = R.id.item_default_text;
      TextView itemDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (itemDefaultText == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the root must be a LinearLayout for the cast to
      // pass.
      return new ItemChargingOpeningCreditCardBinding((LinearLayout) rootView, itemBankName,
          itemCardBg, itemCardLogo, itemCardNickname, itemCardNumber, itemDefaultText);
    }
    // Converts the failed id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
