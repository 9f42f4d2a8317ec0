/*
 * Exposes the two views of the collection screen layout, a LinearLayout and a RecyclerView,
 * through inflate and bind methods that mirror the other bindings here. bind requires both ids,
 * checking ll_no_collection first, and throws naming the first missing one, so a returned instance
 * never holds null.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentChargingStationCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNoCollection;

  @NonNull
  public final RecyclerView recyclerViewCollection;

  private FragmentChargingStationCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNoCollection, @NonNull RecyclerView recyclerViewCollection) {
    this.rootView = rootView;
    this.llNoCollection = llNoCollection;
    this.recyclerViewCollection = recyclerViewCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingStationCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingStationCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_charging_station_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingStationCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if ll_no_collection exists but recycler_view_collection does not, id is
    // R.id.recycler_view_collection when the block is left, and that name ends the message.
    missingId: {
      id = R.id.ll_no_collection;
      LinearLayout llNoCollection = ViewBindings.findChildViewById(rootView, id);
      if (llNoCollection == null) {
        break missingId;
      }

      id = R.id.recycler_view_collection;
      RecyclerView recyclerViewCollection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCollection == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with another root type fails with
      // ClassCastException even after both lookups succeed.
      return new FragmentChargingStationCollectionBinding((ConstraintLayout) rootView, llNoCollection,
          recyclerViewCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
