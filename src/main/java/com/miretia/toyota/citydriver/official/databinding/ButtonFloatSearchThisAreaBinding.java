/*
 * Wraps the button_float_search_this_area layout, holding only its ConstraintLayout root; inflate
 * builds the tree and passes it to bind, which just checks and casts it.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miretia.toyota.citydriver.official.R;

public final class ButtonFloatSearchThisAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ButtonFloatSearchThisAreaBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFloatSearchThisAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFloatSearchThisAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.button_float_search_this_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFloatSearchThisAreaBinding bind(@NonNull View rootView) {
    // Beyond this null check there is no validation; a root that is not a ConstraintLayout throws
    // ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ButtonFloatSearchThisAreaBinding((ConstraintLayout) rootView);
  }
}
