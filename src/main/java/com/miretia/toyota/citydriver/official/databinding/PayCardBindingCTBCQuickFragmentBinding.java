/*
 * Binds the pay_card_binding_c_t_b_c_quick_fragment layout: a ConstraintLayout root with a button,
 * four EditTexts, three guidelines, five ConstraintLayout containers, six ImageViews, eight
 * TextViews and a WebView. The two inflate overloads inflate the layout detached, optionally
 * attach it to a parent, and hand the root to bind. Bind fetches all 28 children by id in one
 * fixed order, stops at the first one not found and throws with its resource name. Otherwise it
 * passes the views positionally to the private constructor, whose parameter order matches the
 * lookup order. The class only holds references and reads or sets no view state.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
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

/**
 * Holds 28 required child views plus the root; removing any of these ids from the layout makes
 * bind throw for every caller, since none of the views is optional.
 */
public final class PayCardBindingCTBCQuickFragmentBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which is typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCardQuickBinding;

  @NonNull
  public final ConstraintLayout clDayInputFieldError;

  @NonNull
  public final ConstraintLayout clIdNumberInputFieldError;

  @NonNull
  public final ConstraintLayout clMonthInputFieldError;

  @NonNull
  public final ConstraintLayout clWarningArea;

  @NonNull
  public final ConstraintLayout clYearInputFieldError;

  /**
   * The four EditText fields are plain references; nothing in this class reads, limits or
   * validates their text.
   */
  @NonNull
  public final EditText edtBirthDay;

  @NonNull
  public final EditText edtBirthMonth;

  @NonNull
  public final EditText edtBirthYear;

  @NonNull
  public final EditText edtIdNumber;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline glContentLeft;

  @NonNull
  public final Guideline glContentRight;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ImageView ivDayInputWarning;

  @NonNull
  public final ImageView ivIdNumberInputWarning;

  @NonNull
  public final ImageView ivMonthInputWarning;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final ImageView ivYearInputWarning;

  @NonNull
  public final TextView tWarningText;

  @NonNull
  public final TextView tvBirthLabel;

  @NonNull
  public final TextView tvDayInputWarning;

  @NonNull
  public final TextView tvIdNumberInputWarning;

  @NonNull
  public final TextView tvIdNumberLabel;

  @NonNull
  public final TextView tvMonthInputWarning;

  @NonNull
  public final TextView tvWarningLabel;

  @NonNull
  public final TextView tvYearInputWarning;

  /**
   * Looked up with R.id.webView, the same id name the normal pay card binding uses, so both
   * classes resolve it to the same resource id value.
   */
  @NonNull
  public final WebView webView;

  /**
   * Many parameters share a type, five ConstraintLayouts, six ImageViews and eight TextViews, so
   * two arguments of one type swapped in the call would still compile yet bind the wrong views;
   * the call in bind keeps this exact order.
   */
  private PayCardBindingCTBCQuickFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCardQuickBinding,
      @NonNull ConstraintLayout clDayInputFieldError,
      @NonNull ConstraintLayout clIdNumberInputFieldError,
      @NonNull ConstraintLayout clMonthInputFieldError, @NonNull ConstraintLayout clWarningArea,
      @NonNull ConstraintLayout clYearInputFieldError, @NonNull EditText edtBirthDay,
      @NonNull EditText edtBirthMonth, @NonNull EditText edtBirthYear,
      @NonNull EditText edtIdNumber, @NonNull Guideline gl, @NonNull Guideline glContentLeft,
      @NonNull Guideline glContentRight, @NonNull ImageView imgEye,
      @NonNull ImageView ivDayInputWarning, @NonNull ImageView ivIdNumberInputWarning,
      @NonNull ImageView ivMonthInputWarning, @NonNull ImageView ivWarning,
      @NonNull ImageView ivYearInputWarning, @NonNull TextView tWarningText,
      @NonNull TextView tvBirthLabel, @NonNull TextView tvDayInputWarning,
      @NonNull TextView tvIdNumberInputWarning, @NonNull TextView tvIdNumberLabel,
      @NonNull TextView tvMonthInputWarning, @NonNull TextView tvWarningLabel,
      @NonNull TextView tvYearInputWarning, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnCardQuickBinding = btnCardQuickBinding;
    this.clDayInputFieldError = clDayInputFieldError;
    this.clIdNumberInputFieldError = clIdNumberInputFieldError;
    this.clMonthInputFieldError = clMonthInputFieldError;
    this.clWarningArea = clWarningArea;
    this.clYearInputFieldError = clYearInputFieldError;
    this.edtBirthDay = edtBirthDay;
    this.edtBirthMonth = edtBirthMonth;
    this.edtBirthYear = edtBirthYear;
    this.edtIdNumber = edtIdNumber;
    this.gl = gl;
    this.glContentLeft = glContentLeft;
    this.glContentRight = glContentRight;
    this.imgEye = imgEye;
    this.ivDayInputWarning = ivDayInputWarning;
    this.ivIdNumberInputWarning = ivIdNumberInputWarning;
    this.ivMonthInputWarning = ivMonthInputWarning;
    this.ivWarning = ivWarning;
    this.ivYearInputWarning = ivYearInputWarning;
    this.tWarningText = tWarningText;
    this.tvBirthLabel = tvBirthLabel;
    this.tvDayInputWarning = tvDayInputWarning;
    this.tvIdNumberInputWarning = tvIdNumberInputWarning;
    this.tvIdNumberLabel = tvIdNumberLabel;
    this.tvMonthInputWarning = tvMonthInputWarning;
    this.tvWarningLabel = tvWarningLabel;
    this.tvYearInputWarning = tvYearInputWarning;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCardBindingCTBCQuickFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached with no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCardBindingCTBCQuickFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToParent is applied below with addView so
    // that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.pay_card_binding_c_t_b_c_quick_fragment, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCardBindingCTBCQuickFragmentBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so on a break id holds the first missing view; for
    // example, if edt_birth_month is absent, the seven lookups before it succeed, id becomes
    // R.id.edt_birth_month, and the later ones, webView included, are never tried.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order; adding a view means adding a field, a
      // parameter, a lookup here and an argument in the matching position.
      id = R.id.btn_card_quick_binding;
      AppCompatButton btnCardQuickBinding = ViewBindings.findChildViewById(rootView, id);
      if (btnCardQuickBinding == null) {
        break missingId;
      }

      id = R.id.cl_day_input_field_error;
      ConstraintLayout clDayInputFieldError = ViewBindings.findChildViewById(rootView, id);
      if (clDayInputFieldError == null) {
        break missingId;
      }

      id = R.id.cl_id_number_input_field_error;
      ConstraintLayout clIdNumberInputFieldError = ViewBindings.findChildViewById(rootView, id);
      if (clIdNumberInputFieldError == null) {
        break missingId;
      }

      id = R.id.cl_month_input_field_error;
      ConstraintLayout clMonthInputFieldError = ViewBindings.findChildViewById(rootView, id);
      if (clMonthInputFieldError == null) {
        break missingId;
      }

      id = R.id.cl_warning_area;
      ConstraintLayout clWarningArea = ViewBindings.findChildViewById(rootView, id);
      if (clWarningArea == null) {
        break missingId;
      }

      id = R.id.cl_year_input_field_error;
      ConstraintLayout clYearInputFieldError = ViewBindings.findChildViewById(rootView, id);
      if (clYearInputFieldError == null) {
        break missingId;
      }

      id = R.id.edt_birth_day;
      EditText edtBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthDay == null) {
        break missingId;
      }

      id = R.id.edt_birth_month;
      EditText edtBirthMonth = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthMonth == null) {
        break missingId;
      }

      id = R.id.edt_birth_year;
      EditText edtBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthYear == null) {
        break missingId;
      }

      id = R.id.edt_id_number;
      EditText edtIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtIdNumber == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.gl_content_left;
      Guideline glContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (glContentLeft == null) {
        break missingId;
      }

      id = R.id.gl_content_right;
      Guideline glContentRight = ViewBindings.findChildViewById(rootView, id);
      if (glContentRight == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.iv_day_input_warning;
      ImageView ivDayInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivDayInputWarning == null) {
        break missingId;
      }

      id = R.id.iv_id_number_input_warning;
      ImageView ivIdNumberInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivIdNumberInputWarning == null) {
        break missingId;
      }

      id = R.id.iv_month_input_warning;
      ImageView ivMonthInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthInputWarning == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.iv_year_input_warning;
      ImageView ivYearInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivYearInputWarning == null) {
        break missingId;
      }

      id = R.id.t_warning_text;
      TextView tWarningText = ViewBindings.findChildViewById(rootView, id);
      if (tWarningText == null) {
        break missingId;
      }

      id = R.id.tv_birth_label;
      TextView tvBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthLabel == null) {
        break missingId;
      }

      id = R.id.tv_day_input_warning;
      TextView tvDayInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDayInputWarning == null) {
        break missingId;
      }

      id = R.id.tv_id_number_input_warning;
      TextView tvIdNumberInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumberInputWarning == null) {
        break missingId;
      }

      id = R.id.tv_id_number_label;
      TextView tvIdNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_month_input_warning;
      TextView tvMonthInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthInputWarning == null) {
        break missingId;
      }

      id = R.id.tv_warning_label;
      TextView tvWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningLabel == null) {
        break missingId;
      }

      id = R.id.tv_year_input_warning;
      TextView tvYearInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvYearInputWarning == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 27 earlier views were found and the binding can be
      // built.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException only after every child was found.
      return new PayCardBindingCTBCQuickFragmentBinding((ConstraintLayout) rootView,
          btnCardQuickBinding, clDayInputFieldError, clIdNumberInputFieldError,
          clMonthInputFieldError, clWarningArea, clYearInputFieldError, edtBirthDay, edtBirthMonth,
          edtBirthYear, edtIdNumber, gl, glContentLeft, glContentRight, imgEye, ivDayInputWarning,
          ivIdNumberInputWarning, ivMonthInputWarning, ivWarning, ivYearInputWarning, tWarningText,
          tvBirthLabel, tvDayInputWarning, tvIdNumberInputWarning, tvIdNumberLabel,
          tvMonthInputWarning, tvWarningLabel, tvYearInputWarning, webView);
    }
    // Reached only through a break; the id is converted to its full resource name so the message
    // names the missing view, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
