/*
 * Binds the fragment_car_reserve_list layout: a records RecyclerView, an empty-state group with
 * its text, and an alert banner with a warning icon and text. Callers use inflate or bind as with
 * the other bindings in this package. bind requires all six views, checks them in declaration
 * order and stops at the first one missing. The fields never change once built, and deciding which
 * parts are shown is left to the code that uses them.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentCarReserveListBinding implements ViewBinding {
    
    @NonNull
    
    private final ConstraintLayout rootView;
    
    
    public final ImageView ivWarning;
    
    
    /**
     * Typed as ConstraintLayout, so the view with id layout_alert_banner must be one;
     * findChildViewById's generic result is cast on assignment, and a different class would fail
     * there.
     */
    public final ConstraintLayout layoutAlertBanner;
    
    
    public final LinearLayout llEmpty;
    
    
    /**
     * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView rvRecords;
    
    
    public final TextView tvEmpty;
    
    
    public final TextView tvWarningText;
    
    
    private FragmentCarReserveListBinding(
        @NonNull ConstraintLayout rootView,
        ImageView ivWarning,
        ConstraintLayout layoutAlertBanner,
        LinearLayout llEmpty,
        RecyclerView rvRecords,
        TextView tvEmpty,
        TextView tvWarningText
    ) {
        this.rootView = rootView;
        
        this.ivWarning = ivWarning;
        
        this.layoutAlertBanner = layoutAlertBanner;
        
        this.llEmpty = llEmpty;
        
        this.rvRecords = rvRecords;
        
        this.tvEmpty = tvEmpty;
        
        this.tvWarningText = tvWarningText;
    }

    @Override
    
    public ConstraintLayout getRoot() {
        return rootView;
    }

    
    public static FragmentCarReserveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static FragmentCarReserveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_car_reserve_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static FragmentCarReserveListBinding bind(@NonNull View rootView) {
        
        int id;
        // Same early-exit pattern: if iv_warning and layout_alert_banner exist but ll_empty does
        // not, the block exits with id equal to R.id.ll_empty and the remaining three views are
        // not searched.
        missingId: {
            id = R.id.iv_warning;
            ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivWarning == null) {
                break missingId;
            }

            id = R.id.layout_alert_banner;
            ConstraintLayout layoutAlertBanner = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlertBanner == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.rv_records;
            RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
            if (rvRecords == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_warning_text;
            TextView tvWarningText = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningText == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. tvEmpty and
            // tvWarningText are both TextViews, so swapping them would still compile but would
            // bind the wrong views.
            return new FragmentCarReserveListBinding((ConstraintLayout) rootView, ivWarning,
                    layoutAlertBanner, llEmpty, rvRecords, tvEmpty, tvWarningText);
        }
        // Converts the id left over from the failed lookup into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
