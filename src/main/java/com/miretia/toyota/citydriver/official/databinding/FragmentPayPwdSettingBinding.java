/*
 * Gives typed access to the views of the fragment_pay_pwd_setting layout, whose root is a
 * ConstraintLayout. Both inflate overloads lead to bind, the only caller of the private
 * constructor, so an instance exists only when all eleven required views were found. The four
 * image views, the hidden edit text, the error area and the step bar are all resolved in one pass,
 * in a fixed order. Lookup stops at the first absent id and throws with its resource name. Callers
 * show the tree returned by getRoot.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

public final class FragmentPayPwdSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final ConstraintLayout llInputArea;

  @NonNull
  public final StepsBar stepBar;

  @NonNull
  public final ToolbarBinding tbNavigation;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPwError;

  private FragmentPayPwdSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtLoginPwdHideRealOne, @NonNull AppCompatImageView ivPw1,
      @NonNull AppCompatImageView ivPw2, @NonNull AppCompatImageView ivPw3,
      @NonNull AppCompatImageView ivPw4, @NonNull ConstraintLayout llErrorMsgArea,
      @NonNull ConstraintLayout llInputArea, @NonNull StepsBar stepBar,
      @NonNull ToolbarBinding tbNavigation, @NonNull TextView tvDesc, @NonNull TextView tvPwError) {
    this.rootView = rootView;
    this.edtLoginPwdHideRealOne = edtLoginPwdHideRealOne;
    this.ivPw1 = ivPw1;
    this.ivPw2 = ivPw2;
    this.ivPw3 = ivPw3;
    this.ivPw4 = ivPw4;
    this.llErrorMsgArea = llErrorMsgArea;
    this.llInputArea = llInputArea;
    this.stepBar = stepBar;
    this.tbNavigation = tbNavigation;
    this.tvDesc = tvDesc;
    this.tvPwError = tvPwError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPwdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPwdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. With attachToRoot true, inflate would return
    // the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_pay_pwd_setting, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPwdSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Ids are checked in this order, so when several views are missing, the message names the
      // first missing one in this sequence.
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

      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tb_navigation;
      View tbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tbNavigation == null) {
        break missingId;
      }
      // Only the root of this sub-tree is checked at this step. The views inside it are resolved
      // by ToolbarBinding.bind before tv_desc and tv_pw_error are looked up.
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_pw_error;
      TextView tvPwError = ViewBindings.findChildViewById(rootView, id);
      if (tvPwError == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root. Another root type raises a ClassCastException
      // here, after every child lookup has already succeeded.
      return new FragmentPayPwdSettingBinding((ConstraintLayout) rootView,
          edtLoginPwdHideRealOne, ivPw1, ivPw2, ivPw3, ivPw4, llErrorMsgArea, llInputArea,
          stepBar, binding_tbNavigation, tvDesc, tvPwError);
    }
    // Reached only by a break, with id holding the failed lookup. For example, if iv_pw3 is
    // absent, edt_login_pwd_hide_real_one, iv_pw1 and iv_pw2 were found, and the exception names
    // iv_pw3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
