/*
 * Binds the three views of the fragment_charging_station_search layout (container_search,
 * recycler_search_result and search_bar) to final fields. inflate builds the tree and hands its
 * root to bind. bind looks up each id in turn and throws a NullPointerException naming the first
 * one not found; otherwise it returns an instance holding the root and the three views.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentChargingStationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerSearch;

  @NonNull
  public final RecyclerView recyclerSearchResult;

  @NonNull
  public final EditText searchBar;

  private FragmentChargingStationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerSearch, @NonNull RecyclerView recyclerSearchResult,
      @NonNull EditText searchBar) {
    this.rootView = rootView;
    this.containerSearch = containerSearch;
    this.recyclerSearchResult = recyclerSearchResult;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingStationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingStationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back for bind; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_charging_station_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingStationSearchBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its resource name below.
    int id;
    // container_search is checked first, then the result list, then the search field, and this
    // order decides which id the exception names when more than one is absent.
    missingId: {
      id = R.id.container_search;
      ConstraintLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.recycler_search_result;
      RecyclerView recyclerSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchResult == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; a different root type throws ClassCastException
      // here rather than the missing-view error.
      return new FragmentChargingStationSearchBinding((ConstraintLayout) rootView, containerSearch,
          recyclerSearchResult, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
