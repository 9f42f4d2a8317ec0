/*
 * Binds the fragment_member_sms_otp_validation layout, rooted in a ScrollView, to six typed
 * children: two buttons, a code input, two container layouts and a countdown text view. Both
 * inflate overloads funnel into bind, which looks up each child by id. bind constructs the binding
 * only when all six are present; otherwise it throws and names the first missing id.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentMemberSmsOtpValidationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnResendSms;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText edtOtpCode;

  /**
   * layoutCountDown and layoutNewPwd are containers typed as LinearLayoutCompat and
   * ConstraintLayout; bind resolves them by id like leaf views, and their own children are not
   * exposed by this class.
   */
  @NonNull
  public final LinearLayoutCompat layoutCountDown;

  @NonNull
  public final ConstraintLayout layoutNewPwd;

  /**
   * Typed as AppCompatTextView, so if the layout element is not that class or a subclass, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCountDown;

  private FragmentMemberSmsOtpValidationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnResendSms, @NonNull AppCompatButton btnSubmit,
      @NonNull EditText edtOtpCode, @NonNull LinearLayoutCompat layoutCountDown,
      @NonNull ConstraintLayout layoutNewPwd, @NonNull AppCompatTextView tvCountDown) {
    this.rootView = rootView;
    this.btnResendSms = btnResendSms;
    this.btnSubmit = btnSubmit;
    this.edtOtpCode = edtOtpCode;
    this.layoutCountDown = layoutCountDown;
    this.layoutNewPwd = layoutNewPwd;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberSmsOtpValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberSmsOtpValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachToParent true with a
    // null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_member_sms_otp_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberSmsOtpValidationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Example: with btn_resend_sms present but btn_submit absent, id is R.id.btn_submit at the
    // break, so the exception names btn_submit and the four later lookups never run.
    missingId: {
      id = R.id.btn_resend_sms;
      AppCompatButton btnResendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnResendSms == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_otp_code;
      EditText edtOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpCode == null) {
        break missingId;
      }

      id = R.id.layout_count_down;
      LinearLayoutCompat layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.layout_new_pwd;
      ConstraintLayout layoutNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPwd == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ScrollView root; any other view throws
      // ClassCastException here.
      return new FragmentMemberSmsOtpValidationBinding((ScrollView) rootView, btnResendSms,
          btnSubmit, edtOtpCode, layoutCountDown, layoutNewPwd, tvCountDown);
    }
    // Resolving the name only on failure keeps the success path to id lookups alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
