/*
 * Holds typed references into the activity_pay_sign_in layout: the ConstraintLayout root and the
 * fvcPaySignIn fragment container. Inflation and binding both end in bind, which returns a binding
 * only when the container is present and otherwise throws.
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

public final class ActivityPaySignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fvcPaySignIn;

  private ActivityPaySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fvcPaySignIn) {
    this.rootView = rootView;
    this.fvcPaySignIn = fvcPaySignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so it uses parent only for layout params. The explicit
    // addView afterwards does any attaching, and a null parent with attachToParent true fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pay_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fvcPaySignIn;
      FragmentContainerView fvcPaySignIn = ViewBindings.findChildViewById(rootView, id);
      if (fvcPaySignIn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityPaySignInBinding((ConstraintLayout) rootView, fvcPaySignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
