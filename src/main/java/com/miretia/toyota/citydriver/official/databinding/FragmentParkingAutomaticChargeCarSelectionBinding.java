/*
 * Binds the fragment_parking_automatic_charge_car_selection layout into seventeen typed fields:
 * buttons, two recycler lists, text views, an image, a footer row, a StepsBar, a nested
 * ConstraintLayout and five Guidelines. The inflate overloads create the layout and pass its root
 * to bind, which also serves views inflated elsewhere. bind resolves the children one by one in
 * field order and stops at the first absent ID, throwing with its resource name. On success every
 * final field is set once and stays non-null for the binding's life.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

public final class FragmentParkingAutomaticChargeCarSelectionBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddCar;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * A ConstraintLayout nested under the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout clEmptyArea;

  /**
   * Guidelines are views with IDs, so bind must find all five or it throws, the same as for
   * visible widgets.
   */
  @NonNull
  public final Guideline glEmptyTop;

  @NonNull
  public final Guideline glImgAddCarBottom;

  @NonNull
  public final Guideline glImgAddCarTop;

  @NonNull
  public final Guideline glImgPowerdByBottom;

  @NonNull
  public final Guideline glImgPowerdByTop;

  @NonNull
  public final ImageView imgPowerdBy;

  /**
   * listReturnable and listUnreturnable are separate RecyclerView instances; no adapter or layout
   * manager is set on them here.
   */
  @NonNull
  public final RecyclerView listReturnable;

  @NonNull
  public final RecyclerView listUnreturnable;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final StepsBar stepBar;

  @NonNull
  public final TextView tvChangeable;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvUnchangableCar;

  /**
   * Takes the root plus all seventeen children in the same order that bind finds them; only bind
   * calls it.
   */
  private FragmentParkingAutomaticChargeCarSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddCar, @NonNull AppCompatButton btnNext,
      @NonNull ConstraintLayout clEmptyArea, @NonNull Guideline glEmptyTop,
      @NonNull Guideline glImgAddCarBottom, @NonNull Guideline glImgAddCarTop,
      @NonNull Guideline glImgPowerdByBottom, @NonNull Guideline glImgPowerdByTop,
      @NonNull ImageView imgPowerdBy, @NonNull RecyclerView listReturnable,
      @NonNull RecyclerView listUnreturnable, @NonNull LinearLayout llFooter,
      @NonNull StepsBar stepBar, @NonNull TextView tvChangeable, @NonNull TextView tvDesc,
      @NonNull TextView tvFooter, @NonNull TextView tvUnchangableCar) {
    this.rootView = rootView;
    this.btnAddCar = btnAddCar;
    this.btnNext = btnNext;
    this.clEmptyArea = clEmptyArea;
    this.glEmptyTop = glEmptyTop;
    this.glImgAddCarBottom = glImgAddCarBottom;
    this.glImgAddCarTop = glImgAddCarTop;
    this.glImgPowerdByBottom = glImgPowerdByBottom;
    this.glImgPowerdByTop = glImgPowerdByTop;
    this.imgPowerdBy = imgPowerdBy;
    this.listReturnable = listReturnable;
    this.listUnreturnable = listUnreturnable;
    this.llFooter = llFooter;
    this.stepBar = stepBar;
    this.tvChangeable = tvChangeable;
    this.tvDesc = tvDesc;
    this.tvFooter = tvFooter;
    this.tvUnchangableCar = tvUnchangableCar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingAutomaticChargeCarSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate with attachToRoot false returns this layout's own root; when attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentParkingAutomaticChargeCarSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parking_automatic_charge_car_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingAutomaticChargeCarSelectionBinding bind(@NonNull View rootView) {
    // Track the ID being looked up so a missing view can be reported by name.
    int id;
    // Seventeen lookups follow in a fixed order; each break lands at the throw below with id set
    // to the lookup that failed, so later IDs are never checked.
    missingId: {
      id = R.id.btn_add_car;
      AppCompatButton btnAddCar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_empty_area;
      ConstraintLayout clEmptyArea = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyArea == null) {
        break missingId;
      }

      // This lookup and the next four all resolve Guidelines; dropping any one of them from the
      // layout makes bind throw here.
      id = R.id.gl_empty_top;
      Guideline glEmptyTop = ViewBindings.findChildViewById(rootView, id);
      if (glEmptyTop == null) {
        break missingId;
      }

      id = R.id.gl_img_add_car_bottom;
      Guideline glImgAddCarBottom = ViewBindings.findChildViewById(rootView, id);
      if (glImgAddCarBottom == null) {
        break missingId;
      }

      id = R.id.gl_img_add_car_top;
      Guideline glImgAddCarTop = ViewBindings.findChildViewById(rootView, id);
      if (glImgAddCarTop == null) {
        break missingId;
      }

      id = R.id.gl_img_powerd_by_bottom;
      Guideline glImgPowerdByBottom = ViewBindings.findChildViewById(rootView, id);
      if (glImgPowerdByBottom == null) {
        break missingId;
      }

      id = R.id.gl_img_powerd_by_top;
      Guideline glImgPowerdByTop = ViewBindings.findChildViewById(rootView, id);
      if (glImgPowerdByTop == null) {
        break missingId;
      }

      id = R.id.img_powerd_by;
      ImageView imgPowerdBy = ViewBindings.findChildViewById(rootView, id);
      if (imgPowerdBy == null) {
        break missingId;
      }

      id = R.id.list_returnable;
      RecyclerView listReturnable = ViewBindings.findChildViewById(rootView, id);
      if (listReturnable == null) {
        break missingId;
      }

      id = R.id.list_unreturnable;
      RecyclerView listUnreturnable = ViewBindings.findChildViewById(rootView, id);
      if (listUnreturnable == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view of another class under step_bar fails
      // with ClassCastException at this assignment rather than with the missing-ID error.
      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tv_changeable;
      TextView tvChangeable = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeable == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_unchangable_car;
      TextView tvUnchangableCar = ViewBindings.findChildViewById(rootView, id);
      if (tvUnchangableCar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The argument order must match the
      // constructor's parameter list exactly, because several parameters share a type (the five
      // Guidelines, the two RecyclerViews, the four TextViews), and a swap among them would still
      // compile.
      return new FragmentParkingAutomaticChargeCarSelectionBinding((ConstraintLayout) rootView,
          btnAddCar, btnNext, clEmptyArea, glEmptyTop, glImgAddCarBottom, glImgAddCarTop,
          glImgPowerdByBottom, glImgPowerdByTop, imgPowerdBy, listReturnable, listUnreturnable,
          llFooter, stepBar, tvChangeable, tvDesc, tvFooter, tvUnchangableCar);
    }
    // Example: if only tv_footer is missing, the fifteen lookups before it succeed, id is
    // R.id.tv_footer, tv_unchangable_car is never checked, and the message ends with tv_footer's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
