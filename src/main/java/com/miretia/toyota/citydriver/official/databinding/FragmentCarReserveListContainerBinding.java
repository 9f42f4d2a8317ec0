/*
 * Binds the fragment_car_reserve_list_container layout, a FrameLayout root with one required
 * FragmentContainerView child. inflate builds the tree and hands it to bind. bind checks that the
 * child exists, then builds the object or throws, naming the missing id.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentCarReserveListContainerBinding implements ViewBinding {
    
    @NonNull
    
    private final FrameLayout rootView;
    
    
    public final FragmentContainerView navHostFragmentCarReserveList;
    
    
    private FragmentCarReserveListContainerBinding(
        @NonNull FrameLayout rootView,
        FragmentContainerView navHostFragmentCarReserveList
    ) {
        this.rootView = rootView;
        
        this.navHostFragmentCarReserveList = navHostFragmentCarReserveList;
    }

    @Override
    
    public FrameLayout getRoot() {
        return rootView;
    }

    
    public static FragmentCarReserveListContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static FragmentCarReserveListContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_car_reserve_list_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * With only one view to find, no labeled block or id variable is needed; the check and the
     * exception sit inline.
     */
    public static FragmentCarReserveListContainerBinding bind(@NonNull View rootView) {
        
        FragmentContainerView navHostFragmentCarReserveList =
                ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment_car_reserve_list);
        if (navHostFragmentCarReserveList == null) {
            // The id is written twice, once in the lookup and once here, so renaming it means
            // changing both places.
            String missingId = rootView.getResources().getResourceName(R.id.nav_host_fragment_car_reserve_list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView must be a FrameLayout, or this cast throws ClassCastException.
        return new FragmentCarReserveListContainerBinding((FrameLayout) rootView,
                navHostFragmentCarReserveList);
    }
}
