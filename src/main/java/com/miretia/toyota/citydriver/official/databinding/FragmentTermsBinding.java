/*
 * Gives typed access to the views of the fragment_terms layout: a LinearLayout root holding five
 * ConstraintLayout sections, a toolbar and five text views. Either inflate overload creates the
 * view tree and hands its root to bind. bind looks up every required child by id in a fixed order,
 * stops at the first one that is absent and throws with that id's resource name. On success the
 * private constructor stores each result in a final field, so an instance always holds all eleven
 * bound members plus the root.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTermsOfApplication;

  @NonNull
  public final ConstraintLayout layoutTermsOfCarWash;

  @NonNull
  public final ConstraintLayout layoutTermsOfCharge;

  @NonNull
  public final ConstraintLayout layoutTermsOfParkingAutopay;

  @NonNull
  public final ConstraintLayout layoutTermsOfPublicParkingWithTaipeiCity;

  /**
   * This is a nested binding rather than a view: bind finds the view with id tb and wraps it with
   * ToolbarBinding.bind, so toolbar children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding tb;

  @NonNull
  public final AppCompatTextView tv0;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument is
   * null here.
   */
  private FragmentTermsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutTermsOfApplication,
      @NonNull ConstraintLayout layoutTermsOfCarWash,
      @NonNull ConstraintLayout layoutTermsOfCharge,
      @NonNull ConstraintLayout layoutTermsOfParkingAutopay,
      @NonNull ConstraintLayout layoutTermsOfPublicParkingWithTaipeiCity,
      @NonNull ToolbarBinding tb, @NonNull AppCompatTextView tv0, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv4) {
    this.rootView = rootView;
    this.layoutTermsOfApplication = layoutTermsOfApplication;
    this.layoutTermsOfCarWash = layoutTermsOfCarWash;
    this.layoutTermsOfCharge = layoutTermsOfCharge;
    this.layoutTermsOfParkingAutopay = layoutTermsOfParkingAutopay;
    this.layoutTermsOfPublicParkingWithTaipeiCity = layoutTermsOfPublicParkingWithTaipeiCity;
    this.tb = tb;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself while a non-null parent
    // still supplies layout params. Passing true would make inflate return the parent instead,
    // which is not the view bind expects.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error path,
    // with id still set to the view being sought. For example, if layout_terms_of_charge is
    // absent, the first two checks pass, id holds R.id.layout_terms_of_charge, and the toolbar and
    // text views are never checked.
    missingId: {
      id = R.id.layout_terms_of_application;
      ConstraintLayout layoutTermsOfApplication = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsOfApplication == null) {
        break missingId;
      }

      id = R.id.layout_terms_of_car_wash;
      ConstraintLayout layoutTermsOfCarWash = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsOfCarWash == null) {
        break missingId;
      }

      id = R.id.layout_terms_of_charge;
      ConstraintLayout layoutTermsOfCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsOfCharge == null) {
        break missingId;
      }

      id = R.id.layout_terms_of_parking_autopay;
      ConstraintLayout layoutTermsOfParkingAutopay = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsOfParkingAutopay == null) {
        break missingId;
      }

      id = R.id.layout_terms_of_public_parking_with_taipei_city;
      ConstraintLayout layoutTermsOfPublicParkingWithTaipeiCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsOfPublicParkingWithTaipeiCity == null) {
        break missingId;
      }

      id = R.id.tb;
      // Looked up as a plain View because only its ToolbarBinding wrapper is stored.
      View tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }
      ToolbarBinding binding_tb = ToolbarBinding.bind(tb);

      id = R.id.tv0;
      AppCompatTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other type fails here
      // with a ClassCastException, after all lookups have passed.
      return new FragmentTermsBinding((LinearLayout) rootView, layoutTermsOfApplication,
          layoutTermsOfCarWash, layoutTermsOfCharge, layoutTermsOfParkingAutopay,
          layoutTermsOfPublicParkingWithTaipeiCity, binding_tb, tv0, tv1, tv2, tv3, tv4);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
