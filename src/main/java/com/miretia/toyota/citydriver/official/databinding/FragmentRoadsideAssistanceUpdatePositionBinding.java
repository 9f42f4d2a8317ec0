/*
 * Maps the layout used to pick a position on a map to typed fields. That layout has a back button,
 * a find-me button, a next button, marker images, an address text and the map's container. The
 * back and find-me entries are included layouts, and each is wrapped in its own binding as soon as
 * it is found. Both inflate overloads pass the new root to bind. bind builds the object only once
 * every required view is present, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentRoadsideAssistanceUpdatePositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds a ButtonBackBinding built from the included view, not the view itself, and
   * btnFindMe is held the same way.
   */
  @NonNull
  public final ButtonBackBinding btnBack;

  @NonNull
  public final ButtonFloatFindMeOnBinding btnFindMe;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final ImageView ivMarkerShadow;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final AppCompatTextView tvAddress;

  /**
   * This is a plain View, so bind accepts any view type under the viewHalfOfMap id.
   */
  @NonNull
  public final View viewHalfOfMap;

  private FragmentRoadsideAssistanceUpdatePositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBackBinding btnBack, @NonNull ButtonFloatFindMeOnBinding btnFindMe,
      @NonNull AppCompatButton btnNext, @NonNull ImageView ivMarker,
      @NonNull ImageView ivMarkerShadow, @NonNull LinearLayout linearLayout3,
      @NonNull FragmentContainerView map, @NonNull AppCompatTextView tvAddress,
      @NonNull View viewHalfOfMap) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFindMe = btnFindMe;
    this.btnNext = btnNext;
    this.ivMarker = ivMarker;
    this.ivMarkerShadow = ivMarkerShadow;
    this.linearLayout3 = linearLayout3;
    this.map = map;
    this.tvAddress = tvAddress;
    this.viewHalfOfMap = viewHalfOfMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadsideAssistanceUpdatePositionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadsideAssistanceUpdatePositionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, which bind then searches and
    // casts. When attachToParent is true, parent must be non-null or the addView call below
    // throws.
    View root = inflater.inflate(R.layout.fragment_roadside_assistance_update_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadsideAssistanceUpdatePositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so after a break, id is the first view that was not
    // found. The lookups run in this order: btn_back, btn_find_me, btn_next, ivMarker,
    // ivMarkerShadow, linearLayout3, map, tv_address, viewHalfOfMap.
    missingId: {
      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      // The nested bind runs immediately. If it throws, that exception leaves this method before
      // btn_find_me or any later view is looked up.
      ButtonBackBinding binding_btnBack = ButtonBackBinding.bind(btnBack);

      id = R.id.btn_find_me;
      View btnFindMe = ViewBindings.findChildViewById(rootView, id);
      if (btnFindMe == null) {
        break missingId;
      }
      // This works like btnBack: the included root is wrapped at once, and the nested binding, not
      // the bare view, is passed on to the constructor.
      ButtonFloatFindMeOnBinding binding_btnFindMe = ButtonFloatFindMeOnBinding.bind(btnFindMe);

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivMarker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.ivMarkerShadow;
      ImageView ivMarkerShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerShadow == null) {
        break missingId;
      }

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

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.viewHalfOfMap;
      View viewHalfOfMap = ViewBindings.findChildViewById(rootView, id);
      if (viewHalfOfMap == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The arguments
      // follow the constructor order, so keep both lists matched when adding or removing a view.
      return new FragmentRoadsideAssistanceUpdatePositionBinding((ConstraintLayout) rootView,
          binding_btnBack, binding_btnFindMe, btnNext, ivMarker, ivMarkerShadow, linearLayout3, map,
          tvAddress, viewHalfOfMap);
    }
    // For example, if every view except tv_address is present, id is R.id.tv_address and the
    // message ends in id/tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
