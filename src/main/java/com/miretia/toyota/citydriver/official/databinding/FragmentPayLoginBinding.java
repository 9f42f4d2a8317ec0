/*
 * Gives typed access to the root and twelve child views of a layout with four image slots, an
 * EditText, two text buttons and several labels and containers. bind checks the children one by
 * one in a fixed order and builds an instance only when all of them are present; otherwise it
 * throws a NullPointerException naming the first absent id. Both inflate overloads return detached
 * or caller-attached roots, never through LayoutInflater's own attach.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentPayLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not a button class, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView btnForgetPayPwd;

  @NonNull
  public final AppCompatButton btnRecognizing;

  @NonNull
  public final EditText edtLoginPwdHideRealOne;

  @NonNull
  public final AppCompatImageView ivPw1;

  @NonNull
  public final AppCompatImageView ivPw2;

  @NonNull
  public final AppCompatImageView ivPw3;

  @NonNull
  public final AppCompatImageView ivPw4;

  @NonNull
  public final ConstraintLayout llErrorMsgArea;

  /**
   * The id name llInputArea also appears in FragmentPayForgetPwdStepTwoBinding and
   * FragmentPayPwdConfirmForSettingBinding, but it is a ConstraintLayout here and a
   * LinearLayoutCompat in those. Code shared across these screens cannot assume one type for it.
   */
  @NonNull
  public final ConstraintLayout llInputArea;

  @NonNull
  public final TextView tvPasswordsTitle;

  @NonNull
  public final TextView tvPwError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called only from bind once all twelve lookups have returned non-null views.
   */
  private FragmentPayLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnForgetPayPwd, @NonNull AppCompatButton btnRecognizing,
      @NonNull EditText edtLoginPwdHideRealOne, @NonNull AppCompatImageView ivPw1,
      @NonNull AppCompatImageView ivPw2, @NonNull AppCompatImageView ivPw3,
      @NonNull AppCompatImageView ivPw4, @NonNull ConstraintLayout llErrorMsgArea,
      @NonNull ConstraintLayout llInputArea, @NonNull TextView tvPasswordsTitle,
      @NonNull TextView tvPwError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnForgetPayPwd = btnForgetPayPwd;
    this.btnRecognizing = btnRecognizing;
    this.edtLoginPwdHideRealOne = edtLoginPwdHideRealOne;
    this.ivPw1 = ivPw1;
    this.ivPw2 = ivPw2;
    this.ivPw3 = ivPw3;
    this.ivPw4 = ivPw4;
    this.llErrorMsgArea = llErrorMsgArea;
    this.llInputArea = llInputArea;
    this.tvPasswordsTitle = tvPasswordsTitle;
    this.tvPwError = tvPwError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root is never attached here and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs for the ConstraintLayout cast and the child lookups.
    View root = inflater.inflate(R.layout.fragment_pay_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order decides which id is reported: with iv_pw2 and iv_pw4 both absent, the walk stops at
    // iv_pw2, and iv_pw3 and iv_pw4 are never looked up.
    missingId: {
      id = R.id.btn_forget_pay_pwd;
      TextView btnForgetPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPayPwd == null) {
        break missingId;
      }

      id = R.id.btn_recognizing;
      AppCompatButton btnRecognizing = ViewBindings.findChildViewById(rootView, id);
      if (btnRecognizing == null) {
        break missingId;
      }

      // Declared as a plain EditText, unlike the AppCompatEditText inputs in the sibling bindings,
      // so the lookup result is typed to EditText.
      id = R.id.edt_login_pwd_hide_real_one;
      EditText edtLoginPwdHideRealOne = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginPwdHideRealOne == null) {
        break missingId;
      }

      id = R.id.iv_pw1;
      AppCompatImageView ivPw1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPw1 == null) {
        break missingId;
      }

      id = R.id.iv_pw2;
      AppCompatImageView ivPw2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPw2 == null) {
        break missingId;
      }

      id = R.id.iv_pw3;
      AppCompatImageView ivPw3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPw3 == null) {
        break missingId;
      }

      id = R.id.iv_pw4;
      AppCompatImageView ivPw4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPw4 == null) {
        break missingId;
      }

      id = R.id.ll_error_msg_area;
      ConstraintLayout llErrorMsgArea = ViewBindings.findChildViewById(rootView, id);
      if (llErrorMsgArea == null) {
        break missingId;
      }

      id = R.id.llInputArea;
      ConstraintLayout llInputArea = ViewBindings.findChildViewById(rootView, id);
      if (llInputArea == null) {
        break missingId;
      }

      id = R.id.tv_passwords_title;
      TextView tvPasswordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordsTitle == null) {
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

      // The ConstraintLayout cast runs only after every lookup has passed, so a root of the wrong
      // type surfaces as a ClassCastException, not as a missing-view error.
      return new FragmentPayLoginBinding((ConstraintLayout) rootView, btnForgetPayPwd,
          btnRecognizing, edtLoginPwdHideRealOne, ivPw1, ivPw2, ivPw3, ivPw4, llErrorMsgArea,
          llInputArea, tvPasswordsTitle, tvPwError, tvTitle);
    }
    // getResourceName resolves the id of the failed lookup through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
