/*
 * Binds the member account change fragment layout to three references: a fragment container, a
 * step bar of the app's StepsBar type, and the included toolbar wrapped in its own ToolbarBinding.
 * inflate hands the new root to bind, which looks up the three ids in order and throws with the
 * name of the first one that is missing.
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

public final class FragmentMemberAccountChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navMemberAccountModify;

  @NonNull
  public final StepsBar stepBar;

  /**
   * Holds a nested binding created from the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding tbNavigation;

  private FragmentMemberAccountChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navMemberAccountModify, @NonNull StepsBar stepBar,
      @NonNull ToolbarBinding tbNavigation) {
    this.rootView = rootView;
    this.navMemberAccountModify = navMemberAccountModify;
    this.stepBar = stepBar;
    this.tbNavigation = tbNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberAccountChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberAccountChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens next when requested.
    View root = inflater.inflate(R.layout.fragment_member_account_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberAccountChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id first lets a failed lookup report exactly this view.
      id = R.id.nav_member_account_modify;
      FragmentContainerView navMemberAccountModify = ViewBindings.findChildViewById(rootView, id);
      if (navMemberAccountModify == null) {
        break missingId;
      }

      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tb_navigation;
      View tbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tbNavigation == null) {
        break missingId;
      }
      // Built only once the toolbar view is known to be present.
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      return new FragmentMemberAccountChangeBinding((ConstraintLayout) rootView,
          navMemberAccountModify, stepBar, binding_tbNavigation);
    }
    // Reached after a break; the kept id becomes its resource name, of the form package:id/entry,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
