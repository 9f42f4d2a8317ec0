/*
 * Holds typed references to the views of the fragment_gas_station layout so callers need no
 * repeated ID lookups. Either inflate overload loads that layout and passes its root to bind,
 * which finds each required child by ID in a fixed order and hands them all to the private
 * constructor. bind can also be called directly on a view that was already inflated elsewhere.
 * Four children are wrapped in their own binding classes rather than kept as raw views, and every
 * field is assigned once and never changes afterwards.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.zhpan.bannerview.BannerViewPager;

// 這個類別代表「fragment_gas_station.xml」這個版面的綁定物件
public final class FragmentGasStationBinding implements ViewBinding {

  // 保存整個版面（最上層的 ConstraintLayout）
  @NonNull
  private final ConstraintLayout rootView;

  // 綁定輪播、地圖、按鈕等元件
  @NonNull
  public final BannerViewPager banner;

  /**
   * Not the view itself but a binding built by passing the view with ID btn_find_me to
   * ButtonFloatFindMeBinding.bind; the raw view is not stored in this class.
   */
  @NonNull
  public final ButtonFloatFindMeBinding btnFindMe;

  @NonNull
  public final AppCompatImageView btnGoGasPriceInfo;

  /**
   * Also a nested binding, built from the view with ID btn_search_this_area.
   */
  @NonNull
  public final ButtonFloatSearchThisAreaBinding btnSearchThisArea;

  /**
   * Nested binding built from the view with ID btn_show_list.
   */
  @NonNull
  public final ButtonFloatShowListBinding btnShowList;

  @NonNull
  public final ConstraintLayout btnShowMap;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Nested binding built from the view with ID gas_station_bottom_sheet, so the bottom sheet's own
   * children are reached through this field.
   */
  @NonNull
  public final BottomSheetGasStationBinding gasStationBottomSheet;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout layoutGasInfoBar;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView tvOilPriceAnnouncement;

  @NonNull
  public final TextView tvShowMap;

  // 私有建構子 → 只能透過 inflate / bind 產生
  private FragmentGasStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager banner, @NonNull ButtonFloatFindMeBinding btnFindMe,
      @NonNull AppCompatImageView btnGoGasPriceInfo,
      @NonNull ButtonFloatSearchThisAreaBinding btnSearchThisArea,
      @NonNull ButtonFloatShowListBinding btnShowList, @NonNull ConstraintLayout btnShowMap,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull BottomSheetGasStationBinding gasStationBottomSheet, @NonNull ImageView imageView5,
      @NonNull ConstraintLayout layoutGasInfoBar, @NonNull FragmentContainerView map,
      @NonNull TextView tvOilPriceAnnouncement, @NonNull TextView tvShowMap) {
    // Only bind calls this constructor, and only after every lookup has returned a non-null view,
    // so no field of a constructed binding is ever null.
    this.rootView = rootView;
    this.banner = banner;
    this.btnFindMe = btnFindMe;
    this.btnGoGasPriceInfo = btnGoGasPriceInfo;
    this.btnSearchThisArea = btnSearchThisArea;
    this.btnShowList = btnShowList;
    this.btnShowMap = btnShowMap;
    this.coordinatorLayout = coordinatorLayout;
    this.gasStationBottomSheet = gasStationBottomSheet;
    this.imageView5 = imageView5;
    this.layoutGasInfoBar = layoutGasInfoBar;
    this.map = map;
    this.tvOilPriceAnnouncement = tvOilPriceAnnouncement;
    this.tvShowMap = tvShowMap;
  }

  // 回傳整個版面的根元件
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, already cast, so callers get the ConstraintLayout
    // type without casting.
    return rootView;
  }

  // 使用 LayoutInflater 將 XML 轉為 View 物件
  @NonNull
  public static FragmentGasStationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGasStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is always deferred here and done by addView below, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_gas_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind run on the new root whether or not it was attached.
    return bind(root);
  }

  // 綁定 XML 中每一個 ID 到對應的成員變數
  @NonNull
  public static FragmentGasStationBinding bind(@NonNull View rootView) {

    // Holds the ID of the lookup in progress; when a lookup fails, the break leaves it at that ID,
    // which the code after the block turns into the error message.
    int id;
    // Labeled block: any break jumps past the return straight to the throw, so the constructor
    // runs only when every lookup below found its view.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants and returns null when none has the ID.
      // The order of the checks decides which missing ID is reported: if both banner and map are
      // absent, only banner is named.
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_find_me;
      // Found as a plain View and then handed to ButtonFloatFindMeBinding.bind, which resolves
      // that layout's own children.
      View btnFindMe = ViewBindings.findChildViewById(rootView, id);
      if (btnFindMe == null) {
        break missingId;
      }
      ButtonFloatFindMeBinding btnFindMeBinding = ButtonFloatFindMeBinding.bind(btnFindMe);

      id = R.id.btn_go_gas_price_info;
      AppCompatImageView btnGoGasPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnGoGasPriceInfo == null) {
        break missingId;
      }

      id = R.id.btn_search_this_area;
      View btnSearchThisArea = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchThisArea == null) {
        break missingId;
      }
      ButtonFloatSearchThisAreaBinding btnSearchThisAreaBinding = ButtonFloatSearchThisAreaBinding
          .bind(btnSearchThisArea);

      id = R.id.btn_show_list;
      View btnShowList = ViewBindings.findChildViewById(rootView, id);
      if (btnShowList == null) {
        break missingId;
      }
      ButtonFloatShowListBinding btnShowListBinding = ButtonFloatShowListBinding.bind(btnShowList);

      id = R.id.btn_show_map;
      ConstraintLayout btnShowMap = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMap == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.gas_station_bottom_sheet;
      View gasStationBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (gasStationBottomSheet == null) {
        break missingId;
      }
      BottomSheetGasStationBinding gasStationBottomSheetBinding = BottomSheetGasStationBinding
          .bind(gasStationBottomSheet);

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.layoutGasInfoBar;
      ConstraintLayout layoutGasInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutGasInfoBar == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tv_oil_price_announcement;
      TextView tvOilPriceAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvOilPriceAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_show_map;
      TextView tvShowMap = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMap == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type would throw
      // ClassCastException here, after all lookups have passed.
      return new FragmentGasStationBinding((ConstraintLayout) rootView, banner, btnFindMeBinding,
          btnGoGasPriceInfo, btnSearchThisAreaBinding, btnShowListBinding, btnShowMap,
          coordinatorLayout, gasStationBottomSheetBinding, imageView5, layoutGasInfoBar, map,
          tvOilPriceAnnouncement, tvShowMap);
    }
    // getResourceName turns the failing int ID back into its full resource name, so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
