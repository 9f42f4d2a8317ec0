/*
 * Gives typed access to the views of the fragment_pay_pwd_management layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and only bind calls the private constructor,
 * so every instance has all six public view references set. bind checks the required child ids in
 * a fixed order and throws on the first one it cannot find. Callers display the tree returned by
 * getRoot.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentPayPwdManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutChangePaymentPassword;

  @NonNull
  public final ConstraintLayout layoutForgetPayPwd;

  @NonNull
  public final SwitchCompat switchBiometrics;

  @NonNull
  public final ToolbarBinding tb;

  @NonNull
  public final AppCompatTextView tv0;

  @NonNull
  public final AppCompatTextView tv3;

  private FragmentPayPwdManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutChangePaymentPassword,
      @NonNull ConstraintLayout layoutForgetPayPwd, @NonNull SwitchCompat switchBiometrics,
      @NonNull ToolbarBinding tb, @NonNull AppCompatTextView tv0, @NonNull AppCompatTextView tv3) {
    this.rootView = rootView;
    this.layoutChangePaymentPassword = layoutChangePaymentPassword;
    this.layoutForgetPayPwd = layoutForgetPayPwd;
    this.switchBiometrics = switchBiometrics;
    this.tb = tb;
    this.tv0 = tv0;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPwdManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPwdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always off here and done by addView below, because an attaching inflate returns the parent
    // rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_pay_pwd_management, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPwdManagementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.layout_change_payment_password;
      ConstraintLayout layoutChangePaymentPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePaymentPassword == null) {
        break missingId;
      }

      id = R.id.layout_forget_pay_pwd;
      ConstraintLayout layoutForgetPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutForgetPayPwd == null) {
        break missingId;
      }

      id = R.id.switch_biometrics;
      SwitchCompat switchBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (switchBiometrics == null) {
        break missingId;
      }

      id = R.id.tb;
      View tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }
      // Only the root of this sub-tree is checked here. The lookups inside it are left to
      // ToolbarBinding.bind, which runs before the remaining ids are checked.
      ToolbarBinding binding_tb = ToolbarBinding.bind(tb);

      id = R.id.tv0;
      AppCompatTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new FragmentPayPwdManagementBinding((LinearLayout) rootView,
          layoutChangePaymentPassword, layoutForgetPayPwd, switchBiometrics, binding_tb, tv0, tv3);
    }
    // Reached only through a break, so id still holds the id that failed. For example, if
    // switch_biometrics is missing, the first two lookups succeeded and the message names
    // switch_biometrics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
