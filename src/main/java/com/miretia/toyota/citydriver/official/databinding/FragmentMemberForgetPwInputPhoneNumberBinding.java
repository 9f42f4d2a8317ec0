/*
 * Binds the views of the fragment_member_forget_pw_input_phone_number layout to typed fields so
 * the fragment can use them without repeated lookups. inflate builds the view tree from the layout
 * and hands it to bind. bind finds each of the 33 required children by id, casts it to its field
 * type, wraps the tb_navigation view in a ToolbarBinding, and builds the binding only when every
 * lookup succeeds. If any lookup fails, bind throws a NullPointerException naming the first
 * missing id, so a layout change that drops or renames a view fails at binding time rather than at
 * first use.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;
import com.miretia.toyota.citydriver.official.ui.component.StepsBar;

/**
 * Suppresses the lint check on non-constant resource ids for the R.id reads in bind.
 */
@SuppressLint("NonConstantResourceId")
public final class FragmentMemberForgetPwInputPhoneNumberBinding implements ViewBinding {

    /**
     * Private and returned by getRoot; its type is NestedScrollView because bind casts the layout
     * root to it, so a layout with a different root class fails with ClassCastException in bind.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each public field is final and set once by the constructor; its declared type must match the
     * view class in the layout, because bind casts each found view without checking.
     */
    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final AppCompatButton btnResendValidatedCode;

    @NonNull
    public final AppCompatButton btnSendOtp;

    @NonNull
    public final CheckBox chkShowOrHideConfirmPwd;

    @NonNull
    public final CheckBox chkShowOrHideNewPwd;

    @NonNull
    public final ConstraintLayout clAreaPassword;

    @NonNull
    public final ConstraintLayout clAreaValidate;

    @NonNull
    public final ConstraintLayout clAreaValidateEmail;

    @NonNull
    public final ConstraintLayout clAreaValidateId;

    @NonNull
    public final EditText edtConfirmPwd;

    @NonNull
    public final EditText edtMsgValidate;

    @NonNull
    public final EditText edtNewPwd;

    @NonNull
    public final EditText edtPhone;

    @NonNull
    public final EditText edtValidateEmail;

    @NonNull
    public final EditText edtValidateId;

    @NonNull
    public final ImageView imgWarning;

    @NonNull
    public final LinearLayout llFinalCountDown;

    @NonNull
    public final ConstraintLayout llWrongForamt;

    /**
     * Typed AppCompatRadioButton while rbId is a plain RadioButton; bind casts each to exactly
     * these types, so the layout must declare matching classes or subclasses.
     */
    @NonNull
    public final AppCompatRadioButton rbEmail;

    @NonNull
    public final RadioButton rbId;

    @NonNull
    public final RadioGroup rgValidateType;

    /**
     * StepsBar is a custom view class, and bind casts the view at step_bar to it.
     */
    @NonNull
    public final StepsBar stepBar;

    /**
     * Holds a ToolbarBinding built over the view found at tb_navigation rather than a view itself,
     * so the toolbar's inner views are reached through this binding.
     */
    @NonNull
    public final ToolbarBinding tbNavigation;

    @NonNull
    public final TextView tvAuthLabel;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvEmailHint;

    @NonNull
    public final TextView tvIdHint;

    @NonNull
    public final TextView tvMsgValidate;

    @NonNull
    public final TextView tvMsgValidateError;

    @NonNull
    public final TextView tvTitleConfirmPwd;

    @NonNull
    public final TextView tvTitleNewPwd;

    @NonNull
    public final TextView tvTitlePhone;

