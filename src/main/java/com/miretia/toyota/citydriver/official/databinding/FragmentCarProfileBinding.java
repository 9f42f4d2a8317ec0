/*
 * Wraps the fragment_car_profile layout so callers get typed references to its guidelines, text
 * views and toolbar instead of repeated findViewById calls. A caller gets an instance from one of
 * the two inflate methods, which build the view tree and hand it to bind, or calls bind directly
 * with a tree it already has. bind looks up every required view in a fixed order, then either
 * builds the object from all of them or throws on the first id it cannot find. Once constructed,
 * the fields never change, and getRoot returns the same top-level view that was passed in.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentCarProfileBinding implements ViewBinding {
    
    /**
     * Top-level view of the layout, returned by getRoot; bind casts the passed view to this type,
     * so the layout's root must be a ConstraintLayout.
     */
    @NonNull
    
    private final ConstraintLayout rootView;
    
    
    /**
     * The three guidelines are bound so their positions can be reached from code; bind requires
     * each of them just as it requires the text views.
     */
    public final Guideline guideline11;
    
    
    public final Guideline guideline110;
    
    
    public final Guideline guideline12;
    
    
    public final TextView textView230;
    
    
    public final TextView textView231;
    
    
    public final TextView textView25;
    
    
    public final TextView textView26;
    
    
    public final TextView textView27;
    
    
    public final TextView textView28;
    
    
    public final TextView textView29;
    
    
    public final TextView textView55;
    
    
    public final TextView textView56;
    
    
    public final TextView textView57;
    
    
    /**
     * Holds the nested binding of the included toolbar layout, not a plain view, so toolbar
     * children are reached through that object's own fields.
     */
    public final ToolbarBinding toolbarCarSecretary;
    
    
    public final TextView tvArbitraryInsuranceExpiryDate;
    
    
    public final TextView tvBusinessOffice;
    
    
    public final TextView tvCarModel;
    
    
    public final TextView tvContactNumber;
    
    
    public final TextView tvDealer;
    
    
    public final TextView tvDeliveryDate;
    
    
    public final TextView tvDisplacement;
    
    
    public final TextView tvExclusiveSalesConsultant;
    
    
    public final TextView tvFactoryYearMonth;
    
    
    public final TextView tvMandatoryInsuranceExpiryDate;
    
    
    public final TextView tvPickDate;
    
    
    public final TextView tvTitleContactNumber;
    
    
    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument; the fields therefore stay non-null for the life of the object.
     */
    private FragmentCarProfileBinding(
        @NonNull ConstraintLayout rootView,
        Guideline guideline11,
        Guideline guideline110,
        Guideline guideline12,
        TextView textView230,
        TextView textView231,
        TextView textView25,
        TextView textView26,
        TextView textView27,
        TextView textView28,
        TextView textView29,
        TextView textView55,
        TextView textView56,
        TextView textView57,
        ToolbarBinding toolbarCarSecretary,
        TextView tvArbitraryInsuranceExpiryDate,
        TextView tvBusinessOffice,
        TextView tvCarModel,
        TextView tvContactNumber,
        TextView tvDealer,
        TextView tvDeliveryDate,
        TextView tvDisplacement,
        TextView tvExclusiveSalesConsultant,
        TextView tvFactoryYearMonth,
        TextView tvMandatoryInsuranceExpiryDate,
        TextView tvPickDate,
        TextView tvTitleContactNumber
    ) {
        this.rootView = rootView;
        
        this.guideline11 = guideline11;
        
        this.guideline110 = guideline110;
        
        this.guideline12 = guideline12;
        
        this.textView230 = textView230;
        
        this.textView231 = textView231;
        
        this.textView25 = textView25;
        
        this.textView26 = textView26;
        
        this.textView27 = textView27;
        
        this.textView28 = textView28;
        
        this.textView29 = textView29;
        
        this.textView55 = textView55;
        
        this.textView56 = textView56;
        
        this.textView57 = textView57;
        
        this.toolbarCarSecretary = toolbarCarSecretary;
        
        this.tvArbitraryInsuranceExpiryDate = tvArbitraryInsuranceExpiryDate;
        
        this.tvBusinessOffice = tvBusinessOffice;
        
        this.tvCarModel = tvCarModel;
        
        this.tvContactNumber = tvContactNumber;
        
        this.tvDealer = tvDealer;
        
        this.tvDeliveryDate = tvDeliveryDate;
        
        this.tvDisplacement = tvDisplacement;
        
        this.tvExclusiveSalesConsultant = tvExclusiveSalesConsultant;
        
        this.tvFactoryYearMonth = tvFactoryYearMonth;
        
        this.tvMandatoryInsuranceExpiryDate = tvMandatoryInsuranceExpiryDate;
        
        this.tvPickDate = tvPickDate;
        
        this.tvTitleContactNumber = tvTitleContactNumber;
    }

    /**
     * Narrowed to ConstraintLayout, so callers need no cast, and returns the root stored at
     * construction.
     */
    @Override
    
    public ConstraintLayout getRoot() {
        return rootView;
    }

    
    /**
     * Shortcut with no parent and no attachment, so the inflater has no parent from which to build
     * the root's layout params; the caller adds the root to a hierarchy later.
     */
    public static FragmentCarProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    /**
     * When attachToParent is true, parent must be non-null, because the method calls
     * parent.addView on it.
     */
    public static FragmentCarProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but false still lets the inflater build layout params that suit the
        // parent's type, while leaving the attach decision to the next step.
        View root = inflater.inflate(R.layout.fragment_car_profile, parent, false);
        // Attaching here rather than inside inflate keeps the returned view as the layout's own
        // root rather than the parent, and bind needs that root for its lookups and cast.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * Also works on a tree inflated elsewhere, as long as every required id exists below the given
     * root view.
     */
    public static FragmentCarProfileBinding bind(@NonNull View rootView) {
        
        // Holds the id currently being looked up, so that after a failed lookup it still
        // identifies the missing view.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the constructor and
        // falling through to the exception; only a complete set of views reaches the return.
        // Example: if guideline11 and guideline110 are found but guideline12 is not, id equals
        // R.id.guideline12 when the block exits, and the message names that view.
        missingId: {
            id = R.id.guideline11;
            // findChildViewById searches the views under rootView and returns null, rather than
            // throwing, when no view has the id.
            Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
            if (guideline11 == null) {
                break missingId;
            }

            id = R.id.guideline110;
            Guideline guideline110 = ViewBindings.findChildViewById(rootView, id);
            if (guideline110 == null) {
                break missingId;
            }

            id = R.id.guideline12;
            Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
            if (guideline12 == null) {
                break missingId;
            }

            id = R.id.textView230;
            TextView textView230 = ViewBindings.findChildViewById(rootView, id);
            if (textView230 == null) {
                break missingId;
            }

            id = R.id.textView231;
            TextView textView231 = ViewBindings.findChildViewById(rootView, id);
            if (textView231 == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView textView25 = ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.textView26;
            TextView textView26 = ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }

            id = R.id.textView27;
            TextView textView27 = ViewBindings.findChildViewById(rootView, id);
            if (textView27 == null) {
                break missingId;
            }

            id = R.id.textView28;
            TextView textView28 = ViewBindings.findChildViewById(rootView, id);
            if (textView28 == null) {
                break missingId;
            }

            id = R.id.textView29;
            TextView textView29 = ViewBindings.findChildViewById(rootView, id);
            if (textView29 == null) {
                break missingId;
            }

            id = R.id.textView55;
            TextView textView55 = ViewBindings.findChildViewById(rootView, id);
            if (textView55 == null) {
                break missingId;
            }

            id = R.id.textView56;
            TextView textView56 = ViewBindings.findChildViewById(rootView, id);
            if (textView56 == null) {
                break missingId;
            }

            id = R.id.textView57;
            TextView textView57 = ViewBindings.findChildViewById(rootView, id);
            if (textView57 == null) {
                break missingId;
            }

            id = R.id.toolbar_car_secretary;
            // The included toolbar is fetched as a plain View because only its nested binding is
            // kept.
            View toolbarCarSecretary = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCarSecretary == null) {
                break missingId;
            }
            // The include's root reaches the nested bind only after the null check above, so that
            // call never receives null.
            ToolbarBinding binding_toolbarCarSecretary = ToolbarBinding.bind(toolbarCarSecretary);

            id = R.id.tv_arbitrary_insurance_expiry_date;
            TextView tvArbitraryInsuranceExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvArbitraryInsuranceExpiryDate == null) {
                break missingId;
            }

            id = R.id.tv_business_office;
            TextView tvBusinessOffice = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessOffice == null) {
                break missingId;
            }

            id = R.id.tv_car_model;
            TextView tvCarModel = ViewBindings.findChildViewById(rootView, id);
            if (tvCarModel == null) {
                break missingId;
            }

            id = R.id.tv_contact_number;
            TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNumber == null) {
                break missingId;
            }

            id = R.id.tv_dealer;
            TextView tvDealer = ViewBindings.findChildViewById(rootView, id);
            if (tvDealer == null) {
                break missingId;
            }

            id = R.id.tv_delivery_date;
            TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryDate == null) {
                break missingId;
            }

            id = R.id.tv_displacement;
            TextView tvDisplacement = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplacement == null) {
                break missingId;
            }

            id = R.id.tv_exclusive_sales_consultant;
            TextView tvExclusiveSalesConsultant = ViewBindings.findChildViewById(rootView, id);
            if (tvExclusiveSalesConsultant == null) {
                break missingId;
            }

            id = R.id.tv_factory_year_month;
            TextView tvFactoryYearMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvFactoryYearMonth == null) {
                break missingId;
            }

            id = R.id.tv_mandatory_insurance_expiry_date;
            TextView tvMandatoryInsuranceExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMandatoryInsuranceExpiryDate == null) {
                break missingId;
            }

            id = R.id.tv_pick_date;
            TextView tvPickDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPickDate == null) {
                break missingId;
            }

            id = R.id.tv_title_contact_number;
            TextView tvTitleContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleContactNumber == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout. The
            // arguments follow the constructor's parameter order and must be kept in step with it
            // whenever views are added or removed.
            return new FragmentCarProfileBinding((ConstraintLayout) rootView, guideline11,
                    guideline110, guideline12, textView230, textView231, textView25, textView26,
                    textView27, textView28, textView29, textView55, textView56, textView57,
                    binding_toolbarCarSecretary, tvArbitraryInsuranceExpiryDate, tvBusinessOffice,
                    tvCarModel, tvContactNumber, tvDealer, tvDeliveryDate, tvDisplacement,
                    tvExclusiveSalesConsultant, tvFactoryYearMonth, tvMandatoryInsuranceExpiryDate,
                    tvPickDate, tvTitleContactNumber);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying that name, which points at
        // the id the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
