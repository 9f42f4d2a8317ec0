/*
 * Binds fragment_member_pwd_change: a ConstraintLayout root holding a FragmentContainerView, a
 * StepsBar and a toolbar whose view is wrapped in a ToolbarBinding. inflate creates the tree and
 * passes it to bind. bind checks the three ids in order and either builds the binding or throws,
 * naming the first id it could not find.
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

/**
 * 密碼變更頁面
 */
public final class FragmentMemberPwdChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navMemberPwdModify;

  @NonNull
  public final StepsBar stepBar;

  @NonNull
  public final ToolbarBinding tbNavigation;

  private FragmentMemberPwdChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navMemberPwdModify, @NonNull StepsBar stepBar,
      @NonNull ToolbarBinding tbNavigation) {
    this.rootView = rootView;
    this.navMemberPwdModify = navMemberPwdModify;
    this.stepBar = stepBar;
    this.tbNavigation = tbNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberPwdChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPwdChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the result is its own root. Attaching, if asked, is
    // done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member_pwd_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberPwdChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FragmentContainerView navMemberPwdModify = ViewBindings.findChildViewById(rootView, R.id.nav_member_pwd_modify);
      if (navMemberPwdModify == null) {
        id = R.id.nav_member_pwd_modify;
        break missingId;
      }

      // step_bar and tb_navigation share names with ids used by the reset step layout. The lookup
      // searches only under this rootView, so the same names in other layouts do not interfere.
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, R.id.step_bar);
      if (stepBar == null) {
        id = R.id.step_bar;
        break missingId;
      }

      View tbNavigation = ViewBindings.findChildViewById(rootView, R.id.tb_navigation);
      if (tbNavigation == null) {
        id = R.id.tb_navigation;
        break missingId;
      }
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      // Casting fails with ClassCastException if the layout root is not a ConstraintLayout, before
      // any binding is built.
      return new FragmentMemberPwdChangeBinding((ConstraintLayout) rootView, navMemberPwdModify,
          stepBar, binding_tbNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
