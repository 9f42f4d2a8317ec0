/*
 * Holds typed references to the views of the pay_credit_card_management_fragment layout: an add
 * button, a card RecyclerView, an inner ConstraintLayout, and an included ad banner wrapped in its
 * own ViewAdBinding. Both inflate overloads lead into bind. bind looks up each required child by
 * ID, stops at the first one that is absent, and throws a NullPointerException naming it. When
 * every child is found, bind calls the private constructor once with all of them, and the caller
 * reaches the top view through getRoot.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Pay CreditCard Management fragment binding class
 */
public final class PayCreditCardManagementFragmentBinding implements ViewBinding  {
    /**
     * Kept private and exposed only through getRoot. bind casts the view it receives to
     * ConstraintLayout, so a root of another type throws ClassCastException there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnAdd;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    /**
     * This is the included layout found under R.id.layoutAdBanner, already wrapped by
     * ViewAdBinding.bind, so its inner views are reached through this nested object.
     */
    @NonNull
    public final ViewAdBinding layoutAdBanner;

    @NonNull
    public final RecyclerView rvCardList;

    private PayCreditCardManagementFragmentBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull AppCompatButton btnAdd,
                                                   @NonNull ConstraintLayout constraintLayout4,
                                                   @NonNull ViewAdBinding layoutAdBanner,
                                                   @NonNull RecyclerView rvCardList) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.constraintLayout4 = constraintLayout4;
        this.layoutAdBanner = layoutAdBanner;
        this.rvCardList = rvCardList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayCreditCardManagementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayCreditCardManagementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater apply the parent's layout params while still
        // returning the layout's own root, which is the view bind needs. With true, inflate would
        // return the parent instead. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.pay_credit_card_management_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayCreditCardManagementFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block while id still holds the ID that was not
        // found, so the code after the block can name exactly that view.
        missingId: {
            id = R.id.btn_add;
            AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.layoutAdBanner;
            View layoutAdBanner = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdBanner == null) {
                break missingId;
            }
            ViewAdBinding binding_layoutAdBanner = ViewAdBinding.bind(layoutAdBanner);

            id = R.id.rv_cardList;
            RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
            if (rvCardList == null) {
                break missingId;
            }

            return new PayCreditCardManagementFragmentBinding((ConstraintLayout) rootView, btnAdd, constraintLayout4,
                    binding_layoutAdBanner, rvCardList);
        }
        // getResourceName yields the package:type/name form. For example, an absent add button is
        // reported by its btn_add entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
