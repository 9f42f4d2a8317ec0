/*
 * Gives typed access to the views of the fragment_pay_pwd_setting_part layout, with a
 * ConstraintLayout root. inflate creates the tree, and bind, the only caller of the private
 * constructor, resolves eight required views in a fixed order. Four separate EditText fields come
 * first, then the error area, input area and two text views. Binding stops at the first id not
 * found and throws with that id's resource name, so no instance ever has an unset reference.
 * getRoot supplies the tree for display.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentPayPwdSettingPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtPw1;

  @NonNull
  public final EditText edtPw2;

  @NonNull
  public final EditText edtPw3;

  @NonNull
  public final EditText edtPw4;

  @NonNull
  public final ConstraintLayout llErrorMsgArea;

  @NonNull
  public final ConstraintLayout llInputArea;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPwError;

  private FragmentPayPwdSettingPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtPw1, @NonNull EditText edtPw2, @NonNull EditText edtPw3,
      @NonNull EditText edtPw4, @NonNull ConstraintLayout llErrorMsgArea,
      @NonNull ConstraintLayout llInputArea, @NonNull TextView tvDesc,
      @NonNull TextView tvPwError) {
    this.rootView = rootView;
    this.edtPw1 = edtPw1;
    this.edtPw2 = edtPw2;
    this.edtPw3 = edtPw3;
    this.edtPw4 = edtPw4;
    this.llErrorMsgArea = llErrorMsgArea;
    this.llInputArea = llInputArea;
    this.tvDesc = tvDesc;
    this.tvPwError = tvPwError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPwdSettingPartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPwdSettingPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Otherwise it would return the parent, and bind would look for
    // these ids under the parent instead of under this layout's root.
    View root = inflater.inflate(R.layout.fragment_pay_pwd_setting_part, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPwdSettingPartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The four edit-text lookups come first and in numeric order. For example, if edt_pw3 is
      // missing, edt_pw1 and edt_pw2 were found, and the exception names edt_pw3.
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

      // Built only after all eight lookups succeed. The cast requires a ConstraintLayout root, or
      // a ClassCastException is thrown here.
      return new FragmentPayPwdSettingPartBinding((ConstraintLayout) rootView, edtPw1, edtPw2,
          edtPw3, edtPw4, llErrorMsgArea, llInputArea, tvDesc, tvPwError);
    }
    // id still holds the value set before the lookup that returned null, so the message names the
    // view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
