/*
 * Binds the views of the point transfer layout to typed fields, so callers can reach each widget
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up every required child id in a fixed order. It stops at the first id that is absent and
 * throws with that id's resource name. Only when all 25 children are found does it build the
 * binding, whose fields are final. The toolbar child is stored as a nested ToolbarBinding rather
 * than as a raw view.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Holds one final reference per required view, all set once by the private constructor, so an
 * instance can only come from bind and is never partly filled.
 */
public final class FragmentPointTransferBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts whatever
   * root it receives to ConstraintLayout, so the root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextView btnForgetPwd;

  @NonNull
  public final AppCompatButton btnSendOtp;

  @NonNull
  public final CheckBox chkEye;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AppCompatEditText edtAccount;

  @NonNull
  public final AppCompatEditText edtMovePoint;

  @NonNull
  public final AppCompatEditText edtOtp;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final AppCompatImageView ivAccountChecked;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llOtp;

  @NonNull
  public final TextView tOtpDescription;

  @NonNull
  public final TextView textView8;

  /**
   * Holds the ToolbarBinding built from the toolbar_point_transfer child, not the child view
   * itself.
   */
  @NonNull
  public final ToolbarBinding toolbarPointTransfer;

  @NonNull
  public final AppCompatTextView tvAccountError;

  @NonNull
  public final AppCompatTextView tvMovePointError;

  @NonNull
  public final AppCompatTextView tvOtpError;

  @NonNull
  public final TextView tvOtpTitle;

  @NonNull
  public final TextView tvPrecaution;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so that every instance passes through bind, which has already null-checked each
   * argument; the parameter order must match the constructor call at the end of bind.
   */
  private FragmentPointTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull TextView btnForgetPwd,
      @NonNull AppCompatButton btnSendOtp, @NonNull CheckBox chkEye,
      @NonNull ConstraintLayout constraintLayout4, @NonNull AppCompatEditText edtAccount,
      @NonNull AppCompatEditText edtMovePoint, @NonNull AppCompatEditText edtOtp,
      @NonNull EditText edtPwd, @NonNull ImageView imgEye,
      @NonNull AppCompatImageView ivAccountChecked, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llOtp, @NonNull TextView tOtpDescription,
      @NonNull TextView textView8, @NonNull ToolbarBinding toolbarPointTransfer,
      @NonNull AppCompatTextView tvAccountError, @NonNull AppCompatTextView tvMovePointError,
      @NonNull AppCompatTextView tvOtpError, @NonNull TextView tvOtpTitle,
      @NonNull TextView tvPrecaution, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnForgetPwd = btnForgetPwd;
    this.btnSendOtp = btnSendOtp;
    this.chkEye = chkEye;
    this.constraintLayout4 = constraintLayout4;
    this.edtAccount = edtAccount;
    this.edtMovePoint = edtMovePoint;
    this.edtOtp = edtOtp;
    this.edtPwd = edtPwd;
    this.imgEye = imgEye;
    this.ivAccountChecked = ivAccountChecked;
    this.linearLayout2 = linearLayout2;
    this.llOtp = llOtp;
    this.tOtpDescription = tOtpDescription;
    this.textView8 = textView8;
    this.toolbarPointTransfer = toolbarPointTransfer;
    this.tvAccountError = tvAccountError;
    this.tvMovePointError = tvMovePointError;
    this.tvOtpError = tvOtpError;
    this.tvOtpTitle = tvOtpTitle;
    this.tvPrecaution = tvPrecaution;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the same root view that bind received, the ancestor of every bound child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is attached nowhere and the caller must place
   * getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentPointTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentPointTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, but it makes
    // inflate return the layout's own root rather than parent, which is what bind needs; attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_point_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child id throws only once the view is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, such as an existing fragment view; throws
   * NullPointerException naming the first missing id, or ClassCastException if every id is found
   * but the root is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentPointTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the missing view's id,
    // which skips the constructor call and falls through to the error below; ids after the failed
    // one are never checked.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_forget_pwd;
      TextView btnForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPwd == null) {
        break missingId;
      }

      id = R.id.btn_send_otp;
      AppCompatButton btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.chk_eye;
      CheckBox chkEye = ViewBindings.findChildViewById(rootView, id);
      if (chkEye == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.edt_account;
      AppCompatEditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.edt_move_point;
      AppCompatEditText edtMovePoint = ViewBindings.findChildViewById(rootView, id);
      if (edtMovePoint == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      AppCompatEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      EditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.iv_account_checked;
      AppCompatImageView ivAccountChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountChecked == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_otp;
      LinearLayout llOtp = ViewBindings.findChildViewById(rootView, id);
      if (llOtp == null) {
        break missingId;
      }

      id = R.id.t_otp_description;
      TextView tOtpDescription = ViewBindings.findChildViewById(rootView, id);
      if (tOtpDescription == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar_point_transfer;
      // Fetched as a plain View because it is wrapped in its own binding next; a missing toolbar
      // id fails like any other.
      View toolbarPointTransfer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPointTransfer == null) {
        break missingId;
      }
      // Built only after the null check above, so ToolbarBinding.bind is never handed null.
      ToolbarBinding binding_toolbarPointTransfer = ToolbarBinding.bind(toolbarPointTransfer);

      id = R.id.tv_account_error;
      AppCompatTextView tvAccountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountError == null) {
        break missingId;
      }

      id = R.id.tv_move_point_error;
      AppCompatTextView tvMovePointError = ViewBindings.findChildViewById(rootView, id);
      if (tvMovePointError == null) {
        break missingId;
      }

      id = R.id.tv_otp_error;
      AppCompatTextView tvOtpError = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpError == null) {
        break missingId;
      }

      id = R.id.tv_otp_title;
      TextView tvOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTitle == null) {
        break missingId;
      }

      id = R.id.tv_precaution;
      TextView tvPrecaution = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecaution == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast assumes rootView is this layout's
      // ConstraintLayout.
      return new FragmentPointTransferBinding((ConstraintLayout) rootView, btnConfirm,
          btnForgetPwd, btnSendOtp, chkEye, constraintLayout4, edtAccount, edtMovePoint, edtOtp,
          edtPwd, imgEye, ivAccountChecked, linearLayout2, llOtp, tOtpDescription, textView8,
          binding_toolbarPointTransfer, tvAccountError, tvMovePointError, tvOtpError, tvOtpTitle,
          tvPrecaution, tvTitle1, tvTitle2, tvTitle3, tvTotal);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a
    // package:type/entry name; for example, a missing tv_total yields a message ending in
    // id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
