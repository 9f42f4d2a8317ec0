/*
 * Binds the eleven named views of the dialog_content_pay_edit_card layout, plus its
 * ConstraintLayout root, to typed fields. The inflate overloads build the layout and hand the root
 * to bind. bind looks up btnMain through tvThisIsDefault in that order and stops at the first
 * absent id, throwing with its resource name. Otherwise it returns a binding whose fields are all
 * non-null.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogContentPayEditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMain;

  @NonNull
  public final AppCompatButton btnSecondary;

  @NonNull
  public final AppCompatCheckBox cbSetAsDefault;

  @NonNull
  public final AppCompatEditText edtAlias;

  /**
   * Guidelines are invisible positioning aids within a ConstraintLayout; they are looked up like
   * any other view, so a layout without them fails in bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LinearLayout layoutSetDefault;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvIssuingBank;

  @NonNull
  public final TextView tvThisIsDefault;

  private DialogContentPayEditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMain, @NonNull AppCompatButton btnSecondary,
      @NonNull AppCompatCheckBox cbSetAsDefault, @NonNull AppCompatEditText edtAlias,
      @NonNull Guideline guideline, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull LinearLayout layoutSetDefault, @NonNull AppCompatTextView tvCardNumber,
      @NonNull AppCompatTextView tvIssuingBank, @NonNull TextView tvThisIsDefault) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.btnSecondary = btnSecondary;
    this.cbSetAsDefault = cbSetAsDefault;
    this.edtAlias = edtAlias;
    this.guideline = guideline;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.layoutSetDefault = layoutSetDefault;
    this.tvCardNumber = tvCardNumber;
    this.tvIssuingBank = tvIssuingBank;
    this.tvThisIsDefault = tvThisIsDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentPayEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentPayEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent, if any, only supplies the root's layout
    // params, and addView below does the attaching, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_content_pay_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentPayEditCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Every lookup sets id first, so after a break id is exactly the view that was not found, and
    // the lookups after it are skipped.
    missingId: {
      id = R.id.btnMain;
      AppCompatButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      AppCompatButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.cb_set_as_default;
      AppCompatCheckBox cbSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbSetAsDefault == null) {
        break missingId;
      }

      id = R.id.edt_alias;
      AppCompatEditText edtAlias = ViewBindings.findChildViewById(rootView, id);
      if (edtAlias == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.layoutSetDefault;
      LinearLayout layoutSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetDefault == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_issuing_bank;
      AppCompatTextView tvIssuingBank = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuingBank == null) {
        break missingId;
      }

      // Last lookup; getting past it means all eleven views exist.
      id = R.id.tvThisIsDefault;
      TextView tvThisIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvThisIsDefault == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DialogContentPayEditCardBinding((ConstraintLayout) rootView, btnMain, btnSecondary,
          cbSetAsDefault, edtAlias, guideline, guideline3, guideline4, layoutSetDefault,
          tvCardNumber, tvIssuingBank, tvThisIsDefault);
    }
    // Example: if btnMain and btnSecondary are found but cb_set_as_default is not, id is
    // R.id.cb_set_as_default and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
