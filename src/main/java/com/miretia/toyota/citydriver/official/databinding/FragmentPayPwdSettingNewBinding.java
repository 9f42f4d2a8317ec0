/*
 * Gives typed access to the views of the fragment_pay_pwd_setting_new layout, whose root is a
 * ScrollView. inflate produces the tree and passes its root to bind, the only caller of the
 * private constructor. bind resolves the edit text, four image views, the input row and the title
 * in a fixed order, and an instance is built only when all seven are present. The first missing id
 * aborts binding with an exception naming that id. getRoot returns the scrolling root for display.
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

public final class FragmentPayPwdSettingNewBinding implements ViewBinding {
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
  public final TextView tvPasswordsTitle;

  private FragmentPayPwdSettingNewBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText edtPayPwd, @NonNull AppCompatImageView ivP1,
      @NonNull AppCompatImageView ivP2, @NonNull AppCompatImageView ivP3,
      @NonNull AppCompatImageView ivP4, @NonNull LinearLayoutCompat llInputArea,
      @NonNull TextView tvPasswordsTitle) {
    this.rootView = rootView;
    this.edtPayPwd = edtPayPwd;
    this.ivP1 = ivP1;
    this.ivP2 = ivP2;
    this.ivP3 = ivP3;
    this.ivP4 = ivP4;
    this.llInputArea = llInputArea;
    this.tvPasswordsTitle = tvPasswordsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPwdSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not produced from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPwdSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root that bind expects. Attaching,
    // if requested, is done by addView next.
    View root = inflater.inflate(R.layout.fragment_pay_pwd_setting_new, parent, false);
    // parent must be non-null in this branch, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPwdSettingNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.edt_pay_pwd;
      AppCompatEditText edtPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPayPwd == null) {
        break missingId;
      }

      // The four image lookups run in numeric order. If ivP3 is absent, edt_pay_pwd, ivP1 and ivP2
      // were found, and the exception reports ivP3.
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

      id = R.id.tv_passwords_title;
      TextView tvPasswordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordsTitle == null) {
        break missingId;
      }

      // Requires the root to be a ScrollView. Any other root type throws a ClassCastException
      // after all seven lookups pass.
      return new FragmentPayPwdSettingNewBinding((ScrollView) rootView, edtPayPwd, ivP1, ivP2,
          ivP3, ivP4, llInputArea, tvPasswordsTitle);
    }
    // Reached only by a break from the block above, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
