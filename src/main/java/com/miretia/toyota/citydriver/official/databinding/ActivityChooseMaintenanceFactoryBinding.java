/*
 * Binds the activity_choose_maintenance_factory layout, whose ConstraintLayout root holds six
 * required children. A back button, a find-me button and a factory item are each wrapped in their
 * own nested binding; the others are a next button, a LinearLayout and a map
 * FragmentContainerView. Both inflate overloads feed bind, which looks the children up in
 * declaration order, binds nested ones as it goes, and stops at the first missing one.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ActivityChooseMaintenanceFactoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included back button, not the button view itself.
   */
  @NonNull
  public final ButtonBackBinding btnBack;

  @NonNull
  public final ButtonFloatFindMeOnBinding btnFindMe;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ItemViewCarFactoryBinding layoutFactory;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * A container view only; this binding does not place any fragment in it.
   */
  @NonNull
  public final FragmentContainerView map;

  private ActivityChooseMaintenanceFactoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBackBinding btnBack, @NonNull ButtonFloatFindMeOnBinding btnFindMe,
      @NonNull AppCompatButton btnNext, @NonNull ItemViewCarFactoryBinding layoutFactory,
      @NonNull LinearLayout linearLayout3, @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFindMe = btnFindMe;
    this.btnNext = btnNext;
    this.layoutFactory = layoutFactory;
    this.linearLayout3 = linearLayout3;
    this.map = map;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMaintenanceFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMaintenanceFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; the add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_maintenance_factory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMaintenanceFactoryBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so an earlier child is found and bound before a later one is
      // checked.
      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      ButtonBackBinding binding_btnBack = ButtonBackBinding.bind(btnBack);

      id = R.id.btn_find_me;
      View btnFindMe = ViewBindings.findChildViewById(rootView, id);
      if (btnFindMe == null) {
        break missingId;
      }
      ButtonFloatFindMeOnBinding binding_btnFindMe = ButtonFloatFindMeOnBinding.bind(btnFindMe);

      // For example, if btn_next is absent, the back and find-me bindings are already built, id is
      // R.id.btn_next at the break, and the message ends with a name like package:id/btn_next.
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layout_factory;
      View layoutFactory = ViewBindings.findChildViewById(rootView, id);
      if (layoutFactory == null) {
        break missingId;
      }
      ItemViewCarFactoryBinding binding_layoutFactory = ItemViewCarFactoryBinding.bind(layoutFactory);

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // Nested bindings are passed in place of their raw views, and the root is cast to
      // ConstraintLayout.
      return new ActivityChooseMaintenanceFactoryBinding((ConstraintLayout) rootView,
          binding_btnBack, binding_btnFindMe, btnNext, binding_layoutFactory, linearLayout3, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
