/*
 * Wraps the member-register OTP screen layout so fragment code can reach each of its views through
 * a typed field instead of repeated lookups. Callers obtain an instance through either inflate
 * overload or by passing an already inflated root to bind, and both inflate paths end in bind.
 * bind resolves every child id in a fixed order, wraps the included toolbar in its own
 * ToolbarBinding, and hands everything to the private constructor. If any id is absent it throws
 * instead of returning a partial object, so once an instance exists every public field is non-null
 * and never reassigned.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

/**
 * Implementing ViewBinding lets generic fragment or adapter code treat this as any binding and
 * reach the layout through getRoot alone.
 */
public final class MemberRegisterSendOtpFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, obtained by casting the view passed to bind; it is private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barArea;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnResendOtpCode;

  @NonNull
  public final AppCompatButton btnSendOtp;

  @NonNull
  public final CheckBox chkboxRealTermsChkbox;

  @NonNull
  public final ConstraintLayout clOtpInputFieldError;

  @NonNull
  public final ConstraintLayout clPhoneInputFieldError;

  @NonNull
  public final ConstraintLayout clTerms;

  @NonNull
  public final NestedScrollView contentArea;

  @NonNull
  public final EditText edtOtpCode;

  @NonNull
  public final EditText edtPhone;

  /**
   * The two guidelines are looked up and null-checked exactly like the visible widgets, so
   * removing one from the layout makes bind throw even though they only position other views.
   */
  @NonNull
  public final Guideline glContentLeft;

  @NonNull
  public final Guideline glContentRight;

  @NonNull
  public final ImageView ivOtpInputWarning;

  @NonNull
  public final ImageView ivPhoneInputWarning;

  @NonNull
  public final ImageView ivTermsAgree;

  @NonNull
  public final LinearLayout llFinalCountDown;

  @NonNull
  public final LinearLayoutCompat llNextContainer;

  @NonNull
  public final LinearLayoutCompat llSendOtpContainer;

  @NonNull
  public final StepsBar stepBar;

  /**
   * Holds a nested binding rather than a View: bind finds the included view under tb_navigation
   * and wraps it with ToolbarBinding.bind, so the toolbar's own children are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding tbNavigation;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvContentMessage;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvKnowMore;

  @NonNull
  public final TextView tvOtpInputWarning;

  @NonNull
  public final TextView tvOtpLabel;

  @NonNull
  public final TextView tvPhoneInputWarning;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvTerms;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here. Nine
   * parameters are TextViews and several others share a type, so swapping two same-typed arguments
   * here or in the call in bind would still compile but wire fields to the wrong views.
   */
  private MemberRegisterSendOtpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barArea, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton btnResendOtpCode, @NonNull AppCompatButton btnSendOtp,
      @NonNull CheckBox chkboxRealTermsChkbox, @NonNull ConstraintLayout clOtpInputFieldError,
      @NonNull ConstraintLayout clPhoneInputFieldError, @NonNull ConstraintLayout clTerms,
      @NonNull NestedScrollView contentArea, @NonNull EditText edtOtpCode,
      @NonNull EditText edtPhone, @NonNull Guideline glContentLeft, @NonNull Guideline glContentRight,
      @NonNull ImageView ivOtpInputWarning, @NonNull ImageView ivPhoneInputWarning,
      @NonNull ImageView ivTermsAgree, @NonNull LinearLayout llFinalCountDown,
      @NonNull LinearLayoutCompat llNextContainer, @NonNull LinearLayoutCompat llSendOtpContainer,
      @NonNull StepsBar stepBar, @NonNull ToolbarBinding tbNavigation,
      @NonNull TextView tvChangePhone, @NonNull TextView tvContentMessage,
      @NonNull TextView tvCountDown, @NonNull TextView tvKnowMore,
      @NonNull TextView tvOtpInputWarning, @NonNull TextView tvOtpLabel,
      @NonNull TextView tvPhoneInputWarning, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvTerms) {
    // Plain stores with no checks or copies; the fields keep the same view objects that live in
    // the inflated hierarchy.
    this.rootView = rootView;
    this.barArea = barArea;
    this.btnNext = btnNext;
    this.btnResendOtpCode = btnResendOtpCode;
    this.btnSendOtp = btnSendOtp;
    this.chkboxRealTermsChkbox = chkboxRealTermsChkbox;
    this.clOtpInputFieldError = clOtpInputFieldError;
    this.clPhoneInputFieldError = clPhoneInputFieldError;
    this.clTerms = clTerms;
    this.contentArea = contentArea;
    this.edtOtpCode = edtOtpCode;
    this.edtPhone = edtPhone;
    this.glContentLeft = glContentLeft;
    this.glContentRight = glContentRight;
    this.ivOtpInputWarning = ivOtpInputWarning;
    this.ivPhoneInputWarning = ivPhoneInputWarning;
    this.ivTermsAgree = ivTermsAgree;
    this.llFinalCountDown = llFinalCountDown;
    this.llNextContainer = llNextContainer;
    this.llSendOtpContainer = llSendOtpContainer;
    this.stepBar = stepBar;
    this.tbNavigation = tbNavigation;
    this.tvChangePhone = tvChangePhone;
    this.tvContentMessage = tvContentMessage;
    this.tvCountDown = tvCountDown;
    this.tvKnowMore = tvKnowMore;
    this.tvOtpInputWarning = tvOtpInputWarning;
    this.tvOtpLabel = tvOtpLabel;
    this.tvPhoneInputWarning = tvPhoneInputWarning;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberRegisterSendOtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRegisterSendOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here because LayoutInflater.inflate returns the parent, not
    // the layout root, when it attaches. Inflating detached and adding manually keeps root as the
    // layout's own top view for bind, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.member_register_send_otp_fragment, parent, false);
    // With attachToParent true and a null parent, addView fails with NullPointerException before
    // any binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so validation of the view ids happens in exactly
    // one place.
    return bind(root);
  }

  @NonNull
  public static MemberRegisterSendOtpFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. The block has no
    // other exit than the return at its end, so execution reaches the throw only after a missing
    // view.
    missingId: {
      // The fixed lookup order decides which id is reported when several are absent. For example,
      // with both btn_next and tv_terms missing, the search stops at btn_next and only that name
      // appears in the message.
      id = R.id.bar_area;
      ConstraintLayout barArea = ViewBindings.findChildViewById(rootView, id);
      if (barArea == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_resend_otp_code;
      AppCompatButton btnResendOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtpCode == null) {
        break missingId;
      }

      id = R.id.btn_send_otp;
      AppCompatButton btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.chkbox_real_terms_chkbox;
      CheckBox chkboxRealTermsChkbox = ViewBindings.findChildViewById(rootView, id);
      if (chkboxRealTermsChkbox == null) {
        break missingId;
      }

      id = R.id.cl_otp_input_field_error;
      ConstraintLayout clOtpInputFieldError = ViewBindings.findChildViewById(rootView, id);
      if (clOtpInputFieldError == null) {
        break missingId;
      }

      id = R.id.cl_phone_input_field_error;
      ConstraintLayout clPhoneInputFieldError = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneInputFieldError == null) {
        break missingId;
      }

      id = R.id.cl_terms;
      ConstraintLayout clTerms = ViewBindings.findChildViewById(rootView, id);
      if (clTerms == null) {
        break missingId;
      }

      id = R.id.content_area;
      NestedScrollView contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.edt_otp_code;
      EditText edtOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.gl_content_left;
      Guideline glContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (glContentLeft == null) {
        break missingId;
      }

      id = R.id.gl_content_right;
      Guideline glContentRight = ViewBindings.findChildViewById(rootView, id);
      if (glContentRight == null) {
        break missingId;
      }

      id = R.id.iv_otp_input_warning;
      ImageView ivOtpInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivOtpInputWarning == null) {
        break missingId;
      }

      id = R.id.iv_phone_input_warning;
      ImageView ivPhoneInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneInputWarning == null) {
        break missingId;
      }

      id = R.id.iv_terms_agree;
      ImageView ivTermsAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivTermsAgree == null) {
        break missingId;
      }

      id = R.id.ll_final_count_down;
      LinearLayout llFinalCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llFinalCountDown == null) {
        break missingId;
      }

      id = R.id.ll_next_container;
      LinearLayoutCompat llNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNextContainer == null) {
        break missingId;
      }

      id = R.id.ll_send_otp_container;
      LinearLayoutCompat llSendOtpContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSendOtpContainer == null) {
        break missingId;
      }

      id = R.id.step_bar;
      StepsBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.tb_navigation;
      // Typed as plain View because the match is the included toolbar layout's root, which is
      // handed to ToolbarBinding rather than stored directly.
      View tbNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tbNavigation == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the remaining lookups, so any exception it raises for a
      // view missing inside the toolbar surfaces ahead of checks for the text views below.
      ToolbarBinding binding_tbNavigation = ToolbarBinding.bind(tbNavigation);

      id = R.id.tv_change_phone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_content_message;
      TextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_know_more;
      TextView tvKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMore == null) {
        break missingId;
      }

      id = R.id.tv_otp_input_warning;
      TextView tvOtpInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpInputWarning == null) {
        break missingId;
      }

      id = R.id.tv_otp_label;
      TextView tvOtpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone_input_warning;
      TextView tvPhoneInputWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneInputWarning == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView is the sole check that the
      // root itself has the expected type.
      return new MemberRegisterSendOtpFragmentBinding((ConstraintLayout) rootView, barArea, btnNext,
          btnResendOtpCode, btnSendOtp, chkboxRealTermsChkbox, clOtpInputFieldError,
          clPhoneInputFieldError, clTerms, contentArea, edtOtpCode, edtPhone, glContentLeft,
          glContentRight, ivOtpInputWarning, ivPhoneInputWarning, ivTermsAgree, llFinalCountDown,
          llNextContainer, llSendOtpContainer, stepBar, binding_tbNavigation, tvChangePhone,
          tvContentMessage, tvCountDown, tvKnowMore, tvOtpInputWarning, tvOtpLabel,
          tvPhoneInputWarning, tvPhoneLabel, tvTerms);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into the package:type/entry form, such as a name ending in id/tv_terms, so the message names
    // the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so callers catching a more specific
    // exception type will not intercept this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
