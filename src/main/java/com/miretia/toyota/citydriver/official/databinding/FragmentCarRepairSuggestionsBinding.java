/*
 * Binds the fragment_car_repair_suggestions layout, a ConstraintLayout root holding an included
 * toolbar and a suggestions text view. inflate builds the tree and passes it to bind, which checks
 * both views and either builds the object or throws, naming the first view that is missing.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentCarRepairSuggestionsBinding implements ViewBinding {
    
    @NonNull
    
    private final ConstraintLayout rootView;
    
    
    /**
     * Nested binding of the included toolbar, so its children are reached through this object.
     */
    public final ToolbarBinding toolbarCarSecretary;
    
    
    public final TextView tvSuggestions;
    
    
    private FragmentCarRepairSuggestionsBinding(
        @NonNull ConstraintLayout rootView,
        ToolbarBinding toolbarCarSecretary,
        TextView tvSuggestions
    ) {
        this.rootView = rootView;
        
        this.toolbarCarSecretary = toolbarCarSecretary;
        
        this.tvSuggestions = tvSuggestions;
    }

    @Override
    
    public ConstraintLayout getRoot() {
        return rootView;
    }

    
    public static FragmentCarRepairSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static FragmentCarRepairSuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_car_repair_suggestions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static FragmentCarRepairSuggestionsBinding bind(@NonNull View rootView) {
        
        int id;
        // The toolbar is checked first; if it is missing, id still holds the toolbar's id and
        // tv_suggestions is never looked up.
        missingId: {
            id = R.id.toolbar_car_secretary;
            View toolbarCarSecretary = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCarSecretary == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarCarSecretary = ToolbarBinding.bind(toolbarCarSecretary);

            id = R.id.tv_suggestions;
            TextView tvSuggestions = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggestions == null) {
                break missingId;
            }

            return new FragmentCarRepairSuggestionsBinding((ConstraintLayout) rootView,
                    binding_toolbarCarSecretary, tvSuggestions);
        }
        // Reached only when a break left the block, so id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
