/*
 * Binds the fragment_charging_opening_confirm layout: fourteen required children, two of them
 * wrapped in nested bindings, each become a public final field. The two inflate overloads inflate
 * the layout and then call bind. bind can also be called directly on a view that was inflated
 * elsewhere. bind fetches every child in a fixed order and only then builds the object through the
 * private constructor. If any child is missing, no instance is created and a NullPointerException
 * names the first missing ID.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

public final class FragmentChargingOpeningConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final LinearLayout bindingCarAppendLayout;

  @NonNull
  public final TextView discountWithMiretiaPointText;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final TextView invoiceData;

  @NonNull
  public final TextView invoiceType;

  @NonNull
  public final LayoutNextBtnBinding nextBtnLayout;

  @NonNull
  public final TextView paymentCardBank;

  @NonNull
  public final TextView paymentCardNumber;

  @NonNull
  public final StepsBar stepBar;

  @NonNull
  public final AppCompatCheckBox termAgreeCheckbox;

  @NonNull
  public final TextView termText;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentChargingOpeningConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountText, @NonNull ConstraintLayout barLayout,
      @NonNull LinearLayout bindingCarAppendLayout,
      @NonNull TextView discountWithMiretiaPointText, @NonNull ImageView imgEye,
      @NonNull TextView invoiceData, @NonNull TextView invoiceType,
      @NonNull LayoutNextBtnBinding nextBtnLayout, @NonNull TextView paymentCardBank,
      @NonNull TextView paymentCardNumber, @NonNull StepsBar stepBar,
      @NonNull AppCompatCheckBox termAgreeCheckbox, @NonNull TextView termText,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.barLayout = barLayout;
    this.bindingCarAppendLayout = bindingCarAppendLayout;
    this.discountWithMiretiaPointText = discountWithMiretiaPointText;
    this.imgEye = imgEye;
    this.invoiceData = invoiceData;
    this.invoiceType = invoiceType;
    this.nextBtnLayout = nextBtnLayout;
    this.paymentCardBank = paymentCardBank;
    this.paymentCardNumber = paymentCardNumber;
    this.stepBar = stepBar;
    this.termAgreeCheckbox = termAgreeCheckbox;
    this.termText = termText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingOpeningConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the returned root goes and what layout
    // params it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingOpeningConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left off here so that bind sees the inflated root itself; with true, the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_charging_opening_confirm, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call, so
      // callers that attach must supply the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingOpeningConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break jumps past the return at the end of this block, leaving id at the ID whose
    // lookup came back null.
    missingId: {
      id = R.id.account_text;
      // The lookup is generic, so the declared type TextView is what the found view is cast to.
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.bar_layout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.binding_car_append_layout;
      LinearLayout bindingCarAppendLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindingCarAppendLayout == null) {
        break missingId;
      }

      id = R.id.discount_with_miretia_point_text;
      TextView discountWithMiretiaPointText = ViewBindings.findChildViewById(rootView, id);
      if (discountWithMiretiaPointText == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.invoice_data;
      TextView invoiceData = ViewBindings.findChildViewById(rootView, id);
      if (invoiceData == null) {
        break missingId;
      }

      id = R.id.invoice_type;
      TextView invoiceType = ViewBindings.findChildViewById(rootView, id);
      if (invoiceType == null) {
        break missingId;
      }

      id = R.id.next_btn_layout;
      View nextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnLayout == null) {
        break missingId;
      }
      // Nested binding happens at this point, so a failure inside LayoutNextBtnBinding.bind is
      // raised before payment_card_bank and the later IDs are looked up.
      LayoutNextBtnBinding binding_nextBtnLayout = LayoutNextBtnBinding.bind(nextBtnLayout);

      id = R.id.payment_card_bank;
      TextView paymentCardBank = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardBank == null) {
        break missingId;
      }

      id = R.id.payment_card_number;
      TextView paymentCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardNumber == null) {
        break missingId;
      }

      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.term_agree_checkbox;
      AppCompatCheckBox termAgreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termAgreeCheckbox == null) {
        break missingId;
      }

      id = R.id.term_text;
      TextView termText = ViewBindings.findChildViewById(rootView, id);
      if (termText == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Arguments follow the constructor's parameter order, which is alphabetical by field name;
      // the root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentChargingOpeningConfirmBinding((ConstraintLayout) rootView, accountText,
          barLayout, bindingCarAppendLayout, discountWithMiretiaPointText, imgEye, invoiceData,
          invoiceType, binding_nextBtnLayout, paymentCardBank, paymentCardNumber, stepBar,
          termAgreeCheckbox, termText, binding_toolbarLayout);
    }
    // Example: if account_text and bar_layout are found but binding_car_append_layout is not, the
    // loop stops there, and the full resource name, in the form
    // package:id/binding_car_append_layout, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
