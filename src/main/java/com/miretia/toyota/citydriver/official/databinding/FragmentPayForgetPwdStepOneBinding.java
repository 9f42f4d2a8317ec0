/*
 * Binds layout fragment_pay_forget_pwd_step_one, giving typed access to its eight required views:
 * a password field, a checkbox, a send button, a title, a logo, two guidelines and a text view
 * named as a button. The inflate methods inflate the layout detached, optionally add it to a
 * parent, then call bind. bind looks each view up in declaration order and returns the binding
 * only if all are present, otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentPayForgetPwdStepOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView although named as a button, so only TextView methods are reachable
   * through this field.
   */
  @NonNull
  public final TextView btnForgetPwd;

  @NonNull
  public final AppCompatButton btnSendOtp;

  @NonNull
  public final CheckBox chkShowOrHideConfirmPwd;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final Guideline glLogoLeft;

  @NonNull
  public final Guideline glLogoRight;

  @NonNull
  public final ImageView imgMemberCenterLogo;

  @NonNull
  public final TextView tvPwdTitle;

  /**
   * Private; bind calls it only once every lookup has returned a non-null view.
   */
  private FragmentPayForgetPwdStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnForgetPwd, @NonNull AppCompatButton btnSendOtp,
      @NonNull CheckBox chkShowOrHideConfirmPwd, @NonNull EditText edtPwd,
      @NonNull Guideline glLogoLeft, @NonNull Guideline glLogoRight,
      @NonNull ImageView imgMemberCenterLogo, @NonNull TextView tvPwdTitle) {
    this.rootView = rootView;
    this.btnForgetPwd = btnForgetPwd;
    this.btnSendOtp = btnSendOtp;
    this.chkShowOrHideConfirmPwd = chkShowOrHideConfirmPwd;
    this.edtPwd = edtPwd;
    this.glLogoLeft = glLogoLeft;
    this.glLogoRight = glLogoRight;
    this.imgMemberCenterLogo = imgMemberCenterLogo;
    this.tvPwdTitle = tvPwdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayForgetPwdStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to add the returned root to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayForgetPwdStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root; attaching is done explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_pay_forget_pwd_step_one, parent, false);
    // attachToParent set to true with a null parent makes parent.addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayForgetPwdStepOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      // Order matters for the error: with btn_forget_pwd and btn_send_otp found but
      // chk_show_or_hide_confirm_pwd absent, the break leaves id set to that checkbox's id.
      id = R.id.btn_forget_pwd;
      TextView btnForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPwd == null) {
        break missingId;
      }

      id = R.id.btn_send_otp;
      // A view carrying this id that is not an AppCompatButton fails this assignment with a
      // ClassCastException, not the missing-view path.
      AppCompatButton btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.chk_show_or_hide_confirm_pwd;
      CheckBox chkShowOrHideConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (chkShowOrHideConfirmPwd == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      EditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.gl_logo_left;
      Guideline glLogoLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLogoLeft == null) {
        break missingId;
      }

      id = R.id.gl_logo_right;
      Guideline glLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (glLogoRight == null) {
        break missingId;
      }

      id = R.id.img_member_center_logo;
      ImageView imgMemberCenterLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgMemberCenterLogo == null) {
        break missingId;
      }

      id = R.id.tv_pwd_title;
      TextView tvPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, otherwise this cast throws after all lookups
      // have passed.
      return new FragmentPayForgetPwdStepOneBinding((ConstraintLayout) rootView, btnForgetPwd,
          btnSendOtp, chkShowOrHideConfirmPwd, edtPwd, glLogoLeft, glLogoRight,
          imgMemberCenterLogo, tvPwdTitle);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
