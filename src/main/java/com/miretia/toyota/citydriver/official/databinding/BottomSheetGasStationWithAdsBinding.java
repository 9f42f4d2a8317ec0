/*
 * Binds the bottom_sheet_gas_station_with_ads layout, exposing its ConstraintLayout root together
 * with a station recycler, an ad image, the header container, three text views and a second image
 * view. Both inflate overloads build the tree and pass it to bind, which checks for all seven
 * children in turn and throws on the first absent one. Compared with the plain gas station sheet
 * it adds img_ad and textView18 and has no tv_find_end.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class BottomSheetGasStationWithAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gasStationList;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvFindCount;

  @NonNull
  public final TextView tvFound;

  @NonNull
  public final ImageView view;

  private BottomSheetGasStationWithAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gasStationList, @NonNull ImageView imgAd,
      @NonNull ConstraintLayout layoutHeader, @NonNull TextView textView18,
      @NonNull TextView tvFindCount, @NonNull TextView tvFound, @NonNull ImageView view) {
    this.rootView = rootView;
    this.gasStationList = gasStationList;
    this.imgAd = imgAd;
    this.layoutHeader = layoutHeader;
    this.textView18 = textView18;
    this.tvFindCount = tvFindCount;
    this.tvFound = tvFound;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGasStationWithAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, leaving the returned root outside any hierarchy until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGasStationWithAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attachment; parent, if present, contributes only
    // layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_gas_station_with_ads, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGasStationWithAdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.gas_station_list;
      RecyclerView gasStationList = ViewBindings.findChildViewById(rootView, id);
      if (gasStationList == null) {
        break missingId;
      }

      // img_ad is required like every other child here, so a layout variant lacking the ad image
      // cannot be bound by this class.
      id = R.id.img_ad;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv_find_count;
      TextView tvFindCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFindCount == null) {
        break missingId;
      }

      id = R.id.tv_found;
      TextView tvFound = ViewBindings.findChildViewById(rootView, id);
      if (tvFound == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point; the root still has to be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new BottomSheetGasStationWithAdsBinding((ConstraintLayout) rootView, gasStationList,
          imgAd, layoutHeader, textView18, tvFindCount, tvFound, view);
    }
    // id holds whichever lookup failed first, e.g. with img_ad and tv_found both absent, the
    // message names img_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
