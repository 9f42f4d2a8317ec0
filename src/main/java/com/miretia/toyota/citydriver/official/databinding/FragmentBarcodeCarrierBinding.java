/*
 * Binds the fragment_barcode_carrier layout: inflate builds the tree, then bind finds eleven
 * required children under the root in a fixed order and wraps them, with the root
 * ConstraintLayout, in one holder. One of them, tb_navigation, is the root of an included layout,
 * so it is passed to ToolbarBinding.bind and kept as that nested binding rather than as a raw
 * View. The first child that cannot be found stops the search and raises a NullPointerException
 * naming its id, so no holder is ever built with a missing view.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentBarcodeCarrierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText edtBarcode;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final LinearLayout layoutWithCarrier;

  @NonNull
  public final LinearLayout layoutWithoutCarrier;

  @NonNull
  public final SwitchCompat switchAutoShow;

  /**
   * A nested binding for the included toolbar layout; views inside the toolbar are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final ToolbarBinding tbNavigation;

  @NonNull
  public final TextView tvConfirmPwdError;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so instances only come from bind, after every lookup has returned a non-null view.
   */
  private FragmentBarcodeCarrierBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnSubmit,
      @NonNull EditText edtBarcode, @NonNull ImageView ivBarcode,
      @NonNull LinearLayout layoutWithCarrier, @NonNull LinearLayout layoutWithoutCarrier,
      @NonNull SwitchCompat switchAutoShow, @NonNull ToolbarBinding tbNavigation,
      @NonNull TextView tvConfirmPwdError, @NonNull TextView tvForget, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSubmit = btnSubmit;
    this.edtBarcode = edtBarcode;
    this.ivBarcode = ivBarcode;
    this.layoutWithCarrier = layoutWithCarrier;
    this.layoutWithoutCarrier = layoutWithoutCarrier;
    this.switchAutoShow = switchAutoShow;
    this.tbNavigation = tbNavigation;
    this.tvConfirmPwdError = tvConfirmPwdError;
    this.tvForget = tvForget;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeCarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeCarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout parameters; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_barcode_carrier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeCarrierBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the failing id; for example,
    // if switchAutoShow is absent, id is R.id.switchAutoShow and the toolbar and the three
    // TextViews after it are never searched.
    missingId: {
      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_barcode;
      EditText edtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (edtBarcode == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.layout_with_carrier;
      LinearLayout layoutWithCarrier = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithCarrier == null) {
        break missingId;
      }

      id = R.id.layout_without_carrier;
      LinearLayout layoutWithoutCarrier = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithoutCarrier == null) {
        break missingId;
      }

      id = R.id.switchAutoShow;
      SwitchCompat switchAutoShow = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoShow == null) {
        break missingId;
      }

      id = R.id.tb_navigation;
      // Fetched as a plain View because its typed wrapping is left to ToolbarBinding.bind on the
      // next step.
      View tbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tbNavigation == null) {
        break missingId;
      }
      // Runs before the last three lookups, so any exception it throws surfaces before
      // tvConfirmPwdError, tvForget or tvValue are checked.
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      id = R.id.tvConfirmPwdError;
      TextView tvConfirmPwdError = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwdError == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast comes only after every lookup has succeeded, so a root of the wrong type
      // throws ClassCastException instead of the missing-view message.
      return new FragmentBarcodeCarrierBinding((ConstraintLayout) rootView, btnDelete, btnSubmit,
          edtBarcode, ivBarcode, layoutWithCarrier, layoutWithoutCarrier, switchAutoShow,
          binding_tbNavigation, tvConfirmPwdError, tvForget, tvValue);
    }
    // Only the first missing view is reported; if several are absent, the one earliest in the
    // lookup order is named, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
