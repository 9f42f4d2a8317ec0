/*
 * Binds the bottom_sheet_parking_info layout, whose ConstraintLayout root contains a
 * BannerViewPager and an IndicatorView from the com.zhpan packages alongside a recycler, the
 * header container, three text views and an image view. Inflating goes through bind, which
 * searches for all eight children by id, ad first and view last, and throws on the first one
 * missing. The constructor stores the found references in final fields, so the binding never
 * re-resolves them.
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
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class BottomSheetParkingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager ad;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView mapItemList;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvFindCount;

  @NonNull
  public final TextView tvFound;

  @NonNull
  public final ImageView view;

  private BottomSheetParkingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager ad, @NonNull IndicatorView indicatorView,
      @NonNull ConstraintLayout layoutHeader, @NonNull RecyclerView mapItemList,
      @NonNull TextView textView18, @NonNull TextView tvFindCount, @NonNull TextView tvFound,
      @NonNull ImageView view) {
    this.rootView = rootView;
    this.ad = ad;
    this.indicatorView = indicatorView;
    this.layoutHeader = layoutHeader;
    this.mapItemList = mapItemList;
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
  public static BottomSheetParkingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller is responsible for placing
    // the root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetParkingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent, if given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_parking_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, since there is
      // nothing to add the root to.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetParkingInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.ad;
      // The lookup is generic, so the type check happens on assignment; if the view with this id
      // is not a BannerViewPager, this line fails with ClassCastException.
      BannerViewPager ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.map_item_list;
      RecyclerView mapItemList = ViewBindings.findChildViewById(rootView, id);
      if (mapItemList == null) {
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

      // Every one of the eight lookups succeeded; the root itself must be a ConstraintLayout or
      // this cast throws.
      return new BottomSheetParkingInfoBinding((ConstraintLayout) rootView, ad, indicatorView,
          layoutHeader, mapItemList, textView18, tvFindCount, tvFound, view);
    }
    // Reports only the first absent id, e.g. if indicator_view and map_item_list are both missing,
    // the message names indicator_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
