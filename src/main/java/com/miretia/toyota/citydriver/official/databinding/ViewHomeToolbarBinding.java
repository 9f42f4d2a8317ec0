/*
 * Holds typed references to the home toolbar layout under a ConstraintLayout root: a Guideline,
 * two AppCompatImageView widgets, a ConstraintLayout container and two text views. inflate creates
 * R.layout.view_home_toolbar and passes it to bind. bind looks up six ids in a fixed order and
 * throws, naming the first it cannot find, so every field of a returned binding is non-null.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ViewHomeToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is itself a View in the tree, so bind finds and null-checks it like the other
   * children.
   */
  @NonNull
  public final Guideline glH;

  @NonNull
  public final AppCompatImageView ivBell;

  @NonNull
  public final AppCompatImageView ivQrcode;

  @NonNull
  public final ConstraintLayout layoutBell;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvUnread;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private ViewHomeToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glH,
      @NonNull AppCompatImageView ivBell, @NonNull AppCompatImageView ivQrcode,
      @NonNull ConstraintLayout layoutBell, @NonNull TextView tvPoint,
      @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.glH = glH;
    this.ivBell = ivBell;
    this.ivQrcode = ivQrcode;
    this.layoutBell = layoutBell;
    this.tvPoint = tvPoint;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false in every case and attaches by hand, so the view handed to
   * bind is the toolbar root, not parent; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the view that failed. gl_h is checked
      // first, so a layout missing both gl_h and tv_unread reports gl_h.
      id = R.id.gl_h;
      Guideline glH = ViewBindings.findChildViewById(rootView, id);
      if (glH == null) {
        break missingId;
      }

      id = R.id.iv_bell;
      AppCompatImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      AppCompatImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.layout_bell;
      ConstraintLayout layoutBell = ViewBindings.findChildViewById(rootView, id);
      if (layoutBell == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root cast happens here, after the lookups.
      return new ViewHomeToolbarBinding((ConstraintLayout) rootView, glH, ivBell, ivQrcode,
          layoutBell, tvPoint, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
