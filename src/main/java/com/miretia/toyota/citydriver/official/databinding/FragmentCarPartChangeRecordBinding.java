/*
 * Binds the fragment_car_part_change_record layout: a LinearLayout container and an included
 * toolbar, wrapped in a ToolbarBinding. inflate creates the tree unattached, optionally adds it to
 * the parent, and calls bind. bind checks layout_items_container before toolbar_car_secretary and
 * throws a NullPointerException naming the first one absent. The root must be a ConstraintLayout.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentCarPartChangeRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Plain LinearLayout. Its children are not bound here, so any views added to it at runtime are
     * managed outside this binding.
     */
    @NonNull
    public final LinearLayout layoutItemsContainer;

    /**
     * Nested binding for the included toolbar, built from the include's root view.
     */
    @NonNull
    public final ToolbarBinding toolbarCarSecretary;

    /**
     * Private; bind calls it only once every view has been found.
     */
    private FragmentCarPartChangeRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutItemsContainer, @NonNull ToolbarBinding toolbarCarSecretary) {
        this.rootView = rootView;
        this.layoutItemsContainer = layoutItemsContainer;
        this.toolbarCarSecretary = toolbarCarSecretary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCarPartChangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCarPartChangeRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root. parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_car_part_change_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCarPartChangeRecordBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.layout_items_container;
            // The typed assignment casts the result, so a view of another type under this ID
            // throws ClassCastException.
            LinearLayout layoutItemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemsContainer == null) {
                break missingId;
            }

            id = R.id.toolbar_car_secretary;
            // Fetched as a plain View because ToolbarBinding.bind resolves the include's contents.
            View toolbarCarSecretary = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCarSecretary == null) {
                break missingId;
            }
            ToolbarBinding binding__toolbarCarSecretary = ToolbarBinding.bind(toolbarCarSecretary);

            // The root cast requires a ConstraintLayout at the top of the layout.
            return new FragmentCarPartChangeRecordBinding((ConstraintLayout) rootView,
                    layoutItemsContainer, binding__toolbarCarSecretary);
        }
        // id holds the missing view's ID, resolved here to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
