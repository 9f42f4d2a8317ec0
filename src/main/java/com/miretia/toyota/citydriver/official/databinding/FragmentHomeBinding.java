/*
 * Binds fragment_home by finding three children of the root ConstraintLayout. Two of them are
 * include roots, and each is handed to its own binding's bind, so the result nests a
 * ViewHomeMenuBinding and a ViewHomeToolbarBinding. Both inflate overloads end in bind. The
 * lookups run in a fixed order (favourite container, menu, toolbar) and stop at the first absent
 * id, which is then reported by name.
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

/**
 * Holds the views of fragment_home: the toolbar (view_home_toolbar), the menu pages
 * (view_home_menu) and the container of the favourite-car panel.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentFavorite;

  /**
   * layoutMenu and layoutToolbar hold bindings, not views. Reach the included views through these
   * objects, or through their getRoot.
   */
  @NonNull
  public final ViewHomeMenuBinding layoutMenu;

  @NonNull
  public final ViewHomeToolbarBinding layoutToolbar;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentFavorite, @NonNull ViewHomeMenuBinding layoutMenu,
      @NonNull ViewHomeToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.fragmentFavorite = fragmentFavorite;
    this.layoutMenu = layoutMenu;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent size the layout params without adding the view. The addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // One id variable is shared by all three lookups. A break therefore carries out exactly the id
    // that was not found.
    missingId: {
      id = R.id.fragment_favorite;
      FragmentContainerView fragmentFavorite = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFavorite == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      View layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }
      // The nested bind runs only after its include root was found. Any exception it throws
      // propagates from here uncaught.
      ViewHomeMenuBinding binding_layoutMenu = ViewHomeMenuBinding.bind(layoutMenu);

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ViewHomeToolbarBinding binding_layoutToolbar = ViewHomeToolbarBinding.bind(layoutToolbar);

      return new FragmentHomeBinding((ConstraintLayout) rootView, fragmentFavorite,
          binding_layoutMenu, binding_layoutToolbar);
    }
    // getResourceName returns the full resource name, for example "package:id/layout_toolbar", and
    // that name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
