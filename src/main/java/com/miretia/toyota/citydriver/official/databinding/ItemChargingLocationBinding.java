/*
 * Binds the item_charging_location layout. bind treats the root view itself as the location
 * container and looks up a radio button, a name TextView and a bottom-line view below it. The
 * inflate overloads feed a freshly inflated root into bind. If any of the three lookups finds
 * nothing, bind throws with that view's resource name.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemChargingLocationBinding implements ViewBinding {
  /**
   * Same object as containerLocation; both come from the one root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLocation;

  @NonNull
  public final AppCompatRadioButton itemRadio;

  @NonNull
  public final TextView textLocationName;

  @NonNull
  public final View viewBottomLine;

  private ItemChargingLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLocation, @NonNull AppCompatRadioButton itemRadio,
      @NonNull TextView textLocationName, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.containerLocation = containerLocation;
    this.itemRadio = itemRadio;
    this.textLocationName = textLocationName;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root rather than parent; the root
    // is attached afterward only when asked.
    View root = inflater.inflate(R.layout.item_charging_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargingLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root itself, not a child, so it is cast rather than looked up and
      // cannot be missing. A root that is not a LinearLayout throws ClassCastException here,
      // before any lookup. No break can occur before id is first assigned.
      LinearLayout containerLocation = (LinearLayout) rootView;

      id = R.id.item_radio;
      AppCompatRadioButton itemRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemRadio == null) {
        break missingId;
      }

      id = R.id.text_location_name;
      TextView textLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textLocationName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // rootView and containerLocation are passed as the same LinearLayout, so either field
      // reaches the row's top view.
      return new ItemChargingLocationBinding((LinearLayout) rootView, containerLocation, itemRadio,
          textLocationName, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
