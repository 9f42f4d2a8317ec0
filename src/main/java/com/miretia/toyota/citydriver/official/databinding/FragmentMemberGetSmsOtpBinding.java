/*
 * Wraps the inflated fragment_member_get_sms_otp layout and exposes its ScrollView root, its
 * submit button and its account input as typed fields. Callers either use an inflate overload or
 * pass an existing root to bind, and both paths end in bind. bind resolves every child by id
 * before the private constructor runs, so a returned binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentMemberGetSmsOtpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText edtAccount;

  private FragmentMemberGetSmsOtpBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText edtAccount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtAccount = edtAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberGetSmsOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberGetSmsOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent goes to the inflater with attachToRoot false, so it only supplies layout params and
    // the view is not added yet; attaching happens just below, and passing attachToParent true
    // with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_member_get_sms_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberGetSmsOtpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_account;
      EditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ScrollView root; passing any other view throws
      // ClassCastException even when both children were found.
      return new FragmentMemberGetSmsOtpBinding((ScrollView) rootView, btnSubmit, edtAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
