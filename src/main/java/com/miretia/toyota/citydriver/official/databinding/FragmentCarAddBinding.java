/*
 * Binds the fragment_car_add layout, with three EditTexts, a submit button, an eye icon and an
 * included wrong-format view, into one holder. inflate builds the tree and calls bind, which finds
 * eight children in a fixed order and throws a NullPointerException naming the first one that is
 * missing; otherwise it wraps them with the root ConstraintLayout. The included view is kept as a
 * ViewWrongFormatBinding, so its inner views are reached through that nested binding.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentCarAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText edtIdNumber;

  @NonNull
  public final EditText edtLicensePlateBack;

  @NonNull
  public final EditText edtLicensePlateFront;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final TextView textView24;

  /**
   * A nested binding for the included wrong-format layout, built from the view found at
   * view_id_number_wrong_format rather than stored as that raw View.
   */
  @NonNull
  public final ViewWrongFormatBinding viewIdNumberWrongFormat;

  /**
   * Private, so every instance comes from bind, after each lookup and the nested bind have
   * succeeded.
   */
  private FragmentCarAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText edtIdNumber,
      @NonNull EditText edtLicensePlateBack, @NonNull EditText edtLicensePlateFront,
      @NonNull Guideline guideline7, @NonNull ImageView imgEye, @NonNull TextView textView24,
      @NonNull ViewWrongFormatBinding viewIdNumberWrongFormat) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtIdNumber = edtIdNumber;
    this.edtLicensePlateBack = edtLicensePlateBack;
    this.edtLicensePlateFront = edtLicensePlateFront;
    this.guideline7 = guideline7;
    this.imgEye = imgEye;
    this.textView24 = textView24;
    this.viewIdNumberWrongFormat = viewIdNumberWrongFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout parameters; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_car_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarAddBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the failing view; for example, if
    // edt_license_plate_back is absent, id is R.id.edt_license_plate_back and the five lookups
    // after it never run.
    missingId: {
      id = R.id.btn_submit;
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

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.view_id_number_wrong_format;
      // Fetched as a plain View because the nested binding's bind, not this class, decides how it
      // is typed.
      View viewIdNumberWrongFormat = ViewBindings.findChildViewById(rootView, id);
      if (viewIdNumberWrongFormat == null) {
        break missingId;
      }
      // Runs last, only after every other child has been found, so any exception it throws comes
      // after all of this layout's own checks have passed.
      ViewWrongFormatBinding binding_viewIdNumberWrongFormat = ViewWrongFormatBinding.bind(viewIdNumberWrongFormat);

      // The root cast runs only on success, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view message.
      return new FragmentCarAddBinding((ConstraintLayout) rootView, btnSubmit, edtIdNumber,
          edtLicensePlateBack, edtLicensePlateFront, guideline7, imgEye, textView24,
          binding_viewIdNumberWrongFormat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
