/*
 * Binds the fragment_sheet_metal_painting_pic_info layout: a LinearLayout root with three
 * ImageViews and three TextViews, named for finish, unaction and working. inflate builds the tree
 * and hands the root to bind. bind looks the six children up in field order and throws on the
 * first one absent, so a returned instance holds all six.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentSheetMetalPaintingPicInfoBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivUnaction;

  @NonNull
  public final ImageView ivWorking;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvUnaction;

  @NonNull
  public final TextView tvWorking;

  private FragmentSheetMetalPaintingPicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFinish, @NonNull ImageView ivUnaction, @NonNull ImageView ivWorking,
      @NonNull TextView tvFinish, @NonNull TextView tvUnaction, @NonNull TextView tvWorking) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.ivUnaction = ivUnaction;
    this.ivWorking = ivWorking;
    this.tvFinish = tvFinish;
    this.tvUnaction = tvUnaction;
    this.tvWorking = tvWorking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetMetalPaintingPicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetMetalPaintingPicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself for bind; parent still decides
    // which layout params the root gets.
    View root = inflater.inflate(R.layout.fragment_sheet_metal_painting_pic_info, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetMetalPaintingPicInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the throw below can name the missing child; if
    // iv_finish exists but iv_unaction is missing, id is R.id.iv_unaction at the break.
    missingId: {
      id = R.id.iv_finish;
      // All image lookups come before the text lookups, so with both iv_working and tv_finish
      // missing, the error names iv_working.
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_unaction;
      ImageView ivUnaction = ViewBindings.findChildViewById(rootView, id);
      if (ivUnaction == null) {
        break missingId;
      }

      id = R.id.iv_working;
      ImageView ivWorking = ViewBindings.findChildViewById(rootView, id);
      if (ivWorking == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_unaction;
      TextView tvUnaction = ViewBindings.findChildViewById(rootView, id);
      if (tvUnaction == null) {
        break missingId;
      }

      id = R.id.tv_working;
      TextView tvWorking = ViewBindings.findChildViewById(rootView, id);
      if (tvWorking == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentSheetMetalPaintingPicInfoBinding((LinearLayout) rootView, ivFinish,
          ivUnaction, ivWorking, tvFinish, tvUnaction, tvWorking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
