/*
 * Holds typed references to every bound view of the fragment_maintain_form layout. The two inflate
 * methods create the view tree and hand its root to bind. bind looks up each id in a fixed order,
 * wraps the two included layouts in their own binding types, and passes everything to the private
 * constructor. The first id with no matching view stops the process with an exception that names
 * that id. The instance keeps no state beyond these final references, all of which are non-null
 * once construction succeeds.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentMaintainFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText edtLicensePlateBack;

  @NonNull
  public final EditText edtLicensePlateFront;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final EditText edtPhoneNumber;

  /**
   * Bound like the other views, although a Guideline only positions siblings inside a
   * ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imgEyeName;

  @NonNull
  public final ImageView imgEyePhone;

  /**
   * Views inside the included layout at layout_bp_insurance_input are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final LayoutCarReserveBpInsuranceInputBinding layoutBpInsuranceInput;

  /**
   * Nested binding for the included layout at layout_bp_photo_upload, built during bind from the
   * view found at that id.
   */
  @NonNull
  public final LayoutCarReserveBpPhotoUploadBinding layoutBpPhotoUpload;

  @NonNull
  public final ConstraintLayout layoutMyCarSelector;

  @NonNull
  public final LinearLayout llReserveMaintainWait;

  /**
   * rbNo and rbYes are bound separately from this group, so code can read a single button's state
   * or the group's checked id.
   */
  @NonNull
  public final RadioGroup radioGroupFactory;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tNameErrorHint;

  @NonNull
  public final TextView tNumberErrorHint;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView tvAppointment;

  private FragmentMaintainFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText edtLicensePlateBack,
      @NonNull EditText edtLicensePlateFront, @NonNull AppCompatEditText edtName,
      @NonNull EditText edtPhoneNumber, @NonNull Guideline guideline7,
      @NonNull ImageView imageView6, @NonNull ImageView imgEyeName, @NonNull ImageView imgEyePhone,
      @NonNull LayoutCarReserveBpInsuranceInputBinding layoutBpInsuranceInput,
      @NonNull LayoutCarReserveBpPhotoUploadBinding layoutBpPhotoUpload,
      @NonNull ConstraintLayout layoutMyCarSelector, @NonNull LinearLayout llReserveMaintainWait,
      @NonNull RadioGroup radioGroupFactory, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull Spinner spinner, @NonNull TextView tNameErrorHint, @NonNull TextView tNumberErrorHint,
      @NonNull TextView textView24, @NonNull TextView textView44, @NonNull TextView tvAppointment) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtLicensePlateBack = edtLicensePlateBack;
    this.edtLicensePlateFront = edtLicensePlateFront;
    this.edtName = edtName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.guideline7 = guideline7;
    this.imageView6 = imageView6;
    this.imgEyeName = imgEyeName;
    this.imgEyePhone = imgEyePhone;
    this.layoutBpInsuranceInput = layoutBpInsuranceInput;
    this.layoutBpPhotoUpload = layoutBpPhotoUpload;
    this.layoutMyCarSelector = layoutMyCarSelector;
    this.llReserveMaintainWait = llReserveMaintainWait;
    this.radioGroupFactory = radioGroupFactory;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.spinner = spinner;
    this.tNameErrorHint = tNameErrorHint;
    this.tNumberErrorHint = tNumberErrorHint;
    this.textView24 = textView24;
    this.textView44 = textView44;
    this.tvAppointment = tvAppointment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintainFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintainFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, addView on the
    // given parent does it, so that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maintain_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintainFormBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id kept in "id".
    int id;
    missingId: {
      // The lookups run in a fixed order and only the first missing id is reported. If two views
      // are absent, the error names the earlier one, and the later one surfaces only after the
      // first is fixed.
      id = R.id.btn_next;
      // findChildViewById returns a generic type that is cast on assignment. A view that exists at
      // this id but has another type therefore fails here with a ClassCastException, not with the
      // missing-view error.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_license_plate_back;
      EditText edtLicensePlateBack = ViewBindings.findChildViewById(rootView, id);
      if (edtLicensePlateBack == null) {
        break missingId;
      }

      id = R.id.edt_license_plate_front;
      EditText edtLicensePlateFront = ViewBindings.findChildViewById(rootView, id);
      if (edtLicensePlateFront == null) {
        break missingId;
      }

      id = R.id.edt_name;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone_number;
      EditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.img_eye_name;
      ImageView imgEyeName = ViewBindings.findChildViewById(rootView, id);
      if (imgEyeName == null) {
        break missingId;
      }

      id = R.id.img_eye_phone;
      ImageView imgEyePhone = ViewBindings.findChildViewById(rootView, id);
      if (imgEyePhone == null) {
        break missingId;
      }

      id = R.id.layout_bp_insurance_input;
      View layoutBpInsuranceInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutBpInsuranceInput == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later ids are
      // checked. Anything that nested bind throws therefore comes before any missing-view error
      // for layout_bp_photo_upload or later ids.
      LayoutCarReserveBpInsuranceInputBinding binding_layoutBpInsuranceInput = LayoutCarReserveBpInsuranceInputBinding.bind(layoutBpInsuranceInput);

      id = R.id.layout_bp_photo_upload;
      View layoutBpPhotoUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutBpPhotoUpload == null) {
        break missingId;
      }
      // Same pattern as above: the found view is wrapped immediately, and the raw View is not kept
      // anywhere.
      LayoutCarReserveBpPhotoUploadBinding binding_layoutBpPhotoUpload = LayoutCarReserveBpPhotoUploadBinding.bind(layoutBpPhotoUpload);

      id = R.id.layout_my_car_selector;
      ConstraintLayout layoutMyCarSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCarSelector == null) {
        break missingId;
      }

      id = R.id.ll_reserve_maintain_wait;
      LinearLayout llReserveMaintainWait = ViewBindings.findChildViewById(rootView, id);
      if (llReserveMaintainWait == null) {
        break missingId;
      }

      id = R.id.radio_group_factory;
      RadioGroup radioGroupFactory = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFactory == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tNameErrorHint;
      TextView tNameErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tNameErrorHint == null) {
        break missingId;
      }

      id = R.id.tNumberErrorHint;
      TextView tNumberErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tNumberErrorHint == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type
      // (EditText, ImageView, TextView), so a swap would still compile but would bind the wrong
      // views.
      return new FragmentMaintainFormBinding((ConstraintLayout) rootView, btnNext, edtLicensePlateBack,
          edtLicensePlateFront, edtName, edtPhoneNumber, guideline7, imageView6, imgEyeName,
          imgEyePhone, binding_layoutBpInsuranceInput, binding_layoutBpPhotoUpload,
          layoutMyCarSelector, llReserveMaintainWait, radioGroupFactory, rbNo, rbYes, spinner,
          tNameErrorHint, tNumberErrorHint, textView24, textView44, tvAppointment);
    }
    // Reached only through a break. For example, if every view up to spinner exists but
    // tNameErrorHint does not, id holds R.id.tNameErrorHint, and the message ends with that
    // resource's package:id/tNameErrorHint name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
