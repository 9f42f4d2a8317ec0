/*
 * Binds layout fragment_pay_forget_pwd, which holds a fragment container, a StepsBar and an
 * included toolbar. bind finds the three views in order, wraps the toolbar view in its own
 * ToolbarBinding, and stores that nested binding instead of the raw view. A missing view makes
 * bind throw a NullPointerException naming the first absent id.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

public final class FragmentPayForgetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navPayForgetPwd;

  @NonNull
  public final StepsBar stepBar;

  /**
   * A nested binding built from the included toolbar view, giving access to the toolbar's own
   * child views.
   */
  @NonNull
  public final ToolbarBinding tbNavigation;

  private FragmentPayForgetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navPayForgetPwd, @NonNull StepsBar stepBar,
      @NonNull ToolbarBinding tbNavigation) {
    this.rootView = rootView;
    this.navPayForgetPwd = navPayForgetPwd;
    this.stepBar = stepBar;
    this.tbNavigation = tbNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayForgetPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.nav_pay_forget_pwd;
      FragmentContainerView navPayForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (navPayForgetPwd == null) {
        break missingId;
      }

      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tb_navigation;
      // Held as a plain View first, because only its presence is checked here before the nested
      // binding takes it.
      View tbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tbNavigation == null) {
        break missingId;
      }
      // Called only after the null check, so ToolbarBinding.bind never receives null; anything it
      // throws passes straight out of this method.
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPayForgetPwdBinding((ConstraintLayout) rootView, navPayForgetPwd,
          stepBar, binding_tbNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
