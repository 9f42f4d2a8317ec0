/*
 * Wraps the activity_pay_pwd_management layout so callers reach its views through typed final
 * fields instead of repeated lookups. Both inflate overloads pass the inflated root to bind. bind
 * finds the single FragmentContainerView child and either builds the binding or throws an
 * exception naming the id it could not find.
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

public final class ActivityPayPwdManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navFragmentPwdManagement;

  private ActivityPayPwdManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navFragmentPwdManagement) {
    this.rootView = rootView;
    this.navFragmentPwdManagement = navFragmentPwdManagement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPwdManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPwdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching is done
    // below only on request, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_pwd_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPwdManagementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just looked up, so
    // the exception below names the exact view that was not found.
    missingId: {
      id = R.id.nav_fragment_pwd_management;
      FragmentContainerView navFragmentPwdManagement = ViewBindings.findChildViewById(rootView, id);
      if (navFragmentPwdManagement == null) {
        break missingId;
      }

      return new ActivityPayPwdManagementBinding((ConstraintLayout) rootView,
          navFragmentPwdManagement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
