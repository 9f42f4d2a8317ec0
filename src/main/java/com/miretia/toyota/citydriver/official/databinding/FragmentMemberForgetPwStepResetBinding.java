/*
 * Binds the reset-password step layout, fragment_member_forget_pw_step_reset, to typed fields.
 * These are two password EditTexts, each with a show/hide CheckBox, a title and an error TextView,
 * plus a StepsBar, a next button and a nested toolbar binding. inflate builds the view tree and
 * hands it to bind, which looks up each id under the NestedScrollView root in a fixed order and
 * stops at the first one it cannot find. Fields are final and set once by the private constructor,
 * so a binding always reflects the tree it was built from; binding a new tree needs a new object.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

/**
 * 忘記密碼-步驟：重設密碼。
 */
public final class FragmentMemberForgetPwStepResetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CheckBox chkShowOrHideConfirmPwd;

  @NonNull
  public final CheckBox chkShowOrHideNewPwd;

  @NonNull
  public final ConstraintLayout clAreaPassword;

  @NonNull
  public final EditText edtConfirmPwd;

  @NonNull
  public final EditText edtNewPwd;

  @NonNull
  public final StepsBar stepBar;

  /**
   * Held as a nested binding, not a view: bind wraps the tb_navigation view with
   * ToolbarBinding.bind, and its root view is reached through that binding's getRoot.
   */
  @NonNull
  public final ToolbarBinding tbNavigation;

  @NonNull
  public final TextView tvConfirmPwdError;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPwdError;

  @NonNull
  public final TextView tvTitleConfirmPwd;

  @NonNull
  public final TextView tvTitleNewPwd;

  private FragmentMemberForgetPwStepResetBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnNext, @NonNull CheckBox chkShowOrHideConfirmPwd,
      @NonNull CheckBox chkShowOrHideNewPwd, @NonNull ConstraintLayout clAreaPassword,
      @NonNull EditText edtConfirmPwd, @NonNull EditText edtNewPwd, @NonNull StepsBar stepBar,
      @NonNull ToolbarBinding tbNavigation, @NonNull TextView tvConfirmPwdError,
      @NonNull TextView tvDesc, @NonNull TextView tvPwdError, @NonNull TextView tvTitleConfirmPwd,
      @NonNull TextView tvTitleNewPwd) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chkShowOrHideConfirmPwd = chkShowOrHideConfirmPwd;
    this.chkShowOrHideNewPwd = chkShowOrHideNewPwd;
    this.clAreaPassword = clAreaPassword;
    this.edtConfirmPwd = edtConfirmPwd;
    this.edtNewPwd = edtNewPwd;
    this.stepBar = stepBar;
    this.tbNavigation = tbNavigation;
    this.tvConfirmPwdError = tvConfirmPwdError;
    this.tvDesc = tvDesc;
    this.tvPwdError = tvPwdError;
    this.tvTitleConfirmPwd = tvTitleConfirmPwd;
    this.tvTitleNewPwd = tvTitleNewPwd;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberForgetPwStepResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberForgetPwStepResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. When attachToParent is
    // true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_member_forget_pw_step_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberForgetPwStepResetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this labeled block to the exception
    // below; reaching the return means all views were found. If two ids were missing, say btn_next
    // and edt_new_pwd, only btn_next is reported, since it is checked first.
    missingId: {
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, R.id.btn_next);
      if (btnNext == null) {
        id = R.id.btn_next;
        break missingId;
      }

      CheckBox chkShowOrHideConfirmPwd = ViewBindings.findChildViewById(rootView, R.id.chk_show_or_hide_confirm_pwd);
      if (chkShowOrHideConfirmPwd == null) {
        id = R.id.chk_show_or_hide_confirm_pwd;
        break missingId;
      }

      CheckBox chkShowOrHideNewPwd = ViewBindings.findChildViewById(rootView, R.id.chk_show_or_hide_new_pwd);
      if (chkShowOrHideNewPwd == null) {
        id = R.id.chk_show_or_hide_new_pwd;
        break missingId;
      }

      ConstraintLayout clAreaPassword = ViewBindings.findChildViewById(rootView, R.id.cl_area_password);
      if (clAreaPassword == null) {
        id = R.id.cl_area_password;
        break missingId;
      }

      EditText edtConfirmPwd = ViewBindings.findChildViewById(rootView, R.id.edt_confirm_pwd);
      if (edtConfirmPwd == null) {
        id = R.id.edt_confirm_pwd;
        break missingId;
      }

      EditText edtNewPwd = ViewBindings.findChildViewById(rootView, R.id.edt_new_pwd);
      if (edtNewPwd == null) {
        id = R.id.edt_new_pwd;
        break missingId;
      }

      StepsBar stepBar = ViewBindings.findChildViewById(rootView, R.id.step_bar);
      if (stepBar == null) {
        id = R.id.step_bar;
        break missingId;
      }

      // Looked up as a plain View because it is not stored directly; only the ToolbarBinding built
      // from it on the next step reaches the constructor.
      View tbNavigation = ViewBindings.findChildViewById(rootView, R.id.tb_navigation);
      if (tbNavigation == null) {
        id = R.id.tb_navigation;
        break missingId;
      }
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      TextView tvConfirmPwdError = ViewBindings.findChildViewById(rootView, R.id.tvConfirmPwdError);
      if (tvConfirmPwdError == null) {
        id = R.id.tvConfirmPwdError;
        break missingId;
      }

      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      TextView tvPwdError = ViewBindings.findChildViewById(rootView, R.id.tvPwdError);
      if (tvPwdError == null) {
        id = R.id.tvPwdError;
        break missingId;
      }

      TextView tvTitleConfirmPwd = ViewBindings.findChildViewById(rootView, R.id.tv_title_confirm_pwd);
      if (tvTitleConfirmPwd == null) {
        id = R.id.tv_title_confirm_pwd;
        break missingId;
      }

      TextView tvTitleNewPwd = ViewBindings.findChildViewById(rootView, R.id.tv_title_new_pwd);
      if (tvTitleNewPwd == null) {
        id = R.id.tv_title_new_pwd;
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new FragmentMemberForgetPwStepResetBinding((NestedScrollView) rootView, btnNext,
          chkShowOrHideConfirmPwd, chkShowOrHideNewPwd, clAreaPassword, edtConfirmPwd, edtNewPwd,
          stepBar, binding_tbNavigation, tvConfirmPwdError, tvDesc, tvPwdError, tvTitleConfirmPwd,
          tvTitleNewPwd);
    }
    // getResourceName yields the full package:type/entry form, so the message names the missing
    // id, for example ending in id/btn_next, rather than showing its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
