/*
 * Holds typed references to the views of the fragment_car_add_data_update layout, so callers reach
 * widgets through fields instead of repeated lookups. inflate builds the view tree without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind finds each child
 * by ID in a fixed order, wraps the two included wrong-format views in their own bindings, and
 * hands everything to the private constructor. If any view is absent, bind throws a
 * NullPointerException naming that view's resource, so no instance exists with a missing widget.
 * The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Implements ViewBinding so generic code can call getRoot. Every field is final and is set exactly
 * once by the constructor, which only bind reaches.
 */
public final class FragmentCarAddDataUpdateBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is kept private and exposed through getRoot with the narrower
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.btn_submit. Like every field, it is non-null after construction because bind
     * returns only when each lookup succeeded.
     */
    @NonNull
    public final AppCompatButton btnSubmit;

    /**
     * bind resolves the five text fields in the same order they are declared here, so an absent
     * earlier field is reported before any later one.
     */
    @NonNull
    public final EditText edtIdNumber;

    @NonNull
    public final EditText edtLicensePlateBack;

    @NonNull
    public final EditText edtLicensePlateFront;

    @NonNull
    public final EditText edtOwnerName;

    @NonNull
    public final EditText edtPhoneNumber;

    /**
     * A Guideline is a View, so it carries an ID and is looked up and checked like the widgets,
     * even though it draws nothing.
     */
    @NonNull
    public final Guideline guideline7;

    /**
     * The three eye icons are plain ImageViews. This binding sets no listeners or images on them;
     * it only finds them.
     */
    @NonNull
    public final ImageView imgEyeId;

    @NonNull
    public final ImageView imgEyeName;

    @NonNull
    public final ImageView imgEyePhone;

    /**
     * The three picture views are separate from the eye icons, and each has its own ID check in
     * bind.
     */
    @NonNull
    public final ImageView ivLicense;

    @NonNull
    public final ImageView ivLicenseUser;

    @NonNull
    public final ImageView ivVehicleRegistration;

    /**
     * Six ConstraintLayout containers, three select and three reselect, are bound as plain
     * layouts. No visibility or click state is set here, so switching between each pair happens
     * outside this class.
     */
    @NonNull
    public final ConstraintLayout layoutBtnReselectLicense;

    @NonNull
    public final ConstraintLayout layoutBtnReselectLicenseUser;

    @NonNull
    public final ConstraintLayout layoutBtnReselectVehicleRegistration;

    @NonNull
    public final ConstraintLayout layoutBtnSelectLicense;

    @NonNull
    public final ConstraintLayout layoutBtnSelectLicenseUser;

    @NonNull
    public final ConstraintLayout layoutBtnSelectVehicleRegistration;

    /**
     * Field names follow the layout IDs exactly, including the camelCase IDs tStep1Title,
     * tStep2Item and tStep2Title, which sit beside snake_case ones.
     */
    @NonNull
    public final TextView tStep1Title;

    @NonNull
    public final LinearLayout tStep2Item;

    @NonNull
    public final TextView tStep2Title;

    /**
     * The numbered TextViews keep their layout IDs as field names. Renaming an ID in the XML
     * changes both the field and the R.id constant that bind uses.
     */
    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView tvDialCustomerService;

    @NonNull
    public final TextView tvUpdateGuide;

    /**
     * Nested binding for an included layout. bind finds the include's root by ID and calls
     * ViewWrongFormatBinding.bind on it, so the included views are reached through this object.
     */
    @NonNull
    public final ViewWrongFormatBinding viewIdNumberWrongFormat;

    /**
     * A second, independent instance of the same included layout. A separate ID lets bind tell the
     * two copies apart.
     */
    @NonNull
    public final ViewWrongFormatBinding viewPhoneNumberWrongFormat;

    /**
     * Private so that instances come only from bind, after every view has been found. It just
     * stores one reference per field and does no checks of its own.
     */
    private FragmentCarAddDataUpdateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnSubmit, @NonNull EditText edtIdNumber,
            @NonNull EditText edtLicensePlateBack, @NonNull EditText edtLicensePlateFront,
            @NonNull EditText edtOwnerName, @NonNull EditText edtPhoneNumber,
            @NonNull Guideline guideline7, @NonNull ImageView imgEyeId,
            @NonNull ImageView imgEyeName, @NonNull ImageView imgEyePhone,
            @NonNull ImageView ivLicense, @NonNull ImageView ivLicenseUser,
            @NonNull ImageView ivVehicleRegistration,
            @NonNull ConstraintLayout layoutBtnReselectLicense,
            @NonNull ConstraintLayout layoutBtnReselectLicenseUser,
            @NonNull ConstraintLayout layoutBtnReselectVehicleRegistration,
            @NonNull ConstraintLayout layoutBtnSelectLicense,
            @NonNull ConstraintLayout layoutBtnSelectLicenseUser,
            @NonNull ConstraintLayout layoutBtnSelectVehicleRegistration,
            @NonNull TextView tStep1Title, @NonNull LinearLayout tStep2Item,
            @NonNull TextView tStep2Title, @NonNull TextView textView14,
            @NonNull TextView textView15, @NonNull TextView textView16,
            @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19,
            @NonNull TextView textView24, @NonNull TextView tvDialCustomerService,
            @NonNull TextView tvUpdateGuide, @NonNull ViewWrongFormatBinding viewIdNumberWrongFormat,
            @NonNull ViewWrongFormatBinding viewPhoneNumberWrongFormat) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtIdNumber = edtIdNumber;
        this.edtLicensePlateBack = edtLicensePlateBack;
        this.edtLicensePlateFront = edtLicensePlateFront;
        this.edtOwnerName = edtOwnerName;
        this.edtPhoneNumber = edtPhoneNumber;
        this.guideline7 = guideline7;
        this.imgEyeId = imgEyeId;
        this.imgEyeName = imgEyeName;
        this.imgEyePhone = imgEyePhone;
        this.ivLicense = ivLicense;
        this.ivLicenseUser = ivLicenseUser;
        this.ivVehicleRegistration = ivVehicleRegistration;
        this.layoutBtnReselectLicense = layoutBtnReselectLicense;
        this.layoutBtnReselectLicenseUser = layoutBtnReselectLicenseUser;
        this.layoutBtnReselectVehicleRegistration = layoutBtnReselectVehicleRegistration;
        this.layoutBtnSelectLicense = layoutBtnSelectLicense;
        this.layoutBtnSelectLicenseUser = layoutBtnSelectLicenseUser;
        this.layoutBtnSelectVehicleRegistration = layoutBtnSelectVehicleRegistration;
        this.tStep1Title = tStep1Title;
        this.tStep2Item = tStep2Item;
        this.tStep2Title = tStep2Title;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView24 = textView24;
        this.tvDialCustomerService = tvDialCustomerService;
        this.tvUpdateGuide = tvUpdateGuide;
        this.viewIdNumberWrongFormat = viewIdNumberWrongFormat;
        this.viewPhoneNumberWrongFormat = viewPhoneNumberWrongFormat;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout. This is valid because bind casts
     * the root before constructing the binding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment. With a null parent, LayoutInflater does not turn
     * the root's layout_* attributes into LayoutParams.
     */
    @NonNull
    public static FragmentCarAddDataUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls
     * parent.addView.
     */
    @NonNull
    public static FragmentCarAddDataUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so LayoutInflater returns the new root rather than the
        // parent. Passing parent still lets it generate LayoutParams for the root.
        View root = inflater.inflate(R.layout.fragment_car_add_data_update, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root pointing at the layout's own top view,
            // which bind expects.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts an already inflated tree and checks it. The id variable always holds the ID being
     * checked, so the exception names the first absent view. For example, if btn_submit is found
     * but edt_id_number is not, the block breaks with id = R.id.edt_id_number and the message ends
     * with that resource's name.
     */
    @NonNull
    public static FragmentCarAddDataUpdateBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.btn_submit;
            // findChildViewById is generic, so assigning its result to AppCompatButton inserts a
            // cast. A view of another type under this ID throws ClassCastException here instead of
            // returning null.
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_id_number;
            EditText edtIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtIdNumber == null) {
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

            id = R.id.edt_owner_name;
            EditText edtOwnerName = ViewBindings.findChildViewById(rootView, id);
            if (edtOwnerName == null) {
                break missingId;
            }

            id = R.id.edt_phone_number;
            EditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtPhoneNumber == null) {
                break missingId;
            }

            id = R.id.guideline7;
            // Found by ID like the other views. A layout that drops this guideline therefore fails
            // binding, even though the Guideline draws nothing.
            Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
            if (guideline7 == null) {
                break missingId;
            }

            id = R.id.img_eye_id;
            ImageView imgEyeId = ViewBindings.findChildViewById(rootView, id);
            if (imgEyeId == null) {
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

            id = R.id.iv_license;
            ImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
            if (ivLicense == null) {
                break missingId;
            }

            id = R.id.iv_license_user;
            ImageView ivLicenseUser = ViewBindings.findChildViewById(rootView, id);
            if (ivLicenseUser == null) {
                break missingId;
            }

            id = R.id.iv_vehicle_registration;
            ImageView ivVehicleRegistration = ViewBindings.findChildViewById(rootView, id);
            if (ivVehicleRegistration == null) {
                break missingId;
            }

            id = R.id.layout_btn_reselect_license;
            // Each select and reselect container gets its own null check. Removing either
            // container of a pair from the layout makes bind throw.
            ConstraintLayout layoutBtnReselectLicense = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtnReselectLicense == null) {
                break missingId;
            }

            id = R.id.layout_btn_reselect_license_user;
            ConstraintLayout layoutBtnReselectLicenseUser = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtnReselectLicenseUser == null) {
                break missingId;
            }

            id = R.id.layout_btn_reselect_vehicle_registration;
            ConstraintLayout layoutBtnReselectVehicleRegistration = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtnReselectVehicleRegistration == null) {
                break missingId;
            }

            id = R.id.layout_btn_select_license;
            ConstraintLayout layoutBtnSelectLicense = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtnSelectLicense == null) {
                break missingId;
            }

            id = R.id.layout_btn_select_license_user;
            ConstraintLayout layoutBtnSelectLicenseUser = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtnSelectLicenseUser == null) {
                break missingId;
            }

            id = R.id.layout_btn_select_vehicle_registration;
            ConstraintLayout layoutBtnSelectVehicleRegistration = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtnSelectVehicleRegistration == null) {
                break missingId;
            }

            id = R.id.tStep1Title;
            TextView tStep1Title = ViewBindings.findChildViewById(rootView, id);
            if (tStep1Title == null) {
                break missingId;
            }

            id = R.id.tStep2Item;
            LinearLayout tStep2Item = ViewBindings.findChildViewById(rootView, id);
            if (tStep2Item == null) {
                break missingId;
            }

            id = R.id.tStep2Title;
            TextView tStep2Title = ViewBindings.findChildViewById(rootView, id);
            if (tStep2Title == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.textView19;
            TextView textView19 = ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }

            id = R.id.textView24;
            TextView textView24 = ViewBindings.findChildViewById(rootView, id);
            if (textView24 == null) {
                break missingId;
            }

            id = R.id.tv_dial_customer_service;
            TextView tvDialCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (tvDialCustomerService == null) {
                break missingId;
            }

            id = R.id.tv_update_guide;
            TextView tvUpdateGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateGuide == null) {
                break missingId;
            }

            id = R.id.view_id_number_wrong_format;
            // The include is looked up as a plain View because only its root is needed here. Its
            // inner views are resolved by ViewWrongFormatBinding.bind.
            View viewIdNumberWrongFormat = ViewBindings.findChildViewById(rootView, id);
            if (viewIdNumberWrongFormat == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null.
            ViewWrongFormatBinding binding__viewIdNumberWrongFormat = ViewWrongFormatBinding.bind(viewIdNumberWrongFormat);

            id = R.id.view_phone_number_wrong_format;
            // Same included layout as above under a different ID, so it yields a separate binding
            // object.
            View viewPhoneNumberWrongFormat = ViewBindings.findChildViewById(rootView, id);
            if (viewPhoneNumberWrongFormat == null) {
                break missingId;
            }
            ViewWrongFormatBinding binding__viewPhoneNumberWrongFormat = ViewWrongFormatBinding.bind(viewPhoneNumberWrongFormat);

            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // layout's root is any type other than ConstraintLayout.
            return new FragmentCarAddDataUpdateBinding((ConstraintLayout) rootView, btnSubmit,
                    edtIdNumber, edtLicensePlateBack, edtLicensePlateFront, edtOwnerName,
                    edtPhoneNumber, guideline7, imgEyeId, imgEyeName, imgEyePhone, ivLicense,
                    ivLicenseUser, ivVehicleRegistration, layoutBtnReselectLicense,
                    layoutBtnReselectLicenseUser, layoutBtnReselectVehicleRegistration,
                    layoutBtnSelectLicense, layoutBtnSelectLicenseUser,
                    layoutBtnSelectVehicleRegistration, tStep1Title, tStep2Item, tStep2Title,
                    textView14, textView15, textView16, textView17, textView18, textView19,
                    textView24, tvDialCustomerService, tvUpdateGuide, binding__viewIdNumberWrongFormat, binding__viewPhoneNumberWrongFormat);
        }
        // Runs only after a break. getResourceName turns the int ID into its package:type/entry
        // name for the message, and throws Resources.NotFoundException if the ID is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view is reported with this one exception type, so a partial layout can
        // never produce a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
