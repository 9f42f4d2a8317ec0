/*
 * Binds a layout whose root is a ScrollView, holding an AppCompatEditText, four image slots, an
 * input container and two labels. bind looks up the eight children in a fixed order and creates an
 * instance only when all are found, then casts the root to ScrollView. The first absent child ends
 * bind with a NullPointerException that names its id. getRoot returns the same ScrollView the
 * instance was built with.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentPayPwdConfirmForSettingBinding implements ViewBinding {
  /**
   * ScrollView here, so getRoot narrows ViewBinding's View to ScrollView, and the cast in bind
   * requires that root type.
   */
  @NonNull
  private final ScrollView rootView;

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
  public final TextView tvPasswordsTitle;

  /**
   * Private so an instance exists only after bind has checked all eight children; references are
   * stored as passed.
   */
  private FragmentPayPwdConfirmForSettingBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText edtPayPwd, @NonNull AppCompatImageView ivP1,
      @NonNull AppCompatImageView ivP2, @NonNull AppCompatImageView ivP3,
      @NonNull AppCompatImageView ivP4, @NonNull LinearLayoutCompat llInputArea,
      @NonNull TextView tvError, @NonNull TextView tvPasswordsTitle) {
    this.rootView = rootView;
    this.edtPayPwd = edtPayPwd;
    this.ivP1 = ivP1;
    this.ivP2 = ivP2;
    this.ivP3 = ivP3;
    this.ivP4 = ivP4;
    this.llInputArea = llInputArea;
    this.tvError = tvError;
    this.tvPasswordsTitle = tvPasswordsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPwdConfirmForSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the addView branch never runs and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPwdConfirmForSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because true would return the parent, not the
    // ScrollView that bind must cast.
    View root = inflater.inflate(R.layout.fragment_pay_pwd_confirm_for_setting, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPwdConfirmForSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if ivP1 and tv_error are both missing, edt_pay_pwd is found, the walk stops at
    // ivP1, and ivP2 through tv_passwords_title are never looked up; the message names ivP1 only.
    missingId: {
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

      id = R.id.tv_passwords_title;
      TextView tvPasswordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordsTitle == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with a ClassCastException after all eight
      // lookups have succeeded.
      return new FragmentPayPwdConfirmForSettingBinding((ScrollView) rootView, edtPayPwd, ivP1,
          ivP2, ivP3, ivP4, llInputArea, tvError, tvPasswordsTitle);
    }
    // Reached only by a break, with id holding the first failed lookup's id; its resource name
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
