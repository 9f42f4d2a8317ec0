/*
 * Binds the fragment_member_profile layout, whose root is a LinearLayout, to 23 typed public
 * fields. These are six EditTexts, six TextViews, three Guidelines, a RadioGroup with two radio
 * buttons, a submit button, a plain View and three nested bindings. Both inflate overloads end in
 * bind, which checks every id in a fixed sequence and builds the instance only when all lookups
 * succeed, so every field is non-null once construction completes. For the three included layouts,
 * bind first finds the root view like any other child and then hands it to the nested binding
 * class's bind, so those fields hold binding objects rather than raw Views.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.miretia.toyota.citydriver.official.R;

public final class FragmentMemberProfileBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot is the only way this class exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Day, month and year are three separate EditTexts, each bound on its own; nothing here combines
   * or checks their contents.
   */
  @NonNull
  public final EditText edtBirthDay;

  @NonNull
  public final EditText edtBirthMonth;

  @NonNull
  public final EditText edtBirthYear;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtIdNumber;

  @NonNull
  public final EditText edtName;

  /**
   * The three Guideline fields are bound and exposed like ordinary views although nothing in this
   * class reads them.
   */
  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  /**
   * Held as a ViewInputFieldErrorBinding, not a View: bind wraps the included layout's root in
   * that binding before calling the constructor.
   */
  @NonNull
  public final ViewInputFieldErrorBinding layoutEmailInputFieldError;

  @NonNull
  public final ViewInputFieldErrorBinding layoutNameInputFieldError;

  @NonNull
  public final RadioGroup rdGenderArea;

  /**
   * Both radio buttons are looked up from rootView directly, like every other field, not through
   * rdGenderArea.
   */
  @NonNull
  public final MaterialRadioButton rdbtnFemale;

  @NonNull
  public final MaterialRadioButton rdbtnMale;

  /**
   * Holds a ToolbarBinding built from the view found under R.id.tb, not the raw view.
   */
  @NonNull
  public final ToolbarBinding tb;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMailToCustomerService;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found; the constructor just stores them.
   */
  private FragmentMemberProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText edtBirthDay,
      @NonNull EditText edtBirthMonth, @NonNull EditText edtBirthYear, @NonNull EditText edtEmail,
      @NonNull EditText edtIdNumber, @NonNull EditText edtName, @NonNull Guideline guideline14,
      @NonNull Guideline guideline15, @NonNull Guideline guideline16,
      @NonNull ViewInputFieldErrorBinding layoutEmailInputFieldError,
      @NonNull ViewInputFieldErrorBinding layoutNameInputFieldError,
      @NonNull RadioGroup rdGenderArea, @NonNull MaterialRadioButton rdbtnFemale,
      @NonNull MaterialRadioButton rdbtnMale, @NonNull ToolbarBinding tb,
      @NonNull TextView textView51, @NonNull TextView textView52, @NonNull TextView tvAccount,
      @NonNull TextView tvMailToCustomerService, @NonNull TextView tvPwd,
      @NonNull TextView tvRemark, @NonNull View view3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtBirthDay = edtBirthDay;
    this.edtBirthMonth = edtBirthMonth;
    this.edtBirthYear = edtBirthYear;
    this.edtEmail = edtEmail;
    this.edtIdNumber = edtIdNumber;
    this.edtName = edtName;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.layoutEmailInputFieldError = layoutEmailInputFieldError;
    this.layoutNameInputFieldError = layoutNameInputFieldError;
    this.rdGenderArea = rdGenderArea;
    this.rdbtnFemale = rdbtnFemale;
    this.rdbtnMale = rdbtnMale;
    this.tb = tb;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.tvAccount = tvAccount;
    this.tvMailToCustomerService = tvMailToCustomerService;
    this.tvPwd = tvPwd;
    this.tvRemark = tvRemark;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here because attachToRoot is false; a true attachToParent
    // with a null parent fails at parent.addView below.
    View root = inflater.inflate(R.layout.fragment_member_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached when bind runs, so the same bind path serves both attached and
    // detached inflation.
    return bind(root);
  }

  @NonNull
  public static FragmentMemberProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Example: if edt_email and tv_pwd are both absent, id is set to R.id.edt_email when that
    // lookup fails and the break skips every later lookup, so only edt_email is named in the
    // exception.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_id_number;
      EditText edtIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtIdNumber == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.layout_email_input_field_error;
      // Found as a plain View because only its presence is checked here; typed access comes from
      // the binding made on the next step.
      View layoutEmailInputFieldError = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailInputFieldError == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so a missing include is reported by its own id
      // instead of reaching the nested bind.
      ViewInputFieldErrorBinding binding_layoutEmailInputFieldError = ViewInputFieldErrorBinding.bind(layoutEmailInputFieldError);

      id = R.id.layout_name_input_field_error;
      View layoutNameInputFieldError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameInputFieldError == null) {
        break missingId;
      }
      ViewInputFieldErrorBinding binding_layoutNameInputFieldError = ViewInputFieldErrorBinding.bind(layoutNameInputFieldError);

      id = R.id.rd_gender_area;
      RadioGroup rdGenderArea = ViewBindings.findChildViewById(rootView, id);
      if (rdGenderArea == null) {
        break missingId;
      }

      id = R.id.rdbtn_female;
      MaterialRadioButton rdbtnFemale = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnFemale == null) {
        break missingId;
      }

      id = R.id.rdbtn_male;
      MaterialRadioButton rdbtnMale = ViewBindings.findChildViewById(rootView, id);
      if (rdbtnMale == null) {
        break missingId;
      }

      id = R.id.tb;
      // Same pattern as the two includes above: a plain View lookup, a null check, then
      // ToolbarBinding.bind on the found view.
      View tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }
      ToolbarBinding binding_tb = ToolbarBinding.bind(tb);

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_mail_to_customer_service;
      TextView tvMailToCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvMailToCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's LinearLayout root; any other root type
      // throws ClassCastException even when all children were found.
      return new FragmentMemberProfileBinding((LinearLayout) rootView, btnSubmit, edtBirthDay,
          edtBirthMonth, edtBirthYear, edtEmail, edtIdNumber, edtName, guideline14, guideline15,
          guideline16, binding_layoutEmailInputFieldError, binding_layoutNameInputFieldError,
          rdGenderArea, rdbtnFemale, rdbtnMale, binding_tb, textView51, textView52, tvAccount,
          tvMailToCustomerService, tvPwd, tvRemark, view3);
    }
    // id still holds the identifier whose lookup failed, so a missing edt_name yields the message
    // "Missing required view with ID: <package>:id/edt_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
