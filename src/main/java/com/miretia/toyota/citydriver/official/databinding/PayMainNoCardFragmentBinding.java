/*
 * Binds the pay_main_no_card_fragment layout to 17 typed children: two ConstraintLayout areas, two
 * Guidelines, five icons, six labels, an included ad banner wrapped in ViewAdBinding, and an
 * included toolbar wrapped in ViewPaymentMainToolbarBinding. Each inflate overload inflates the
 * layout and passes its root to bind. bind resolves the IDs in a fixed order and calls the private
 * constructor only when all are found; otherwise it throws a NullPointerException naming the first
 * absent ID. Several IDs, such as cl_invoice_carrier_area and iv_add_card_icon, also appear in
 * PayMainCheckoutFragmentBinding, but each binding searches only the root it is given.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Pay Main NoCard fragment binding class
 */
public final class PayMainNoCardFragmentBinding implements ViewBinding  {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout. A root of another type throws
     * ClassCastException during bind rather than later.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAddCardBtnArea;

    @NonNull
    public final ConstraintLayout clInvoiceCarrierArea;

    /**
     * These two Guidelines are not drawn, yet bind requires both, so a layout without either one
     * fails to bind.
     */
    @NonNull
    public final Guideline glNoCardAreaLeft;

    @NonNull
    public final Guideline glNoCardAreaRight;

    @NonNull
    public final ImageView ivAddCardIcon;

    @NonNull
    public final ImageView ivInvoiceCarrierBtn;

    @NonNull
    public final ImageView ivNoCard;

    @NonNull
    public final ImageView ivPayCodeManageBtn;

    @NonNull
    public final ImageView ivPayRecordBtn;

    /**
     * This is the included ad banner, already wrapped by ViewAdBinding.bind, so its inner views
     * are reached through this nested object rather than by further lookups.
     */
    @NonNull
    public final ViewAdBinding layoutAdBanner;

    /**
     * Same type as the toolbar field in PayMainCheckoutFragmentBinding, so one piece of toolbar
     * setup code can serve both screens.
     */
    @NonNull
    public final ViewPaymentMainToolbarBinding tbPaymentMain;

    @NonNull
    public final TextView tvAddCardBtnText;

    @NonNull
    public final TextView tvAlertLabel;

    @NonNull
    public final TextView tvInvoiceCarrierLabel;

    @NonNull
    public final TextView tvNoCardLabel;

    @NonNull
    public final TextView tvPayCodeManageLabel;

    @NonNull
    public final TextView tvPayRecordLabel;

