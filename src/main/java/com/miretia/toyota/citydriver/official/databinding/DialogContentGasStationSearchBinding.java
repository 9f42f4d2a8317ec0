/*
 * Binds the views of the dialog_content_gas_station_search layout to typed fields. These are two
 * buttons, a guideline and twelve check boxes, named as brand, opening-state and fuel-type
 * options. Both inflate overloads end in bind, which looks up each of the fifteen child ids in
 * order. bind then either constructs the binding or throws, naming the first id that is missing.
 * The private constructor means bind makes every instance, so each field holds a non-null view.
 * Check-box state is neither read nor set here; callers query each box after binding.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogContentGasStationSearchBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMain;

  @NonNull
  public final AppCompatButton btnSecondary;

  /**
   * The check boxes are separate fields rather than a collection, so code that gathers the
   * selected options must read each box by name.
   */
  @NonNull
  public final AppCompatCheckBox cbBrandCpcDirectly;

  @NonNull
  public final AppCompatCheckBox cbBrandCpcJoin;

  @NonNull
  public final AppCompatCheckBox cbBrandFormosa;

  @NonNull
  public final AppCompatCheckBox cbBrandFtc;

  @NonNull
  public final AppCompatCheckBox cbBrandNpc;

  @NonNull
  public final AppCompatCheckBox cbBrandSmile;

  @NonNull
  public final AppCompatCheckBox cbOpenState24hr;

  @NonNull
  public final AppCompatCheckBox cbOpenStateIng;

  @NonNull
  public final AppCompatCheckBox cbType92LeadFree;

  @NonNull
  public final AppCompatCheckBox cbType95LeadFree;

  @NonNull
  public final AppCompatCheckBox cbType98LeadFree;

  @NonNull
  public final AppCompatCheckBox cbTypeSuperDiesel;

  /**
   * A Guideline only positions other views, yet bind still requires it. Removing guideline4 from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  /**
   * Parameter order must match the arguments in bind. Fourteen of the parameters are buttons or
   * check boxes of the same type, so a swap would compile and silently bind the wrong view to a
   * field.
   */
  private DialogContentGasStationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMain, @NonNull AppCompatButton btnSecondary,
      @NonNull AppCompatCheckBox cbBrandCpcDirectly, @NonNull AppCompatCheckBox cbBrandCpcJoin,
      @NonNull AppCompatCheckBox cbBrandFormosa, @NonNull AppCompatCheckBox cbBrandFtc,
      @NonNull AppCompatCheckBox cbBrandNpc, @NonNull AppCompatCheckBox cbBrandSmile,
      @NonNull AppCompatCheckBox cbOpenState24hr, @NonNull AppCompatCheckBox cbOpenStateIng,
      @NonNull AppCompatCheckBox cbType92LeadFree, @NonNull AppCompatCheckBox cbType95LeadFree,
      @NonNull AppCompatCheckBox cbType98LeadFree, @NonNull AppCompatCheckBox cbTypeSuperDiesel,
      @NonNull Guideline guideline4) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.btnSecondary = btnSecondary;
    this.cbBrandCpcDirectly = cbBrandCpcDirectly;
    this.cbBrandCpcJoin = cbBrandCpcJoin;
    this.cbBrandFormosa = cbBrandFormosa;
    this.cbBrandFtc = cbBrandFtc;
    this.cbBrandNpc = cbBrandNpc;
    this.cbBrandSmile = cbBrandSmile;
    this.cbOpenState24hr = cbOpenState24hr;
    this.cbOpenStateIng = cbOpenStateIng;
    this.cbType92LeadFree = cbType92LeadFree;
    this.cbType95LeadFree = cbType95LeadFree;
    this.cbType98LeadFree = cbType98LeadFree;
    this.cbTypeSuperDiesel = cbTypeSuperDiesel;
    this.guideline4 = guideline4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so the root has no container layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static DialogContentGasStationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentGasStationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and is told not to attach. The following
    // addView does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_content_gas_station_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentGasStationSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from btnMain through guideline4 in field order. If, say, cb_brand_npc and
    // cb_type_98_lead_free are both missing, the message names cb_brand_npc because it is checked
    // first.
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

      id = R.id.cb_brand_cpc_directly;
      AppCompatCheckBox cbBrandCpcDirectly = ViewBindings.findChildViewById(rootView, id);
      if (cbBrandCpcDirectly == null) {
        break missingId;
      }

      id = R.id.cb_brand_cpc_join;
      AppCompatCheckBox cbBrandCpcJoin = ViewBindings.findChildViewById(rootView, id);
      if (cbBrandCpcJoin == null) {
        break missingId;
      }

      id = R.id.cb_brand_formosa;
      AppCompatCheckBox cbBrandFormosa = ViewBindings.findChildViewById(rootView, id);
      if (cbBrandFormosa == null) {
        break missingId;
      }

      id = R.id.cb_brand_ftc;
      AppCompatCheckBox cbBrandFtc = ViewBindings.findChildViewById(rootView, id);
      if (cbBrandFtc == null) {
        break missingId;
      }

      id = R.id.cb_brand_npc;
      AppCompatCheckBox cbBrandNpc = ViewBindings.findChildViewById(rootView, id);
      if (cbBrandNpc == null) {
        break missingId;
      }

      id = R.id.cb_brand_smile;
      AppCompatCheckBox cbBrandSmile = ViewBindings.findChildViewById(rootView, id);
      if (cbBrandSmile == null) {
        break missingId;
      }

      id = R.id.cb_open_state_24hr;
      AppCompatCheckBox cbOpenState24hr = ViewBindings.findChildViewById(rootView, id);
      if (cbOpenState24hr == null) {
        break missingId;
      }

      id = R.id.cb_open_state_ing;
      AppCompatCheckBox cbOpenStateIng = ViewBindings.findChildViewById(rootView, id);
      if (cbOpenStateIng == null) {
        break missingId;
      }

      id = R.id.cb_type_92_lead_free;
      AppCompatCheckBox cbType92LeadFree = ViewBindings.findChildViewById(rootView, id);
      if (cbType92LeadFree == null) {
        break missingId;
      }

      id = R.id.cb_type_95_lead_free;
      AppCompatCheckBox cbType95LeadFree = ViewBindings.findChildViewById(rootView, id);
      if (cbType95LeadFree == null) {
        break missingId;
      }

      id = R.id.cb_type_98_lead_free;
      AppCompatCheckBox cbType98LeadFree = ViewBindings.findChildViewById(rootView, id);
      if (cbType98LeadFree == null) {
        break missingId;
      }

      id = R.id.cb_type_super_diesel;
      AppCompatCheckBox cbTypeSuperDiesel = ViewBindings.findChildViewById(rootView, id);
      if (cbTypeSuperDiesel == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups succeed. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new DialogContentGasStationSearchBinding((ConstraintLayout) rootView, btnMain,
          btnSecondary, cbBrandCpcDirectly, cbBrandCpcJoin, cbBrandFormosa, cbBrandFtc,
          cbBrandNpc, cbBrandSmile, cbOpenState24hr, cbOpenStateIng, cbType92LeadFree,
          cbType95LeadFree, cbType98LeadFree, cbTypeSuperDiesel, guideline4);
    }
    // Turns the id from the failing check into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
