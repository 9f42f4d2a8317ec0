/*
 * Binds the fragment_pay_splash layout, whose ConstraintLayout root holds one required child, a
 * FragmentContainerView; inflate hands the inflated root to bind, which fails if that container is
 * absent.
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

public final class FragmentPaySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostPay;

  private FragmentPaySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostPay) {
    this.rootView = rootView;
    this.navHostPay = navHostPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; when attachToParent is true the root is added to parent
   * by addView, so parent must not be null in that case.
   */
  @NonNull
  public static FragmentPaySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaySplashBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a missing view always reports R.id.navHostPay as the ID in the
    // exception.
    missingId: {
      id = R.id.navHostPay;
      FragmentContainerView navHostPay = ViewBindings.findChildViewById(rootView, id);
      if (navHostPay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentPaySplashBinding((ConstraintLayout) rootView, navHostPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
