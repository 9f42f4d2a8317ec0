/*
 * Holds typed references to the home menu layout under a ConstraintLayout root: two image views, a
 * ViewPager2 and an IndicatorView from the com.zhpan.indicator library. inflate creates
 * R.layout.view_home_menu and hands it to bind. bind looks up the four children in order and
 * either returns a binding holding all of them or throws, naming the first missing id.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miretia.toyota.citydriver.official.R;
import com.zhpan.indicator.IndicatorView;

public final class ViewHomeMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * The element with id viewpager must be a ViewPager2, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private ViewHomeMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull IndicatorView indicatorView,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.indicatorView = indicatorView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for it while attachToRoot stays false;
   * the optional addView afterwards needs a non-null parent.
   */
  @NonNull
  public static ViewHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the missing view. For
      // example, a layout without indicator_view passes img_left and img_right, then exits with id
      // equal to R.id.indicator_view.
      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ViewHomeMenuBinding((ConstraintLayout) rootView, imgLeft, imgRight, indicatorView,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