    /**
     * Private, so only bind creates instances. The arguments are positional in field order, and
     * many share a type (ten TextView and six EditText), so a swapped pair in bind's call would
     * compile and silently bind the wrong views.
     */
    private FragmentMemberForgetPwInputPhoneNumberBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnResendValidatedCode, @NonNull AppCompatButton btnSendOtp, @NonNull CheckBox chkShowOrHideConfirmPwd, @NonNull CheckBox chkShowOrHideNewPwd, @NonNull ConstraintLayout clAreaPassword, @NonNull ConstraintLayout clAreaValidate, @NonNull ConstraintLayout clAreaValidateEmail, @NonNull ConstraintLayout clAreaValidateId, @NonNull EditText edtConfirmPwd, @NonNull EditText edtMsgValidate, @NonNull EditText edtNewPwd, @NonNull EditText edtPhone, @NonNull EditText edtValidateEmail, @NonNull EditText edtValidateId, @NonNull ImageView imgWarning, @NonNull LinearLayout llFinalCountDown, @NonNull ConstraintLayout llWrongForamt, @NonNull AppCompatRadioButton rbEmail, @NonNull RadioButton rbId, @NonNull RadioGroup rgValidateType, @NonNull StepsBar stepBar, @NonNull ToolbarBinding tbNavigation, @NonNull TextView tvAuthLabel, @NonNull TextView tvCountDown, @NonNull TextView tvDesc, @NonNull TextView tvEmailHint, @NonNull TextView tvIdHint, @NonNull TextView tvMsgValidate, @NonNull TextView tvMsgValidateError, @NonNull TextView tvTitleConfirmPwd, @NonNull TextView tvTitleNewPwd, @NonNull TextView tvTitlePhone) {
        // Only assignments happen here; no view is read or changed.
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnResendValidatedCode = btnResendValidatedCode;
        this.btnSendOtp = btnSendOtp;
        this.chkShowOrHideConfirmPwd = chkShowOrHideConfirmPwd;
        this.chkShowOrHideNewPwd = chkShowOrHideNewPwd;
        this.clAreaPassword = clAreaPassword;
        this.clAreaValidate = clAreaValidate;
        this.clAreaValidateEmail = clAreaValidateEmail;
        this.clAreaValidateId = clAreaValidateId;
        this.edtConfirmPwd = edtConfirmPwd;
        this.edtMsgValidate = edtMsgValidate;
        this.edtNewPwd = edtNewPwd;
        this.edtPhone = edtPhone;
        this.edtValidateEmail = edtValidateEmail;
        this.edtValidateId = edtValidateId;
        this.imgWarning = imgWarning;
        this.llFinalCountDown = llFinalCountDown;
        this.llWrongForamt = llWrongForamt;
        this.rbEmail = rbEmail;
        this.rbId = rbId;
        this.rgValidateType = rgValidateType;
        this.stepBar = stepBar;
        this.tbNavigation = tbNavigation;
        this.tvAuthLabel = tvAuthLabel;
        this.tvCountDown = tvCountDown;
        this.tvDesc = tvDesc;
        this.tvEmailHint = tvEmailHint;
        this.tvIdHint = tvIdHint;
        this.tvMsgValidate = tvMsgValidate;
        this.tvMsgValidateError = tvMsgValidateError;
        this.tvTitleConfirmPwd = tvTitleConfirmPwd;
        this.tvTitleNewPwd = tvTitleNewPwd;
        this.tvTitlePhone = tvTitlePhone;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to NestedScrollView, so callers get the
     * scroll view without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMemberForgetPwInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params from the layout's root element are not resolved against a
        // parent, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMemberForgetPwInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root rather
        // than the parent. Any attachment is done by hand below, and a non-null parent still
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.fragment_member_forget_pw_input_phone_number, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException; @Nullable on parent holds only for the false case.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attachment, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree inflated from this layout. Each successful lookup nests one level
     * deeper, and only the innermost level constructs the binding, so reaching the return proves
     * that all 33 lookups were non-null.
     */
    @NonNull
    public static FragmentMemberForgetPwInputPhoneNumberBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a failure it holds the id of the view that was
        // missing, not the last one found.
        int id;
        // The labeled block lets every failed check fall through to break missingId and on to the
        // error path; this label and the later String missingId share a name, but Java keeps
        // labels and variables in separate namespaces.
        missingId:
        {
            id = R.id.btn_next;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id; the cast trusts the class the layout declares.
            AppCompatButton btnNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnNext != null) {
                // Every step repeats this pattern: set id, look up, cast, then test for null. The
                // order fixes which view is reported when several are absent; with both btn_next
                // and edt_phone gone, the message names btn_next.
                id = R.id.btn_resend_validated_code;
                AppCompatButton btnResendValidatedCode = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (btnResendValidatedCode != null) {
                    id = R.id.btn_send_otp;
                    AppCompatButton btnSendOtp = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                    if (btnSendOtp != null) {
                        id = R.id.chk_show_or_hide_confirm_pwd;
                        CheckBox chkShowOrHideConfirmPwd = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (chkShowOrHideConfirmPwd != null) {
                            id = R.id.chk_show_or_hide_new_pwd;
                            CheckBox chkShowOrHideNewPwd = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                            if (chkShowOrHideNewPwd != null) {
                                id = R.id.cl_area_password;
                                ConstraintLayout clAreaPassword = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (clAreaPassword != null) {
                                    id = R.id.cl_area_validate;
                                    ConstraintLayout clAreaValidate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (clAreaValidate != null) {
                                        id = R.id.cl_area_validate_email;
                                        ConstraintLayout clAreaValidateEmail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (clAreaValidateEmail != null) {
                                            id = R.id.cl_area_validate_id;
                                            ConstraintLayout clAreaValidateId = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (clAreaValidateId != null) {
                                                id = R.id.edt_confirm_pwd;
                                                EditText edtConfirmPwd = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                if (edtConfirmPwd != null) {
                                                    id = R.id.edt_msg_validate;
                                                    EditText edtMsgValidate = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (edtMsgValidate != null) {
                                                        id = R.id.edt_new_pwd;
                                                        EditText edtNewPwd = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                        if (edtNewPwd != null) {
                                                            id = R.id.edt_phone;
                                                            EditText edtPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                            if (edtPhone != null) {
                                                                id = R.id.edt_validate_email;
                                                                EditText edtValidateEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                if (edtValidateEmail != null) {
                                                                    id = R.id.edt_validate_id;
                                                                    EditText edtValidateId = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                    if (edtValidateId != null) {
                                                                        id = R.id.img_warning;
                                                                        ImageView imgWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (imgWarning != null) {
                                                                            id = R.id.ll_final_count_down;
                                                                            LinearLayout llFinalCountDown = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (llFinalCountDown != null) {
                                                                                id = R.id.llWrongForamt;
                                                                                ConstraintLayout llWrongForamt = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (llWrongForamt != null) {
                                                                                    id = R.id.rbEmail;
                                                                                    AppCompatRadioButton rbEmail = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rbEmail != null) {
                                                                                        id = R.id.rbId;
                                                                                        // The cast to plain RadioButton also accepts an
                                                                                        // AppCompatRadioButton, since that class extends
                                                                                        // RadioButton, whereas rbEmail above needs
                                                                                        // AppCompatRadioButton or a subclass.
                                                                                        RadioButton rbId = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (rbId != null) {
                                                                                            id = R.id.rg_validate_type;
                                                                                            // bind checks only that rbEmail, rbId and this group
                                                                                            // exist somewhere under rootView, not that the
                                                                                            // buttons sit inside the group.
                                                                                            RadioGroup rgValidateType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (rgValidateType != null) {
                                                                                                id = R.id.step_bar;
                                                                                                StepsBar stepBar = (StepsBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (stepBar != null) {
                                                                                                    id = R.id.tb_navigation;
                                                                                                    // Kept as a plain View because its field type is
                                                                                                    // ToolbarBinding rather than a view class; it is
                                                                                                    // wrapped only after the null check.
                                                                                                    View tbNavigation = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tbNavigation != null) {
                                                                                                        // The constructor receives this wrapper, not the raw
                                                                                                        // view, in the tbNavigation slot.
                                                                                                        ToolbarBinding viewTbNavigation = ToolbarBinding.bind(tbNavigation);
                                                                                                        id = R.id.tv_auth_label;
                                                                                                        TextView tvAuthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvAuthLabel != null) {
                                                                                                            id = R.id.tv_count_down;
                                                                                                            TextView tvCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvCountDown != null) {
                                                                                                                id = R.id.tv_desc;
                                                                                                                TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvDesc != null) {
                                                                                                                    id = R.id.tv_email_hint;
                                                                                                                    TextView tvEmailHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvEmailHint != null) {
                                                                                                                        id = R.id.tv_id_hint;
                                                                                                                        TextView tvIdHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvIdHint != null) {
                                                                                                                            id = R.id.tv_msg_validate;
                                                                                                                            TextView tvMsgValidate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvMsgValidate != null) {
                                                                                                                                id = R.id.tv_msg_validate_error;
                                                                                                                                TextView tvMsgValidateError = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvMsgValidateError != null) {
                                                                                                                                    id = R.id.tv_title_confirm_pwd;
                                                                                                                                    TextView tvTitleConfirmPwd = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvTitleConfirmPwd != null) {
                                                                                                                                        id = R.id.tv_title_new_pwd;
                                                                                                                                        TextView tvTitleNewPwd = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (tvTitleNewPwd != null) {
                                                                                                                                            id = R.id.tv_title_phone;
                                                                                                                                            // The last lookup; only its success reaches the
                                                                                                                                            // constructor call below.
                                                                                                                                            TextView tvTitlePhone = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvTitlePhone != null) {
                                                                                                                                                // The root cast to NestedScrollView is unchecked, so
                                                                                                                                                // a layout with a different root class throws
                                                                                                                                                // ClassCastException here, even after every child
                                                                                                                                                // lookup has succeeded.
                                                                                                                                                return new FragmentMemberForgetPwInputPhoneNumberBinding((NestedScrollView) rootView, btnNext, btnResendValidatedCode, btnSendOtp, chkShowOrHideConfirmPwd, chkShowOrHideNewPwd, clAreaPassword, clAreaValidate, clAreaValidateEmail, clAreaValidateId, edtConfirmPwd, edtMsgValidate, edtNewPwd, edtPhone, edtValidateEmail, edtValidateId, imgWarning, llFinalCountDown, llWrongForamt, rbEmail, rbId, rgValidateType, stepBar, viewTbNavigation, tvAuthLabel, tvCountDown, tvDesc, tvEmailHint, tvIdHint, tvMsgValidate, tvMsgValidateError, tvTitleConfirmPwd, tvTitleNewPwd, tvTitlePhone);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed null check ends its nested if and falls to this break, while a full
            // success returns earlier and never gets here.
            break missingId;
        }
        // getResourceName turns the numeric id into its full name of the form package:type/entry,
        // for example package:id/edt_phone for a missing phone field; it throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see this exception at inflate or bind time, before any field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
