/*
 * Binds the views of the dialog_content_factory_search layout to typed fields, so callers can
 * reach the keyword field, the two spinners, their selector containers and the two buttons without
 * looking them up. Both inflate overloads end in bind. bind resolves every child by id in a fixed
 * order, then either builds the binding or throws, naming the first id it could not find. The
 * constructor is private, so bind is the only way an instance is made, and each field is set once
 * to a non-null view.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogContentFactorySearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so the layout's
   * top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMain;

  @NonNull
  public final AppCompatButton btnSecondary;

  @NonNull
  public final EditText edtKeyword;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout layoutCitySelector;

  @NonNull
  public final ConstraintLayout layoutTownSelector;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerTown;

  private DialogContentFactorySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMain, @NonNull AppCompatButton btnSecondary,
      @NonNull EditText edtKeyword, @NonNull Guideline guideline4, @NonNull ImageView imageView,
      @NonNull ImageView imageView6, @NonNull ConstraintLayout layoutCitySelector,
      @NonNull ConstraintLayout layoutTownSelector, @NonNull Spinner spinnerCity,
      @NonNull Spinner spinnerTown) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.btnSecondary = btnSecondary;
    this.edtKeyword = edtKeyword;
    this.guideline4 = guideline4;
    this.imageView = imageView;
    this.imageView6 = imageView6;
    this.layoutCitySelector = layoutCitySelector;
    this.layoutTownSelector = layoutTownSelector;
    this.spinnerCity = spinnerCity;
    this.spinnerTown = spinnerTown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container; the caller adds it wherever it is shown.
   */
  @NonNull
  public static DialogContentFactorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentFactorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params, and attaching
    // is left to the explicit addView below. When attachToParent is true, the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_content_factory_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentFactorySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing the message names only the
    // earliest. For example, if both btnMain and spinner_town are absent, btnMain is reported.
    missingId: {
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

      id = R.id.edt_keyword;
      EditText edtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (edtKeyword == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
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

      id = R.id.layout_city_selector;
      ConstraintLayout layoutCitySelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutCitySelector == null) {
        break missingId;
      }

      id = R.id.layout_town_selector;
      ConstraintLayout layoutTownSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutTownSelector == null) {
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

      // Reached only after all ten lookups return views. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, even when every child was found.
      return new DialogContentFactorySearchBinding((ConstraintLayout) rootView, btnMain,
          btnSecondary, edtKeyword, guideline4, imageView, imageView6, layoutCitySelector,
          layoutTownSelector, spinnerCity, spinnerTown);
    }
    // id still holds the value set just before the failing check. getResourceName turns it into
    // the package:type/entry form, so a missing spinner_town gives a message ending in
    // ":id/spinner_town".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
