/*
 * Binds the highway_fragment layout, whose ConstraintLayout root contains a container, four
 * guidelines, two plain views, a RecyclerView and two text labels. inflate produces the tree and
 * passes it to bind, which looks up each required child by id in order and throws with the
 * resource name of the first absent one. Unlike the other children, nestScv is never looked up:
 * bind assigns it the root itself, so getRoot and nestScv return the same object.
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

public final class HighwayFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDirection;

  /**
   * Guidelines are invisible ConstraintLayout positioning helpers, but they carry ids, so bind
   * requires each of them to be present.
   */
  @NonNull
  public final Guideline glTopNorthLeft;

  @NonNull
  public final Guideline glTopNorthRight;

  @NonNull
  public final Guideline glTopSouthLeft;

  @NonNull
  public final Guideline glTopSouthRight;

  /**
   * The same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout nestScv;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View northBg;

  /**
   * This binding only finds the list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvHighwayCctvList;

  @NonNull
  public final View southBg;

  @NonNull
  public final TextView tvLeftDirectionLabel;

  @NonNull
  public final TextView tvRightDirectionLabel;

  private HighwayFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDirection, @NonNull Guideline glTopNorthLeft,
      @NonNull Guideline glTopNorthRight, @NonNull Guideline glTopSouthLeft,
      @NonNull Guideline glTopSouthRight, @NonNull ConstraintLayout nestScv,
      @NonNull View northBg, @NonNull RecyclerView rvHighwayCctvList, @NonNull View southBg,
      @NonNull TextView tvLeftDirectionLabel, @NonNull TextView tvRightDirectionLabel) {
    this.rootView = rootView;
    this.clDirection = clDirection;
    this.glTopNorthLeft = glTopNorthLeft;
    this.glTopNorthRight = glTopNorthRight;
    this.glTopSouthLeft = glTopSouthLeft;
    this.glTopSouthRight = glTopSouthRight;
    this.nestScv = nestScv;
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
  public static HighwayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighwayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root bind expects. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.highway_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighwayFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id set to that child. For example, if only north_bg is
    // missing, the five lookups before it succeed, the root cast runs, and the error names
    // north_bg.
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

      // The root is cast midway through the checks. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before north_bg and the later ids are checked.
      ConstraintLayout nestScv = (ConstraintLayout) rootView;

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

      // The root reaches the constructor twice: once as rootView and once as nestScv.
      return new HighwayFragmentBinding((ConstraintLayout) rootView, clDirection, glTopNorthLeft,
          glTopNorthRight, glTopSouthLeft, glTopSouthRight, nestScv, northBg, rvHighwayCctvList,
          southBg, tvLeftDirectionLabel, tvRightDirectionLabel);
    }
    // getResourceName gives the failing id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
