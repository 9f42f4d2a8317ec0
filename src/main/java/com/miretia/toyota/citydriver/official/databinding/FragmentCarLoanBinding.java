/*
 * Binds the fragment_car_loan layout: a FragmentContainerView and an included toolbar, wrapped in
 * a ToolbarBinding. inflate creates the tree without attaching it, optionally adds it to the
 * parent, and calls bind. bind checks container first and then the toolbar, and throws a
 * NullPointerException naming whichever is absent first. The root must be a ConstraintLayout.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentCarLoanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Host view for child fragments. This binding only finds it; which fragment it shows is
     * decided elsewhere.
     */
    @NonNull
    public final FragmentContainerView container;

    /**
     * Nested binding for the included toolbar, created by ToolbarBinding.bind on the include's
     * root.
     */
    @NonNull
    public final ToolbarBinding toolbarCarSecretary;

    /**
     * Private; bind calls it only after both lookups succeed.
     */
    private FragmentCarLoanBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView container, @NonNull ToolbarBinding toolbarCarSecretary) {
        this.rootView = rootView;
        this.container = container;
        this.toolbarCarSecretary = toolbarCarSecretary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCarLoanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCarLoanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the layout's own root is returned. When attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.fragment_car_loan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCarLoanBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.container;
            // The typed assignment casts the result, so a non-FragmentContainerView under this ID
            // throws ClassCastException.
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.toolbar_car_secretary;
            // Looked up as a plain View because ToolbarBinding.bind handles the include's
            // children.
            View toolbarCarSecretary = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCarSecretary == null) {
                break missingId;
            }
            ToolbarBinding binding__toolbarCarSecretary = ToolbarBinding.bind(toolbarCarSecretary);

            // The root cast requires the layout's top view to be a ConstraintLayout.
            return new FragmentCarLoanBinding((ConstraintLayout) rootView, container, binding__toolbarCarSecretary);
        }
        // Resolves the int ID to its resource name so the message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
