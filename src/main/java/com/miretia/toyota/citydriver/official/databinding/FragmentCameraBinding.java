/*
 * Binds the fragment_camera layout, which has a PreviewView among its children, into one holder of
 * typed fields. inflate builds the tree and passes its root to bind; bind casts that root, then
 * looks up seventeen required children in a fixed order, stopping at the first one that is absent
 * and throwing a NullPointerException with its resource name. cameraContainer is never searched
 * for by id: it is the root itself, so that field and getRoot return the same object. Every field
 * is assigned once in the private constructor and never changed afterwards.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns it by casting the root, not through an id lookup.
   */
  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Guidelines are views in the tree too, so they are found and required like any other child; a
   * layout without them fails to bind.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageButton ibTakePhoto;

  @NonNull
  public final ImageView imgAlbumSelect;

  @NonNull
  public final ImageView imgHimt;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ConstraintLayout llTitleContainer;

  /**
   * Only the reference to the preview view is kept here; this class does not start, configure or
   * attach anything to it.
   */
  @NonNull
  public final PreviewView pvScanner;

  @NonNull
  public final TextView tHint;

  @NonNull
  public final TextView tTakePhoto;

  @NonNull
  public final TextView textView32;

  /**
   * Typed as the AppCompat Toolbar; a view of another class at this id would fail the implicit
   * cast when it is assigned in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances only come from bind, after all seventeen lookups have returned a view.
   */
  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraContainer, @NonNull ConstraintLayout constraintLayout13,
      @NonNull ConstraintLayout constraintLayout14, @NonNull ConstraintLayout constraintLayout15,
      @NonNull ConstraintLayout constraintLayout6, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull ImageButton ibTakePhoto,
      @NonNull ImageView imgAlbumSelect, @NonNull ImageView imgHimt,
      @NonNull LinearLayout linearLayout5, @NonNull ConstraintLayout llTitleContainer,
      @NonNull PreviewView pvScanner, @NonNull TextView tHint, @NonNull TextView tTakePhoto,
      @NonNull TextView textView32, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout6 = constraintLayout6;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.ibTakePhoto = ibTakePhoto;
    this.imgAlbumSelect = imgAlbumSelect;
    this.imgHimt = imgHimt;
    this.linearLayout5 = linearLayout5;
    this.llTitleContainer = llTitleContainer;
    this.pvScanner = pvScanner;
    this.tHint = tHint;
    this.tTakePhoto = tTakePhoto;
    this.textView32 = textView32;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout parameters; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // id is set before each lookup and read after the block, which is why it is declared outside
    // the label.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException straight away, before any missing-view check, and the same cast at the
      // return can then only succeed.
      ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

      // Lookups run top to bottom and stop at the first miss; for example, if both guideline5 and
      // pv_scanner were absent, id would stop at R.id.guideline5 and only that id would be
      // reported.
      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.ib_take_photo;
      ImageButton ibTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ibTakePhoto == null) {
        break missingId;
      }

      id = R.id.img_album_select;
      ImageView imgAlbumSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbumSelect == null) {
        break missingId;
      }

      id = R.id.imgHimt;
      ImageView imgHimt = ViewBindings.findChildViewById(rootView, id);
      if (imgHimt == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.llTitleContainer;
      ConstraintLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.pv_scanner;
      PreviewView pvScanner = ViewBindings.findChildViewById(rootView, id);
      if (pvScanner == null) {
        break missingId;
      }

      id = R.id.tHint;
      TextView tHint = ViewBindings.findChildViewById(rootView, id);
      if (tHint == null) {
        break missingId;
      }

      id = R.id.t_take_photo;
      TextView tTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tTakePhoto == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      // A view with this id that is not an AppCompat Toolbar throws ClassCastException here
      // instead of reaching the null check.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cameraContainer, so the two fields
      // alias one view.
      return new FragmentCameraBinding((ConstraintLayout) rootView, cameraContainer,
          constraintLayout13, constraintLayout14, constraintLayout15, constraintLayout6, guideline5,
          guideline6, ibTakePhoto, imgAlbumSelect, imgHimt, linearLayout5, llTitleContainer,
          pvScanner, tHint, tTakePhoto, textView32, toolbar, toolbarTitle);
    }
    // Reached only by a break, so id is always the first required child that was not found; the
    // message uses the package:type/entry name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
