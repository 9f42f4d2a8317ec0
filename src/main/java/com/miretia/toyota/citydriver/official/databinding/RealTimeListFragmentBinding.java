/*
 * Binds the real_time_list_fragment layout to typed references for thirteen views found by id.
 * These are a direction header (clDirection, four Guidelines, northBg, southBg and two direction
 * labels), a top bar, a TabLayout and two RecyclerViews. A caller can inflate through either
 * inflate overload or pass an already inflated root to bind. Both paths end in bind, which
 * resolves each view once, so reading a field later costs no lookup. The root must be a
 * ConstraintLayout, and every listed id must be present beneath it or binding fails.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.miretia.toyota.citydriver.official.R;

/**
 * All fields are final and set once, so a binding keeps pointing at the same views for its whole
 * life; a fresh inflation needs a fresh binding.
 */
public final class RealTimeListFragmentBinding implements ViewBinding {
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
  public final LinearLayoutCompat llTopBar;

  @NonNull
  public final View northBg;

  @NonNull
  public final RecyclerView rvHighwayCctvList;

  @NonNull
  public final RecyclerView rvHighwaySelector;

  @NonNull
  public final View southBg;

  @NonNull
  public final TabLayout tblTraffic;

  @NonNull
  public final TextView tvLeftDirectionLabel;

  @NonNull
  public final TextView tvRightDirectionLabel;

  private RealTimeListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDirection, @NonNull Guideline glTopNorthLeft,
      @NonNull Guideline glTopNorthRight, @NonNull Guideline glTopSouthLeft,
      @NonNull Guideline glTopSouthRight, @NonNull LinearLayoutCompat llTopBar,
      @NonNull View northBg, @NonNull RecyclerView rvHighwayCctvList,
      @NonNull RecyclerView rvHighwaySelector, @NonNull View southBg,
      @NonNull TabLayout tblTraffic, @NonNull TextView tvLeftDirectionLabel,
      @NonNull TextView tvRightDirectionLabel) {
    this.rootView = rootView;
    this.clDirection = clDirection;
    this.glTopNorthLeft = glTopNorthLeft;
    this.glTopNorthRight = glTopNorthRight;
    this.glTopSouthLeft = glTopSouthLeft;
    this.glTopSouthRight = glTopSouthRight;
    this.llTopBar = llTopBar;
    this.northBg = northBg;
    this.rvHighwayCctvList = rvHighwayCctvList;
    this.rvHighwaySelector = rvHighwaySelector;
    this.southBg = southBg;
    this.tblTraffic = tblTraffic;
    this.tvLeftDirectionLabel = tvLeftDirectionLabel;
    this.tvRightDirectionLabel = tvRightDirectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very ConstraintLayout that was inflated or passed to bind, typed as
    // ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static RealTimeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container; use the
    // three-argument form when the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealTimeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters, and attaching is always false
    // here; attaching, if asked, is done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.real_time_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealTimeListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor with id still holding
    // the id that failed; the return inside the block runs only when every lookup succeeded.
    missingId: {
      id = R.id.cl_direction;
      // findChildViewById searches only beneath rootView, so the root itself never matches; the
      // view's class is checked only by the cast at this assignment.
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

      id = R.id.ll_top_bar;
      LinearLayoutCompat llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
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

      id = R.id.rv_highway_selector;
      RecyclerView rvHighwaySelector = ViewBindings.findChildViewById(rootView, id);
      if (rvHighwaySelector == null) {
        break missingId;
      }

      id = R.id.south_bg;
      View southBg = ViewBindings.findChildViewById(rootView, id);
      if (southBg == null) {
        break missingId;
      }

      id = R.id.tbl_traffic;
      TabLayout tblTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tblTraffic == null) {
        break missingId;
      }

      // If only tv_left_direction_label were absent, the eleven lookups before it succeed, this
      // one breaks out, and tv_right_direction_label is never checked.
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

      // The cast requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, even after every lookup succeeded.
      return new RealTimeListFragmentBinding((ConstraintLayout) rootView, clDirection,
          glTopNorthLeft, glTopNorthRight, glTopSouthLeft, glTopSouthRight, llTopBar, northBg,
          rvHighwayCctvList, rvHighwaySelector, southBg, tblTraffic, tvLeftDirectionLabel,
          tvRightDirectionLabel);
    }
    // Reached only through a break, so id holds the first lookup that came back null;
    // getResourceName turns that int into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
