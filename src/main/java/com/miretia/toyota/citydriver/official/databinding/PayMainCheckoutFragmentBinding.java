/*
 * Binds the pay_main_checkout_fragment layout to typed fields: three ConstraintLayout areas, three
 * Guidelines, six icons, a QR code image, six labels, two background views, and two included
 * layouts wrapped in ViewPayCardBinding and ViewPaymentMainToolbarBinding. Each inflate overload
 * inflates the layout and hands its root to bind. bind resolves all 23 child IDs in a fixed order
 * and builds the object through the private constructor only when every one is present. The first
 * absent ID ends the lookup and is reported in a NullPointerException, so later IDs are never
 * checked.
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
 * Pay Main Checkout fragment binding class
 */
public final class PayMainCheckoutFragmentBinding implements ViewBinding  {
    /**
     * bind stores the very view it was given, cast to ConstraintLayout, so getRoot returns the
     * same object that was passed to bind or inflated.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCardManagementBtnArea;

    @NonNull
    public final ConstraintLayout clInvoiceCarrierArea;

    @NonNull
    public final ConstraintLayout clTimerArea;

    /**
     * Guidelines are ConstraintLayout helpers that are not drawn. They are still required lookups
     * here, so a layout without any one of the three makes bind throw.
     */
    @NonNull
    public final Guideline glQrcodeLeft;

    @NonNull
    public final Guideline glQrcodeRight;

    @NonNull
    public final Guideline glQrcodeTop;

    @NonNull
    public final ImageView ivAddCardIcon;

    @NonNull
    public final ImageView ivInvoiceCarrierBtn;

    @NonNull
    public final ImageView ivPayCodeManageBtn;

    @NonNull
    public final ImageView ivPayRecordBtn;

    @NonNull
    public final ImageView ivQrCodeLoading;

    @NonNull
    public final ImageView ivRefreshQrcode;

    /**
     * Not a raw view: bind found the included layout's root under R.id.layoutCards and wrapped it
     * with ViewPayCardBinding.bind, so its inner views are reached as fields of this object.
     */
    @NonNull
    public final ViewPayCardBinding layoutCards;

    @NonNull
    public final ImageView qrCode;

    /**
     * This field has the same type as the tbPaymentMain field of PayMainNoCardFragmentBinding.
     * Code that sets up the toolbar can therefore accept the field from either binding.
     */
    @NonNull
    public final ViewPaymentMainToolbarBinding tbPaymentMain;

    @NonNull
    public final TextView tvAddCardBtnText;

    @NonNull
    public final TextView tvInvoiceCarrierLabel;

    @NonNull
    public final TextView tvPayCodeManageLabel;

    @NonNull
    public final TextView tvPayRecordLabel;

    @NonNull
    public final TextView tvTimerLabel;

    @NonNull
    public final TextView tvTimerValue;

    /**
     * Typed as plain View because bind assigns these lookups to View, so only View methods are
     * available on them.
     */
    @NonNull
    public final View viewBgMiddle;

    @NonNull
    public final View viewBgTop;

