/*
 * Binds the fragment_splash layout, a ConstraintLayout root with one AppCompatImageView. inflate
 * builds the tree, optionally adds it to a parent, and calls bind, which throws naming ivLaunch if
 * that child is missing.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the camelCase ID R.id.ivLaunch, so the layout must declare that exact ID or this
   * reference has nothing to resolve to.
   */
  @NonNull
  public final AppCompatImageView ivLaunch;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLaunch) {
    this.rootView = rootView;
    this.ivLaunch = ivLaunch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is done by hand so that bind gets the
    // root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // The only way this block exits without returning is a missing ivLaunch, which leaves id
    // holding that ID for the message.
    missingId: {
      id = R.id.ivLaunch;
      AppCompatImageView ivLaunch = ViewBindings.findChildViewById(rootView, id);
      if (ivLaunch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentSplashBinding((ConstraintLayout) rootView, ivLaunch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
