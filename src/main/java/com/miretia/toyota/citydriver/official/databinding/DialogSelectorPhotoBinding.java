/*
 * Holds the eight child views of the dialog_selector_photo layout, three of them Guideline
 * helpers, together with its ConstraintLayout root. Callers get an instance only through inflate
 * or bind. inflate creates the tree and passes its root to bind, which looks each view up by id,
 * stops at the first one not found, and throws a NullPointerException with that id's resource
 * name. Every field is final, so a binding stays tied to the one tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogSelectorPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvBtnPhotoGallery;

  @NonNull
  public final TextView tvBtnTakeAPhoto;

  /**
   * vOutSide and viewLine are typed only as View, so bind accepts any view class at those ids.
   */
  @NonNull
  public final View vOutSide;

  @NonNull
  public final View viewLine;

  /**
   * Only stores references; the private constructor leaves bind as the single path that checks
   * every view exists.
   */
  private DialogSelectorPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull AppCompatButton btnCancel,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull TextView tvBtnPhotoGallery, @NonNull TextView tvBtnTakeAPhoto,
      @NonNull View vOutSide, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnCancel = btnCancel;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.tvBtnPhotoGallery = tvBtnPhotoGallery;
    this.tvBtnTakeAPhoto = tvBtnTakeAPhoto;
    this.vOutSide = vOutSide;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root as ConstraintLayout; this is the view a caller places into its dialog.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater drops the root's XML layout params, and attaching getRoot is left
   * to the caller.
   */
  @NonNull
  public static DialogSelectorPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the root's layout params still come from parent, then
   * adds the root by hand. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogSelectorPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_selector_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order. For example, with btn_cancel and view_line missing, the error
   * names btn_cancel, and view_line is never checked.
   */
  @NonNull
  public static DialogSelectorPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tv_btn_photo_gallery;
      TextView tvBtnPhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPhotoGallery == null) {
        break missingId;
      }

      id = R.id.tv_btn_take_a_photo;
      TextView tvBtnTakeAPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTakeAPhoto == null) {
        break missingId;
      }

      id = R.id.vOutSide;
      View vOutSide = ViewBindings.findChildViewById(rootView, id);
      if (vOutSide == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogSelectorPhotoBinding((ConstraintLayout) rootView, bottomGuideline, btnCancel,
          endGuideline, startGuideline, tvBtnPhotoGallery, tvBtnTakeAPhoto, vOutSide, viewLine);
    }
    // getResourceName yields the package:id/entry form, so the message shows which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
