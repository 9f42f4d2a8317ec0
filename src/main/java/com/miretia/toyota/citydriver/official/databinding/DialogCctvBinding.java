/*
 * Gives typed handles to the views of R.layout.dialog_cctv, all under a ConstraintLayout root.
 * They are four Guidelines, previous and next image buttons, a ProportionalImageView, a close
 * icon, an inner ConstraintLayout, a ProgressBar, two TextViews and an outside view. Construction
 * always runs through bind, reached directly or from either inflate overload. bind resolves the
 * thirteen ids in a fixed order and builds the binding only when every one is found.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.ProportionalImageView;

public final class DialogCctvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatImageButton btnNextCctv;

  @NonNull
  public final AppCompatImageButton btnPrevCctv;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ProportionalImageView ivCctv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvCctvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vOutSide;

  /**
   * Parameters are positional and include four Guidelines, two AppCompatImageButtons and two
   * TextViews. An argument swap in bind therefore compiles cleanly yet assigns, say, the top
   * guideline to bottomGuideline.
   */
  private DialogCctvBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull AppCompatImageButton btnNextCctv,
      @NonNull AppCompatImageButton btnPrevCctv, @NonNull Guideline endGuideline,
      @NonNull ProportionalImageView ivCctv, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutDialog, @NonNull ProgressBar progressBar,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull TextView tvCctvInfo, @NonNull TextView tvTitle, @NonNull View vOutSide) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnNextCctv = btnNextCctv;
    this.btnPrevCctv = btnPrevCctv;
    this.endGuideline = endGuideline;
    this.ivCctv = ivCctv;
    this.ivClose = ivClose;
    this.layoutDialog = layoutDialog;
    this.progressBar = progressBar;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvCctvInfo = tvCctvInfo;
    this.tvTitle = tvTitle;
    this.vOutSide = vOutSide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received; every child field is a view found under it.
    return rootView;
  }

  @NonNull
  public static DialogCctvBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container supplies layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCctvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split off from inflation so that the view returned here is always the layout
    // root. With a true flag, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_cctv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCctvBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the view that was missing.
    int id;
    missingId: {
      // Order follows the fields, not the screen. Example: with btn_prev_cctv and progressBar
      // missing, bottomGuideline and btn_next_cctv are found, the break happens at btn_prev_cctv,
      // and that id is the one reported.
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btn_next_cctv;
      AppCompatImageButton btnNextCctv = ViewBindings.findChildViewById(rootView, id);
      if (btnNextCctv == null) {
        break missingId;
      }

      id = R.id.btn_prev_cctv;
      AppCompatImageButton btnPrevCctv = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevCctv == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.iv_cctv;
      // ProportionalImageView is inferred as the return type, so a plain view carrying iv_cctv
      // throws ClassCastException here rather than taking the missing-id path.
      ProportionalImageView ivCctv = ViewBindings.findChildViewById(rootView, id);
      if (ivCctv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_dialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tv_cctv_info;
      TextView tvCctvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCctvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vOutSide;
      View vOutSide = ViewBindings.findChildViewById(rootView, id);
      if (vOutSide == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned non-null. The root cast fails with
      // ClassCastException if the layout root's type changes.
      return new DialogCctvBinding((ConstraintLayout) rootView, bottomGuideline, btnNextCctv,
          btnPrevCctv, endGuideline, ivCctv, ivClose, layoutDialog, progressBar, startGuideline,
          topGuideline, tvCctvInfo, tvTitle, vOutSide);
    }
    // id still holds the value of the lookup that broke out, which getResourceName renders as a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
