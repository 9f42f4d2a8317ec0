/*
 * Binds fragment_member_pwd_update, a ScrollView with two password inputs, edt_pwd and
 * edt_pwd_again. Each input sits inside its own ConstraintLayout, alongside two show/hide
 * AppCompatCheckBoxes, a submit button and one error text view. Both inflate methods end in bind,
 * which resolves the eight ids in declaration order and returns a binding whose public final
 * fields are all non-null. If any id is absent, bind throws NullPointerException instead of
 * returning a partly filled object.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentMemberPwdUpdateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox chkShowOrHideConfirmPwd;

  @NonNull
  public final AppCompatCheckBox chkShowOrHideConfirmPwdAgain;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtPwdAgain;

  @NonNull
  public final ConstraintLayout layoutNewPwd;

  @NonNull
  public final ConstraintLayout layoutNewPwdAgain;

  /**
   * The binding holds one error view, not one per password input.
   */
  @NonNull
  public final AppCompatTextView tvErrorMsg;

  /**
   * Private so bind is the only way in; it runs only after every lookup returned non-null.
   */
  private FragmentMemberPwdUpdateBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatCheckBox chkShowOrHideConfirmPwd,
      @NonNull AppCompatCheckBox chkShowOrHideConfirmPwdAgain, @NonNull EditText edtPwd,
      @NonNull EditText edtPwdAgain, @NonNull ConstraintLayout layoutNewPwd,
      @NonNull ConstraintLayout layoutNewPwdAgain, @NonNull AppCompatTextView tvErrorMsg) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chkShowOrHideConfirmPwd = chkShowOrHideConfirmPwd;
    this.chkShowOrHideConfirmPwdAgain = chkShowOrHideConfirmPwdAgain;
    this.edtPwd = edtPwd;
    this.edtPwdAgain = edtPwdAgain;
    this.layoutNewPwd = layoutNewPwd;
    this.layoutNewPwdAgain = layoutNewPwdAgain;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberPwdUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the ScrollView root, not parent. An
    // attach request adds it afterwards and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_member_pwd_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberPwdUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup stores its id and breaks out of this block, skipping the constructor call,
    // so the code after the block runs only on failure. If both layout_new_pwd and tv_error_msg
    // were absent, the message would name layout_new_pwd because it is checked first.
    missingId: {
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (btnSubmit == null) {
        id = R.id.btn_submit;
        break missingId;
      }

      AppCompatCheckBox chkShowOrHideConfirmPwd = ViewBindings.findChildViewById(rootView, R.id.chk_show_or_hide_confirm_pwd);
      if (chkShowOrHideConfirmPwd == null) {
        id = R.id.chk_show_or_hide_confirm_pwd;
        break missingId;
      }

      AppCompatCheckBox chkShowOrHideConfirmPwdAgain = ViewBindings.findChildViewById(rootView, R.id.chk_show_or_hide_confirm_pwd_again);
      if (chkShowOrHideConfirmPwdAgain == null) {
        id = R.id.chk_show_or_hide_confirm_pwd_again;
        break missingId;
      }

      EditText edtPwd = ViewBindings.findChildViewById(rootView, R.id.edt_pwd);
      if (edtPwd == null) {
        id = R.id.edt_pwd;
        break missingId;
      }

      EditText edtPwdAgain = ViewBindings.findChildViewById(rootView, R.id.edt_pwd_again);
      if (edtPwdAgain == null) {
        id = R.id.edt_pwd_again;
        break missingId;
      }

      ConstraintLayout layoutNewPwd = ViewBindings.findChildViewById(rootView, R.id.layout_new_pwd);
      if (layoutNewPwd == null) {
        id = R.id.layout_new_pwd;
        break missingId;
      }

      ConstraintLayout layoutNewPwdAgain = ViewBindings.findChildViewById(rootView, R.id.layout_new_pwd_again);
      if (layoutNewPwdAgain == null) {
        id = R.id.layout_new_pwd_again;
        break missingId;
      }

      AppCompatTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, R.id.tv_error_msg);
      if (tvErrorMsg == null) {
        id = R.id.tv_error_msg;
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the layout's root is some other type.
      return new FragmentMemberPwdUpdateBinding((ScrollView) rootView, btnSubmit,
          chkShowOrHideConfirmPwd, chkShowOrHideConfirmPwdAgain, edtPwd, edtPwdAgain, layoutNewPwd,
          layoutNewPwdAgain, tvErrorMsg);
    }
    // The id is turned into its package:id/name string so the exception text identifies the view
    // by resource name, for example ending in id/edt_pwd_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
