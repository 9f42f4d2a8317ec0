/*
 * Gives typed access to the views of the fragment_pay_pwd_setting_completed layout, rooted in a
 * ConstraintLayout. inflate builds the tree and hands its root to bind, which resolves eight
 * required views in a fixed order and is the only caller of the private constructor. The four
 * Guideline objects are treated like any other child, so the layout must declare all of them. A
 * missing id stops the lookup and is reported by its resource name.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentPayPwdSettingCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGoPaymentMain;

  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final Guideline glDescTop;

  @NonNull
  public final Guideline glImgLeft;

  @NonNull
  public final Guideline glImgRight;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ToolbarBinding tbNavigation;

  @NonNull
  public final TextView tvDesc;

  private FragmentPayPwdSettingCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGoPaymentMain, @NonNull Guideline glButtonBottom,
      @NonNull Guideline glDescTop, @NonNull Guideline glImgLeft, @NonNull Guideline glImgRight,
      @NonNull ImageView imgIcon, @NonNull ToolbarBinding tbNavigation, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnGoPaymentMain = btnGoPaymentMain;
    this.glButtonBottom = glButtonBottom;
    this.glDescTop = glDescTop;
    this.glImgLeft = glImgLeft;
    this.glImgRight = glImgRight;
    this.imgIcon = imgIcon;
    this.tbNavigation = tbNavigation;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPwdSettingCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root receives no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPwdSettingCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, even when a parent is given for
    // layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_pay_pwd_setting_completed, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPwdSettingCompletedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.btn_go_payment_main;
      AppCompatButton btnGoPaymentMain = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPaymentMain == null) {
        break missingId;
      }

      // All four guideline lookups must succeed in turn. For example, a missing gl_img_left means
      // btn_go_payment_main, gl_button_bottom and gl_desc_top were found, and the error names
      // gl_img_left.
      id = R.id.gl_button_bottom;
      Guideline glButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (glButtonBottom == null) {
        break missingId;
      }

      id = R.id.gl_desc_top;
      Guideline glDescTop = ViewBindings.findChildViewById(rootView, id);
      if (glDescTop == null) {
        break missingId;
      }

      id = R.id.gl_img_left;
      Guideline glImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (glImgLeft == null) {
        break missingId;
      }

      id = R.id.gl_img_right;
      Guideline glImgRight = ViewBindings.findChildViewById(rootView, id);
      if (glImgRight == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tb_navigation;
      View tbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tbNavigation == null) {
        break missingId;
      }
      // Only the include root is required here. Its inner views are resolved by
      // ToolbarBinding.bind before tv_desc is checked.
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast then requires a ConstraintLayout
      // root, or a ClassCastException is thrown.
      return new FragmentPayPwdSettingCompletedBinding((ConstraintLayout) rootView,
          btnGoPaymentMain, glButtonBottom, glDescTop, glImgLeft, glImgRight, imgIcon,
          binding_tbNavigation, tvDesc);
    }
    // id still holds the value assigned just before the failed lookup, so the message points at
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
