/*
 * Binds the charging opening-card-valid layout, exposing a card list, a LinearLayout container and
 * a checkbox under a LinearLayout root. inflate builds the view tree and delegates to bind. bind
 * looks up the three children in order, returns the binding only when all exist, and otherwise
 * throws naming the first absent id. The private constructor means instances come only from bind.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class LayoutChargingOpeningCardValidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cardRecyclerview;

  @NonNull
  public final LinearLayout changeDefaultCardBtnLayout;

  @NonNull
  public final AppCompatCheckBox discountWithPointCheckbox;

  private LayoutChargingOpeningCardValidBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cardRecyclerview,
      @NonNull LinearLayout changeDefaultCardBtnLayout,
      @NonNull AppCompatCheckBox discountWithPointCheckbox) {
    this.rootView = rootView;
    this.cardRecyclerview = cardRecyclerview;
    this.changeDefaultCardBtnLayout = changeDefaultCardBtnLayout;
    this.discountWithPointCheckbox = discountWithPointCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingOpeningCardValidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingOpeningCardValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; addView does the attaching, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_charging_opening_card_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingOpeningCardValidBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // id is set before each search, so a break reports that view; e.g. if
    // change_default_card_btn_layout is absent, id holds its id and discount_with_point_checkbox
    // is never searched.
    missingId: {
      id = R.id.card_recyclerview;
      RecyclerView cardRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerview == null) {
        break missingId;
      }

      id = R.id.change_default_card_btn_layout;
      LinearLayout changeDefaultCardBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeDefaultCardBtnLayout == null) {
        break missingId;
      }

      id = R.id.discount_with_point_checkbox;
      // The generic lookup casts to AppCompatCheckBox on assignment; a view with this id that is
      // not one throws ClassCastException rather than breaking out.
      AppCompatCheckBox discountWithPointCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (discountWithPointCheckbox == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // have been found.
      return new LayoutChargingOpeningCardValidBinding((LinearLayout) rootView, cardRecyclerview,
          changeDefaultCardBtnLayout, discountWithPointCheckbox);
    }
    // Reached only through a break; getResourceName gives the id in package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
