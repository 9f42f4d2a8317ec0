/*
 * Holds typed references to the views of the dialog_service_point_search layout, so callers do not
 * repeat id lookups. A caller gets an instance through inflate, which inflates the layout and
 * passes the root to bind, or calls bind directly on a root it already has. bind resolves each of
 * the 28 child ids in a fixed order and either builds the object or throws, naming the first id it
 * could not find. All fields are final, so every reference stays tied to the view tree it was
 * bound against, and getRoot returns the top ConstraintLayout of that tree.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * this layout.
 */
public final class DialogServicePointSearchBinding implements ViewBinding {
  /**
   * This is the top of the bound tree. It is kept private and exposed only through getRoot, and it
   * is typed as ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires all four guidelines like any other view, even though a Guideline only positions
   * other views, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatButton btnMain;

  @NonNull
  public final AppCompatButton btnSecondary;

  /**
   * Each field name is its view id in camel case; for example, bind reads
   * R.id.cb_sheet_metal_coating into cbSheetMetalCoating.
   */
  @NonNull
  public final AppCompatCheckBox cbAde;

  @NonNull
  public final AppCompatCheckBox cbEarly;

  @NonNull
  public final AppCompatCheckBox cbNight;

  @NonNull
  public final AppCompatCheckBox cbSheetMetalCoating;

  /**
   * Holds the EditText found under R.id.edt_keyword; this class only stores it and never reads its
   * text.
   */
  @NonNull
  public final EditText edtKeyword;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutCbAed;

  @NonNull
  public final LinearLayout layoutCbEarly;

  @NonNull
  public final LinearLayout layoutCbNight;

  @NonNull
  public final LinearLayout layoutCbSheet;

  @NonNull
  public final ConstraintLayout layoutCitySelector;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final ConstraintLayout layoutTownSelector;

  @NonNull
  public final ScrollView scrollView4;

  /**
   * Both spinners are stored without adapters, so filling them with choices is left to the caller.
   */
  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerTown;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSpecific;

  /**
   * Typed as a plain View, so bind accepts a view of any class under R.id.vOutSide.
   */
  @NonNull
  public final View vOutSide;

