/*
 * Binds the fragment_charging_opening_credit_card layout into typed public fields: the bar layout
 * and step bar as views, and four included layouts as nested bindings. Both inflate overloads
 * inflate the layout without attaching it and then call bind. bind resolves each child in order
 * and builds the object only when all six were found. Otherwise it throws a NullPointerException
 * naming the first ID it could not resolve.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

public final class FragmentChargingOpeningCreditCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a ConstraintLayout because bind casts the root view to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final LayoutChargingOpeningCardInvalidBinding cardInvalidLayout;

  @NonNull
  public final LayoutChargingOpeningCardValidBinding cardValidLayout;

  @NonNull
  public final LayoutNextBtnBinding nextBtnLayout;

  @NonNull
  public final StepsBar stepBar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentChargingOpeningCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barLayout,
      @NonNull LayoutChargingOpeningCardInvalidBinding cardInvalidLayout,
      @NonNull LayoutChargingOpeningCardValidBinding cardValidLayout,
      @NonNull LayoutNextBtnBinding nextBtnLayout, @NonNull StepsBar stepBar,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.cardInvalidLayout = cardInvalidLayout;
    this.cardValidLayout = cardValidLayout;
    this.nextBtnLayout = nextBtnLayout;
    this.stepBar = stepBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingOpeningCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingOpeningCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the inflater size layout params for it; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.fragment_charging_opening_credit_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingOpeningCreditCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break here skips the return and falls through to the error path, with id holding the
    // failed lookup.
    missingId: {
      id = R.id.bar_layout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.card_invalid_layout;
      View cardInvalidLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInvalidLayout == null) {
        break missingId;
      }
      // The invalid-card binding is built before card_valid_layout is looked up, so an error
      // inside its own bind comes first.
      LayoutChargingOpeningCardInvalidBinding binding_cardInvalidLayout = LayoutChargingOpeningCardInvalidBinding.bind(cardInvalidLayout);

      id = R.id.card_valid_layout;
      View cardValidLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardValidLayout == null) {
        break missingId;
      }
      LayoutChargingOpeningCardValidBinding binding_cardValidLayout = LayoutChargingOpeningCardValidBinding.bind(cardValidLayout);

      id = R.id.next_btn_layout;
      View nextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnLayout == null) {
        break missingId;
      }
      LayoutNextBtnBinding binding_nextBtnLayout = LayoutNextBtnBinding.bind(nextBtnLayout);

      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Fails with ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentChargingOpeningCreditCardBinding((ConstraintLayout) rootView, barLayout,
          binding_cardInvalidLayout, binding_cardValidLayout, binding_nextBtnLayout, stepBar,
          binding_toolbarLayout);
    }
    // Example: with card_valid_layout missing, id is R.id.card_valid_layout and its full resource
    // name, in the form package:id/card_valid_layout, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
