/*
 * Holds ready references to the root and thirteen child views of one inflated layout, so callers
 * can use them without their own lookups. Both inflate overloads end in bind. bind finds each
 * required child by id in a fixed order and only then calls the private constructor, so every
 * field is set once and is non-null afterwards. A missing child stops construction with a
 * NullPointerException that names the absent id. getRoot hands the top-level view back for the
 * caller to place.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentPayForgetPwdStepTwoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnResendSms;

  @NonNull
  public final AppCompatEditText edtOtpCode;

  @NonNull
  public final AppCompatImageView ivP1;

  @NonNull
  public final AppCompatImageView ivP2;

  @NonNull
  public final AppCompatImageView ivP3;

  @NonNull
  public final AppCompatImageView ivP4;

  @NonNull
  public final AppCompatImageView ivP5;

  @NonNull
  public final AppCompatImageView ivP6;

  @NonNull
  public final LinearLayout layoutCountDown;

  @NonNull
  public final LinearLayoutCompat llInputArea;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvOtpError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given and does not check them again.
   */
  private FragmentPayForgetPwdStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnResendSms, @NonNull AppCompatEditText edtOtpCode,
      @NonNull AppCompatImageView ivP1, @NonNull AppCompatImageView ivP2,
      @NonNull AppCompatImageView ivP3, @NonNull AppCompatImageView ivP4,
      @NonNull AppCompatImageView ivP5, @NonNull AppCompatImageView ivP6,
      @NonNull LinearLayout layoutCountDown, @NonNull LinearLayoutCompat llInputArea,
      @NonNull TextView tvCountDown, @NonNull TextView tvOtpError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnResendSms = btnResendSms;
    this.edtOtpCode = edtOtpCode;
    this.ivP1 = ivP1;
    this.ivP2 = ivP2;
    this.ivP3 = ivP3;
    this.ivP4 = ivP4;
    this.ivP5 = ivP5;
    this.ivP6 = ivP6;
    this.layoutCountDown = layoutCountDown;
    this.llInputArea = llInputArea;
    this.tvCountDown = tvCountDown;
    this.tvOtpError = tvOtpError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the attach branch below is never taken and the root comes
   * back detached; with no parent, LayoutInflater builds no layout parameters for the root from
   * its XML.
   */
  @NonNull
  public static FragmentPayForgetPwdStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayForgetPwdStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because inflating with
    // true would return the parent instead of the inflated root; parent only supplies layout
    // parameters, and any attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.fragment_pay_forget_pwd_step_two, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // caller that attaches must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since the success path casts it; any other root type
   * passes all thirteen lookups first and then fails with a ClassCastException.
   */
  @NonNull
  public static FragmentPayForgetPwdStepTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first absence, so only one id is ever reported: if ivP3 and tv_title are
    // both missing, the message names ivP3. With only tv_title absent, the twelve earlier lookups
    // succeed, id is left at R.id.tv_title, and that id reaches the message below.
    missingId: {
      id = R.id.btn_resend_sms;
      AppCompatButton btnResendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnResendSms == null) {
        break missingId;
      }

      id = R.id.edt_otp_code;
      AppCompatEditText edtOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpCode == null) {
        break missingId;
      }

      id = R.id.ivP1;
      AppCompatImageView ivP1 = ViewBindings.findChildViewById(rootView, id);
      if (ivP1 == null) {
        break missingId;
      }

      id = R.id.ivP2;
      AppCompatImageView ivP2 = ViewBindings.findChildViewById(rootView, id);
      if (ivP2 == null) {
        break missingId;
      }

      id = R.id.ivP3;
      AppCompatImageView ivP3 = ViewBindings.findChildViewById(rootView, id);
      if (ivP3 == null) {
        break missingId;
      }

      id = R.id.ivP4;
      AppCompatImageView ivP4 = ViewBindings.findChildViewById(rootView, id);
      if (ivP4 == null) {
        break missingId;
      }

      id = R.id.ivP5;
      AppCompatImageView ivP5 = ViewBindings.findChildViewById(rootView, id);
      if (ivP5 == null) {
        break missingId;
      }

      id = R.id.ivP6;
      AppCompatImageView ivP6 = ViewBindings.findChildViewById(rootView, id);
      if (ivP6 == null) {
        break missingId;
      }

      id = R.id.layout_count_down;
      LinearLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.llInputArea;
      LinearLayoutCompat llInputArea = ViewBindings.findChildViewById(rootView, id);
      if (llInputArea == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvOtpError;
      TextView tvOtpError = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPayForgetPwdStepTwoBinding((ConstraintLayout) rootView, btnResendSms,
          edtOtpCode, ivP1, ivP2, ivP3, ivP4, ivP5, ivP6, layoutCountDown, llInputArea,
          tvCountDown, tvOtpError, tvTitle);
    }
    // Reached only by a break, while id still holds the id whose lookup returned null;
    // getResourceName turns that integer into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
