/*
 * Binds the urban_expressway_fragment layout to typed references for ten views. These are the same
 * direction header as RealTimeListFragmentBinding (clDirection, four Guidelines, northBg, southBg
 * and two direction labels) plus one RecyclerView, rvHighwayCctvList; there are no fields for
 * llTopBar, tblTraffic or rvHighwaySelector. Either inflate overload or a direct bind call yields
 * a binding. bind looks up all ten ids in declaration order before calling the private
 * constructor, and throws naming the first absent one. The root must be a ConstraintLayout.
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

public final class UrbanExpresswayFragmentBinding implements ViewBinding {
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
   * Private, so bind is the only source of instances; by the time it runs, all ten references are
   * known non-null.
   */
  private UrbanExpresswayFragmentBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the ConstraintLayout that was inflated or passed to bind, typed so no cast is
    // needed.
    return rootView;
  }

  @NonNull
  public static UrbanExpresswayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrbanExpresswayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off in the inflater call so the parent only lends layout parameters; a true
    // attachToParent adds the root by hand and so needs a non-null parent.
    View root = inflater.inflate(R.layout.urban_expressway_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrbanExpresswayFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id holding its id; the constructor call is reached
    // only when all ten succeed.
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

      // northBg and southBg are typed as plain View, so a view of any class with these ids
      // satisfies the lookup.
      id = R.id.north_bg;
      View northBg = ViewBindings.findChildViewById(rootView, id);
      if (northBg == null) {
        break missingId;
      }

      // If only rv_highway_cctv_list were absent, the six lookups before it succeed, this one
      // breaks, and the three after it are never run.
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

      // The root must be a ConstraintLayout; another root class throws ClassCastException here
      // after all lookups passed.
      return new UrbanExpresswayFragmentBinding((ConstraintLayout) rootView, clDirection,
          glTopNorthLeft, glTopNorthRight, glTopSouthLeft, glTopSouthRight, northBg,
          rvHighwayCctvList, southBg, tvLeftDirectionLabel, tvRightDirectionLabel);
    }
    // id holds the first lookup that returned null; getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
