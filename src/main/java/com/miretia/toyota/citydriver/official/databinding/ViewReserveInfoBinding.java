/*
 * Holds typed references to the views of the view_reserve_info layout, so callers can reach them
 * without doing their own lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up each required child by id in a fixed order, and it either
 * builds the binding or throws, naming the first id it could not find. The view under
 * layout_bp_fields is wrapped in its own binding class instead of being stored as a raw view.
 * Every field is final and is set once in the private constructor, so a binding stays tied to the
 * tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Instances come only from bind or the inflate overloads, because the constructor is private. Once
 * built, every public field is non-null and points into the same view tree as getRoot.
 */
public final class ViewReserveInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public viewReserveInfo
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSuggestionsToBeRepairedLastTime;

  @NonNull
  public final ConstraintLayout clTypeRegular;

  @NonNull
  public final ConstraintLayout clWarningArea;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  /**
   * This is a ConstraintLayout Group, so setting its visibility also sets the visibility of each
   * view it references in the layout. groupLastReceptionSpecialist works the same way.
   */
  @NonNull
  public final Group groupIsWaiting;

  @NonNull
  public final Group groupLastReceptionSpecialist;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guidelinePart2;

  @NonNull
  public final Guideline guidelinePart3;

  @NonNull
  public final Guideline guidelinePart4;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Holds a nested binding, not a View. Reach the included views through its own fields, and reach
   * its root view through its getRoot.
   */
  @NonNull
  public final LayoutCarReserveBpPaymentInsuranceFieldsBinding layoutBpFields;

  /**
   * Only the view is bound here. The code using it must attach an adapter and a layout manager
   * before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvParts;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvBpConfirmHint;

  @NonNull
  public final TextView tvCarPlate;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvContactNumberTitle;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvContactPersonTitle;

  @NonNull
  public final TextView tvContactTimePeriod;

  @NonNull
  public final TextView tvContactTimePeriodTitle;

  /**
   * Despite the tv prefix, this is a LinearLayout, so TextView methods such as setText are not
   * available on it directly.
   */
  @NonNull
  public final LinearLayout tvDeliveryDate;

  @NonNull
  public final TextView tvFactoryAddress;

  @NonNull
  public final TextView tvFactoryContact;

  @NonNull
  public final TextView tvFactoryName;

  @NonNull
  public final TextView tvIsWaiting;

  @NonNull
  public final TextView tvLastReceptionSpecialist;

  @NonNull
  public final TextView tvOtherOpinions;

  @NonNull
  public final TextView tvOtherOpinionsTitle;

  @NonNull
  public final TextView tvPeriodicParts;

  @NonNull
  public final TextView tvRecommendedMaintenanceContent;

  @NonNull
  public final TextView tvRecommendedMaintenanceContentTitle;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvSuggestionsToBeRepairedLastTime;

  @NonNull
  public final TextView tvSuggestionsToBeRepairedLastTimeTitle;

  @NonNull
  public final TextView tvWarningLabel;

  /**
   * This is the same instance as rootView, because bind casts the root once and passes that view
   * for both constructor arguments.
   */
  @NonNull
  public final LinearLayout viewReserveInfo;

  private ViewReserveInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSuggestionsToBeRepairedLastTime,
      @NonNull ConstraintLayout clTypeRegular, @NonNull ConstraintLayout clWarningArea,
      @NonNull ConstraintLayout constraintLayout12, @NonNull Group groupIsWaiting,
      @NonNull Group groupLastReceptionSpecialist, @NonNull Guideline guideline11,
      @NonNull Guideline guidelinePart2, @NonNull Guideline guidelinePart3,
      @NonNull Guideline guidelinePart4, @NonNull ImageView imgEye, @NonNull ImageView ivWarning,
      @NonNull LayoutCarReserveBpPaymentInsuranceFieldsBinding layoutBpFields,
      @NonNull RecyclerView rvParts, @NonNull TextView textView25, @NonNull TextView textView26,
      @NonNull TextView textView27, @NonNull TextView textView28, @NonNull TextView textView29,
      @NonNull TextView tvAppointment, @NonNull TextView tvBpConfirmHint,
      @NonNull TextView tvCarPlate, @NonNull TextView tvContactNumber,
      @NonNull TextView tvContactNumberTitle, @NonNull TextView tvContactPerson,
      @NonNull TextView tvContactPersonTitle, @NonNull TextView tvContactTimePeriod,
      @NonNull TextView tvContactTimePeriodTitle, @NonNull LinearLayout tvDeliveryDate,
      @NonNull TextView tvFactoryAddress, @NonNull TextView tvFactoryContact,
      @NonNull TextView tvFactoryName, @NonNull TextView tvIsWaiting,
      @NonNull TextView tvLastReceptionSpecialist, @NonNull TextView tvOtherOpinions,
      @NonNull TextView tvOtherOpinionsTitle, @NonNull TextView tvPeriodicParts,
      @NonNull TextView tvRecommendedMaintenanceContent,
      @NonNull TextView tvRecommendedMaintenanceContentTitle, @NonNull TextView tvServiceContent,
      @NonNull TextView tvSuggestionsToBeRepairedLastTime,
      @NonNull TextView tvSuggestionsToBeRepairedLastTimeTitle, @NonNull TextView tvWarningLabel,
      @NonNull LinearLayout viewReserveInfo) {
    this.rootView = rootView;
    this.clSuggestionsToBeRepairedLastTime = clSuggestionsToBeRepairedLastTime;
    this.clTypeRegular = clTypeRegular;
    this.clWarningArea = clWarningArea;
    this.constraintLayout12 = constraintLayout12;
    this.groupIsWaiting = groupIsWaiting;
    this.groupLastReceptionSpecialist = groupLastReceptionSpecialist;
    this.guideline11 = guideline11;
    this.guidelinePart2 = guidelinePart2;
    this.guidelinePart3 = guidelinePart3;
    this.guidelinePart4 = guidelinePart4;
    this.imgEye = imgEye;
    this.ivWarning = ivWarning;
    this.layoutBpFields = layoutBpFields;
    this.rvParts = rvParts;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.tvAppointment = tvAppointment;
    this.tvBpConfirmHint = tvBpConfirmHint;
    this.tvCarPlate = tvCarPlate;
    this.tvContactNumber = tvContactNumber;
    this.tvContactNumberTitle = tvContactNumberTitle;
    this.tvContactPerson = tvContactPerson;
    this.tvContactPersonTitle = tvContactPersonTitle;
    this.tvContactTimePeriod = tvContactTimePeriod;
    this.tvContactTimePeriodTitle = tvContactTimePeriodTitle;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvFactoryAddress = tvFactoryAddress;
    this.tvFactoryContact = tvFactoryContact;
    this.tvFactoryName = tvFactoryName;
    this.tvIsWaiting = tvIsWaiting;
    this.tvLastReceptionSpecialist = tvLastReceptionSpecialist;
    this.tvOtherOpinions = tvOtherOpinions;
    this.tvOtherOpinionsTitle = tvOtherOpinionsTitle;
    this.tvPeriodicParts = tvPeriodicParts;
    this.tvRecommendedMaintenanceContent = tvRecommendedMaintenanceContent;
    this.tvRecommendedMaintenanceContentTitle = tvRecommendedMaintenanceContentTitle;
    this.tvServiceContent = tvServiceContent;
    this.tvSuggestionsToBeRepairedLastTime = tvSuggestionsToBeRepairedLastTime;
    this.tvSuggestionsToBeRepairedLastTimeTitle = tvSuggestionsToBeRepairedLastTimeTitle;
    this.tvWarningLabel = tvWarningLabel;
    this.viewReserveInfo = viewReserveInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding, and narrows the return type to LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewReserveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive LayoutParams for the root from.
    // Attaching is skipped, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReserveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the inflater only uses parent to size the root's
    // LayoutParams. The explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.view_reserve_info, parent, false);
    // If attachToParent is true while parent is null, the addView call fails with a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child id throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewReserveInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup that succeeds falls through to the next one. A break skips the return, so
    // control reaches the code after the block with id still set to the lookup that failed.
    missingId: {
      // The lookups run in this fixed order. If several ids are missing, only the first one
      // checked is reported; for example, with both tv_car_plate and tv_warning_label absent, the
      // message names tv_car_plate.
      id = R.id.cl_suggestions_to_be_repaired_last_time;
      // ViewBindings.findChildViewById returns null when no view under rootView has this id. The
      // result is assigned straight to the declared type, so a view of a different class with this
      // id would fail at this assignment instead of at the null check.
      ConstraintLayout clSuggestionsToBeRepairedLastTime = ViewBindings.findChildViewById(rootView, id);
      if (clSuggestionsToBeRepairedLastTime == null) {
        break missingId;
      }

      id = R.id.cl_type_regular;
      ConstraintLayout clTypeRegular = ViewBindings.findChildViewById(rootView, id);
      if (clTypeRegular == null) {
        break missingId;
      }

      id = R.id.cl_warning_area;
      ConstraintLayout clWarningArea = ViewBindings.findChildViewById(rootView, id);
      if (clWarningArea == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.group_is_waiting;
      Group groupIsWaiting = ViewBindings.findChildViewById(rootView, id);
      if (groupIsWaiting == null) {
        break missingId;
      }

      id = R.id.group_last_reception_specialist;
      Group groupLastReceptionSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (groupLastReceptionSpecialist == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline_part2;
      Guideline guidelinePart2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePart2 == null) {
        break missingId;
      }

      id = R.id.guideline_part3;
      Guideline guidelinePart3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePart3 == null) {
        break missingId;
      }

      id = R.id.guideline_part4;
      Guideline guidelinePart4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePart4 == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.layout_bp_fields;
      // Typed as a plain View because its root is handed to the nested binding instead of being
      // used directly.
      View layoutBpFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutBpFields == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // later ids are checked.
      LayoutCarReserveBpPaymentInsuranceFieldsBinding binding_layoutBpFields = LayoutCarReserveBpPaymentInsuranceFieldsBinding.bind(layoutBpFields);

      id = R.id.rv_parts;
      RecyclerView rvParts = ViewBindings.findChildViewById(rootView, id);
      if (rvParts == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_bp_confirm_hint;
      TextView tvBpConfirmHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBpConfirmHint == null) {
        break missingId;
      }

      id = R.id.tv_car_plate;
      TextView tvCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPlate == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_contact_number_title;
      TextView tvContactNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_person;
      TextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_contact_person_title;
      TextView tvContactPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPersonTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_time_period;
      TextView tvContactTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_contact_time_period_title;
      TextView tvContactTimePeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTimePeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      // Assigned to LinearLayout, matching the field type, even though the id suggests a text
      // view.
      LinearLayout tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_factory_address;
      TextView tvFactoryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFactoryAddress == null) {
        break missingId;
      }

      id = R.id.tv_factory_contact;
      TextView tvFactoryContact = ViewBindings.findChildViewById(rootView, id);
      if (tvFactoryContact == null) {
        break missingId;
      }

      id = R.id.tv_factory_name;
      TextView tvFactoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvFactoryName == null) {
        break missingId;
      }

      id = R.id.tv_is_waiting;
      TextView tvIsWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvIsWaiting == null) {
        break missingId;
      }

      id = R.id.tv_last_reception_specialist;
      TextView tvLastReceptionSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (tvLastReceptionSpecialist == null) {
        break missingId;
      }

      id = R.id.tv_other_opinions;
      TextView tvOtherOpinions = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOpinions == null) {
        break missingId;
      }

      id = R.id.tv_other_opinions_title;
      TextView tvOtherOpinionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOpinionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_periodic_parts;
      TextView tvPeriodicParts = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodicParts == null) {
        break missingId;
      }

      id = R.id.tv_recommended_maintenance_content;
      TextView tvRecommendedMaintenanceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedMaintenanceContent == null) {
        break missingId;
      }

      id = R.id.tv_recommended_maintenance_content_title;
      TextView tvRecommendedMaintenanceContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedMaintenanceContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_content;
      TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = R.id.tv_suggestions_to_be_repaired_last_time;
      TextView tvSuggestionsToBeRepairedLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionsToBeRepairedLastTime == null) {
        break missingId;
      }

      id = R.id.tv_suggestions_to_be_repaired_last_time_title;
      TextView tvSuggestionsToBeRepairedLastTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionsToBeRepairedLastTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning_label;
      TextView tvWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // of the tree is not a LinearLayout.
      LinearLayout viewReserveInfo = (LinearLayout) rootView;

      // The same rootView is passed as both the private root and viewReserveInfo, so the two
      // fields always refer to one view.
      return new ViewReserveInfoBinding((LinearLayout) rootView, clSuggestionsToBeRepairedLastTime,
          clTypeRegular, clWarningArea, constraintLayout12, groupIsWaiting,
          groupLastReceptionSpecialist, guideline11, guidelinePart2, guidelinePart3, guidelinePart4,
          imgEye, ivWarning, binding_layoutBpFields, rvParts, textView25, textView26, textView27,
          textView28, textView29, tvAppointment, tvBpConfirmHint, tvCarPlate, tvContactNumber,
          tvContactNumberTitle, tvContactPerson, tvContactPersonTitle, tvContactTimePeriod,
          tvContactTimePeriodTitle, tvDeliveryDate, tvFactoryAddress, tvFactoryContact, tvFactoryName,
          tvIsWaiting, tvLastReceptionSpecialist, tvOtherOpinions, tvOtherOpinionsTitle,
          tvPeriodicParts, tvRecommendedMaintenanceContent, tvRecommendedMaintenanceContentTitle,
          tvServiceContent, tvSuggestionsToBeRepairedLastTime, tvSuggestionsToBeRepairedLastTimeTitle,
          tvWarningLabel, viewReserveInfo);
    }
    // Runs only after a break, with id holding the failed lookup. getResourceName returns a
    // package:type/entry string, for example one ending in id/cl_type_regular when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to report the missing view, with the full resource name appended
    // to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
