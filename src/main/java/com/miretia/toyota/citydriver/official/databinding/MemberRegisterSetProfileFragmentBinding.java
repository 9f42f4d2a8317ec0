/*
 * Gives typed, non-null references to the views of the member_register_set_profile_fragment
 * layout, so callers never look views up by id themselves. inflate builds the view tree from that
 * layout, optionally adds it to a parent, and always finishes by handing the root to bind. bind
 * looks up each required child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The constructor is private, so every instance comes from
 * bind, directly or through inflate. The toolbar area is held as its own ToolbarBinding rather
 * than as a raw view, and every field is final and set once.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the layout's root
 * through getRoot.
 */
public final class MemberRegisterSetProfileFragmentBinding implements ViewBinding {
  /**
   * Kept apart from the public fields because it is exposed only through getRoot, and it is the
   * same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barArea;

  @NonNull
  public final AppCompatButton btnRegCompleted;

  /**
   * Found by R.id.cl_day_input_field_error; like the other five cl…InputFieldError fields it
   * shares the ConstraintLayout type with barArea and rootView, so a mix-up between them would not
   * be caught by the compiler.
   */
  @NonNull
  public final ConstraintLayout clDayInputFieldError;

  @NonNull
  public final ConstraintLayout clEmailInputFieldError;

  @NonNull
  public final ConstraintLayout clIdNumberInputFieldError;

  @NonNull
  public final ConstraintLayout clMonthInputFieldError;

  @NonNull
  public final ConstraintLayout clNameInputFieldError;

  @NonNull
  public final ConstraintLayout clYearInputFieldError;

  @NonNull
  public final NestedScrollView contentArea;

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
   * Guidelines are real views found by id like the rest, so a layout that drops either guideline
   * makes bind throw.
   */
  @NonNull
  public final Guideline glContentLeft;

  @NonNull
  public final Guideline glContentRight;

  @NonNull
  public final ImageView ivDayInputWarning;

  @NonNull
  public final ImageView ivEmailInputWarning;

  @NonNull
  public final ImageView ivIdNumberInputWarning;

  @NonNull
  public final ImageView ivMonthInputWarning;

  @NonNull
  public final ImageView ivNameInputWarning;

  @NonNull
  public final ImageView ivYearInputWarning;

  @NonNull
  public final RadioGroup rdGenderArea;

  @NonNull
  public final MaterialRadioButton rdbtnFemale;

  @NonNull
  public final MaterialRadioButton rdbtnMale;

  @NonNull
  public final StepsBar stepBar;

  /**
   * Holds the wrapper built by ToolbarBinding.bind in bind, not the view found by
   * R.id.tb_navigation itself.
   */
  @NonNull
  public final ToolbarBinding tbNavigation;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final TextView tvBirthLabel;

  @NonNull
  public final TextView tvContentMessage;

  @NonNull
  public final TextView tvDayInputWarning;

  @NonNull
  public final TextView tvEmailInputWarning;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvGenderLabel;

  @NonNull
  public final TextView tvIdNumberInputWarning;

  @NonNull
  public final TextView tvIdNumberLabel;

  @NonNull
  public final TextView tvMonthInputWarning;

  @NonNull
  public final TextView tvNameInputWarning;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvYearInputWarning;