    /**
     * Only bind calls this constructor, and only after all 17 lookups succeeded, which is what
     * guarantees each field is non-null.
     */
    private PayMainNoCardFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAddCardBtnArea, @NonNull ConstraintLayout clInvoiceCarrierArea,
            @NonNull Guideline glNoCardAreaLeft, @NonNull Guideline glNoCardAreaRight,
            @NonNull ImageView ivAddCardIcon, @NonNull ImageView ivInvoiceCarrierBtn,
            @NonNull ImageView ivNoCard, @NonNull ImageView ivPayCodeManageBtn,
            @NonNull ImageView ivPayRecordBtn, @NonNull ViewAdBinding layoutAdBanner,
            @NonNull ViewPaymentMainToolbarBinding tbPaymentMain, @NonNull TextView tvAddCardBtnText,
            @NonNull TextView tvAlertLabel, @NonNull TextView tvInvoiceCarrierLabel,
            @NonNull TextView tvNoCardLabel, @NonNull TextView tvPayCodeManageLabel,
            @NonNull TextView tvPayRecordLabel) {
        this.rootView = rootView;
        this.clAddCardBtnArea = clAddCardBtnArea;
        this.clInvoiceCarrierArea = clInvoiceCarrierArea;
        this.glNoCardAreaLeft = glNoCardAreaLeft;
        this.glNoCardAreaRight = glNoCardAreaRight;
        this.ivAddCardIcon = ivAddCardIcon;
        this.ivInvoiceCarrierBtn = ivInvoiceCarrierBtn;
        this.ivNoCard = ivNoCard;
        this.ivPayCodeManageBtn = ivPayCodeManageBtn;
        this.ivPayRecordBtn = ivPayRecordBtn;
        this.layoutAdBanner = layoutAdBanner;
        this.tbPaymentMain = tbPaymentMain;
        this.tvAddCardBtnText = tvAddCardBtnText;
        this.tvAlertLabel = tvAlertLabel;
        this.tvInvoiceCarrierLabel = tvInvoiceCarrierLabel;
        this.tvNoCardLabel = tvNoCardLabel;
        this.tvPayCodeManageLabel = tvPayCodeManageLabel;
        this.tvPayRecordLabel = tvPayRecordLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayMainNoCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayMainNoCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout's own root as the return value for bind, while the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.pay_main_no_card_fragment, parent, false);
        // A null parent combined with attachToParent set to true makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayMainNoCardFragmentBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the ID of the failed lookup is still available after a
        // break.
        int id;
        missingId: {
            id = R.id.cl_add_card_btn_area;
            ConstraintLayout clAddCardBtnArea = ViewBindings.findChildViewById(rootView, id);
            if (clAddCardBtnArea == null) {
                break missingId;
            }

            id = R.id.cl_invoice_carrier_area;
            ConstraintLayout clInvoiceCarrierArea = ViewBindings.findChildViewById(rootView, id);
            if (clInvoiceCarrierArea == null) {
                break missingId;
            }

            id = R.id.gl_no_card_area_left;
            Guideline glNoCardAreaLeft = ViewBindings.findChildViewById(rootView, id);
            if (glNoCardAreaLeft == null) {
                break missingId;
            }

            id = R.id.gl_no_card_area_right;
            Guideline glNoCardAreaRight = ViewBindings.findChildViewById(rootView, id);
            if (glNoCardAreaRight == null) {
                break missingId;
            }

            id = R.id.iv_add_card_icon;
            ImageView ivAddCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAddCardIcon == null) {
                break missingId;
            }

            id = R.id.iv_invoice_carrier_btn;
            ImageView ivInvoiceCarrierBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivInvoiceCarrierBtn == null) {
                break missingId;
            }

            id = R.id.iv_no_card;
            ImageView ivNoCard = ViewBindings.findChildViewById(rootView, id);
            if (ivNoCard == null) {
                break missingId;
            }

            id = R.id.iv_pay_code_manage_btn;
            ImageView ivPayCodeManageBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivPayCodeManageBtn == null) {
                break missingId;
            }

            id = R.id.iv_pay_record_btn;
            ImageView ivPayRecordBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivPayRecordBtn == null) {
                break missingId;
            }

            id = R.id.layoutAdBanner;
            View layoutAdBanner = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdBanner == null) {
                break missingId;
            }
            // The raw included view is not stored; only this wrapper reaches the constructor.
            ViewAdBinding binding_layoutAdBanner = ViewAdBinding.bind(layoutAdBanner);

            id = R.id.tb_payment_main;
            View tbPaymentMain = ViewBindings.findChildViewById(rootView, id);
            if (tbPaymentMain == null) {
                break missingId;
            }
            // Toolbar wrapping follows the same pattern as the ad banner just above.
            ViewPaymentMainToolbarBinding binding_tbPaymentMain = ViewPaymentMainToolbarBinding.bind(tbPaymentMain);

            id = R.id.tv_add_card_btn_text;
            TextView tvAddCardBtnText = ViewBindings.findChildViewById(rootView, id);
            if (tvAddCardBtnText == null) {
                break missingId;
            }

            id = R.id.tv_alert_label;
            TextView tvAlertLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertLabel == null) {
                break missingId;
            }

            id = R.id.tv_invoice_carrier_label;
            TextView tvInvoiceCarrierLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceCarrierLabel == null) {
                break missingId;
            }

            id = R.id.tv_no_card_label;
            TextView tvNoCardLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCardLabel == null) {
                break missingId;
            }

            id = R.id.tv_pay_code_manage__label;
            TextView tvPayCodeManageLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPayCodeManageLabel == null) {
                break missingId;
            }

            id = R.id.tv_pay_record_label;
            TextView tvPayRecordLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPayRecordLabel == null) {
                break missingId;
            }

            // Argument order mirrors the constructor's parameters, with the two nested bindings
            // placed where layoutAdBanner and tbPaymentMain appear.
            return new PayMainNoCardFragmentBinding((ConstraintLayout) rootView, clAddCardBtnArea,
                    clInvoiceCarrierArea, glNoCardAreaLeft, glNoCardAreaRight, ivAddCardIcon,
                    ivInvoiceCarrierBtn, ivNoCard, ivPayCodeManageBtn, ivPayRecordBtn, binding_layoutAdBanner,
                    binding_tbPaymentMain, tvAddCardBtnText, tvAlertLabel, tvInvoiceCarrierLabel, tvNoCardLabel,
                    tvPayCodeManageLabel, tvPayRecordLabel);
        }
        // Only a break reaches this point, so id names the first missing view. For example, if
        // iv_no_card is absent, the six lookups before it succeed and the exception names
        // iv_no_card.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
