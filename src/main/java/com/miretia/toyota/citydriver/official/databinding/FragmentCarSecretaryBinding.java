/*
 * Binds the views of layout fragment_car_secretary to typed fields, so callers reach them without
 * repeated lookups. Callers get an instance from one of the inflate overloads, which inflate the
 * layout and pass its root to bind, or from bind directly on a root they already inflated. bind
 * looks up seventy child ids in a fixed order and wraps three of the found views in their own
 * binding classes. It then passes everything to the private constructor, which only stores it. The
 * first id that is not found stops the search and becomes a NullPointerException naming that id,
 * so every field of a returned binding refers to a view that was actually found.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Implements ViewBinding, whose getRoot is the one interface method here. Every field is final and
 * set once in the constructor, so the references a binding holds never change after bind returns.
 */
public final class FragmentCarSecretaryBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a
     * binding can only exist when the layout's top element is a ConstraintLayout or a subclass.
     * The field is private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * View found under R.id.btn_regular_maintenance_progress, typed as TextView. It is the first
     * id bind checks, so if it is absent the exception names it no matter what else is missing.
     */
    @NonNull
    public final TextView btnRegularMaintenanceProgress;

    /**
     * Found under R.id.btn_reservation. The element with that id must be an AppCompatButton or a
     * subclass, otherwise the assignment in bind throws ClassCastException instead of the
     * missing-id error.
     */
    @NonNull
    public final AppCompatButton btnReservation;

    /**
     * TextView found under R.id.btn_sheet_paint_progress, third in the lookup order.
     */
    @NonNull
    public final TextView btnSheetPaintProgress;

    /**
     * Guideline found under R.id.gl_100. Like the three other Guideline fields it is required, so
     * removing the guideline from the layout makes bind throw even though nothing else in this
     * class reads it.
     */
    @NonNull
    public final Guideline gl100;

    /**
     * Guideline found under R.id.gl_33, checked right after gl_100.
     */
    @NonNull
    public final Guideline gl33;

    /**
     * Guideline found under R.id.gl_66, checked right after gl_33.
     */
    @NonNull
    public final Guideline gl66;

    /**
     * Guideline found under R.id.gl_car_maintenance_status_right. It is the last of the four
     * Guideline lookups and the seventh lookup overall.
     */
    @NonNull
    public final Guideline glCarMaintenanceStatusRight;

    /**
     * ImageView found under R.id.imageView08. That id is written in camel case, so the field
     * carries the id's exact name.
     */
    @NonNull
    public final ImageView imageView08;

    /**
     * ImageView found under R.id.imageView3. This and the six ids after it, imageView4 through
     * imageView9, are checked back to back in that order.
     */
    @NonNull
    public final ImageView imageView3;

    /**
     * ImageView found under R.id.imageView4.
     */
    @NonNull
    public final ImageView imageView4;

    /**
     * ImageView found under R.id.imageView5.
     */
    @NonNull
    public final ImageView imageView5;

    /**
     * ImageView found under R.id.imageView6.
     */
    @NonNull
    public final ImageView imageView6;

    /**
     * ImageView found under R.id.imageView7.
     */
    @NonNull
    public final ImageView imageView7;

    /**
     * ImageView found under R.id.imageView8. It is distinct from imageView08, whose id differs by
     * the leading zero.
     */
    @NonNull
    public final ImageView imageView8;

    /**
     * ImageView found under R.id.imageView9, the last of the numbered ImageView ids.
     */
    @NonNull
    public final ImageView imageView9;

    /**
     * ImageView found under R.id.imgCarLife. It is looked up after imageView9 and before the iv_
     * ids.
     */
    @NonNull
    public final ImageView imgCarLife;

    /**
     * ImageView found under R.id.iv_assemble. tvAssemble and layoutPaintingAssemble use related
     * but separate ids, and each must exist on its own.
     */
    @NonNull
    public final ImageView ivAssemble;

    /**
     * ImageView found under R.id.iv_car_maintenance_status.
     */
    @NonNull
    public final ImageView ivCarMaintenanceStatus;

    /**
     * ImageView found under R.id.iv_painting_items_info.
     */
    @NonNull
    public final ImageView ivPaintingItemsInfo;

    /**
     * ImageView found under R.id.iv_polishing.
     */
    @NonNull
    public final ImageView ivPolishing;

    /**
     * ImageView found under R.id.iv_sheet_metal.
     */
    @NonNull
    public final ImageView ivSheetMetal;

    /**
     * ImageView found under R.id.iv_spray_paint, the last of the iv_ lookups.
     */
    @NonNull
    public final ImageView ivSprayPaint;

    /**
     * ConstraintLayout found under R.id.layout_bind_query.
     */
    @NonNull
    public final ConstraintLayout layoutBindQuery;

    /**
     * ConstraintLayout found under R.id.layoutCarLife. It is the twenty-fourth and last check in
     * bind's nested if chain; the checks after it switch to early breaks.
     */
    @NonNull
    public final ConstraintLayout layoutCarLife;

    /**
     * Holds a binding, not a view. bind passes the view found under
     * R.id.layout_car_maintenance_suggestion to ViewCarMaintenanceSuggestionBinding.bind, so the
     * views inside that part are reached through this object.
     */
    @NonNull
    public final ViewCarMaintenanceSuggestionBinding layoutCarMaintenanceSuggestion;

    /**
     * Binding built by passing the view found under R.id.layout_car_panel to
     * ViewCarPanelBinding.bind. The constructor receives this wrapped binding, not the raw view.
     */
    @NonNull
    public final ViewCarPanelBinding layoutCarPanel;

    /**
     * ConstraintLayout found under R.id.layout_car_profile.
     */
    @NonNull
    public final ConstraintLayout layoutCarProfile;

    /**
     * LinearLayout found under R.id.layout_card_1, while layoutCard2 is a ConstraintLayout. If the
     * layout changes either element's type and this field type is left as it is, bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutCard1;

    /**
     * ConstraintLayout found under R.id.layout_card_2.
     */
    @NonNull
    public final ConstraintLayout layoutCard2;

    /**
     * ConstraintLayout found under R.id.layout_change_record.
     */
    @NonNull
    public final ConstraintLayout layoutChangeRecord;

    /**
     * ConstraintLayout found under R.id.layout_installment_loan.
     */
    @NonNull
    public final ConstraintLayout layoutInstallmentLoan;

    /**
     * ConstraintLayout found under R.id.layout_one_tree.
     */
    @NonNull
    public final ConstraintLayout layoutOneTree;

    /**
     * ConstraintLayout found under R.id.layout_owner_preferential.
     */
    @NonNull
    public final ConstraintLayout layoutOwnerPreferential;

    /**
     * LinearLayout found under R.id.layout_painting_assemble. The five layout_painting_ ids are
     * checked in this order: assemble, items, polishing, sheet_metal, spray_paint.
     */
    @NonNull
    public final LinearLayout layoutPaintingAssemble;

    /**
     * LinearLayout found under R.id.layout_painting_items.
     */
    @NonNull
    public final LinearLayout layoutPaintingItems;

    /**
     * LinearLayout found under R.id.layout_painting_polishing.
     */
    @NonNull
    public final LinearLayout layoutPaintingPolishing;

    /**
     * LinearLayout found under R.id.layout_painting_sheet_metal.
     */
    @NonNull
    public final LinearLayout layoutPaintingSheetMetal;

    /**
     * LinearLayout found under R.id.layout_painting_spray_paint.
     */
    @NonNull
    public final LinearLayout layoutPaintingSprayPaint;

    /**
     * LinearLayout found under R.id.layout_progress_selector.
     */
    @NonNull
    public final LinearLayout layoutProgressSelector;

    /**
     * ConstraintLayout found under R.id.layout_repair_suggestions.
     */
    @NonNull
    public final ConstraintLayout layoutRepairSuggestions;

    /**
     * LinearLayout found under R.id.layout_reservation. It is a separate lookup from
     * btnReservation, and both ids must be present.
     */
    @NonNull
    public final LinearLayout layoutReservation;

    /**
     * LinearLayout found under R.id.layout_status_and_info.
     */
    @NonNull
    public final LinearLayout layoutStatusAndInfo;

    /**
     * ConstraintLayout found under R.id.layout_warranty_record.
     */
    @NonNull
    public final ConstraintLayout layoutWarrantyRecord;

    /**
     * ProgressBar found under R.id.pb_info. The element must be a ProgressBar or a subclass.
     */
    @NonNull
    public final ProgressBar pbInfo;

    /**
     * RecyclerView found under R.id.rvCoupon. This class only stores the reference and sets no
     * adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvCoupon;

    /**
     * TextView found under R.id.tCarLife, looked up right after rvCoupon.
     */
    @NonNull
    public final TextView tCarLife;

    /**
     * TextView found under R.id.textView18. It is the first of ten textView ids, checked in rising
     * order of their numbers: 18 to 24, then 28, 34 and 83.
     */
    @NonNull
    public final TextView textView18;

    /**
     * TextView found under R.id.textView19.
     */
    @NonNull
    public final TextView textView19;

    /**
     * TextView found under R.id.textView20.
     */
    @NonNull
    public final TextView textView20;

    /**
     * TextView found under R.id.textView21.
     */
    @NonNull
    public final TextView textView21;

    /**
     * TextView found under R.id.textView22.
     */
    @NonNull
    public final TextView textView22;

    /**
     * TextView found under R.id.textView23.
     */
    @NonNull
    public final TextView textView23;

    /**
     * TextView found under R.id.textView24.
     */
    @NonNull
    public final TextView textView24;

    /**
     * TextView found under R.id.textView28.
     */
    @NonNull
    public final TextView textView28;

    /**
     * TextView found under R.id.textView34.
     */
    @NonNull
    public final TextView textView34;

    /**
     * TextView found under R.id.textView83, the last of the ten textView ids.
     */
    @NonNull
    public final TextView textView83;

    /**
     * Binding built by ToolbarBinding.bind from the view found under R.id.toolbar_car_secretary.
     * bind looks that view up after all ten textView ids.
     */
    @NonNull
    public final ToolbarBinding toolbarCarSecretary;

    /**
     * TextView found under R.id.tv_appointment.
     */
    @NonNull
    public final TextView tvAppointment;

    /**
     * TextView found under R.id.tv_assemble.
     */
    @NonNull
    public final TextView tvAssemble;

    /**
     * TextView found under R.id.tv_content_commissioner. It pairs in naming with
     * tvTitleCommissioner, but the two are looked up independently.
     */
    @NonNull
    public final TextView tvContentCommissioner;

    /**
     * TextView found under R.id.tv_content_contact_number.
     */
    @NonNull
    public final TextView tvContentContactNumber;

    /**
     * TextView found under R.id.tv_maintenance_status.
     */
    @NonNull
    public final TextView tvMaintenanceStatus;

    /**
     * TextView found under R.id.tv_polishing.
     */
    @NonNull
    public final TextView tvPolishing;

    /**
     * TextView found under R.id.tv_pre_delivery_time.
     */
    @NonNull
    public final TextView tvPreDeliveryTime;

    /**
     * TextView found under R.id.tv_sheet_metal.
     */
    @NonNull
    public final TextView tvSheetMetal;

    /**
     * TextView found under R.id.tv_spray_paint.
     */
    @NonNull
    public final TextView tvSprayPaint;

    /**
     * TextView found under R.id.tv_title_commissioner.
     */
    @NonNull
    public final TextView tvTitleCommissioner;

    /**
     * TextView found under R.id.tv_title_contact_number.
     */
    @NonNull
    public final TextView tvTitleContactNumber;

    /**
     * TextView found under R.id.tv_work_order_number, the second-to-last lookup.
     */
    @NonNull
    public final TextView tvWorkOrderNumber;

    /**
     * Typed as plain View, so an element of any view type under R.id.view_progress satisfies bind.
     * It is the final lookup, so it can only be reported missing when all sixty-nine earlier ids
     * were found.
     */
    @NonNull
    public final View viewProgress;

    /**
     * Only bind calls this private constructor, and only after finding every argument, so the
     * NonNull parameters hold by construction; the constructor checks nothing itself. Many
     * neighbouring parameters share a type, so an argument order at the call in bind that differs
     * from this list would still compile and store the wrong view in a field.
     */
    private FragmentCarSecretaryBinding(@NonNull ConstraintLayout rootView,
                @NonNull TextView btnRegularMaintenanceProgress, @NonNull AppCompatButton btnReservation,
                @NonNull TextView btnSheetPaintProgress, @NonNull Guideline gl100,
                @NonNull Guideline gl33, @NonNull Guideline gl66,
                @NonNull Guideline glCarMaintenanceStatusRight, @NonNull ImageView imageView08,
                @NonNull ImageView imageView3, @NonNull ImageView imageView4,
                @NonNull ImageView imageView5, @NonNull ImageView imageView6,
                @NonNull ImageView imageView7, @NonNull ImageView imageView8,
                @NonNull ImageView imageView9, @NonNull ImageView imgCarLife,
                @NonNull ImageView ivAssemble, @NonNull ImageView ivCarMaintenanceStatus,
                @NonNull ImageView ivPaintingItemsInfo, @NonNull ImageView ivPolishing,
                @NonNull ImageView ivSheetMetal, @NonNull ImageView ivSprayPaint,
                @NonNull ConstraintLayout layoutBindQuery, @NonNull ConstraintLayout layoutCarLife,
                @NonNull ViewCarMaintenanceSuggestionBinding layoutCarMaintenanceSuggestion,
                @NonNull ViewCarPanelBinding layoutCarPanel,
                @NonNull ConstraintLayout layoutCarProfile, @NonNull LinearLayout layoutCard1,
                @NonNull ConstraintLayout layoutCard2, @NonNull ConstraintLayout layoutChangeRecord,
                @NonNull ConstraintLayout layoutInstallmentLoan, @NonNull ConstraintLayout layoutOneTree,
                @NonNull ConstraintLayout layoutOwnerPreferential,
                @NonNull LinearLayout layoutPaintingAssemble,
                @NonNull LinearLayout layoutPaintingItems,
                @NonNull LinearLayout layoutPaintingPolishing,
                @NonNull LinearLayout layoutPaintingSheetMetal,
                @NonNull LinearLayout layoutPaintingSprayPaint,
                @NonNull LinearLayout layoutProgressSelector,
                @NonNull ConstraintLayout layoutRepairSuggestions,
                @NonNull LinearLayout layoutReservation, @NonNull LinearLayout layoutStatusAndInfo,
                @NonNull ConstraintLayout layoutWarrantyRecord, @NonNull ProgressBar pbInfo,
                @NonNull RecyclerView rvCoupon, @NonNull TextView tCarLife,
                @NonNull TextView textView18, @NonNull TextView textView19,
                @NonNull TextView textView20, @NonNull TextView textView21,
                @NonNull TextView textView22, @NonNull TextView textView23,
                @NonNull TextView textView24, @NonNull TextView textView28,
                @NonNull TextView textView34, @NonNull TextView textView83,
                @NonNull ToolbarBinding toolbarCarSecretary, @NonNull TextView tvAppointment,
                @NonNull TextView tvAssemble, @NonNull TextView tvContentCommissioner,
                @NonNull TextView tvContentContactNumber, @NonNull TextView tvMaintenanceStatus,
                @NonNull TextView tvPolishing, @NonNull TextView tvPreDeliveryTime,
                @NonNull TextView tvSheetMetal, @NonNull TextView tvSprayPaint,
                @NonNull TextView tvTitleCommissioner, @NonNull TextView tvTitleContactNumber,
                @NonNull TextView tvWorkOrderNumber, @NonNull View viewProgress) {
        // Each argument is stored in the field of the same name, one assignment per field; the
        // order of these assignments has no effect.
        this.rootView = rootView;
        this.btnRegularMaintenanceProgress = btnRegularMaintenanceProgress;
        this.btnReservation = btnReservation;
        this.btnSheetPaintProgress = btnSheetPaintProgress;
        this.gl100 = gl100;
        this.gl33 = gl33;
        this.gl66 = gl66;
        this.glCarMaintenanceStatusRight = glCarMaintenanceStatusRight;
        this.imageView08 = imageView08;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imgCarLife = imgCarLife;
        this.ivAssemble = ivAssemble;
        this.ivCarMaintenanceStatus = ivCarMaintenanceStatus;
        this.ivPaintingItemsInfo = ivPaintingItemsInfo;
        this.ivPolishing = ivPolishing;
        this.ivSheetMetal = ivSheetMetal;
        this.ivSprayPaint = ivSprayPaint;
        this.layoutBindQuery = layoutBindQuery;
        this.layoutCarLife = layoutCarLife;
        this.layoutCarMaintenanceSuggestion = layoutCarMaintenanceSuggestion;
        this.layoutCarPanel = layoutCarPanel;
        this.layoutCarProfile = layoutCarProfile;
        this.layoutCard1 = layoutCard1;
        this.layoutCard2 = layoutCard2;
        this.layoutChangeRecord = layoutChangeRecord;
        this.layoutInstallmentLoan = layoutInstallmentLoan;
        this.layoutOneTree = layoutOneTree;
        this.layoutOwnerPreferential = layoutOwnerPreferential;
        this.layoutPaintingAssemble = layoutPaintingAssemble;
        this.layoutPaintingItems = layoutPaintingItems;
        this.layoutPaintingPolishing = layoutPaintingPolishing;
        this.layoutPaintingSheetMetal = layoutPaintingSheetMetal;
        this.layoutPaintingSprayPaint = layoutPaintingSprayPaint;
        this.layoutProgressSelector = layoutProgressSelector;
        this.layoutRepairSuggestions = layoutRepairSuggestions;
        this.layoutReservation = layoutReservation;
        this.layoutStatusAndInfo = layoutStatusAndInfo;
        this.layoutWarrantyRecord = layoutWarrantyRecord;
        this.pbInfo = pbInfo;
        this.rvCoupon = rvCoupon;
        this.tCarLife = tCarLife;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView28 = textView28;
        this.textView34 = textView34;
        this.textView83 = textView83;
        this.toolbarCarSecretary = toolbarCarSecretary;
        this.tvAppointment = tvAppointment;
        this.tvAssemble = tvAssemble;
        this.tvContentCommissioner = tvContentCommissioner;
        this.tvContentContactNumber = tvContentContactNumber;
        this.tvMaintenanceStatus = tvMaintenanceStatus;
        this.tvPolishing = tvPolishing;
        this.tvPreDeliveryTime = tvPreDeliveryTime;
        this.tvSheetMetal = tvSheetMetal;
        this.tvSprayPaint = tvSprayPaint;
        this.tvTitleCommissioner = tvTitleCommissioner;
        this.tvTitleContactNumber = tvTitleContactNumber;
        this.tvWorkOrderNumber = tvWorkOrderNumber;
        this.viewProgress = viewProgress;
    }

    /**
     * Returns the view bind received, already narrowed to ConstraintLayout. Java allows this
     * narrower return type because it is a covariant override of the interface method.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, by delegating to the three-argument overload.
     * With no parent, LayoutInflater builds no LayoutParams from the root's layout_ attributes, so
     * a caller that will add the root to a container should use the other overload and pass that
     * container.
     */
    @NonNull
    public static FragmentCarSecretaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_car_secretary, adds the root to parent when attachToParent is true, then
     * binds it. attachToParent true requires a non-null parent, because parent.addView is then
     * called on it.
     */
    @NonNull
    public static FragmentCarSecretaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is asked for. When LayoutInflater
        // attaches, it returns the parent instead of the inflated root, and bind needs the
        // layout's own root. Passing parent still lets the inflater build LayoutParams for the
        // root that suit parent.
        View root = inflater.inflate(R.layout.fragment_car_secretary, parent, false);
        if (attachToParent) {
            // Adding the view here places the root in parent as attaching during inflation would,
            // while this method keeps the inflated root itself.
            parent.addView(root);
        }
        // bind runs after addView. If a required id is missing, the root has already been added to
        // parent when the NullPointerException is thrown.
        return bind(root);
    }

    /**
     * Checks that every required id exists beneath rootView and returns a binding holding all of
     * them. The SuppressLint keeps Android lint from flagging the plain int id, which is reused
     * for every lookup and finally passed to getResourceName.
     */
    @SuppressLint("ResourceType")
    @NonNull
    public static FragmentCarSecretaryBinding bind(@NonNull View rootView) {
        // id holds the resource id of the lookup in progress. It is assigned before each search,
        // so whichever check fails, the code after the labeled block can name exactly that id.
        int id;
        // A labeled block. Leaving it by break, or by falling out of a failed nested if, lands on
        // the throw below; only the return inside skips the throw. The label has the same name as
        // the String local declared after the block, which Java allows because labels have their
        // own namespace.
        missingId: {
            id = R.id.btn_regular_maintenance_progress;
            // ViewBindings.findChildViewById searches the views beneath rootView for id and
            // returns null when nothing matches. The result is assigned to a TextView variable, so
            // a match of an unrelated type throws ClassCastException here instead of being
            // reported as missing.
            TextView btnRegularMaintenanceProgress = ViewBindings.findChildViewById(rootView, id);
            // The first twenty-four checks each nest inside the one before. A failed one just ends
            // its if, so control runs off the end of the labeled block with id still set to the id
            // that failed.
            if (btnRegularMaintenanceProgress != null) {
                id = R.id.btn_reservation;
                AppCompatButton btnReservation = ViewBindings.findChildViewById(rootView, id);
                if (btnReservation != null) {
                    id = R.id.btn_sheet_paint_progress;
                    TextView btnSheetPaintProgress = ViewBindings.findChildViewById(rootView, id);
                    if (btnSheetPaintProgress != null) {
                        id = R.id.gl_100;
                        // The four Guideline lookups run back to back. A missing Guideline is
                        // reported exactly like a missing visible view.
                        Guideline gl100 = ViewBindings.findChildViewById(rootView, id);
                        if (gl100 != null) {
                            id = R.id.gl_33;
                            Guideline gl33 = ViewBindings.findChildViewById(rootView, id);
                            if (gl33 != null) {
                                id = R.id.gl_66;
                                Guideline gl66 = ViewBindings.findChildViewById(rootView, id);
                                if (gl66 != null) {
                                    id = R.id.gl_car_maintenance_status_right;
                                    Guideline glCarMaintenanceStatusRight = ViewBindings.findChildViewById(rootView, id);
                                    if (glCarMaintenanceStatusRight != null) {
                                        id = R.id.imageView08;
                                        // imageView08 is checked before imageView3 through
                                        // imageView9, so the lookup order follows the field order
                                        // and not the numbers in the ids.
                                        ImageView imageView08 = ViewBindings.findChildViewById(rootView, id);
                                        if (imageView08 != null) {
                                            id = R.id.imageView3;
                                            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
                                            if (imageView3 != null) {
                                                id = R.id.imageView4;
                                                ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
                                                if (imageView4 != null) {
                                                    id = R.id.imageView5;
                                                    ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
                                                    if (imageView5 != null) {
                                                        id = R.id.imageView6;
                                                        ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
                                                        if (imageView6 != null) {
                                                            id = R.id.imageView7;
                                                            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
                                                            if (imageView7 != null) {
                                                                id = R.id.imageView8;
                                                                ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
                                                                if (imageView8 != null) {
                                                                    id = R.id.imageView9;
                                                                    ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (imageView9 != null) {
                                                                        id = R.id.imgCarLife;
                                                                        // Example: if the layout has no imgCarLife, id holds
                                                                        // R.id.imgCarLife when this if fails. No iv_ id or
                                                                        // any later id is checked, and the exception names
                                                                        // imgCarLife.
                                                                        ImageView imgCarLife = ViewBindings.findChildViewById(rootView, id);
                                                                        if (imgCarLife != null) {
                                                                            id = R.id.iv_assemble;
                                                                            ImageView ivAssemble = ViewBindings.findChildViewById(rootView, id);
                                                                            if (ivAssemble != null) {
                                                                                id = R.id.iv_car_maintenance_status;
                                                                                ImageView ivCarMaintenanceStatus = ViewBindings.findChildViewById(rootView, id);
                                                                                if (ivCarMaintenanceStatus != null) {
                                                                                    id = R.id.iv_painting_items_info;
                                                                                    ImageView ivPaintingItemsInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (ivPaintingItemsInfo != null) {
                                                                                        id = R.id.iv_polishing;
                                                                                        ImageView ivPolishing = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (ivPolishing != null) {
                                                                                            id = R.id.iv_sheet_metal;
                                                                                            ImageView ivSheetMetal = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (ivSheetMetal != null) {
                                                                                                id = R.id.iv_spray_paint;
                                                                                                ImageView ivSprayPaint = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ivSprayPaint != null) {
                                                                                                    id = R.id.layout_bind_query;
                                                                                                    // layout_bind_query is the twenty-third lookup; its
                                                                                                    // snake_case id differs from the camel-case
                                                                                                    // layoutCarLife id checked next.
                                                                                                    ConstraintLayout layoutBindQuery = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (layoutBindQuery != null) {
                                                                                                        id = R.id.layoutCarLife;
                                                                                                        ConstraintLayout layoutCarLife = ViewBindings.findChildViewById(rootView, id);
                                                                                                        // This is the last nested check. Everything after it
                                                                                                        // inside this if runs only when all twenty-four
                                                                                                        // earlier ids were found.
                                                                                                        if (layoutCarLife != null) {
                                                                                                            id = R.id.layout_car_maintenance_suggestion;
                                                                                                            // The element under this id is handled by another
                                                                                                            // binding class, so the match is first held as a
                                                                                                            // plain View and wrapped below.
                                                                                                            View layoutCarMaintenanceSuggestion = ViewBindings.findChildViewById(rootView, id);
                                                                                                            // From this check on, a null result breaks out of
                                                                                                            // the labeled block directly instead of nesting
                                                                                                            // deeper. At this break id still holds
                                                                                                            // R.id.layout_car_maintenance_suggestion. The
                                                                                                            // remaining forty-six checks, including this one,
                                                                                                            // all follow this pattern.
                                                                                                            if (layoutCarMaintenanceSuggestion == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            // The nested bind runs right away, before any later
                                                                                                            // id in this layout is looked up. Any exception it
                                                                                                            // throws therefore comes out of this method ahead of
                                                                                                            // a report for a later missing id here.
                                                                                                            ViewCarMaintenanceSuggestionBinding binding_layoutCarMaintenanceSuggestion = ViewCarMaintenanceSuggestionBinding.bind(layoutCarMaintenanceSuggestion);
                                                                                                            id = R.id.layout_car_panel;
                                                                                                            // Same pattern for R.id.layout_car_panel: find the
                                                                                                            // view as a plain View, then wrap it with
                                                                                                            // ViewCarPanelBinding.bind.
                                                                                                            View layoutCarPanel = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutCarPanel == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            // The constructor receives this wrapped binding, not
                                                                                                            // the raw panel view.
                                                                                                            ViewCarPanelBinding binding_layoutCarPanel = ViewCarPanelBinding.bind(layoutCarPanel);
                                                                                                            id = R.id.layout_car_profile;
                                                                                                            ConstraintLayout layoutCarProfile = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutCarProfile == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            // layout_card_1 is looked up as LinearLayout and
                                                                                                            // layout_card_2 as ConstraintLayout. Each element's
                                                                                                            // type must match its variable's type.
                                                                                                            id = R.id.layout_card_1;
                                                                                                            LinearLayout layoutCard1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutCard1 == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.layout_card_2;
                                                                                                            ConstraintLayout layoutCard2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutCard2 == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.layout_change_record;
                                                                                                            ConstraintLayout layoutChangeRecord = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutChangeRecord == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.layout_installment_loan;
                                                                                                            ConstraintLayout layoutInstallmentLoan = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutInstallmentLoan == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.layout_one_tree;
                                                                                                            ConstraintLayout layoutOneTree = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutOneTree == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.layout_owner_preferential;
                                                                                                            ConstraintLayout layoutOwnerPreferential = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutOwnerPreferential == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            // The five layout_painting_ lookups run in sequence.
                                                                                                            // The first one that is absent ends the search and
                                                                                                            // is the id the exception names.
                                                                                                            id = R.id.layout_painting_assemble;
                                                                                                            LinearLayout layoutPaintingAssemble = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutPaintingAssemble == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.layout_painting_items;
                                                                                                            LinearLayout layoutPaintingItems = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutPaintingItems == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.layout_painting_polishing;
                                                                                                            LinearLayout layoutPaintingPolishing = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutPaintingPolishing == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.layout_painting_sheet_metal;
                                                                                                            LinearLayout layoutPaintingSheetMetal = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutPaintingSheetMetal == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.layout_painting_spray_paint;
                                                                                                            LinearLayout layoutPaintingSprayPaint = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutPaintingSprayPaint == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.layout_progress_selector;
                                                                                                            LinearLayout layoutProgressSelector = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutProgressSelector == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.layout_repair_suggestions;
                                                                                                            ConstraintLayout layoutRepairSuggestions = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutRepairSuggestions == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.layout_reservation;
                                                                                                            LinearLayout layoutReservation = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutReservation == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.layout_status_and_info;
                                                                                                            LinearLayout layoutStatusAndInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutStatusAndInfo == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.layout_warranty_record;
                                                                                                            ConstraintLayout layoutWarrantyRecord = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutWarrantyRecord == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            // The ProgressBar lookup. A View of another type
                                                                                                            // under pb_info fails with ClassCastException, not
                                                                                                            // with the missing-id error.
                                                                                                            id = R.id.pb_info;
                                                                                                            ProgressBar pbInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (pbInfo == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            // rvCoupon and tCarLife use camel-case ids, unlike
                                                                                                            // their snake_case neighbours. The R.id names here
                                                                                                            // must match the layout exactly.
                                                                                                            id = R.id.rvCoupon;
                                                                                                            RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (rvCoupon == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.tCarLife;
                                                                                                            TextView tCarLife = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tCarLife == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            // Start of the ten textView lookups. Numbers between
                                                                                                            // them, such as 25 to 27, are never searched, so
                                                                                                            // their absence has no effect.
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
                                                                                                            id = R.id.textView20;
                                                                                                            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textView20 == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.textView21;
                                                                                                            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textView21 == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.textView22;
                                                                                                            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textView22 == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.textView23;
                                                                                                            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textView23 == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.textView24;
                                                                                                            TextView textView24 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textView24 == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.textView28;
                                                                                                            TextView textView28 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textView28 == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.textView34;
                                                                                                            TextView textView34 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textView34 == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.textView83;
                                                                                                            TextView textView83 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textView83 == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            // The toolbar is found as a plain View for the same
                                                                                                            // reason as the two included parts above.
                                                                                                            id = R.id.toolbar_car_secretary;
                                                                                                            View toolbarCarSecretary = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (toolbarCarSecretary == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            // ToolbarBinding.bind runs before tv_appointment and
                                                                                                            // the later ids are checked. An exception from it
                                                                                                            // surfaces before any report about those ids.
                                                                                                            ToolbarBinding binding_toolbarCarSecretary = ToolbarBinding.bind(toolbarCarSecretary);
                                                                                                            id = R.id.tv_appointment;
                                                                                                            TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvAppointment == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.tv_assemble;
                                                                                                            TextView tvAssemble = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvAssemble == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.tv_content_commissioner;
                                                                                                            TextView tvContentCommissioner = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvContentCommissioner == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.tv_content_contact_number;
                                                                                                            TextView tvContentContactNumber = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvContentContactNumber == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            // tv_maintenance_status is a separate id from
                                                                                                            // iv_car_maintenance_status checked earlier, and
                                                                                                            // both must exist.
                                                                                                            id = R.id.tv_maintenance_status;
                                                                                                            TextView tvMaintenanceStatus = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvMaintenanceStatus == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.tv_polishing;
                                                                                                            TextView tvPolishing = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvPolishing == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.tv_pre_delivery_time;
                                                                                                            TextView tvPreDeliveryTime = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvPreDeliveryTime == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.tv_sheet_metal;
                                                                                                            TextView tvSheetMetal = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvSheetMetal == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.tv_spray_paint;
                                                                                                            TextView tvSprayPaint = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvSprayPaint == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.tv_title_commissioner;
                                                                                                            TextView tvTitleCommissioner = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvTitleCommissioner == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            id = R.id.tv_title_contact_number;
                                                                                                            TextView tvTitleContactNumber = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvTitleContactNumber == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            // Second-to-last lookup. At this point sixty-eight
                                                                                                            // ids have been found.
                                                                                                            id = R.id.tv_work_order_number;
                                                                                                            TextView tvWorkOrderNumber = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvWorkOrderNumber == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            // Final lookup. Getting past its check means all
                                                                                                            // seventy child ids were found.
                                                                                                            id = R.id.view_progress;
                                                                                                            View viewProgress = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (viewProgress == null) {
                                                                                                                break missingId;
                                                                                                            }
                                                                                                            // The cast of rootView to ConstraintLayout happens
                                                                                                            // only here, after every child was found. A layout
                                                                                                            // whose root has another type therefore fails with
                                                                                                            // ClassCastException only once all ids have checked
                                                                                                            // out. The arguments must follow the constructor's
                                                                                                            // parameter order exactly.
                                                                                                            return new FragmentCarSecretaryBinding((ConstraintLayout) rootView,
                                                                                                                    btnRegularMaintenanceProgress, btnReservation, btnSheetPaintProgress,
                                                                                                                    gl100, gl33, gl66,
                                                                                                                    glCarMaintenanceStatusRight, imageView08, imageView3,
                                                                                                                    imageView4, imageView5, imageView6,
                                                                                                                    imageView7, imageView8, imageView9,
                                                                                                                    imgCarLife, ivAssemble, ivCarMaintenanceStatus,
                                                                                                                    ivPaintingItemsInfo, ivPolishing, ivSheetMetal,
                                                                                                                    ivSprayPaint, layoutBindQuery, layoutCarLife,
                                                                                                                    binding_layoutCarMaintenanceSuggestion, binding_layoutCarPanel,
                                                                                                                    layoutCarProfile, layoutCard1, layoutCard2,
                                                                                                                    layoutChangeRecord, layoutInstallmentLoan, layoutOneTree,
                                                                                                                    layoutOwnerPreferential, layoutPaintingAssemble,
                                                                                                                    layoutPaintingItems, layoutPaintingPolishing,
                                                                                                                    layoutPaintingSheetMetal, layoutPaintingSprayPaint,
                                                                                                                    layoutProgressSelector, layoutRepairSuggestions,
                                                                                                                    layoutReservation, layoutStatusAndInfo, layoutWarrantyRecord,
                                                                                                                    pbInfo, rvCoupon, tCarLife, textView18,
                                                                                                                    textView19, textView20, textView21, textView22,
                                                                                                                    textView23, textView24, textView28, textView34,
                                                                                                                    textView83, binding_toolbarCarSecretary,
                                                                                                                    tvAppointment, tvAssemble, tvContentCommissioner,
                                                                                                                    tvContentContactNumber, tvMaintenanceStatus,
                                                                                                                    tvPolishing, tvPreDeliveryTime, tvSheetMetal,
                                                                                                                    tvSprayPaint, tvTitleCommissioner,
                                                                                                                    tvTitleContactNumber, tvWorkOrderNumber, viewProgress);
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
        // Reached only after a failed check, with id still holding the id that was not found.
        // getResourceName turns that number into its full name, of the form package:id/entry. If
        // tv_polishing was the first absent id, the name ends in id/tv_polishing. getResourceName
        // throws Resources.NotFoundException if id is not known to rootView's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        // The message is "Missing required view with ID: " followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