  /**
   * Private so that bind is the only way to build an instance, which is what allows every field to
   * be NonNull: bind calls this only after all 28 lookups returned non-null.
   */
  private DialogServicePointSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull AppCompatButton btnMain,
      @NonNull AppCompatButton btnSecondary, @NonNull AppCompatCheckBox cbAde,
      @NonNull AppCompatCheckBox cbEarly, @NonNull AppCompatCheckBox cbNight,
      @NonNull AppCompatCheckBox cbSheetMetalCoating, @NonNull EditText edtKeyword,
      @NonNull Guideline endGuideline, @NonNull Guideline guideline2, @NonNull ImageView imageView,
      @NonNull ImageView imageView6, @NonNull ImageView ivClose, @NonNull LinearLayout layoutCbAed,
      @NonNull LinearLayout layoutCbEarly, @NonNull LinearLayout layoutCbNight,
      @NonNull LinearLayout layoutCbSheet, @NonNull ConstraintLayout layoutCitySelector,
      @NonNull ConstraintLayout layoutDialog, @NonNull ConstraintLayout layoutTownSelector,
      @NonNull ScrollView scrollView4, @NonNull Spinner spinnerCity, @NonNull Spinner spinnerTown,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleSpecific, @NonNull View vOutSide) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.btnMain = btnMain;
    this.btnSecondary = btnSecondary;
    this.cbAde = cbAde;
    this.cbEarly = cbEarly;
    this.cbNight = cbNight;
    this.cbSheetMetalCoating = cbSheetMetalCoating;
    this.edtKeyword = edtKeyword;
    this.endGuideline = endGuideline;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.imageView6 = imageView6;
    this.ivClose = ivClose;
    this.layoutCbAed = layoutCbAed;
    this.layoutCbEarly = layoutCbEarly;
    this.layoutCbNight = layoutCbNight;
    this.layoutCbSheet = layoutCbSheet;
    this.layoutCitySelector = layoutCitySelector;
    this.layoutDialog = layoutDialog;
    this.layoutTownSelector = layoutTownSelector;
    this.scrollView4 = scrollView4;
    this.spinnerCity = spinnerCity;
    this.spinnerTown = spinnerTown;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvTitle = tvTitle;
    this.tvTitleSpecific = tvTitleSpecific;
    this.vOutSide = vOutSide;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container from which to build LayoutParams, so the
   * root's layout attributes are not turned into params.
   */
  @NonNull
  public static DialogServicePointSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to LayoutInflater only so it can build matching LayoutParams, always with
   * attachToRoot false; attaching happens below through addView, so the inflated root, not the
   * parent, is what reaches bind.
   */
  @NonNull
  public static DialogServicePointSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_service_point_search, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the view is already
    // attached to the parent.
    return bind(root);
  }

  /**
   * Accepts any root, including one inflated elsewhere, but the root must be a ConstraintLayout,
   * or the cast at the end throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static DialogServicePointSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed check breaks out of this block, which skips the return and falls through to the
    // throw with id still holding the id that failed. For example, if btnMain is absent, id equals
    // R.id.btnMain and none of the later lookups run.
    missingId: {
      id = R.id.bottomGuideline;
      // findChildViewById returns null when nothing below rootView has this id. Its generic result
      // is cast to the declared variable type, so a view of another class under this id throws
      // ClassCastException here instead of breaking out.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.btnMain;
      AppCompatButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      AppCompatButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.cb_ade;
      AppCompatCheckBox cbAde = ViewBindings.findChildViewById(rootView, id);
      if (cbAde == null) {
        break missingId;
      }

      id = R.id.cb_early;
      AppCompatCheckBox cbEarly = ViewBindings.findChildViewById(rootView, id);
      if (cbEarly == null) {
        break missingId;
      }

      id = R.id.cb_night;
      AppCompatCheckBox cbNight = ViewBindings.findChildViewById(rootView, id);
      if (cbNight == null) {
        break missingId;
      }

      id = R.id.cb_sheet_metal_coating;
      AppCompatCheckBox cbSheetMetalCoating = ViewBindings.findChildViewById(rootView, id);
      if (cbSheetMetalCoating == null) {
        break missingId;
      }

      id = R.id.edt_keyword;
      EditText edtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (edtKeyword == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_cb_aed;
      LinearLayout layoutCbAed = ViewBindings.findChildViewById(rootView, id);
      if (layoutCbAed == null) {
        break missingId;
      }

      id = R.id.layout_cb_early;
      LinearLayout layoutCbEarly = ViewBindings.findChildViewById(rootView, id);
      if (layoutCbEarly == null) {
        break missingId;
      }

      id = R.id.layout_cb_night;
      LinearLayout layoutCbNight = ViewBindings.findChildViewById(rootView, id);
      if (layoutCbNight == null) {
        break missingId;
      }

      id = R.id.layout_cb_sheet;
      LinearLayout layoutCbSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutCbSheet == null) {
        break missingId;
      }

      id = R.id.layout_city_selector;
      ConstraintLayout layoutCitySelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutCitySelector == null) {
        break missingId;
      }

      id = R.id.layout_dialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.layout_town_selector;
      ConstraintLayout layoutTownSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutTownSelector == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      ScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.spinner_city;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinner_town;
      Spinner spinnerTown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTown == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_specific;
      TextView tvTitleSpecific = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpecific == null) {
        break missingId;
      }

      id = R.id.vOutSide;
      View vOutSide = ViewBindings.findChildViewById(rootView, id);
      if (vOutSide == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The arguments must follow the constructor's
      // parameter order, because many neighbours share a type and a swap would still compile.
      return new DialogServicePointSearchBinding((ConstraintLayout) rootView, bottomGuideline,
          btnMain, btnSecondary, cbAde, cbEarly, cbNight, cbSheetMetalCoating, edtKeyword,
          endGuideline, guideline2, imageView, imageView6, ivClose, layoutCbAed, layoutCbEarly,
          layoutCbNight, layoutCbSheet, layoutCitySelector, layoutDialog, layoutTownSelector,
          scrollView4, spinnerCity, spinnerTown, startGuideline, topGuideline, tvTitle,
          tvTitleSpecific, vOutSide);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; an id
    // unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
