/*
 * Binds a layout holding a FragmentContainerView, a StepsBar and an included toolbar, and checks
 * all three in bind before the private constructor runs. The toolbar view is handed to
 * ToolbarBinding.bind and stored as that nested binding, not as a View. If any of the three is
 * absent, bind throws a NullPointerException with that view's resource name.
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

public final class FragmentPayPwdChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container view itself; fragments placed in it are not referenced by this binding.
   */
  @NonNull
  public final FragmentContainerView navPayPwdChange;

  @NonNull
  public final StepsBar stepBar;

  @NonNull
  public final ToolbarBinding tbNavigation;

  private FragmentPayPwdChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navPayPwdChange, @NonNull StepsBar stepBar,
      @NonNull ToolbarBinding tbNavigation) {
    this.rootView = rootView;
    this.navPayPwdChange = navPayPwdChange;
    this.stepBar = stepBar;
    this.tbNavigation = tbNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPwdChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPwdChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method can return the inflated root itself; attaching, when
    // asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_pwd_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPwdChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_pay_pwd_change;
      FragmentContainerView navPayPwdChange = ViewBindings.findChildViewById(rootView, id);
      if (navPayPwdChange == null) {
        break missingId;
      }

      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      // The include is found as a plain View because only its id is visible at this level.
      id = R.id.tb_navigation;
      View tbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tbNavigation == null) {
        break missingId;
      }
      // Reached only after the null check above, so ToolbarBinding.bind is never handed a null
      // view from this method; exceptions it throws propagate without the missing-id message.
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      return new FragmentPayPwdChangeBinding((ConstraintLayout) rootView, navPayPwdChange, stepBar,
          binding_tbNavigation);
    }
    // id holds whichever of nav_pay_pwd_change, step_bar or tb_navigation was first found absent,
    // in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
