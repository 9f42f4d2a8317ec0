/*
 * Binds the fragment_car_reserve_maintain_detail layout: four buttons, an included toolbar and an
 * included reserve-info section, each include wrapped in its own binding. bind looks up the
 * buttons first, then the two includes, passing each include's root to its nested bind before
 * constructing the object. Any missing view ends the process with an exception that names it.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentCarReserveMaintainDetailBinding implements ViewBinding {
    
    @NonNull
    
    private final ConstraintLayout rootView;
    
    
    public final AppCompatButton btnAddToCalender;
    
    
    public final AppCompatButton btnCancel;
    
    
    public final AppCompatButton btnEdit;
    
    
    public final AppCompatButton btnInsurance;
    
    
    /**
     * The two included sections are held as nested bindings, so their inner views come from those
     * objects rather than from fields here.
     */
    public final ToolbarBinding toolbarCarSecretary;
    
    
    public final ViewReserveInfoBinding viewReserveInfo;
    
    
    private FragmentCarReserveMaintainDetailBinding(
        @NonNull ConstraintLayout rootView,
        AppCompatButton btnAddToCalender,
        AppCompatButton btnCancel,
        AppCompatButton btnEdit,
        AppCompatButton btnInsurance,
        ToolbarBinding toolbarCarSecretary,
        ViewReserveInfoBinding viewReserveInfo
    ) {
        this.rootView = rootView;
        
        this.btnAddToCalender = btnAddToCalender;
        
        this.btnCancel = btnCancel;
        
        this.btnEdit = btnEdit;
        
        this.btnInsurance = btnInsurance;
        
        this.toolbarCarSecretary = toolbarCarSecretary;
        
        this.viewReserveInfo = viewReserveInfo;
    }

    @Override
    
    public ConstraintLayout getRoot() {
        return rootView;
    }

    
    public static FragmentCarReserveMaintainDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static FragmentCarReserveMaintainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_car_reserve_maintain_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static FragmentCarReserveMaintainDetailBinding bind(@NonNull View rootView) {
        
        int id;
        // The four buttons are checked before the includes; if btn_edit is missing, id is
        // R.id.btn_edit on exit and neither nested bind runs.
        missingId: {
            id = R.id.btn_add_to_calender;
            AppCompatButton btnAddToCalender = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToCalender == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btn_insurance;
            AppCompatButton btnInsurance = ViewBindings.findChildViewById(rootView, id);
            if (btnInsurance == null) {
                break missingId;
            }

            id = R.id.toolbar_car_secretary;
            View toolbarCarSecretary = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCarSecretary == null) {
                break missingId;
            }
            // If view_reserve_info turns out to be missing afterwards, this toolbar binding is
            // discarded when the exception is thrown.
            ToolbarBinding binding_toolbarCarSecretary = ToolbarBinding.bind(toolbarCarSecretary);

            id = R.id.view_reserve_info;
            View viewReserveInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewReserveInfo == null) {
                break missingId;
            }
            // Wraps the reserve-info section's root the same way; that section's own lookups
            // happen inside ViewReserveInfoBinding.bind.
            ViewReserveInfoBinding binding_viewReserveInfo = ViewReserveInfoBinding.bind(viewReserveInfo);

            // The nested bindings are passed in, not the raw include views, matching the
            // constructor's ToolbarBinding and ViewReserveInfoBinding parameters.
            return new FragmentCarReserveMaintainDetailBinding((ConstraintLayout) rootView,
                    btnAddToCalender, btnCancel, btnEdit, btnInsurance, binding_toolbarCarSecretary,
                    binding_viewReserveInfo);
        }
        // id still holds the last attempted lookup, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
