/*
 * Binds the activity_splash layout, exposing a Guideline and a navigation fragment container
 * beside the ConstraintLayout root. bind looks up the guideline first and the container second.
 * inflate only creates the tree before handing it to bind.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline found by R.id.gl_mid. It is required like any other field, so a layout without it
   * makes bind throw even though a Guideline only serves as a positioning helper.
   */
  @NonNull
  public final Guideline glMid;

  @NonNull
  public final FragmentContainerView splashNavFragment;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glMid,
      @NonNull FragmentContainerView splashNavFragment) {
    this.rootView = rootView;
    this.glMid = glMid;
    this.splashNavFragment = splashNavFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the guideline is absent, the container is never looked up, so the exception names
      // R.id.gl_mid even when both views are absent.
      id = R.id.gl_mid;
      Guideline glMid = ViewBindings.findChildViewById(rootView, id);
      if (glMid == null) {
        break missingId;
      }

      id = R.id.splash_nav_fragment;
      FragmentContainerView splashNavFragment = ViewBindings.findChildViewById(rootView, id);
      if (splashNavFragment == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which is what lets the fields be marked
      // NonNull.
      return new ActivitySplashBinding((ConstraintLayout) rootView, glMid, splashNavFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
