/*
 * Binds the fragment_car_bind_query layout: a RecyclerView and an included toolbar, wrapped in its
 * own ToolbarBinding. inflate creates the tree and passes its root to bind, which checks both IDs
 * in order and throws a NullPointerException naming the first one absent. The root must be a
 * ConstraintLayout.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Constructed only through bind, which guarantees that both fields are non-null.
 */
public final class FragmentCarBindQueryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvData;

    /**
     * Nested binding for the included toolbar layout. Its inner views are reached through this
     * object.
     */
    @NonNull
    public final ToolbarBinding toolbarCarSecretary;

    private FragmentCarBindQueryBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvData, @NonNull ToolbarBinding toolbarCarSecretary) {
        this.rootView = rootView;
        this.rvData = rvData;
        this.toolbarCarSecretary = toolbarCarSecretary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCarBindQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCarBindQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_car_bind_query, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCarBindQueryBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.rv_data;
            // A view under rv_data that is not a RecyclerView throws ClassCastException at this
            // assignment.
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.toolbar_car_secretary;
            // The include is fetched as a plain View, and ToolbarBinding.bind then resolves its
            // children.
            View toolbarCarSecretary = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCarSecretary == null) {
                break missingId;
            }
            ToolbarBinding binding__toolbarCarSecretary = ToolbarBinding.bind(toolbarCarSecretary);

            // The cast fails if the layout root is not a ConstraintLayout.
            return new FragmentCarBindQueryBinding((ConstraintLayout) rootView, rvData, binding__toolbarCarSecretary);
        }
        // id still holds the last ID tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
