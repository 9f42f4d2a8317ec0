/*
 * Binds the real time traffic layout's top bar, highway selector list, tab strip and page view to
 * typed fields under a ConstraintLayout root. inflate creates the views and defers to bind. bind
 * checks each of the four ids in order and throws a NullPointerException naming the first one it
 * cannot find. The binding only holds references; setting adapters or linking the tabs to the
 * pages is left to the code that uses it.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.miretia.toyota.citydriver.official.R;

public final class FragmentRealTimeTrafficBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTopBar;

  @NonNull
  public final RecyclerView rvHighwaySelector;

  @NonNull
  public final TabLayout tblTraffic;

  @NonNull
  public final ViewPager2 vp2Traffic;

  private FragmentRealTimeTrafficBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llTopBar, @NonNull RecyclerView rvHighwaySelector,
      @NonNull TabLayout tblTraffic, @NonNull ViewPager2 vp2Traffic) {
    this.rootView = rootView;
    this.llTopBar = llTopBar;
    this.rvHighwaySelector = rvHighwaySelector;
    this.tblTraffic = tblTraffic;
    this.vp2Traffic = vp2Traffic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealTimeTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is unattached and the caller owns placing
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealTimeTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is asked for, it happens through addView,
    // so inflate still returns the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_real_time_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealTimeTrafficBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The four lookups run in field order, so a layout lacking both tbl_traffic and vp2_traffic
    // reports only tbl_traffic.
    missingId: {
      id = R.id.ll_top_bar;
      LinearLayoutCompat llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.rv_highway_selector;
      RecyclerView rvHighwaySelector = ViewBindings.findChildViewById(rootView, id);
      if (rvHighwaySelector == null) {
        break missingId;
      }

      id = R.id.tbl_traffic;
      TabLayout tblTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tblTraffic == null) {
        break missingId;
      }

      id = R.id.vp2_traffic;
      ViewPager2 vp2Traffic = ViewBindings.findChildViewById(rootView, id);
      if (vp2Traffic == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's ConstraintLayout root; it runs only after all
      // four children were found.
      return new FragmentRealTimeTrafficBinding((ConstraintLayout) rootView, llTopBar,
          rvHighwaySelector, tblTraffic, vp2Traffic);
    }
    // Reached only through a break, so id is always the one that failed; its resource name makes
    // the exception message point at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
