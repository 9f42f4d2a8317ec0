/*
 * Holds typed references to the views of the charging-station screen layout so callers can use
 * them without repeated lookups. A caller gets an instance either from inflate, which builds the
 * view tree from R.layout.fragment_charging_station and then hands it to bind, or from bind on a
 * tree that is already inflated. bind looks up each required id under the root in a fixed order
 * and wraps each included sub-layout in its own binding object. Only after all of that does it
 * call the private constructor, so every field of a returned instance is non-null. If any id is
 * absent, no instance is made and the exception names the first absent id.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * An instance does not change once built: every reference is final and is set only in the
 * constructor.
 */
public final class FragmentChargingStationBinding implements ViewBinding {
  /**
   * The inflated root. It is kept private and reached only through getRoot; rootLayout below
   * points at the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final TextView btnAnnouncementBarClose;

  /**
   * Holds a binding for an included layout rather than a single view; the views inside that layout
   * are reached through that binding's own fields.
   */
  @NonNull
  public final ButtonFloatFindMeBinding btnFindMe;

  @NonNull
  public final TextView btnNavigateToCharging;

  @NonNull
  public final TextView btnNavigateToFavorite;

  @NonNull
  public final TextView btnNavigateToScan;

  @NonNull
  public final TextView btnNavigateToSetting;

  /**
   * Like btnFindMe, this is a nested binding for an included layout, built from the view found
   * under btn_search_this_area.
   */
  @NonNull
  public final ButtonFloatSearchThisAreaBinding btnSearchThisArea;

  @NonNull
  public final ButtonFloatShowInformationBinding btnShowInfo;

  @NonNull
  public final ButtonFloatShowListBinding btnShowList;

  @NonNull
  public final ConstraintLayout btnShowMap;

  @NonNull
  public final AppCompatImageButton btnTopBannerClose;

  /**
   * Nested binding for the included bottom-sheet layout, built in bind from the view found under
   * charging_station_bottom_sheet.
   */
  @NonNull
  public final BottomSheetChargingStationBinding chargingStationBottomSheet;

  @NonNull
  public final ConstraintLayout clTopBanner;

  @NonNull
  public final ConstraintLayout containerAnnouncementBar;

  @NonNull
  public final LinearLayout containerBottomNavigation;

  @NonNull
  public final LinearLayoutCompat containerStatusBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final AppCompatImageView imgTopBanner;

  /**
   * Only references the fragment container view; nothing here creates or attaches a fragment to
   * it.
   */
  @NonNull
  public final FragmentContainerView map;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvShowMap;

  @NonNull
  public final TextView txtAnnouncementBarContent;

  @NonNull
  public final TextView txtAnnouncementBarLearnNow;

  @NonNull
  public final TextView txtStatusBar;

