/*
 * Binds the button_float_find_me_on layout: a ConstraintLayout root that also serves as
 * layoutFindMe, plus the required iv_find_me image. Inflating funnels into bind, which performs
 * the single child lookup and throws naming the id if it is missing.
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

public final class ButtonFloatFindMeOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFindMe;

  @NonNull
  public final ConstraintLayout layoutFindMe;

  private ButtonFloatFindMeOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFindMe, @NonNull ConstraintLayout layoutFindMe) {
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
  public static ButtonFloatFindMeOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonFloatFindMeOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; parent only contributes layout params when
    // supplied.
    View root = inflater.inflate(R.layout.button_float_find_me_on, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonFloatFindMeOnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_find_me;
      ImageView ivFindMe = ViewBindings.findChildViewById(rootView, id);
      if (ivFindMe == null) {
        break missingId;
      }

      // The root is reused as layoutFindMe instead of being looked up, so both fields point at one
      // view; a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout layoutFindMe = (ConstraintLayout) rootView;

      return new ButtonFloatFindMeOnBinding((ConstraintLayout) rootView, ivFindMe, layoutFindMe);
    }
    // Reached only when iv_find_me was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
