/*
 * Binds a credit-card selection screen's layout to typed view references. inflate builds the view
 * tree from fragment_parking_automatic_charge_credit_card_selection and passes its root to bind.
 * bind looks up the child views by ID in a fixed order and either builds the binding or throws at
 * the first view it cannot find. Because the constructor is private and only bind calls it, every
 * field of a returned instance refers to a real view from one tree, and getRoot returns that
 * tree's root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

public final class FragmentParkingAutomaticChargeCreditCardSelectionBinding implements ViewBinding {
  /**
   * Holds the view bind was given, cast to ConstraintLayout; a root of any other type makes that
   * cast throw ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGoPaymentMain;

  @NonNull
  public final ConstraintLayout clEmptyArea;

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
   * The RecyclerView is only found and stored here; no adapter or layout manager is set on it in
   * this class.
   */
  @NonNull
  public final RecyclerView listCards;

  /**
   * StepsBar is a custom view from the app's ui.component package, bound here like any platform
   * widget.
   */
  @NonNull
  public final StepsBar stepBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvWithoutCardDesc;

  @NonNull
  public final TextView tvWithoutCardTitle;

  private FragmentParkingAutomaticChargeCreditCardSelectionBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnGoPaymentMain,
      @NonNull ConstraintLayout clEmptyArea, @NonNull Guideline glEmptyTop,
      @NonNull Guideline glImgAddCarBottom, @NonNull Guideline glImgAddCarTop,
      @NonNull Guideline glImgPowerdByBottom, @NonNull Guideline glImgPowerdByTop,
      @NonNull ImageView imgPowerdBy, @NonNull RecyclerView listCards, @NonNull StepsBar stepBar,
      @NonNull TextView tvDesc, @NonNull TextView tvWithoutCardDesc,
      @NonNull TextView tvWithoutCardTitle) {
    this.rootView = rootView;
    this.btnGoPaymentMain = btnGoPaymentMain;
    this.clEmptyArea = clEmptyArea;
    this.glEmptyTop = glEmptyTop;
    this.glImgAddCarBottom = glImgAddCarBottom;
    this.glImgAddCarTop = glImgAddCarTop;
    this.glImgPowerdByBottom = glImgPowerdByBottom;
    this.glImgPowerdByTop = glImgPowerdByTop;
    this.imgPowerdBy = imgPowerdBy;
    this.listCards = listCards;
    this.stepBar = stepBar;
    this.tvDesc = tvDesc;
    this.tvWithoutCardDesc = tvWithoutCardDesc;
    this.tvWithoutCardTitle = tvWithoutCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, so the fragment can hand this view back as its content
    // view.
    return rootView;
  }

  @NonNull
  public static FragmentParkingAutomaticChargeCreditCardSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates a detached tree, so the root's layout parameters
    // are not resolved against any parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingAutomaticChargeCreditCardSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflater.inflate always gets false here, so it returns the layout root itself rather than
    // the parent; attaching is done by hand below so that bind always receives the root.
    View root = inflater.inflate(R.layout.fragment_parking_automatic_charge_credit_card_selection, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    // The lookups run on the detached or attached root alike, since findChildViewById searches
    // that root's own descendants.
    return bind(root);
  }

  @NonNull
  public static FragmentParkingAutomaticChargeCreditCardSelectionBinding bind(
      @NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // A successful pass returns from inside the labeled block, so the statements after it run only
    // after a break, with id still holding the ID that failed.
    missingId: {
      id = R.id.btn_go_payment_main;
      // Lookup order sets which ID is reported: if both btn_go_payment_main and list_cards were
      // missing, only btn_go_payment_main would be named.
      AppCompatButton btnGoPaymentMain = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPaymentMain == null) {
        break missingId;
      }

      id = R.id.cl_empty_area;
      ConstraintLayout clEmptyArea = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyArea == null) {
        break missingId;
      }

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

      id = R.id.list_cards;
      RecyclerView listCards = ViewBindings.findChildViewById(rootView, id);
      if (listCards == null) {
        break missingId;
      }

      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_without_card_desc;
      TextView tvWithoutCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_without_card_title;
      TextView tvWithoutCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutCardTitle == null) {
        break missingId;
      }

      // The unchecked cast means bind expects the layout's root element to be a ConstraintLayout.
      return new FragmentParkingAutomaticChargeCreditCardSelectionBinding((ConstraintLayout) rootView,
          btnGoPaymentMain, clEmptyArea, glEmptyTop, glImgAddCarBottom, glImgAddCarTop,
          glImgPowerdByBottom, glImgPowerdByTop, imgPowerdBy, listCards, stepBar, tvDesc,
          tvWithoutCardDesc, tvWithoutCardTitle);
    }
    // Reached only through a break. The message holds the full resource name, for example
    // com.miretia.toyota.citydriver.official:id/list_cards, rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