  /**
   * Private, so instances come only from bind, which checks each view for null first; the
   * constructor itself stores its arguments without checks.
   */
  private FragmentChargingStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager banner, @NonNull TextView btnAnnouncementBarClose,
      @NonNull ButtonFloatFindMeBinding btnFindMe, @NonNull TextView btnNavigateToCharging,
      @NonNull TextView btnNavigateToFavorite, @NonNull TextView btnNavigateToScan,
      @NonNull TextView btnNavigateToSetting,
      @NonNull ButtonFloatSearchThisAreaBinding btnSearchThisArea,
      @NonNull ButtonFloatShowInformationBinding btnShowInfo,
      @NonNull ButtonFloatShowListBinding btnShowList, @NonNull ConstraintLayout btnShowMap,
      @NonNull AppCompatImageButton btnTopBannerClose,
      @NonNull BottomSheetChargingStationBinding chargingStationBottomSheet,
      @NonNull ConstraintLayout clTopBanner, @NonNull ConstraintLayout containerAnnouncementBar,
      @NonNull LinearLayout containerBottomNavigation,
      @NonNull LinearLayoutCompat containerStatusBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imageView5, @NonNull AppCompatImageView imgTopBanner,
      @NonNull FragmentContainerView map, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvShowMap, @NonNull TextView txtAnnouncementBarContent,
      @NonNull TextView txtAnnouncementBarLearnNow, @NonNull TextView txtStatusBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAnnouncementBarClose = btnAnnouncementBarClose;
    this.btnFindMe = btnFindMe;
    this.btnNavigateToCharging = btnNavigateToCharging;
    this.btnNavigateToFavorite = btnNavigateToFavorite;
    this.btnNavigateToScan = btnNavigateToScan;
    this.btnNavigateToSetting = btnNavigateToSetting;
    this.btnSearchThisArea = btnSearchThisArea;
    this.btnShowInfo = btnShowInfo;
    this.btnShowList = btnShowList;
    this.btnShowMap = btnShowMap;
    this.btnTopBannerClose = btnTopBannerClose;
    this.chargingStationBottomSheet = chargingStationBottomSheet;
    this.clTopBanner = clTopBanner;
    this.containerAnnouncementBar = containerAnnouncementBar;
    this.containerBottomNavigation = containerBottomNavigation;
    this.containerStatusBar = containerStatusBar;
    this.coordinatorLayout = coordinatorLayout;
    this.imageView5 = imageView5;
    this.imgTopBanner = imgTopBanner;
    this.map = map;
    this.rootLayout = rootLayout;
    this.tvShowMap = tvShowMap;
    this.txtAnnouncementBarContent = txtAnnouncementBarContent;
    this.txtAnnouncementBarLearnNow = txtAnnouncementBarLearnNow;
    this.txtStatusBar = txtStatusBar;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, the type bind casts
   * the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes get no parent
   * to build LayoutParams from.
   */
  @NonNull
  public static FragmentChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams that match the parent's
    // type. Attachment is forced off here and done by addView below, so the returned root is the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_charging_station, parent, false);
    // When attachToParent is true, parent must be non-null despite @Nullable; a null parent then
    // fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, and the lookups start from root either way, so they see
    // the same subtree.
    return bind(root);
  }

  /**
   * Checks ids in field order, except that rootLayout comes from the root itself. Example: if
   * banner is found but btn_announcement_bar_close is not, id still holds
   * R.id.btn_announcement_bar_close when the break fires, and the exception message ends with that
   * id's resource name.
   */
  @NonNull
  public static FragmentChargingStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out of it, which skips the constructor and falls
    // through to the error path with id still set to the failing lookup.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // The target type comes from the assignment, so a view of another class under this id fails
      // with ClassCastException.
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_announcement_bar_close;
      TextView btnAnnouncementBarClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnouncementBarClose == null) {
        break missingId;
      }

      id = R.id.btn_find_me;
      View btnFindMe = ViewBindings.findChildViewById(rootView, id);
      if (btnFindMe == null) {
        break missingId;
      }
      // The included layout is bound as soon as its container is found, before any later id is
      // checked.
      ButtonFloatFindMeBinding binding_btnFindMe = ButtonFloatFindMeBinding.bind(btnFindMe);

      id = R.id.btn_navigate_to_charging;
      TextView btnNavigateToCharging = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateToCharging == null) {
        break missingId;
      }

      id = R.id.btn_navigate_to_favorite;
      TextView btnNavigateToFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateToFavorite == null) {
        break missingId;
      }

      id = R.id.btn_navigate_to_scan;
      TextView btnNavigateToScan = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateToScan == null) {
        break missingId;
      }

      id = R.id.btn_navigate_to_setting;
      TextView btnNavigateToSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateToSetting == null) {
        break missingId;
      }

      id = R.id.btn_search_this_area;
      View btnSearchThisArea = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchThisArea == null) {
        break missingId;
      }
      ButtonFloatSearchThisAreaBinding binding_btnSearchThisArea = ButtonFloatSearchThisAreaBinding.bind(btnSearchThisArea);

      id = R.id.btn_show_info;
      View btnShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnShowInfo == null) {
        break missingId;
      }
      ButtonFloatShowInformationBinding binding_btnShowInfo = ButtonFloatShowInformationBinding.bind(btnShowInfo);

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

      id = R.id.btn_top_banner_close;
      AppCompatImageButton btnTopBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBannerClose == null) {
        break missingId;
      }

      id = R.id.charging_station_bottom_sheet;
      View chargingStationBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (chargingStationBottomSheet == null) {
        break missingId;
      }
      BottomSheetChargingStationBinding binding_chargingStationBottomSheet = BottomSheetChargingStationBinding.bind(chargingStationBottomSheet);

      id = R.id.cl_top_banner;
      ConstraintLayout clTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (clTopBanner == null) {
        break missingId;
      }

      id = R.id.container_announcement_bar;
      ConstraintLayout containerAnnouncementBar = ViewBindings.findChildViewById(rootView, id);
      if (containerAnnouncementBar == null) {
        break missingId;
      }

      id = R.id.container_bottom_navigation;
      LinearLayout containerBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomNavigation == null) {
        break missingId;
      }

      id = R.id.container_status_bar;
      LinearLayoutCompat containerStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (containerStatusBar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.img_top_banner;
      AppCompatImageView imgTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBanner == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // rootLayout needs no lookup and cannot be missing. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_show_map;
      TextView tvShowMap = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMap == null) {
        break missingId;
      }

      id = R.id.txt_announcement_bar_content;
      TextView txtAnnouncementBarContent = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnouncementBarContent == null) {
        break missingId;
      }

      id = R.id.txt_announcement_bar_learn_now;
      TextView txtAnnouncementBarLearnNow = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnouncementBarLearnNow == null) {
        break missingId;
      }

      id = R.id.txt_status_bar;
      TextView txtStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusBar == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so no @NonNull field receives null.
      return new FragmentChargingStationBinding((ConstraintLayout) rootView, banner,
          btnAnnouncementBarClose, binding_btnFindMe, btnNavigateToCharging, btnNavigateToFavorite,
          btnNavigateToScan, btnNavigateToSetting, binding_btnSearchThisArea, binding_btnShowInfo,
          binding_btnShowList, btnShowMap, btnTopBannerClose, binding_chargingStationBottomSheet,
          clTopBanner, containerAnnouncementBar, containerBottomNavigation, containerStatusBar,
          coordinatorLayout, imageView5, imgTopBanner, map, rootLayout, tvShowMap,
          txtAnnouncementBarContent, txtAnnouncementBarLearnNow, txtStatusBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
