/*
 * Wraps the views of layout fragment_parking_info_setting in one object whose public fields hold
 * each required descendant view, so callers reach views without repeated id lookups. The inflate
 * methods inflate the layout and hand the root to bind. bind looks up all twenty-one views in a
 * fixed order and builds the instance only when every one is found. On the first missing view it
 * throws a NullPointerException naming that id. The binding keeps no state beyond the references
 * fixed at construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentParkingInfoSettingBinding implements ViewBinding {
  /**
   * The layout root handed to bind; getRoot returns it. It is typed ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor; bind passes only references it
   * has checked against null.
   */
  @NonNull
  public final ConstraintLayout clAreaCreditCards;

  @NonNull
  public final ConstraintLayout clAreaCustomService;

  @NonNull
  public final ConstraintLayout clAreaPaymentRecord;

  @NonNull
  public final ConstraintLayout clInvoiceType;

  @NonNull
  public final ConstraintLayout clSelectedCars;

  @NonNull
  public final ConstraintLayout clStatusArea;

  @NonNull
  public final ImageView imgCreditCards;

  @NonNull
  public final ImageView imgCustomService;

  @NonNull
  public final ImageView imgEditCars;

  @NonNull
  public final ImageView imgEditInvoice;

  @NonNull
  public final ImageView imgPaymentRecord;

  @NonNull
  public final View splitView;

  @NonNull
  public final TextView tvDescCreditCards;

  @NonNull
  public final TextView tvDescCustomService;

  @NonNull
  public final TextView tvDescPaymentRecord;

  @NonNull
  public final TextView tvTitleInvoiceType;

  @NonNull
  public final TextView tvTitleSelectedCars;

  @NonNull
  public final TextView tvValueInvoiceType;

  @NonNull
  public final TextView tvValueSelectedCars;

  @NonNull
  public final View viewSplitCreditCards;

  @NonNull
  public final View viewSplitPaymentRecord;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup succeeded.
   */
  private FragmentParkingInfoSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAreaCreditCards, @NonNull ConstraintLayout clAreaCustomService,
      @NonNull ConstraintLayout clAreaPaymentRecord, @NonNull ConstraintLayout clInvoiceType,
      @NonNull ConstraintLayout clSelectedCars, @NonNull ConstraintLayout clStatusArea,
      @NonNull ImageView imgCreditCards, @NonNull ImageView imgCustomService,
      @NonNull ImageView imgEditCars, @NonNull ImageView imgEditInvoice,
      @NonNull ImageView imgPaymentRecord, @NonNull View splitView,
      @NonNull TextView tvDescCreditCards, @NonNull TextView tvDescCustomService,
      @NonNull TextView tvDescPaymentRecord, @NonNull TextView tvTitleInvoiceType,
      @NonNull TextView tvTitleSelectedCars, @NonNull TextView tvValueInvoiceType,
      @NonNull TextView tvValueSelectedCars, @NonNull View viewSplitCreditCards,
      @NonNull View viewSplitPaymentRecord) {
    this.rootView = rootView;
    this.clAreaCreditCards = clAreaCreditCards;
    this.clAreaCustomService = clAreaCustomService;
    this.clAreaPaymentRecord = clAreaPaymentRecord;
    this.clInvoiceType = clInvoiceType;
    this.clSelectedCars = clSelectedCars;
    this.clStatusArea = clStatusArea;
    this.imgCreditCards = imgCreditCards;
    this.imgCustomService = imgCustomService;
    this.imgEditCars = imgEditCars;
    this.imgEditInvoice = imgEditInvoice;
    this.imgPaymentRecord = imgPaymentRecord;
    this.splitView = splitView;
    this.tvDescCreditCards = tvDescCreditCards;
    this.tvDescCustomService = tvDescCustomService;
    this.tvDescPaymentRecord = tvDescPaymentRecord;
    this.tvTitleInvoiceType = tvTitleInvoiceType;
    this.tvTitleSelectedCars = tvTitleSelectedCars;
    this.tvValueInvoiceType = tvValueInvoiceType;
    this.tvValueSelectedCars = tvValueSelectedCars;
    this.viewSplitCreditCards = viewSplitCreditCards;
    this.viewSplitPaymentRecord = viewSplitPaymentRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, not a new inflation.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentParkingInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself; with true,
    // LayoutInflater.inflate would return the parent, and bind would then search from the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_parking_info_setting, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing the root stays added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentParkingInfoSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, landing at the error
    // code below with id still holding the id that failed.
    missingId: {
      // The order of lookups decides which id is reported: if cl_area_credit_cards is present but
      // cl_area_custom_service is absent, id equals R.id.cl_area_custom_service when the block is
      // left.
      id = R.id.cl_area_credit_cards;
      // findChildViewById searches below rootView; a view with this id but of a different class
      // fails the assignment with a ClassCastException rather than returning null.
      ConstraintLayout clAreaCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (clAreaCreditCards == null) {
        break missingId;
      }

      id = R.id.cl_area_custom_service;
      ConstraintLayout clAreaCustomService = ViewBindings.findChildViewById(rootView, id);
      if (clAreaCustomService == null) {
        break missingId;
      }

      id = R.id.cl_area_payment_record;
      ConstraintLayout clAreaPaymentRecord = ViewBindings.findChildViewById(rootView, id);
      if (clAreaPaymentRecord == null) {
        break missingId;
      }

      id = R.id.cl_invoice_type;
      ConstraintLayout clInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (clInvoiceType == null) {
        break missingId;
      }

      id = R.id.cl_selected_cars;
      ConstraintLayout clSelectedCars = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedCars == null) {
        break missingId;
      }

      id = R.id.cl_status_area;
      ConstraintLayout clStatusArea = ViewBindings.findChildViewById(rootView, id);
      if (clStatusArea == null) {
        break missingId;
      }

      id = R.id.img_credit_cards;
      ImageView imgCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditCards == null) {
        break missingId;
      }

      id = R.id.img_custom_service;
      ImageView imgCustomService = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomService == null) {
        break missingId;
      }

      id = R.id.img_edit_cars;
      ImageView imgEditCars = ViewBindings.findChildViewById(rootView, id);
      if (imgEditCars == null) {
        break missingId;
      }

      id = R.id.img_edit_invoice;
      ImageView imgEditInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imgEditInvoice == null) {
        break missingId;
      }

      id = R.id.img_payment_record;
      ImageView imgPaymentRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentRecord == null) {
        break missingId;
      }

      id = R.id.split_view;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.tv_desc_credit_cards;
      TextView tvDescCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCreditCards == null) {
        break missingId;
      }

      id = R.id.tv_desc_custom_service;
      TextView tvDescCustomService = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCustomService == null) {
        break missingId;
      }

      id = R.id.tv_desc_payment_record;
      TextView tvDescPaymentRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPaymentRecord == null) {
        break missingId;
      }

      id = R.id.tv_title_invoice_type;
      TextView tvTitleInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_title_selected_cars;
      TextView tvTitleSelectedCars = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSelectedCars == null) {
        break missingId;
      }

      id = R.id.tv_value_invoice_type;
      TextView tvValueInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvValueInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_value_selected_cars;
      TextView tvValueSelectedCars = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSelectedCars == null) {
        break missingId;
      }

      id = R.id.view_split_credit_cards;
      View viewSplitCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitCreditCards == null) {
        break missingId;
      }

      id = R.id.view_split_payment_record;
      View viewSplitPaymentRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitPaymentRecord == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown, and only after all lookups have passed.
      return new FragmentParkingInfoSettingBinding((ConstraintLayout) rootView, clAreaCreditCards,
          clAreaCustomService, clAreaPaymentRecord, clInvoiceType, clSelectedCars, clStatusArea,
          imgCreditCards, imgCustomService, imgEditCars, imgEditInvoice, imgPaymentRecord,
          splitView, tvDescCreditCards, tvDescCustomService, tvDescPaymentRecord,
          tvTitleInvoiceType, tvTitleSelectedCars, tvValueInvoiceType, tvValueSelectedCars,
          viewSplitCreditCards, viewSplitPaymentRecord);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a null field, whenever any required view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
