/*
 * Binds the fragment_placeholder layout, which has a FrameLayout root and no child views
 * referenced here, so the binding carries only the root.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPlaceholderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceholderBinding bind(@NonNull View rootView) {
    // With no children to look up, bind checks only that the root is non-null, and the cast below
    // requires it to be a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPlaceholderBinding((FrameLayout) rootView);
  }
}