    private PayMainCheckoutFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCardManagementBtnArea, @NonNull ConstraintLayout clInvoiceCarrierArea,
            @NonNull ConstraintLayout clTimerArea, @NonNull Guideline glQrcodeLeft,
            @NonNull Guideline glQrcodeRight, @NonNull Guideline glQrcodeTop, @NonNull ImageView ivAddCardIcon,
            @NonNull ImageView ivInvoiceCarrierBtn, @NonNull ImageView ivPayCodeManageBtn,
            @NonNull ImageView ivPayRecordBtn, @NonNull ImageView ivQrCodeLoading,
            @NonNull ImageView ivRefreshQrcode, @NonNull ViewPayCardBinding layoutCards,
            @NonNull ImageView qrCode, @NonNull ViewPaymentMainToolbarBinding tbPaymentMain,
            @NonNull TextView tvAddCardBtnText, @NonNull TextView tvInvoiceCarrierLabel,
            @NonNull TextView tvPayCodeManageLabel, @NonNull TextView tvPayRecordLabel,
            @NonNull TextView tvTimerLabel, @NonNull TextView tvTimerValue, @NonNull View viewBgMiddle,
            @NonNull View viewBgTop) {
        this.rootView = rootView;
        this.clCardManagementBtnArea = clCardManagementBtnArea;
        this.clInvoiceCarrierArea = clInvoiceCarrierArea;
        this.clTimerArea = clTimerArea;
        this.glQrcodeLeft = glQrcodeLeft;
        this.glQrcodeRight = glQrcodeRight;
        this.glQrcodeTop = glQrcodeTop;
        this.ivAddCardIcon = ivAddCardIcon;
        this.ivInvoiceCarrierBtn = ivInvoiceCarrierBtn;
        this.ivPayCodeManageBtn = ivPayCodeManageBtn;
        this.ivPayRecordBtn = ivPayRecordBtn;
        this.ivQrCodeLoading = ivQrCodeLoading;
        this.ivRefreshQrcode = ivRefreshQrcode;
        this.layoutCards = layoutCards;
        this.qrCode = qrCode;
        this.tbPaymentMain = tbPaymentMain;
        this.tvAddCardBtnText = tvAddCardBtnText;
        this.tvInvoiceCarrierLabel = tvInvoiceCarrierLabel;
        this.tvPayCodeManageLabel = tvPayCodeManageLabel;
        this.tvPayRecordLabel = tvPayRecordLabel;
        this.tvTimerLabel = tvTimerLabel;
        this.tvTimerValue = tvTimerValue;
        this.viewBgMiddle = viewBgMiddle;
        this.viewBgTop = viewBgTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayMainCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayMainCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply. false keeps the inflated root as
        // the return value, which bind needs; true would return the parent.
        View root = inflater.inflate(R.layout.pay_main_checkout_fragment, parent, false);
        // attachToParent set to true with a null parent makes addView throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayMainCheckoutFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break and can be turned
        // into a name below.
        int id;
        // Each lookup assigns id first and then breaks on null. Leaving the block early is the
        // only path to the throw, and running through to the end always returns.
        missingId: {
            id = R.id.cl_card_management_btn_area;
            ConstraintLayout clCardManagementBtnArea = ViewBindings.findChildViewById(rootView, id);
            if (clCardManagementBtnArea == null) {
                break missingId;
            }

            id = R.id.cl_invoice_carrier_area;
            ConstraintLayout clInvoiceCarrierArea = ViewBindings.findChildViewById(rootView, id);
            if (clInvoiceCarrierArea == null) {
                break missingId;
            }

            id = R.id.cl_timer_area;
            ConstraintLayout clTimerArea = ViewBindings.findChildViewById(rootView, id);
            if (clTimerArea == null) {
                break missingId;
            }

            id = R.id.gl_qrcode_left;
            Guideline glQrcodeLeft = ViewBindings.findChildViewById(rootView, id);
            if (glQrcodeLeft == null) {
                break missingId;
            }

            id = R.id.gl_qrcode_right;
            Guideline glQrcodeRight = ViewBindings.findChildViewById(rootView, id);
            if (glQrcodeRight == null) {
                break missingId;
            }

            id = R.id.gl_qrcode_top;
            Guideline glQrcodeTop = ViewBindings.findChildViewById(rootView, id);
            if (glQrcodeTop == null) {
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

            id = R.id.iv_qrCode_loading;
            ImageView ivQrCodeLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCodeLoading == null) {
                break missingId;
            }

            id = R.id.iv_refresh_qrcode;
            ImageView ivRefreshQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivRefreshQrcode == null) {
                break missingId;
            }

            // The included layout is fetched as a plain View because only the nested binding class
            // knows its inner structure. The raw view itself is not stored.
            id = R.id.layoutCards;
            View layoutCards = ViewBindings.findChildViewById(rootView, id);
            if (layoutCards == null) {
                break missingId;
            }
            // Only this wrapper is passed to the constructor, which is why the layoutCards field
            // has type ViewPayCardBinding rather than View.
            ViewPayCardBinding binding_layoutCards = ViewPayCardBinding.bind(layoutCards);

            id = R.id.qrCode;
            ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.tb_payment_main;
            View tbPaymentMain = ViewBindings.findChildViewById(rootView, id);
            if (tbPaymentMain == null) {
                break missingId;
            }
            // Wrapped the same way as layoutCards, so the constructor receives the toolbar
            // binding, not the view found under tb_payment_main.
            ViewPaymentMainToolbarBinding binding_tbPaymentMain = ViewPaymentMainToolbarBinding.bind(tbPaymentMain);

            id = R.id.tv_add_card_btn_text;
            TextView tvAddCardBtnText = ViewBindings.findChildViewById(rootView, id);
            if (tvAddCardBtnText == null) {
                break missingId;
            }

            id = R.id.tv_invoice_carrier_label;
            TextView tvInvoiceCarrierLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceCarrierLabel == null) {
                break missingId;
            }

            // The ID constant is used as it stands, with two underscores, while the field name is
            // tvPayCodeManageLabel.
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

            id = R.id.tv_timer_label;
            TextView tvTimerLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerLabel == null) {
                break missingId;
            }

            id = R.id.tv_timer_value;
            TextView tvTimerValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerValue == null) {
                break missingId;
            }

            id = R.id.view_bg_middle;
            View viewBgMiddle = ViewBindings.findChildViewById(rootView, id);
            if (viewBgMiddle == null) {
                break missingId;
            }

            id = R.id.view_bg_top;
            View viewBgTop = ViewBindings.findChildViewById(rootView, id);
            if (viewBgTop == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list. The two nested bindings
            // occupy the layoutCards and tbPaymentMain positions.
            return new PayMainCheckoutFragmentBinding((ConstraintLayout) rootView, clCardManagementBtnArea,
                    clInvoiceCarrierArea, clTimerArea, glQrcodeLeft, glQrcodeRight, glQrcodeTop, ivAddCardIcon,
                    ivInvoiceCarrierBtn, ivPayCodeManageBtn, ivPayRecordBtn, ivQrCodeLoading, ivRefreshQrcode,
                    binding_layoutCards, qrCode, binding_tbPaymentMain, tvAddCardBtnText, tvInvoiceCarrierLabel,
                    tvPayCodeManageLabel, tvPayRecordLabel, tvTimerLabel, tvTimerValue, viewBgMiddle, viewBgTop);
        }
        // Reached only by a break, so id is the first missing ID in lookup order. For example, if
        // cl_timer_area is absent, the two area lookups before it succeed, and the message names
        // cl_timer_area without checking the 20 IDs after it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
