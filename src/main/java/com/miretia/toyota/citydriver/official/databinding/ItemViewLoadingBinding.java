/*
 * Wraps the loading item layout, whose root is itself a ProgressBar, so getRoot returns the
 * progress bar directly. The inflate overloads create it, and bind checks for null and then casts.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ItemViewLoadingBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the progress bar itself. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLoadingBinding bind(@NonNull View rootView) {
    // An explicit check, since bind has no child lookups that would otherwise fail on a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout's root is a ProgressBar.
    return new ItemViewLoadingBinding((ProgressBar) rootView);
  }
}
