/*
 * Binds the layout_bottom_btn layout: a ConstraintLayout root that contains an AppCompatButton and
 * a hint TextView. The root is exposed twice, once through getRoot and once as the bottomBtnLayout
 * field. inflate hands the new view to bind, which looks up the two children and throws for the
 * first one missing.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class LayoutBottomBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either affect the same view.
   */
  @NonNull
  public final ConstraintLayout bottomBtnLayout;

  @NonNull
  public final AppCompatButton confirmBtn;

  @NonNull
  public final TextView hintText;

  private LayoutBottomBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBtnLayout, @NonNull AppCompatButton confirmBtn,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.confirmBtn = confirmBtn;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomBtnBinding bind(@NonNull View rootView) {
    int id;
    // The cast to ConstraintLayout happens before any lookup, so a root of the wrong type throws
    // ClassCastException before any missing-id check runs.
    missingId: {
      // The root view is itself the bottom button layout.
      ConstraintLayout bottomBtnLayout = (ConstraintLayout) rootView;

      id = R.id.confirm_btn;
      AppCompatButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; rootView is passed twice, once as the root and
      // once as bottomBtnLayout.
      return new LayoutBottomBtnBinding((ConstraintLayout) rootView, bottomBtnLayout, confirmBtn,
          hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
