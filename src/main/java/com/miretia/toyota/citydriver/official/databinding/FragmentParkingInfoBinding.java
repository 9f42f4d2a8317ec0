/*
 * Binds the views of the fragment_parking_info layout to typed final fields, so callers reach them
 * without their own lookups. inflate turns the layout resource into a view tree and passes its
 * root to bind. bind looks up each required child by id, wraps four of them in their own binding
 * objects, and hands all results to the private constructor. A missing child stops bind with a
 * NullPointerException that names the first absent id, so a half-filled binding is never built.
 * After construction the object holds no mutable state, and getRoot returns the same root layout
 * each time.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Implements ViewBinding, so code written against that interface can take this object and reach
 * the layout root through getRoot.
 */
public final class FragmentParkingInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ImageView btnCarPosition;

  @NonNull
  public final ImageView btnCloseParkingCarArea;

  /**
   * Holds a nested binding made by ButtonFloatFindMeBinding.bind from the view found under
   * btn_find_me, not that view itself. The same holds for btnSearchThisArea, btnShowList and
   * parkingInfoBottomSheet.
   */
  @NonNull
  public final ButtonFloatFindMeBinding btnFindMe;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final AppCompatButton btnParkingInfo;

  @NonNull
  public final AppCompatButton btnParkingInfoOpenMapApp;

  @NonNull
  public final ButtonFloatSearchThisAreaBinding btnSearchThisArea;

  @NonNull
  public final ButtonFloatShowListBinding btnShowList;

  @NonNull
  public final ConstraintLayout btnShowMap;

  @NonNull
  public final ConstraintLayout clParkingCarArea;

  @NonNull
  public final ConstraintLayout clParkingInfo;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The guideline fields are found and checked like every other child, so removing a guideline
   * from the layout also makes bind throw.
   */
  @NonNull
  public final Guideline glBtnCloseLeft;

  @NonNull
  public final Guideline glBtnCloseRight;

  @NonNull
  public final Guideline glButtonSplit;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final BottomSheetParkingInfoBinding parkingInfoBottomSheet;

  @NonNull
  public final RecyclerView rvCarsLicences;

  @NonNull
  public final TextView tvAllDayOpen;

  @NonNull
  public final TextView tvLastUpdateTimeTitle;

  @NonNull
  public final TextView tvLastUpdateTimeUnit;

  @NonNull
  public final TextView tvLastUpdateTimeValue;

  @NonNull
  public final TextView tvParkingAmountUnit;

  @NonNull
  public final TextView tvParkingAmountValue;

  @NonNull
  public final TextView tvParkingDiscountUnit;

  @NonNull
  public final TextView tvParkingDiscountValue;

  @NonNull
  public final TextView tvParkingPlaceName;

  @NonNull
  public final TextView tvParkingTimesUnit;

  @NonNull
  public final TextView tvParkingTimesValue;

  @NonNull
  public final ImageView tvPs;

  @NonNull
  public final TextView tvPsDescript;

  @NonNull
  public final TextView tvShowMap;

  @NonNull
  public final View viewSpace;

  private FragmentParkingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager banner, @NonNull ImageView btnCarPosition,
      @NonNull ImageView btnCloseParkingCarArea, @NonNull ButtonFloatFindMeBinding btnFindMe,
      @NonNull ImageView btnInfo, @NonNull AppCompatButton btnParkingInfo,
      @NonNull AppCompatButton btnParkingInfoOpenMapApp,
      @NonNull ButtonFloatSearchThisAreaBinding btnSearchThisArea,
      @NonNull ButtonFloatShowListBinding btnShowList, @NonNull ConstraintLayout btnShowMap,
      @NonNull ConstraintLayout clParkingCarArea, @NonNull ConstraintLayout clParkingInfo,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Guideline glBtnCloseLeft,
      @NonNull Guideline glBtnCloseRight, @NonNull Guideline glButtonSplit,
      @NonNull ImageView imageView5, @NonNull FragmentContainerView map,
      @NonNull BottomSheetParkingInfoBinding parkingInfoBottomSheet,
      @NonNull RecyclerView rvCarsLicences, @NonNull TextView tvAllDayOpen,
      @NonNull TextView tvLastUpdateTimeTitle, @NonNull TextView tvLastUpdateTimeUnit,
      @NonNull TextView tvLastUpdateTimeValue, @NonNull TextView tvParkingAmountUnit,
      @NonNull TextView tvParkingAmountValue, @NonNull TextView tvParkingDiscountUnit,
      @NonNull TextView tvParkingDiscountValue, @NonNull TextView tvParkingPlaceName,
      @NonNull TextView tvParkingTimesUnit, @NonNull TextView tvParkingTimesValue,
      @NonNull ImageView tvPs, @NonNull TextView tvPsDescript, @NonNull TextView tvShowMap,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnCarPosition = btnCarPosition;
    this.btnCloseParkingCarArea = btnCloseParkingCarArea;
    this.btnFindMe = btnFindMe;
    this.btnInfo = btnInfo;
    this.btnParkingInfo = btnParkingInfo;
    this.btnParkingInfoOpenMapApp = btnParkingInfoOpenMapApp;
    this.btnSearchThisArea = btnSearchThisArea;
    this.btnShowList = btnShowList;
    this.btnShowMap = btnShowMap;
    this.clParkingCarArea = clParkingCarArea;
    this.clParkingInfo = clParkingInfo;
    this.coordinatorLayout = coordinatorLayout;
    this.glBtnCloseLeft = glBtnCloseLeft;
    this.glBtnCloseRight = glBtnCloseRight;
    this.glButtonSplit = glButtonSplit;
    this.imageView5 = imageView5;
    this.map = map;
    this.parkingInfoBottomSheet = parkingInfoBottomSheet;
    this.rvCarsLicences = rvCarsLicences;
    this.tvAllDayOpen = tvAllDayOpen;
    this.tvLastUpdateTimeTitle = tvLastUpdateTimeTitle;
    this.tvLastUpdateTimeUnit = tvLastUpdateTimeUnit;
    this.tvLastUpdateTimeValue = tvLastUpdateTimeValue;
    this.tvParkingAmountUnit = tvParkingAmountUnit;
    this.tvParkingAmountValue = tvParkingAmountValue;
    this.tvParkingDiscountUnit = tvParkingDiscountUnit;
    this.tvParkingDiscountValue = tvParkingDiscountValue;
    this.tvParkingPlaceName = tvParkingPlaceName;
    this.tvParkingTimesUnit = tvParkingTimesUnit;
    this.tvParkingTimesValue = tvParkingTimesValue;
    this.tvPs = tvPs;
    this.tvPsDescript = tvPsDescript;
    this.tvShowMap = tvShowMap;
    this.viewSpace = viewSpace;
  }

  /**
   * Returns the root stored at construction, which is the same view that was passed to bind, now
   * typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached, leaving the caller to place it in a view hierarchy.
   */
  @NonNull
  public static FragmentParkingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it only supplies layout
    // params for the root, and attaching is done by hand below. Because of this, the view handed
    // to bind is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_parking_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failing lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, such as one inflated elsewhere.
   * ViewBindings.findChildViewById searches the children of rootView and their descendants by id.
   * The fixed order of the checks decides which id is reported when several are missing.
   */
  @NonNull
  public static FragmentParkingInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its id, which is then reported in the exception below.
    int id;
    // Example: banner, btn_car_position, btn_close_parking_car_area and btn_find_me are found, but
    // btn_info is absent. At the break, id holds R.id.btn_info, and the message ends in that id's
    // resource name, in the form package:id/btn_info.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so its result is cast to the declared type at assignment. A
      // view of a different class under this id throws ClassCastException here rather than
      // breaking out of the block.
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_car_position;
      ImageView btnCarPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnCarPosition == null) {
        break missingId;
      }

      id = R.id.btn_close_parking_car_area;
      ImageView btnCloseParkingCarArea = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseParkingCarArea == null) {
        break missingId;
      }

      id = R.id.btn_find_me;
      View btnFindMe = ViewBindings.findChildViewById(rootView, id);
      if (btnFindMe == null) {
        break missingId;
      }
      // This nested binding is built before the later lookups run. If a later view is missing, it
      // is made and then dropped when the exception is thrown.
      ButtonFloatFindMeBinding binding_btnFindMe = ButtonFloatFindMeBinding.bind(btnFindMe);

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_parking_info;
      AppCompatButton btnParkingInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnParkingInfo == null) {
        break missingId;
      }

      id = R.id.btn_parking_info_open_map_app;
      AppCompatButton btnParkingInfoOpenMapApp = ViewBindings.findChildViewById(rootView, id);
      if (btnParkingInfoOpenMapApp == null) {
        break missingId;
      }

      id = R.id.btn_search_this_area;
      View btnSearchThisArea = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchThisArea == null) {
        break missingId;
      }
      ButtonFloatSearchThisAreaBinding binding_btnSearchThisArea = ButtonFloatSearchThisAreaBinding.bind(btnSearchThisArea);

      id = R.id.btn_show_list;
      View btnShowList = ViewBindings.findChildViewById(rootView, id);
      if (btnShowList == null) {
        break missingId;
      }
      ButtonFloatShowListBinding binding_btnShowList = ButtonFloatShowListBinding.bind(btnShowList);

      id = R.id.btn_show_map;
      ConstraintLayout btnShowMap = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMap == null) {
        break missingId;
      }

      id = R.id.cl_parking_car_area;
      ConstraintLayout clParkingCarArea = ViewBindings.findChildViewById(rootView, id);
      if (clParkingCarArea == null) {
        break missingId;
      }

      id = R.id.cl_parking_info;
      ConstraintLayout clParkingInfo = ViewBindings.findChildViewById(rootView, id);
      if (clParkingInfo == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.gl_btn_close_left;
      Guideline glBtnCloseLeft = ViewBindings.findChildViewById(rootView, id);
      if (glBtnCloseLeft == null) {
        break missingId;
      }

      id = R.id.gl_btn_close_right;
      Guideline glBtnCloseRight = ViewBindings.findChildViewById(rootView, id);
      if (glBtnCloseRight == null) {
        break missingId;
      }

      id = R.id.glButtonSplit;
      Guideline glButtonSplit = ViewBindings.findChildViewById(rootView, id);
      if (glButtonSplit == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // map is only found and stored here; bind adds no fragment to this container.
      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.parking_info_bottom_sheet;
      View parkingInfoBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (parkingInfoBottomSheet == null) {
        break missingId;
      }
      // The bottom sheet is likewise wrapped in its own binding, built from the view found under
      // parking_info_bottom_sheet. That view is searched for below rootView like every other
      // child, so it must sit inside this layout.
      BottomSheetParkingInfoBinding binding_parkingInfoBottomSheet = BottomSheetParkingInfoBinding.bind(parkingInfoBottomSheet);

      id = R.id.rv_cars_licences;
      RecyclerView rvCarsLicences = ViewBindings.findChildViewById(rootView, id);
      if (rvCarsLicences == null) {
        break missingId;
      }

      id = R.id.tv_all_day_open;
      TextView tvAllDayOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDayOpen == null) {
        break missingId;
      }

      id = R.id.tv_last_update_time_title;
      TextView tvLastUpdateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_update_time_unit;
      TextView tvLastUpdateTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_last_update_time_value;
      TextView tvLastUpdateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_parking_amount_unit;
      TextView tvParkingAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_parking_amount_value;
      TextView tvParkingAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_parking_discount_unit;
      TextView tvParkingDiscountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingDiscountUnit == null) {
        break missingId;
      }

      id = R.id.tv_parking_discount_value;
      TextView tvParkingDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_parking_place_name;
      TextView tvParkingPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingPlaceName == null) {
        break missingId;
      }

      id = R.id.tv_parking_times_unit;
      TextView tvParkingTimesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingTimesUnit == null) {
        break missingId;
      }

      id = R.id.tv_parking_times_value;
      TextView tvParkingTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingTimesValue == null) {
        break missingId;
      }

      id = R.id.tv_ps;
      ImageView tvPs = ViewBindings.findChildViewById(rootView, id);
      if (tvPs == null) {
        break missingId;
      }

      id = R.id.tv_ps_descript;
      TextView tvPsDescript = ViewBindings.findChildViewById(rootView, id);
      if (tvPsDescript == null) {
        break missingId;
      }

      id = R.id.tv_show_map;
      TextView tvShowMap = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMap == null) {
        break missingId;
      }

      // viewSpace is typed as plain View, so a view of any class at this id satisfies the lookup.
      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast of rootView to ConstraintLayout happens
      // here, after the lookups, so a root of another type still runs every lookup before failing
      // with ClassCastException.
      return new FragmentParkingInfoBinding((ConstraintLayout) rootView, banner, btnCarPosition,
          btnCloseParkingCarArea, binding_btnFindMe, btnInfo, btnParkingInfo,
          btnParkingInfoOpenMapApp, binding_btnSearchThisArea, binding_btnShowList, btnShowMap,
          clParkingCarArea, clParkingInfo, coordinatorLayout, glBtnCloseLeft, glBtnCloseRight,
          glButtonSplit, imageView5, map, binding_parkingInfoBottomSheet, rvCarsLicences,
          tvAllDayOpen, tvLastUpdateTimeTitle, tvLastUpdateTimeUnit, tvLastUpdateTimeValue,
          tvParkingAmountUnit, tvParkingAmountValue, tvParkingDiscountUnit, tvParkingDiscountValue,
          tvParkingPlaceName, tvParkingTimesUnit, tvParkingTimesValue, tvPs, tvPsDescript,
          tvShowMap, viewSpace);
    }
    // Turns the numeric id left by the break into its resource name, so the error names the view.
    // The resources come from rootView, so the name is resolved through that view's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never get a binding with
    // absent views. NullPointerException is unchecked, so neither method declares it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
