/*
 * Binds the set-password step of member registration. It covers two password EditTexts with show
 * or hide CheckBoxes, their error containers, warning icons and warning texts, labels, a StepsBar,
 * a confirm button, two guidelines, a NestedScrollView and an included toolbar. bind resolves all
 * twenty-two children from the root in alphabetical id order. It stops at the first one that is
 * absent and throws with that view's resource name. The toolbar is wrapped in its own
 * ToolbarBinding; every other field is the view object itself.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

public final class MemberRegisterSetPwdFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barArea;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final CheckBox chkShowOrHideConfirmPwd;

  @NonNull
  public final CheckBox chkShowOrHidePwd;

  @NonNull
  public final ConstraintLayout clConfirmPwdInputFieldError;

  @NonNull
  public final ConstraintLayout clPwdInputFieldError;

  @NonNull
  public final NestedScrollView contentArea;

  @NonNull
  public final EditText edtConfirmPwd;

  @NonNull
  public final EditText edtPwd;

  /**
   * Guidelines are bound like any other child. The layout must keep this id under the root, or
   * bind fails even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline glContentLeft;

  @NonNull
  public final Guideline glContentRight;

  @NonNull
  public final ImageView ivConfirmPwdInputWarning;

  @NonNull
  public final ImageView ivPwdInputWarning;

  /**
   * Typed as the app's StepsBar, so the view with id step_bar must be that class or a subclass for
   * binding to succeed.
   */
  @NonNull
  public final StepsBar stepBar;

  /**
   * Nested binding for the included toolbar. Its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final ToolbarBinding tbNavigation;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final TextView tvConfirmPwdInputWarning;

  @NonNull
  public final TextView tvConfirmPwdLabel;

  @NonNull
  public final TextView tvContentMessage;

  @NonNull
  public final TextView tvPwdInputWarning;

  @NonNull
  public final TextView tvPwdLabel;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Private, so in this class instances come only from bind. bind passes the constructor a
   * non-null value for every argument.
   */
  private MemberRegisterSetPwdFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barArea, @NonNull AppCompatButton btnConfirm,
      @NonNull CheckBox chkShowOrHideConfirmPwd, @NonNull CheckBox chkShowOrHidePwd,
      @NonNull ConstraintLayout clConfirmPwdInputFieldError,
      @NonNull ConstraintLayout clPwdInputFieldError, @NonNull NestedScrollView contentArea,
      @NonNull EditText edtConfirmPwd, @NonNull EditText edtPwd, @NonNull Guideline glContentLeft,
      @NonNull Guideline glContentRight, @NonNull ImageView ivConfirmPwdInputWarning,
      @NonNull ImageView ivPwdInputWarning, @NonNull StepsBar stepBar,
      @NonNull ToolbarBinding tbNavigation, @NonNull TextView tvAlertMessage,
      @NonNull TextView tvConfirmPwdInputWarning, @NonNull TextView tvConfirmPwdLabel,
      @NonNull TextView tvContentMessage, @NonNull TextView tvPwdInputWarning,
      @NonNull TextView tvPwdLabel, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.barArea = barArea;
    this.btnConfirm = btnConfirm;
    this.chkShowOrHideConfirmPwd = chkShowOrHideConfirmPwd;
    this.chkShowOrHidePwd = chkShowOrHidePwd;
    this.clConfirmPwdInputFieldError = clConfirmPwdInputFieldError;
    this.clPwdInputFieldError = clPwdInputFieldError;
    this.contentArea = contentArea;
    this.edtConfirmPwd = edtConfirmPwd;
    this.edtPwd = edtPwd;
    this.glContentLeft = glContentLeft;
    this.glContentRight = glContentRight;
    this.ivConfirmPwdInputWarning = ivConfirmPwdInputWarning;
    this.ivPwdInputWarning = ivPwdInputWarning;
    this.stepBar = stepBar;
    this.tbNavigation = tbNavigation;
    this.tvAlertMessage = tvAlertMessage;
    this.tvConfirmPwdInputWarning = tvConfirmPwdInputWarning;
    this.tvConfirmPwdLabel = tvConfirmPwdLabel;
    this.tvContentMessage = tvContentMessage;
    this.tvPwdInputWarning = tvPwdInputWarning;
    this.tvPwdLabel = tvPwdLabel;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberRegisterSetPwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRegisterSetPwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so root is the inflated ConstraintLayout that bind casts;
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.member_register_set_pwd_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberRegisterSetPwdFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in id-name order, and that order decides which id is reported. For example, if
      // both bar_area and edt_pwd are missing, the error names bar_area.
      id = R.id.bar_area;
      ConstraintLayout barArea = ViewBindings.findChildViewById(rootView, id);
      if (barArea == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.chk_show_or_hide_confirm_pwd;
      // findChildViewById is generic, so a view found under this id that is not a CheckBox fails
      // with ClassCastException on this line, not with the missing-view error.
      CheckBox chkShowOrHideConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (chkShowOrHideConfirmPwd == null) {
        break missingId;
      }

      id = R.id.chk_show_or_hide_pwd;
      CheckBox chkShowOrHidePwd = ViewBindings.findChildViewById(rootView, id);
      if (chkShowOrHidePwd == null) {
        break missingId;
      }

      id = R.id.cl_confirm_pwd_input_field_error;
      ConstraintLayout clConfirmPwdInputFieldError = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmPwdInputFieldError == null) {
        break missingId;
      }

      id = R.id.cl_pwd_input_field_error;
      ConstraintLayout clPwdInputFieldError = ViewBindings.findChildViewById(rootView, id);
      if (clPwdInputFieldError == null) {
        break missingId;
      }

      id = R.id.content_area;
      NestedScrollView contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.edt_confirm_pwd;
      // Both password fields must be present for bind to succeed. A layout that drops the confirm
      // field fails here and reports edt_confirm_pwd.
      EditText edtConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPwd == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      EditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.gl_content_left;
      // Guidelines are looked up like visible views, so removing either guideline id from the
      // layout breaks binding.
      Guideline glContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (glContentLeft == null) {
        break missingId;
      }

      id = R.id.gl_content_right;
      Guideline glContentRight = ViewBindings.findChildViewById(rootView, id);
      if (glContentRight == null) {
        break missingId;
      }

      id = R.id.iv_confirm_pwd_input_warning;
      ImageView ivConfirmPwdInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPwdInputWarning == null) {
        break missingId;
      }

      id = R.id.iv_pwd_input_warning;
      ImageView ivPwdInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdInputWarning == null) {
        break missingId;
      }

      id = R.id.step_bar;
      // As with every typed lookup here, a mismatched class under step_bar throws
      // ClassCastException on this line instead of reaching the missing-view path.
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tb_navigation;
      // The included toolbar is fetched as a plain View, because ToolbarBinding.bind resolves its
      // inner children itself.
      View tbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tbNavigation == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs mid-sequence, so any failure it raises comes before the checks
      // from tv_alert_message onward.
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      id = R.id.tv_alert_message;
      TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pwd_input_warning;
      TextView tvConfirmPwdInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwdInputWarning == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pwd_label;
      TextView tvConfirmPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwdLabel == null) {
        break missingId;
      }

      // tv_content_message sorts after tv_confirm_pwd_label, which keeps the lookup order
      // alphabetical rather than matching field groups.
      id = R.id.tv_content_message;
      TextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      id = R.id.tv_pwd_input_warning;
      TextView tvPwdInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdInputWarning == null) {
        break missingId;
      }

      id = R.id.tv_pwd_label;
      TextView tvPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLabel == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups and the toolbar binding returned. The root must
      // be a ConstraintLayout for the cast.
      return new MemberRegisterSetPwdFragmentBinding((ConstraintLayout) rootView, barArea,
          btnConfirm, chkShowOrHideConfirmPwd, chkShowOrHidePwd, clConfirmPwdInputFieldError,
          clPwdInputFieldError, contentArea, edtConfirmPwd, edtPwd, glContentLeft, glContentRight,
          ivConfirmPwdInputWarning, ivPwdInputWarning, stepBar, binding_tbNavigation,
          tvAlertMessage, tvConfirmPwdInputWarning, tvConfirmPwdLabel, tvContentMessage,
          tvPwdInputWarning, tvPwdLabel, tvSymbol);
    }
    // id still holds the lookup that broke out, so for a missing tv_symbol the message ends in
    // id/tv_symbol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