  /**
   * Only stores the references it is given and does no lookup or checking; it relies on bind
   * having already rejected every null. Because many parameters share a type (eight
   * ConstraintLayouts, six EditTexts, fifteen TextViews), the argument order in bind must match
   * this list exactly, or a view would land in the wrong field with no compile error.
   */
  private MemberRegisterSetProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barArea, @NonNull AppCompatButton btnRegCompleted,
      @NonNull ConstraintLayout clDayInputFieldError,
      @NonNull ConstraintLayout clEmailInputFieldError,
      @NonNull ConstraintLayout clIdNumberInputFieldError,
      @NonNull ConstraintLayout clMonthInputFieldError,
      @NonNull ConstraintLayout clNameInputFieldError,
      @NonNull ConstraintLayout clYearInputFieldError, @NonNull NestedScrollView contentArea,
      @NonNull EditText edtBirthDay, @NonNull EditText edtBirthMonth, @NonNull EditText edtBirthYear,
      @NonNull EditText edtEmail, @NonNull EditText edtIdNumber, @NonNull EditText edtName,
      @NonNull Guideline glContentLeft, @NonNull Guideline glContentRight,
      @NonNull ImageView ivDayInputWarning, @NonNull ImageView ivEmailInputWarning,
      @NonNull ImageView ivIdNumberInputWarning, @NonNull ImageView ivMonthInputWarning,
      @NonNull ImageView ivNameInputWarning, @NonNull ImageView ivYearInputWarning,
      @NonNull RadioGroup rdGenderArea, @NonNull MaterialRadioButton rdbtnFemale,
      @NonNull MaterialRadioButton rdbtnMale, @NonNull StepsBar stepBar,
      @NonNull ToolbarBinding tbNavigation, @NonNull TextView tvAlertMessage,
      @NonNull TextView tvBirthLabel, @NonNull TextView tvContentMessage,
      @NonNull TextView tvDayInputWarning, @NonNull TextView tvEmailInputWarning,
      @NonNull TextView tvEmailLabel, @NonNull TextView tvGenderLabel,
      @NonNull TextView tvIdNumberInputWarning, @NonNull TextView tvIdNumberLabel,
      @NonNull TextView tvMonthInputWarning, @NonNull TextView tvNameInputWarning,
      @NonNull TextView tvNameLabel, @NonNull TextView tvYearInputWarning) {
    // Each assignment mirrors a parameter of the same name; adding a view means a new field, a new
    // parameter here, a new lookup in bind and a new argument in its return.
    this.rootView = rootView;
    this.barArea = barArea;
    this.btnRegCompleted = btnRegCompleted;
    this.clDayInputFieldError = clDayInputFieldError;
    this.clEmailInputFieldError = clEmailInputFieldError;
    this.clIdNumberInputFieldError = clIdNumberInputFieldError;
    this.clMonthInputFieldError = clMonthInputFieldError;
    this.clNameInputFieldError = clNameInputFieldError;
    this.clYearInputFieldError = clYearInputFieldError;
    this.contentArea = contentArea;
    this.edtBirthDay = edtBirthDay;
    this.edtBirthMonth = edtBirthMonth;
    this.edtBirthYear = edtBirthYear;
    this.edtEmail = edtEmail;
    this.edtIdNumber = edtIdNumber;
    this.edtName = edtName;
    this.glContentLeft = glContentLeft;
    this.glContentRight = glContentRight;
    this.ivDayInputWarning = ivDayInputWarning;
    this.ivEmailInputWarning = ivEmailInputWarning;
    this.ivIdNumberInputWarning = ivIdNumberInputWarning;
    this.ivMonthInputWarning = ivMonthInputWarning;
    this.ivNameInputWarning = ivNameInputWarning;
    this.ivYearInputWarning = ivYearInputWarning;
    this.rdGenderArea = rdGenderArea;
    this.rdbtnFemale = rdbtnFemale;
    this.rdbtnMale = rdbtnMale;
    this.stepBar = stepBar;
    this.tbNavigation = tbNavigation;
    this.tvAlertMessage = tvAlertMessage;
    this.tvBirthLabel = tvBirthLabel;
    this.tvContentMessage = tvContentMessage;
    this.tvDayInputWarning = tvDayInputWarning;
    this.tvEmailInputWarning = tvEmailInputWarning;
    this.tvEmailLabel = tvEmailLabel;
    this.tvGenderLabel = tvGenderLabel;
    this.tvIdNumberInputWarning = tvIdNumberInputWarning;
    this.tvIdNumberLabel = tvIdNumberLabel;
    this.tvMonthInputWarning = tvMonthInputWarning;
    this.tvNameInputWarning = tvNameInputWarning;
    this.tvNameLabel = tvNameLabel;
    this.tvYearInputWarning = tvYearInputWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was called with, which is the root inflated from the
    // layout when inflate was used.
    return rootView;
  }

  @NonNull
  public static MemberRegisterSetProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot turn the layout root's layout_ attributes into
    // LayoutParams, so those attributes are dropped; callers that have a container should use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRegisterSetProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that suit it, but attachToRoot
    // is always false, so the inflater returns the layout's own root rather than the parent, and
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.member_register_set_profile_fragment, parent, false);
    // Precondition: when attachToParent is true the parent must be non-null, otherwise addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the inflated root in both cases, so an attached view is bound in exactly the same
    // way as a detached one.
    return bind(root);
  }

  @NonNull
  public static MemberRegisterSetProfileFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break, which is what the error message reports.
    int id;
    // Labeled block used as a single exit for failure: every null check breaks here, which skips
    // the return and falls through to the throw at the end of the method.
    missingId: {
      id = R.id.bar_area;
      // The generic return type is taken from the variable, so a view that has this id but is of
      // another class throws a ClassCastException at this assignment instead of reaching the
      // missing-id path.
      ConstraintLayout barArea = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order and stop at the first miss: if both edt_email and
      // tv_name_label were absent, only edt_email would be reported, because it is looked up
      // first.
      if (barArea == null) {
        break missingId;
      }

      id = R.id.btn_reg_completed;
      AppCompatButton btnRegCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnRegCompleted == null) {
        break missingId;
      }

      id = R.id.cl_day_input_field_error;
      ConstraintLayout clDayInputFieldError = ViewBindings.findChildViewById(rootView, id);
      if (clDayInputFieldError == null) {
        break missingId;
      }

      id = R.id.cl_email_input_field_error;
      ConstraintLayout clEmailInputFieldError = ViewBindings.findChildViewById(rootView, id);
      if (clEmailInputFieldError == null) {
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

      id = R.id.cl_name_input_field_error;
      ConstraintLayout clNameInputFieldError = ViewBindings.findChildViewById(rootView, id);
      if (clNameInputFieldError == null) {
        break missingId;
      }

      id = R.id.cl_year_input_field_error;
      ConstraintLayout clYearInputFieldError = ViewBindings.findChildViewById(rootView, id);
      if (clYearInputFieldError == null) {
        break missingId;
      }

      id = R.id.content_area;
      NestedScrollView contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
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

      id = R.id.iv_day_input_warning;
      ImageView ivDayInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivDayInputWarning == null) {
        break missingId;
      }

      id = R.id.iv_email_input_warning;
      ImageView ivEmailInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailInputWarning == null) {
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

      id = R.id.iv_name_input_warning;
      ImageView ivNameInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivNameInputWarning == null) {
        break missingId;
      }

      id = R.id.iv_year_input_warning;
      ImageView ivYearInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivYearInputWarning == null) {
        break missingId;
      }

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

      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tb_navigation;
      // Fetched as a plain View because the value kept is the binding built from it, not the view.
      View tbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tbNavigation == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarBinding.bind is never handed a null view
      // from here.
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      id = R.id.tv_alert_message;
      TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv_birth_label;
      TextView tvBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthLabel == null) {
        break missingId;
      }

      id = R.id.tv_content_message;
      TextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      id = R.id.tv_day_input_warning;
      TextView tvDayInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDayInputWarning == null) {
        break missingId;
      }

      id = R.id.tv_email_input_warning;
      TextView tvEmailInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailInputWarning == null) {
        break missingId;
      }

      id = R.id.tv_email_label;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_gender_label;
      TextView tvGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLabel == null) {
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

      id = R.id.tv_name_input_warning;
      TextView tvNameInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInputWarning == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every one of the lookups found a view.
      id = R.id.tv_year_input_warning;
      TextView tvYearInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvYearInputWarning == null) {
        break missingId;
      }

      // The cast is the only check on the root's type; the argument order must stay in step with
      // the constructor's parameter list.
      return new MemberRegisterSetProfileFragmentBinding((ConstraintLayout) rootView, barArea,
          btnRegCompleted, clDayInputFieldError, clEmailInputFieldError, clIdNumberInputFieldError,
          clMonthInputFieldError, clNameInputFieldError, clYearInputFieldError, contentArea,
          edtBirthDay, edtBirthMonth, edtBirthYear, edtEmail, edtIdNumber, edtName, glContentLeft,
          glContentRight, ivDayInputWarning, ivEmailInputWarning, ivIdNumberInputWarning,
          ivMonthInputWarning, ivNameInputWarning, ivYearInputWarning, rdGenderArea, rdbtnFemale,
          rdbtnMale, stepBar, binding_tbNavigation, tvAlertMessage, tvBirthLabel, tvContentMessage,
          tvDayInputWarning, tvEmailInputWarning, tvEmailLabel, tvGenderLabel, tvIdNumberInputWarning,
          tvIdNumberLabel, tvMonthInputWarning, tvNameInputWarning, tvNameLabel, tvYearInputWarning);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example a missing
    // edt_email gives "Missing required view with ID:
    // com.miretia.toyota.citydriver.official:id/edt_email".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null because the method promises a @NonNull binding and every
    // field is declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
