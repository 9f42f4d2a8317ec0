/*
 * Wraps an inflated view tree whose root is a LinearLayout and exposes only that root, since the
 * binding holds no child views. inflate builds the tree and hands it to bind, or a caller can pass
 * an existing view to bind directly.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewPointReturnHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemViewPointReturnHomeEmptyBinding(@NonNull LinearLayout rootView) {
    // The root is stored once and never replaced, so this instance stays tied to the tree it was
    // bound from.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPointReturnHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPointReturnHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root instead of the
    // parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_view_point_return_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPointReturnHomeEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ItemViewPointReturnHomeEmptyBinding((LinearLayout) rootView);
  }
}
