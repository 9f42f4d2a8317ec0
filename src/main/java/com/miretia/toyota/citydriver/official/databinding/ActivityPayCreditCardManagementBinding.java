/*
 * Gives typed access to the activity_pay_credit_card_management layout. inflate builds the tree
 * and passes it to bind. bind requires a fragment container and then a toolbar under the root, and
 * it stops at the first missing one with an exception naming its id. When both are found, the
 * private constructor stores them with the ConstraintLayout root in final fields.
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

public final class ActivityPayCreditCardManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navFragmentCreditCardManagement;

  @NonNull
  public final ToolbarBinding tbNavigation;

  private ActivityPayCreditCardManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navFragmentCreditCardManagement,
      @NonNull ToolbarBinding tbNavigation) {
    this.rootView = rootView;
    this.navFragmentCreditCardManagement = navFragmentCreditCardManagement;
    this.tbNavigation = tbNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCreditCardManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCreditCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only contributes layout parameters; if attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_pay_credit_card_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCreditCardManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nav_fragment_credit_card_management;
      FragmentContainerView navFragmentCreditCardManagement = ViewBindings.findChildViewById(rootView, id);
      if (navFragmentCreditCardManagement == null) {
        break missingId;
      }

      // id is reassigned before this lookup. For example, if the container was found and
      // tb_navigation is absent, the message names tb_navigation.
      id = R.id.tb_navigation;
      View tbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tbNavigation == null) {
        break missingId;
      }
      // The tbNavigation field holds the result of ToolbarBinding.bind on this view, not the raw
      // View.
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new ActivityPayCreditCardManagementBinding((ConstraintLayout) rootView,
          navFragmentCreditCardManagement, binding_tbNavigation);
    }
    // The full package:type/entry name of the missing id is used as the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
