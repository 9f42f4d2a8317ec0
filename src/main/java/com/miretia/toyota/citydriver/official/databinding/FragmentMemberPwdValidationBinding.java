/*
 * Binds fragment_member_pwd_validation, a ScrollView holding one password EditText, a show/hide
 * CheckBox and a submit button. inflate produces the tree and passes it to bind, which looks up
 * btn_submit, chk_show_or_hide_confirm_pwd and edt_pwd in that order. The first null stops the
 * lookup and is reported in a NullPointerException.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentMemberPwdValidationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CheckBox chkShowOrHideConfirmPwd;

  @NonNull
  public final EditText edtPwd;

  private FragmentMemberPwdValidationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CheckBox chkShowOrHideConfirmPwd,
      @NonNull EditText edtPwd) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chkShowOrHideConfirmPwd = chkShowOrHideConfirmPwd;
    this.edtPwd = edtPwd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberPwdValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPwdValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. If attachToParent is true the root is
    // added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_member_pwd_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberPwdValidationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These three ids also appear in the update layout's binding. Each lookup is confined to
      // this rootView, so the two bindings do not see each other's views.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (btnSubmit == null) {
        id = R.id.btn_submit;
        break missingId;
      }

      CheckBox chkShowOrHideConfirmPwd = ViewBindings.findChildViewById(rootView, R.id.chk_show_or_hide_confirm_pwd);
      if (chkShowOrHideConfirmPwd == null) {
        id = R.id.chk_show_or_hide_confirm_pwd;
        break missingId;
      }

      EditText edtPwd = ViewBindings.findChildViewById(rootView, R.id.edt_pwd);
      if (edtPwd == null) {
        id = R.id.edt_pwd;
        break missingId;
      }

      // A root that is not a ScrollView makes this cast throw ClassCastException.
      return new FragmentMemberPwdValidationBinding((ScrollView) rootView, btnSubmit,
          chkShowOrHideConfirmPwd, edtPwd);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
