/*
 * Holds typed references to the views of the fragment_pay_pwd_validation layout: a ScrollView root
 * plus a button, an edit text, four image views, an input container and three text views. Both
 * inflate overloads inflate the layout and hand its root to bind. bind looks up every required
 * child by ID in a fixed order and either builds the binding or throws on the first child that is
 * absent. All fields are final and set once in the private constructor, so an instance refers only
 * to views of the one tree it was bound from.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentPayPwdValidationBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, while each child field is public and
   * final for direct use by callers.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnBiometrics;

  @NonNull
  public final AppCompatEditText edtPayPwd;

  @NonNull
  public final AppCompatImageView ivP1;

  @NonNull
  public final AppCompatImageView ivP2;

  @NonNull
  public final AppCompatImageView ivP3;

  @NonNull
  public final AppCompatImageView ivP4;

  @NonNull
  public final LinearLayoutCompat llInputArea;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvForgetPayPwd;

  @NonNull
  public final TextView tvPasswordsTitle;

  private FragmentPayPwdValidationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnBiometrics, @NonNull AppCompatEditText edtPayPwd,
      @NonNull AppCompatImageView ivP1, @NonNull AppCompatImageView ivP2,
      @NonNull AppCompatImageView ivP3, @NonNull AppCompatImageView ivP4,
      @NonNull LinearLayoutCompat llInputArea, @NonNull TextView tvError,
      @NonNull TextView tvForgetPayPwd, @NonNull TextView tvPasswordsTitle) {
    this.rootView = rootView;
    this.btnBiometrics = btnBiometrics;
    this.edtPayPwd = edtPayPwd;
    this.ivP1 = ivP1;
    this.ivP2 = ivP2;
    this.ivP3 = ivP3;
    this.ivP4 = ivP4;
    this.llInputArea = llInputArea;
    this.tvError = tvError;
    this.tvForgetPayPwd = tvForgetPayPwd;
    this.tvPasswordsTitle = tvPasswordsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with null and false, so the root gets no parent
   * layout params and is returned detached.
   */
  @NonNull
  public static FragmentPayPwdValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attachToRoot false, so layout params come from
   * parent while attaching is done here by addView; parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static FragmentPayPwdValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_pwd_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching and breaks out of the labelled block on null, so only
   * the first missing view in this order is reported; for example, if btn_biometrics and
   * edt_pay_pwd resolve but ivP1 does not, id is R.id.ivP1 at the break and the later lookups
   * never run.
   */
  @NonNull
  public static FragmentPayPwdValidationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_biometrics;
      AppCompatButton btnBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (btnBiometrics == null) {
        break missingId;
      }

      id = R.id.edt_pay_pwd;
      AppCompatEditText edtPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPayPwd == null) {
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

      id = R.id.llInputArea;
      LinearLayoutCompat llInputArea = ViewBindings.findChildViewById(rootView, id);
      if (llInputArea == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_forget_pay_pwd;
      TextView tvForgetPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPayPwd == null) {
        break missingId;
      }

      id = R.id.tv_passwords_title;
      TextView tvPasswordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordsTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout root to be a
      // ScrollView and throws ClassCastException otherwise.
      return new FragmentPayPwdValidationBinding((ScrollView) rootView, btnBiometrics, edtPayPwd,
          ivP1, ivP2, ivP3, ivP4, llInputArea, tvError, tvForgetPayPwd, tvPasswordsTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
