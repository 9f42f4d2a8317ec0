/*
 * Binds the item_setting_not_available_car layout, a LinearLayout root holding two TextViews and a
 * CardView, to typed public fields. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each required child by id and either returns a filled binding or throws,
 * naming the first id it could not find. The constructor is private, so bind is the only way to
 * get an instance, and every field is set once there.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemSettingNotAvailableCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCarPlate;

  @NonNull
  public final CardView itemCardLayout;

  @NonNull
  public final TextView itemContent;

  private ItemSettingNotAvailableCarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCarPlate, @NonNull CardView itemCardLayout,
      @NonNull TextView itemContent) {
    this.rootView = rootView;
    this.itemCarPlate = itemCarPlate;
    this.itemCardLayout = itemCardLayout;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingNotAvailableCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingNotAvailableCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets the parent's layout params
    // but is not added yet. Adding is done by hand below, so bind always gets the layout root. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_setting_not_available_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingNotAvailableCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id always holds the id just tried, so a break leaves it on
    // the first missing view. For example, if item_car_plate is found but item_card_layout is not,
    // the exception names item_card_layout and item_content is never searched.
    missingId: {
      id = R.id.item_car_plate;
      TextView itemCarPlate = ViewBindings.findChildViewById(rootView, id);
      if (itemCarPlate == null) {
        break missingId;
      }

      id = R.id.item_card_layout;
      CardView itemCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCardLayout == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class fails here
      // with a ClassCastException.
      return new ItemSettingNotAvailableCarBinding((LinearLayout) rootView, itemCarPlate,
          itemCardLayout, itemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
