/*
 * Binds the view_point_toolbar layout, holding its ConstraintLayout root, glH and the ivQrcode
 * image view. Inflation and direct binding both end in bind. Bind finds the two children by ID and
 * either returns a binding with all fields non-null or throws, naming the ID it could not find.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ViewPointToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH;

  @NonNull
  public final AppCompatImageView ivQrcode;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ViewPointToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glH,
      @NonNull AppCompatImageView ivQrcode) {
    this.rootView = rootView;
    this.glH = glH;
    this.ivQrcode = ivQrcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPointToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPointToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation means the view joins the parent only through addView below,
    // and only on request.
    View root = inflater.inflate(R.layout.view_point_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPointToolbarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Order matters for the message: gl_h is checked first, so if both children are missing the
    // exception names gl_h.
    missingId: {
      id = R.id.gl_h;
      Guideline glH = ViewBindings.findChildViewById(rootView, id);
      if (glH == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      AppCompatImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      return new ViewPointToolbarBinding((ConstraintLayout) rootView, glH, ivQrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a child thus fails here rather than on later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
