/*
 * Gives typed access to the views of the fragment_service_point layout. inflate builds the tree
 * from that layout, adds it to a parent only when asked, and passes its root to bind. bind looks
 * up the 16 required children in a fixed order and throws on the first one absent, so any instance
 * it returns has every field set. Three of those children, bottom_sheet, btn_find_me and
 * btn_show_list, are wrapped in their own binding objects by calling those classes' bind on the
 * found view. Fields are final, and the top view is reached through getRoot.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentServicePointBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as a ConstraintLayout; bind's cast throws ClassCastException
   * if the layout's top element is any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  /**
   * A nested binding, not a view: bind finds bottom_sheet as a plain View and wraps it with
   * BottomSheetServicePointBinding.bind, so that view is bottomSheet.getRoot().
   */
  @NonNull
  public final BottomSheetServicePointBinding bottomSheet;

  @NonNull
  public final ButtonFloatFindMeBinding btnFindMe;

  @NonNull
  public final ButtonFloatShowListBinding btnShowList;

  @NonNull
  public final ConstraintLayout btnShowMap;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ConstraintLayout tabs;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvShowMap;

  @NonNull
  public final View viewIndicatorCenter;

  @NonNull
  public final View viewIndicatorFactory;

  @NonNull
  public final View viewIndicatorOld;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments unchecked
   * because bind has already rejected every null.
   */
  private FragmentServicePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager banner, @NonNull BottomSheetServicePointBinding bottomSheet,
      @NonNull ButtonFloatFindMeBinding btnFindMe, @NonNull ButtonFloatShowListBinding btnShowList,
      @NonNull ConstraintLayout btnShowMap, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imageView5, @NonNull FragmentContainerView map,
      @NonNull ConstraintLayout tabs, @NonNull TextView tvCenter, @NonNull TextView tvFactory,
      @NonNull TextView tvOld, @NonNull TextView tvShowMap, @NonNull View viewIndicatorCenter,
      @NonNull View viewIndicatorFactory, @NonNull View viewIndicatorOld) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomSheet = bottomSheet;
    this.btnFindMe = btnFindMe;
    this.btnShowList = btnShowList;
    this.btnShowMap = btnShowMap;
    this.coordinatorLayout = coordinatorLayout;
    this.imageView5 = imageView5;
    this.map = map;
    this.tabs = tabs;
    this.tvCenter = tvCenter;
    this.tvFactory = tvFactory;
    this.tvOld = tvOld;
    this.tvShowMap = tvShowMap;
    this.viewIndicatorCenter = viewIndicatorCenter;
    this.viewIndicatorFactory = viewIndicatorFactory;
    this.viewIndicatorOld = viewIndicatorOld;
  }

  /**
   * Narrows the ViewBinding return type so callers get a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicePointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: passing parent still lets the
    // inflater create layout params suited to it, and attaching by hand below keeps the returned
    // root, rather than the parent, as what bind receives.
    View root = inflater.inflate(R.layout.fragment_service_point, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicePointBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw below, and because id is assigned before each
    // lookup it still holds the missing ID; for example, if banner is found but bottom_sheet is
    // not, id equals R.id.bottom_sheet when the block exits.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns null when no descendant of rootView carries this ID; the typed
      // assignment means a found view of another class throws ClassCastException instead.
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining IDs are checked, so any failure it raises
      // surfaces ahead of them.
      BottomSheetServicePointBinding bindingBottomSheet = BottomSheetServicePointBinding.bind(bottomSheet);

      id = R.id.btn_find_me;
      View btnFindMe = ViewBindings.findChildViewById(rootView, id);
      if (btnFindMe == null) {
        break missingId;
      }
      ButtonFloatFindMeBinding bindingBtnFindMe = ButtonFloatFindMeBinding.bind(btnFindMe);

      id = R.id.btn_show_list;
      View btnShowList = ViewBindings.findChildViewById(rootView, id);
      if (btnShowList == null) {
        break missingId;
      }
      ButtonFloatShowListBinding bindingBtnShowList = ButtonFloatShowListBinding.bind(btnShowList);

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

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tabs;
      ConstraintLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_factory;
      TextView tvFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvFactory == null) {
        break missingId;
      }

      id = R.id.tv_old;
      TextView tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.tv_show_map;
      TextView tvShowMap = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMap == null) {
        break missingId;
      }

      id = R.id.view_indicator_center;
      View viewIndicatorCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorCenter == null) {
        break missingId;
      }

      id = R.id.view_indicator_factory;
      View viewIndicatorFactory = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorFactory == null) {
        break missingId;
      }

      id = R.id.view_indicator_old;
      View viewIndicatorOld = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorOld == null) {
        break missingId;
      }

      return new FragmentServicePointBinding((ConstraintLayout) rootView, banner,
          bindingBottomSheet, bindingBtnFindMe, bindingBtnShowList, btnShowMap, coordinatorLayout,
          imageView5, map, tabs, tvCenter, tvFactory, tvOld, tvShowMap, viewIndicatorCenter,
          viewIndicatorFactory, viewIndicatorOld);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form; only the
    // first missing ID is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
