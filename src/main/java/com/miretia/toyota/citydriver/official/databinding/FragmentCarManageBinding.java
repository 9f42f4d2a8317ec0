/*
 * Binds the fragment_car_manage layout to three typed fields: a button, a bottom LinearLayout and
 * a RecyclerView. This layout has no include, so no nested binding is made. inflate builds the
 * tree, optionally attaches it, and passes the root to bind. bind checks btn_bind, layout_bot and
 * rv_my_cars in that order and throws a NullPointerException naming the first one missing. The
 * root must be a ConstraintLayout.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * All fields are final and non-null once bind returns.
 */
public final class FragmentCarManageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnBind;

    /**
     * Bound as a LinearLayout; changing its type in the XML makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutBot;

    @NonNull
    public final RecyclerView rvMyCars;

    /**
     * Private constructor that only stores the three references bind found.
     */
    private FragmentCarManageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnBind, @NonNull LinearLayout layoutBot,
            @NonNull RecyclerView rvMyCars) {
        this.rootView = rootView;
        this.btnBind = btnBind;
        this.layoutBot = layoutBot;
        this.rvMyCars = rvMyCars;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCarManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCarManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches manually, so root is always the layout's
        // top view. parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_car_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCarManageBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.btn_bind;
            // Checked first, so if several views are missing, btn_bind is the one reported.
            AppCompatButton btnBind = ViewBindings.findChildViewById(rootView, id);
            if (btnBind == null) {
                break missingId;
            }

            id = R.id.layout_bot;
            LinearLayout layoutBot = ViewBindings.findChildViewById(rootView, id);
            if (layoutBot == null) {
                break missingId;
            }

            id = R.id.rv_my_cars;
            // Last lookup; reaching the return below means all three views exist.
            RecyclerView rvMyCars = ViewBindings.findChildViewById(rootView, id);
            if (rvMyCars == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentCarManageBinding((ConstraintLayout) rootView, btnBind, layoutBot,
                    rvMyCars);
        }
        // Runs only after a break, with id set to the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
