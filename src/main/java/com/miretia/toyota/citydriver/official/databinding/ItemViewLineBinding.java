/*
 * Wraps the line layout, whose root is exposed as a plain View with no children. The inflate
 * overloads create it, and bind wraps any non-null view without a cast.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemViewLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the line itself. Passing true for attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLineBinding bind(@NonNull View rootView) {
    // Null is the only input bind refuses, because the root is kept as a plain View with no cast
    // or lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemViewLineBinding(rootView);
  }
}
