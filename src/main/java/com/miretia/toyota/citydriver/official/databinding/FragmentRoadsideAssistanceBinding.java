/*
 * Maps the roadside assistance screen's layout to typed fields, so callers reach its buttons,
 * inputs, radio buttons, map container and texts without looking each one up themselves. Both
 * inflate overloads inflate the layout and pass its root to bind, and bind can also be called on a
 * root that is already inflated. bind looks up every required view in a fixed order and wraps the
 * included toolbar in its own ToolbarBinding. It builds the object only when all of them are
 * found; otherwise it throws a NullPointerException that names the first missing id.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and is
 * set once from the views that bind found.
 */
public final class FragmentRoadsideAssistanceBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, stored as a ConstraintLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final EditText edtLicensePlateBack;

  @NonNull
  public final EditText edtLicensePlateFront;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivUpdateLocation;

  @NonNull
  public final ConstraintLayout layoutMyCarKeyIn;

  @NonNull
  public final ConstraintLayout layoutMyCarSelector;

  @NonNull
  public final LinearLayout llDashboardLightsBtnContainer;

  @NonNull
  public final LinearLayout llEmergencyBtnContainer;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RadioButton radioBtnKeyIn;

  @NonNull
  public final RadioButton radioBtnMyCar;

  @NonNull
  public final RadioButton radioBtnRescueChangeTires;

  @NonNull
  public final RadioButton radioBtnRescueElectricalConnection;

  @NonNull
  public final RadioButton radioBtnRescueOilTransfer;

  @NonNull
  public final RadioButton radioBtnRescuePump;

  @NonNull
  public final RadioButton radioBtnRescueVehicleTow;

  @NonNull
  public final RadioButton radioBtnRescueWaterTransfer;

  @NonNull
  public final RadioGroup radioGroupCarNumber;

  /**
   * The field is typed LinearLayout, not RadioGroup, both here and in the lookup in bind. Only
   * LinearLayout methods can be reached through it without a cast.
   */
  @NonNull
  public final LinearLayout radioGroupRescueProject;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView26;

  /**
   * This holds the ToolbarBinding built from the included toolbar view, not the bare view. Callers
   * go through that binding to reach the toolbar's children.
   */
  @NonNull
  public final ToolbarBinding toolbarRoadsideAssistance;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final TextView tvHelpAddress;

  @NonNull
  public final TextView tvRoadsideAssistanceDesc;

  /**
   * This field is filled from the id tv_roadside_assistance_desc_ (with a trailing underscore).
   * tvRoadsideAssistanceDesc comes from tv_roadside_assistance_desc. If either id is renamed, keep
   * the two lookups and fields matched.
   */
  @NonNull
  public final TextView tvRoadsideAssistanceDesc1;

  @NonNull
  public final TextView tvSpecialPurposePhoneLine;

  /**
   * Only bind calls this, and it passes arguments that have already been checked for null. Many
   * parameters share a type, for example eight RadioButtons and several TextViews. A swapped
   * argument would still compile but would put the wrong view into a field, so this order must
   * match the call in bind exactly.
   */
  private FragmentRoadsideAssistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatCheckBox cbAgreement,
      @NonNull EditText edtLicensePlateBack, @NonNull EditText edtLicensePlateFront,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8, @NonNull ImageView imageView6,
      @NonNull ImageView ivUpdateLocation, @NonNull ConstraintLayout layoutMyCarKeyIn,
      @NonNull ConstraintLayout layoutMyCarSelector,
      @NonNull LinearLayout llDashboardLightsBtnContainer,
      @NonNull LinearLayout llEmergencyBtnContainer, @NonNull FragmentContainerView map,
      @NonNull RadioButton radioBtnKeyIn, @NonNull RadioButton radioBtnMyCar,
      @NonNull RadioButton radioBtnRescueChangeTires,
      @NonNull RadioButton radioBtnRescueElectricalConnection,
      @NonNull RadioButton radioBtnRescueOilTransfer, @NonNull RadioButton radioBtnRescuePump,
      @NonNull RadioButton radioBtnRescueVehicleTow,
      @NonNull RadioButton radioBtnRescueWaterTransfer, @NonNull RadioGroup radioGroupCarNumber,
      @NonNull LinearLayout radioGroupRescueProject, @NonNull Spinner spinner,
      @NonNull TextView textView24, @NonNull TextView textView26,
      @NonNull ToolbarBinding toolbarRoadsideAssistance, @NonNull AppCompatTextView tvAgreement,
      @NonNull TextView tvHelpAddress, @NonNull TextView tvRoadsideAssistanceDesc,
      @NonNull TextView tvRoadsideAssistanceDesc1, @NonNull TextView tvSpecialPurposePhoneLine) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAgreement = cbAgreement;
    this.edtLicensePlateBack = edtLicensePlateBack;
    this.edtLicensePlateFront = edtLicensePlateFront;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.imageView6 = imageView6;
    this.ivUpdateLocation = ivUpdateLocation;
    this.layoutMyCarKeyIn = layoutMyCarKeyIn;
    this.layoutMyCarSelector = layoutMyCarSelector;
    this.llDashboardLightsBtnContainer = llDashboardLightsBtnContainer;
    this.llEmergencyBtnContainer = llEmergencyBtnContainer;
    this.map = map;
    this.radioBtnKeyIn = radioBtnKeyIn;
    this.radioBtnMyCar = radioBtnMyCar;
    this.radioBtnRescueChangeTires = radioBtnRescueChangeTires;
    this.radioBtnRescueElectricalConnection = radioBtnRescueElectricalConnection;
    this.radioBtnRescueOilTransfer = radioBtnRescueOilTransfer;
    this.radioBtnRescuePump = radioBtnRescuePump;
    this.radioBtnRescueVehicleTow = radioBtnRescueVehicleTow;
    this.radioBtnRescueWaterTransfer = radioBtnRescueWaterTransfer;
    this.radioGroupCarNumber = radioGroupCarNumber;
    this.radioGroupRescueProject = radioGroupRescueProject;
    this.spinner = spinner;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.toolbarRoadsideAssistance = toolbarRoadsideAssistance;
    this.tvAgreement = tvAgreement;
    this.tvHelpAddress = tvHelpAddress;
    this.tvRoadsideAssistanceDesc = tvRoadsideAssistanceDesc;
    this.tvRoadsideAssistanceDesc1 = tvRoadsideAssistanceDesc1;
    this.tvSpecialPurposePhoneLine = tvSpecialPurposePhoneLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the stored root without a new lookup. It is the view handed to bind, or the
    // freshly inflated root when an inflate overload was used.
    return rootView;
  }

  @NonNull
  public static FragmentRoadsideAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent. The root gets no layout params from a parent
    // and is attached nowhere, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadsideAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call always passes false, even when attaching. With true, LayoutInflater returns the
    // parent instead of the layout's own root, and bind would then search and cast the wrong view.
    // The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_roadside_assistance, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException. The root is added only after inflation, so it always ends up as
      // the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadsideAssistanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before the lookup, so a break leaves id holding the view that was not
    // found. The search stops at the first missing view, and later views are not looked up at all.
    missingId: {
      id = R.id.btn_submit;
      // Worked example: if btn_submit and cb_agreement are found but edt_license_plate_back is
      // not, the block breaks with id set to R.id.edt_license_plate_back. The exception message
      // then ends in id/edt_license_plate_back.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      AppCompatCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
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

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_update_location;
      ImageView ivUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateLocation == null) {
        break missingId;
      }

      id = R.id.layout_my_car_key_in;
      ConstraintLayout layoutMyCarKeyIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCarKeyIn == null) {
        break missingId;
      }

      id = R.id.layout_my_car_selector;
      ConstraintLayout layoutMyCarSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCarSelector == null) {
        break missingId;
      }

      id = R.id.llDashboardLightsBtnContainer;
      LinearLayout llDashboardLightsBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardLightsBtnContainer == null) {
        break missingId;
      }

      id = R.id.llEmergencyBtnContainer;
      LinearLayout llEmergencyBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmergencyBtnContainer == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.radio_btn_key_in;
      RadioButton radioBtnKeyIn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnKeyIn == null) {
        break missingId;
      }

      id = R.id.radio_btn_my_car;
      RadioButton radioBtnMyCar = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnMyCar == null) {
        break missingId;
      }

      id = R.id.radio_btn_rescue_change_tires;
      RadioButton radioBtnRescueChangeTires = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnRescueChangeTires == null) {
        break missingId;
      }

      id = R.id.radio_btn_rescue_electrical_connection;
      RadioButton radioBtnRescueElectricalConnection = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnRescueElectricalConnection == null) {
        break missingId;
      }

      id = R.id.radio_btn_rescue_oil_transfer;
      RadioButton radioBtnRescueOilTransfer = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnRescueOilTransfer == null) {
        break missingId;
      }

      id = R.id.radio_btn_rescue_pump;
      RadioButton radioBtnRescuePump = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnRescuePump == null) {
        break missingId;
      }

      id = R.id.radio_btn_rescue_vehicle_tow;
      RadioButton radioBtnRescueVehicleTow = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnRescueVehicleTow == null) {
        break missingId;
      }

      id = R.id.radio_btn_rescue_water_transfer;
      RadioButton radioBtnRescueWaterTransfer = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnRescueWaterTransfer == null) {
        break missingId;
      }

      id = R.id.radio_group_car_number;
      RadioGroup radioGroupCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCarNumber == null) {
        break missingId;
      }

      id = R.id.radio_group_rescue_project;
      LinearLayout radioGroupRescueProject = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRescueProject == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.toolbar_roadside_assistance;
      // The toolbar is fetched as a plain View because it is only handed to ToolbarBinding.bind,
      // which takes the included layout's root.
      View toolbarRoadsideAssistance = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoadsideAssistance == null) {
        break missingId;
      }
      // The nested bind runs right away, before the remaining lookups. If it throws, the exception
      // leaves this method and the views after the toolbar are never looked up.
      ToolbarBinding binding_toolbarRoadsideAssistance = ToolbarBinding.bind(toolbarRoadsideAssistance);

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_help_address;
      TextView tvHelpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpAddress == null) {
        break missingId;
      }

      // The underscore id is checked before tv_roadside_assistance_desc. When both are absent, the
      // error reports the underscore id.
      id = R.id.tv_roadside_assistance_desc_;
      TextView tvRoadsideAssistanceDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadsideAssistanceDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_roadside_assistance_desc;
      TextView tvRoadsideAssistanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadsideAssistanceDesc == null) {
        break missingId;
      }

      id = R.id.tv_special_purpose_phone_line;
      TextView tvSpecialPurposePhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPurposePhoneLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when every child view is found. Note that tvRoadsideAssistanceDesc is passed before
      // tvRoadsideAssistanceDesc1 to match the constructor, which is the reverse of their lookup
      // order.
      return new FragmentRoadsideAssistanceBinding((ConstraintLayout) rootView, btnSubmit,
          cbAgreement, edtLicensePlateBack, edtLicensePlateFront, guideline7, guideline8, imageView6,
          ivUpdateLocation, layoutMyCarKeyIn, layoutMyCarSelector, llDashboardLightsBtnContainer,
          llEmergencyBtnContainer, map, radioBtnKeyIn, radioBtnMyCar, radioBtnRescueChangeTires,
          radioBtnRescueElectricalConnection, radioBtnRescueOilTransfer, radioBtnRescuePump,
          radioBtnRescueVehicleTow, radioBtnRescueWaterTransfer, radioGroupCarNumber,
          radioGroupRescueProject, spinner, textView24, textView26, binding_toolbarRoadsideAssistance,
          tvAgreement, tvHelpAddress, tvRoadsideAssistanceDesc, tvRoadsideAssistanceDesc1,
          tvSpecialPurposePhoneLine);
    }
    // This is reached only through a break, so id names the first required view that is absent.
    // getResourceName turns it into the full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
