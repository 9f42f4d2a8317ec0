/*
 * Wraps the button_float_find_me layout, giving access to its ConstraintLayout root and the
 * iv_find_me image inside it. bind requires that image as a descendant and throws with its
 * resource name otherwise; the root doubles as layoutFindMe.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ButtonFloatFindMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFindMe;

  @NonNull
  public final ConstraintLayout layoutFindMe;

  private ButtonFloatFindMeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFindMe,
      @NonNull ConstraintLayout layoutFindMe) {
    this.rootView = rootView;
    this.ivFindMe = ivFindMe;
    this.layoutFindMe = layoutFindMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonFloatFindMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFloatFindMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_float_find_me, parent, false);
    if (attachToParent) {
      // Only valid when parent is non-null; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFloatFindMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_find_me;
      // findChildViewById returns null rather than throwing when iv_find_me is absent, which
      // triggers the break.
      ImageView ivFindMe = ViewBindings.findChildViewById(rootView, id);
      if (ivFindMe == null) {
        break missingId;
      }

      // layoutFindMe needs no lookup because it is the root; it and rootView refer to the same
      // object, and the cast fails with ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout layoutFindMe = (ConstraintLayout) rootView;

      return new ButtonFloatFindMeBinding((ConstraintLayout) rootView, ivFindMe, layoutFindMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
