/*
 * Gives typed access to the views of the member sign-up profile layout. inflate turns the layout
 * resource into a view tree and hands it to bind. bind looks up each required child by id and
 * passes all of them to the private constructor, which only stores them. The root must be a
 * NestedScrollView, because bind casts it to one. The toolbar child is wrapped in its own
 * ToolbarBinding rather than kept as a raw view. If any id is absent, bind throws a
 * NullPointerException naming the missing resource, so the layout and this class must change
 * together.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

/**
 * Holds one final reference per required view. Instances come only from bind, after every lookup
 * has succeeded, so each public field is non-null for the life of the object.
 */
public final class MemberSignUpProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the scroll container typed as
   * NestedScrollView to satisfy ViewBinding.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CheckBox chkTerms;

  @NonNull
  public final EditText edtDay;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtMonth;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtValidateId;

  @NonNull
  public final EditText edtYear;

  @NonNull
  public final LinearLayout llAreaBirthday;

  /**
   * The declared types come from the lookups in bind, and the assignment there casts to them. If
   * the layout changes this widget class, for example to a plain RadioButton, bind fails with a
   * ClassCastException unless this type changes too.
   */
  @NonNull
  public final AppCompatRadioButton rbMiss;

  @NonNull
  public final RadioButton rbMr;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final StepsBar stepBar;

  /**
   * This is a nested binding for the included toolbar, not the toolbar view itself, so the
   * toolbar's children are reached through its fields.
   */
  @NonNull
  public final ToolbarBinding tbNavigation;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvIdHint;

  @NonNull
  public final TextView tvPersonId;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitleGender;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private so that only bind can build an instance, after it has checked every lookup. The
   * constructor does no checks of its own.
   */
  private MemberSignUpProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnNext, @NonNull CheckBox chkTerms, @NonNull EditText edtDay,
      @NonNull EditText edtEmail, @NonNull EditText edtMonth, @NonNull EditText edtName,
      @NonNull EditText edtValidateId, @NonNull EditText edtYear,
      @NonNull LinearLayout llAreaBirthday, @NonNull AppCompatRadioButton rbMiss,
      @NonNull RadioButton rbMr, @NonNull RadioGroup rgGender, @NonNull StepsBar stepBar,
      @NonNull ToolbarBinding tbNavigation, @NonNull TextView tvBirthday, @NonNull TextView tvDesc,
      @NonNull TextView tvEmail, @NonNull TextView tvIdHint, @NonNull TextView tvPersonId,
      @NonNull TextView tvTerms, @NonNull TextView tvTitleGender, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chkTerms = chkTerms;
    this.edtDay = edtDay;
    this.edtEmail = edtEmail;
    this.edtMonth = edtMonth;
    this.edtName = edtName;
    this.edtValidateId = edtValidateId;
    this.edtYear = edtYear;
    this.llAreaBirthday = llAreaBirthday;
    this.rbMiss = rbMiss;
    this.rbMr = rbMr;
    this.rgGender = rgGender;
    this.stepBar = stepBar;
    this.tbNavigation = tbNavigation;
    this.tvBirthday = tvBirthday;
    this.tvDesc = tvDesc;
    this.tvEmail = tvEmail;
    this.tvIdHint = tvIdHint;
    this.tvPersonId = tvPersonId;
    this.tvTerms = tvTerms;
    this.tvTitleGender = tvTitleGender;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout_ attributes are not resolved against any
   * container.
   */
  @NonNull
  public static MemberSignUpProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberSignUpProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so bind receives the layout's
    // own root rather than the parent. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.member_sign_up_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from this same layout. The ids are searched among its descendants in a
   * fixed order, and the first one not found is the one reported.
   */
  @NonNull
  public static MemberSignUpProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chk_terms;
      CheckBox chkTerms = ViewBindings.findChildViewById(rootView, id);
      if (chkTerms == null) {
        break missingId;
      }

      id = R.id.edt_day;
      EditText edtDay = ViewBindings.findChildViewById(rootView, id);
      if (edtDay == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_month;
      EditText edtMonth = ViewBindings.findChildViewById(rootView, id);
      if (edtMonth == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_validate_id;
      EditText edtValidateId = ViewBindings.findChildViewById(rootView, id);
      if (edtValidateId == null) {
        break missingId;
      }

      id = R.id.edt_year;
      EditText edtYear = ViewBindings.findChildViewById(rootView, id);
      if (edtYear == null) {
        break missingId;
      }

      id = R.id.ll_area_birthday;
      LinearLayout llAreaBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llAreaBirthday == null) {
        break missingId;
      }

      id = R.id.rb_miss;
      AppCompatRadioButton rbMiss = ViewBindings.findChildViewById(rootView, id);
      if (rbMiss == null) {
        break missingId;
      }

      id = R.id.rb_mr;
      RadioButton rbMr = ViewBindings.findChildViewById(rootView, id);
      if (rbMr == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tb_navigation;
      View tbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tbNavigation == null) {
        break missingId;
      }
      // The found toolbar view is bound right away, so its own binding runs before the remaining
      // ids here are looked up.
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_id_hint;
      TextView tvIdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIdHint == null) {
        break missingId;
      }

      id = R.id.tv_person_id;
      TextView tvPersonId = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonId == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_title_gender;
      TextView tvTitleGender = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGender == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a NestedScrollView
      // throws a ClassCastException here instead of the missing-view error.
      return new MemberSignUpProfileBinding((NestedScrollView) rootView, btnNext, chkTerms, edtDay,
          edtEmail, edtMonth, edtName, edtValidateId, edtYear, llAreaBirthday, rbMiss, rbMr,
          rgGender, stepBar, binding_tbNavigation, tvBirthday, tvDesc, tvEmail, tvIdHint,
          tvPersonId, tvTerms, tvTitleGender, tvTitleName);
    }
    // Reached only by a break, with id still holding the last id assigned. For example, if tv_desc
    // is missing, the message carries the full resource name of tv_desc and ignores every later
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
