/*
 * Binds the dialog_main_ad_banner layout. bind requires seven children by id: a BannerViewPager, a
 * checkbox, two Guidelines, an ImageButton, an IndicatorView and a LinearLayout. It also exposes
 * the root itself as mainLayout. inflate creates the tree and hands it to bind. The first missing
 * child stops binding with a NullPointerException naming it; otherwise every view is available
 * through public final fields.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class DialogMainAdBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager ad;

  @NonNull
  public final AppCompatCheckBox cbDismissToday;

  /**
   * guideline17 and guideline18 are required like any other view, so a layout without either makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LinearLayout llCheckBoxContainer;

  /**
   * Same object as the one getRoot returns, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private DialogMainAdBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager ad, @NonNull AppCompatCheckBox cbDismissToday,
      @NonNull Guideline guideline17, @NonNull Guideline guideline18, @NonNull ImageButton ibClose,
      @NonNull IndicatorView indicatorView, @NonNull LinearLayout llCheckBoxContainer,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.ad = ad;
    this.cbDismissToday = cbDismissToday;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.ibClose = ibClose;
    this.indicatorView = indicatorView;
    this.llCheckBoxContainer = llCheckBoxContainer;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the step below; a given parent still provides layout params for
    // the root.
    View root = inflater.inflate(R.layout.dialog_main_ad_banner, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainAdBannerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run in field order, so with both ad and ib_close missing, the message names ad.
    missingId: {
      id = R.id.ad;
      BannerViewPager ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.cbDismissToday;
      AppCompatCheckBox cbDismissToday = ViewBindings.findChildViewById(rootView, id);
      if (cbDismissToday == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.llCheckBoxContainer;
      LinearLayout llCheckBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBoxContainer == null) {
        break missingId;
      }

      // Taken from the root directly instead of looked up, since findChildViewById only searches
      // below the given view and would not match the root's own id.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // Reached only after all seven lookups succeeded; the root is passed twice, once as rootView
      // and once as mainLayout.
      return new DialogMainAdBannerBinding((ConstraintLayout) rootView, ad, cbDismissToday,
          guideline17, guideline18, ibClose, indicatorView, llCheckBoxContainer, mainLayout);
    }
    // Example: a layout lacking indicator_view fails after the first five checks pass, and the
    // message ends in id/indicator_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
