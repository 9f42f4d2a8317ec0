/*
 * Connects the national_freeway_fragment layout to typed fields: a ConstraintLayout root holding a
 * direction container, four guidelines, two background views, a RecyclerView and two TextView
 * labels. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which looks up every child by id and
 * builds the instance through the private constructor. Every field is final and set once, so an
 * instance only mirrors the views that existed when bind ran.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Instances come only from bind, because the constructor is private, and each public field is
 * non-null once construction succeeds, since bind throws before constructing if any view is
 * missing.
 */
public final class NationalFreewayFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDirection;

  @NonNull
  public final Guideline glTopNorthLeft;

  @NonNull
  public final Guideline glTopNorthRight;

  @NonNull
  public final Guideline glTopSouthLeft;

  @NonNull
  public final Guideline glTopSouthRight;

  @NonNull
  public final View northBg;

  @NonNull
  public final RecyclerView rvHighwayCctvList;

  @NonNull
  public final View southBg;

  @NonNull
  public final TextView tvLeftDirectionLabel;

  @NonNull
  public final TextView tvRightDirectionLabel;

  /**
   * Stores the references as given, with no checks of its own; bind is its only caller and has
   * already rejected any missing view.
   */
  private NationalFreewayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDirection, @NonNull Guideline glTopNorthLeft,
      @NonNull Guideline glTopNorthRight, @NonNull Guideline glTopSouthLeft,
      @NonNull Guideline glTopSouthRight, @NonNull View northBg,
      @NonNull RecyclerView rvHighwayCctvList, @NonNull View southBg,
      @NonNull TextView tvLeftDirectionLabel, @NonNull TextView tvRightDirectionLabel) {
    this.rootView = rootView;
    this.clDirection = clDirection;
    this.glTopNorthLeft = glTopNorthLeft;
    this.glTopNorthRight = glTopNorthRight;
    this.glTopSouthLeft = glTopSouthLeft;
    this.glTopSouthRight = glTopSouthRight;
    this.northBg = northBg;
    this.rvHighwayCctvList = rvHighwayCctvList;
    this.southBg = southBg;
    this.tvLeftDirectionLabel = tvLeftDirectionLabel;
    this.tvRightDirectionLabel = tvRightDirectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NationalFreewayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NationalFreewayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attachment is
    // always false here and, when asked for, done below with addView before bind runs.
    View root = inflater.inflate(R.layout.national_freeway_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NationalFreewayFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup and breaks out of this labeled block on null, so
    // afterwards id names the first missing view in lookup order; for example, if north_bg is
    // absent, cl_direction and the four guidelines are found and id ends as R.id.north_bg.
    missingId: {
      id = R.id.cl_direction;
      ConstraintLayout clDirection = ViewBindings.findChildViewById(rootView, id);
      if (clDirection == null) {
        break missingId;
      }

      id = R.id.gl_top_north_left;
      Guideline glTopNorthLeft = ViewBindings.findChildViewById(rootView, id);
      if (glTopNorthLeft == null) {
        break missingId;
      }

      id = R.id.gl_top_north_right;
      Guideline glTopNorthRight = ViewBindings.findChildViewById(rootView, id);
      if (glTopNorthRight == null) {
        break missingId;
      }

      id = R.id.gl_top_south_left;
      Guideline glTopSouthLeft = ViewBindings.findChildViewById(rootView, id);
      if (glTopSouthLeft == null) {
        break missingId;
      }

      id = R.id.gl_top_south_right;
      Guideline glTopSouthRight = ViewBindings.findChildViewById(rootView, id);
      if (glTopSouthRight == null) {
        break missingId;
      }

      id = R.id.north_bg;
      View northBg = ViewBindings.findChildViewById(rootView, id);
      if (northBg == null) {
        break missingId;
      }

      id = R.id.rv_highway_cctv_list;
      RecyclerView rvHighwayCctvList = ViewBindings.findChildViewById(rootView, id);
      if (rvHighwayCctvList == null) {
        break missingId;
      }

      id = R.id.south_bg;
      View southBg = ViewBindings.findChildViewById(rootView, id);
      if (southBg == null) {
        break missingId;
      }

      id = R.id.tv_left_direction_label;
      TextView tvLeftDirectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDirectionLabel == null) {
        break missingId;
      }

      id = R.id.tv_right_direction_label;
      TextView tvRightDirectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDirectionLabel == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException rather than the missing-view exception.
      return new NationalFreewayFragmentBinding((ConstraintLayout) rootView, clDirection,
          glTopNorthLeft, glTopNorthRight, glTopSouthLeft, glTopSouthRight, northBg,
          rvHighwayCctvList, southBg, tvLeftDirectionLabel, tvRightDirectionLabel);
    }
    // Reached only through a break; the id becomes its full resource name for the message, and an
    // exception is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
