/*
 * Binds the fragment_pay_forget_pwd_input_otp layout, rooted in a ConstraintLayout, to sixteen
 * typed fields. Among them are six separate EditTexts, edtPw1 through edtPw6, a StepsBar, and a
 * toolbar held as a nested ToolbarBinding. Callers get an instance through an inflate overload or
 * by passing an existing root to bind. bind resolves the sixteen children in a fixed order,
 * constructs the binding only after the last one is found, and otherwise throws with the first
 * missing id.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

public final class FragmentPayForgetPwdInputOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its prefix, btnResendOtp is typed as TextView, while btnResendValidatedCode is an
   * AppCompatButton; callers must use these declared types.
   */
  @NonNull
  public final TextView btnResendOtp;

  @NonNull
  public final AppCompatButton btnResendValidatedCode;

  /**
   * Six single EditTexts rather than one field; each is found separately, so a layout lacking any
   * one of edt_pw1 to edt_pw6 makes bind throw.
   */
  @NonNull
  public final EditText edtPw1;

  @NonNull
  public final EditText edtPw2;

  @NonNull
  public final EditText edtPw3;

  @NonNull
  public final EditText edtPw4;

  @NonNull
  public final EditText edtPw5;

  @NonNull
  public final EditText edtPw6;

  /**
   * llErrorMsgArea and llInputArea are ConstraintLayouts despite the ll prefix, while
   * llFinalCountDown is a LinearLayout; the field types follow the layout, not the names.
   */
  @NonNull
  public final ConstraintLayout llErrorMsgArea;

  @NonNull
  public final LinearLayout llFinalCountDown;

  @NonNull
  public final ConstraintLayout llInputArea;

  /**
   * A view class from the app's ui.component package; this binding only locates it and casts it to
   * StepsBar.
   */
  @NonNull
  public final StepsBar stepBar;

  /**
   * Stored as a ToolbarBinding wrapping the view found under tb_navigation, not as that raw view.
   */
  @NonNull
  public final ToolbarBinding tbNavigation;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPwError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only path to an instance is bind, which passes the constructor only views it
   * has already found.
   */
  private FragmentPayForgetPwdInputOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnResendOtp, @NonNull AppCompatButton btnResendValidatedCode,
      @NonNull EditText edtPw1, @NonNull EditText edtPw2, @NonNull EditText edtPw3,
      @NonNull EditText edtPw4, @NonNull EditText edtPw5, @NonNull EditText edtPw6,
      @NonNull ConstraintLayout llErrorMsgArea, @NonNull LinearLayout llFinalCountDown,
      @NonNull ConstraintLayout llInputArea, @NonNull StepsBar stepBar,
      @NonNull ToolbarBinding tbNavigation, @NonNull TextView tvCountDown,
      @NonNull TextView tvPwError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnResendOtp = btnResendOtp;
    this.btnResendValidatedCode = btnResendValidatedCode;
    this.edtPw1 = edtPw1;
    this.edtPw2 = edtPw2;
    this.edtPw3 = edtPw3;
    this.edtPw4 = edtPw4;
    this.edtPw5 = edtPw5;
    this.edtPw6 = edtPw6;
    this.llErrorMsgArea = llErrorMsgArea;
    this.llFinalCountDown = llFinalCountDown;
    this.llInputArea = llInputArea;
    this.stepBar = stepBar;
    this.tbNavigation = tbNavigation;
    this.tvCountDown = tvCountDown;
    this.tvPwError = tvPwError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayForgetPwdInputOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayForgetPwdInputOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; attachToParent true
    // with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_pay_forget_pwd_input_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayForgetPwdInputOtpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Example: if only tv_title is absent, the fifteen earlier lookups and the toolbar's nested
    // bind all complete, then id is R.id.tv_title at the break and that name appears in the
    // exception.
    missingId: {
      id = R.id.btn_resend_otp;
      TextView btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btn_resend_validated_code;
      AppCompatButton btnResendValidatedCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendValidatedCode == null) {
        break missingId;
      }

      id = R.id.edt_pw1;
      EditText edtPw1 = ViewBindings.findChildViewById(rootView, id);
      if (edtPw1 == null) {
        break missingId;
      }

      id = R.id.edt_pw2;
      EditText edtPw2 = ViewBindings.findChildViewById(rootView, id);
      if (edtPw2 == null) {
        break missingId;
      }

      id = R.id.edt_pw3;
      EditText edtPw3 = ViewBindings.findChildViewById(rootView, id);
      if (edtPw3 == null) {
        break missingId;
      }

      id = R.id.edt_pw4;
      EditText edtPw4 = ViewBindings.findChildViewById(rootView, id);
      if (edtPw4 == null) {
        break missingId;
      }

      id = R.id.edt_pw5;
      EditText edtPw5 = ViewBindings.findChildViewById(rootView, id);
      if (edtPw5 == null) {
        break missingId;
      }

      id = R.id.edt_pw6;
      EditText edtPw6 = ViewBindings.findChildViewById(rootView, id);
      if (edtPw6 == null) {
        break missingId;
      }

      id = R.id.ll_error_msg_area;
      ConstraintLayout llErrorMsgArea = ViewBindings.findChildViewById(rootView, id);
      if (llErrorMsgArea == null) {
        break missingId;
      }

      id = R.id.ll_final_count_down;
      LinearLayout llFinalCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llFinalCountDown == null) {
        break missingId;
      }

      id = R.id.llInputArea;
      ConstraintLayout llInputArea = ViewBindings.findChildViewById(rootView, id);
      if (llInputArea == null) {
        break missingId;
      }

      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tb_navigation;
      // Checked as a plain View first, so a missing toolbar is reported under tb_navigation's own
      // id before ToolbarBinding.bind is ever called.
      View tbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tbNavigation == null) {
        break missingId;
      }
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_pw_error;
      TextView tvPwError = ViewBindings.findChildViewById(rootView, id);
      if (tvPwError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root; any other type throws
      // ClassCastException even with every child present.
      return new FragmentPayForgetPwdInputOtpBinding((ConstraintLayout) rootView, btnResendOtp,
          btnResendValidatedCode, edtPw1, edtPw2, edtPw3, edtPw4, edtPw5, edtPw6, llErrorMsgArea,
          llFinalCountDown, llInputArea, stepBar, binding_tbNavigation, tvCountDown, tvPwError,
          tvTitle);
    }
    // id names the failing lookup, giving for example "Missing required view with ID:
    // <package>:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
