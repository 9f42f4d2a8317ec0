/*
 * Binds the charging opening-secretary-enable layout: four text views and two car lists, one for
 * available and one for unavailable entries, under a LinearLayout root. inflate builds the view
 * tree and delegates to bind. bind resolves the six children in a fixed order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * absent id. Instances come only from bind because the constructor is private.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class LayoutChargingOpeningSecretaryEnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCarHintText;

  /**
   * The two RecyclerView fields come from separate ids, so each list is set up independently of
   * the other.
   */
  @NonNull
  public final RecyclerView availableCarRecyclerview;

  @NonNull
  public final TextView carSecretaryNoteText;

  @NonNull
  public final TextView memberBindingTitleText;

  @NonNull
  public final RecyclerView notAvailableCarRecyclerview;

  @NonNull
  public final TextView notePrefix;

  private LayoutChargingOpeningSecretaryEnableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCarHintText, @NonNull RecyclerView availableCarRecyclerview,
      @NonNull TextView carSecretaryNoteText, @NonNull TextView memberBindingTitleText,
      @NonNull RecyclerView notAvailableCarRecyclerview, @NonNull TextView notePrefix) {
    this.rootView = rootView;
    this.addCarHintText = addCarHintText;
    this.availableCarRecyclerview = availableCarRecyclerview;
    this.carSecretaryNoteText = carSecretaryNoteText;
    this.memberBindingTitleText = memberBindingTitleText;
    this.notAvailableCarRecyclerview = notAvailableCarRecyclerview;
    this.notePrefix = notePrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingOpeningSecretaryEnableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingOpeningSecretaryEnableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so parent only supplies layout parameters; addView attaches
    // afterwards, and attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_charging_opening_secretary_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingOpeningSecretaryEnableBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A break leaves id naming the view that failed; e.g. if member_binding_title_text is absent,
    // the first three lookups have passed, not_available_car_recyclerview and note_prefix are
    // skipped, and only member_binding_title_text is reported.
    missingId: {
      id = R.id.add_car_hint_text;
      TextView addCarHintText = ViewBindings.findChildViewById(rootView, id);
      if (addCarHintText == null) {
        break missingId;
      }

      id = R.id.available_car_recyclerview;
      // The generic lookup casts to RecyclerView on assignment; a view with this id of another
      // type throws ClassCastException instead of breaking out.
      RecyclerView availableCarRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (availableCarRecyclerview == null) {
        break missingId;
      }

      id = R.id.car_secretary_note_text;
      TextView carSecretaryNoteText = ViewBindings.findChildViewById(rootView, id);
      if (carSecretaryNoteText == null) {
        break missingId;
      }

      id = R.id.member_binding_title_text;
      TextView memberBindingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (memberBindingTitleText == null) {
        break missingId;
      }

      id = R.id.not_available_car_recyclerview;
      RecyclerView notAvailableCarRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableCarRecyclerview == null) {
        break missingId;
      }

      id = R.id.note_prefix;
      TextView notePrefix = ViewBindings.findChildViewById(rootView, id);
      if (notePrefix == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all six children
      // have been found.
      return new LayoutChargingOpeningSecretaryEnableBinding((LinearLayout) rootView, addCarHintText,
          availableCarRecyclerview, carSecretaryNoteText, memberBindingTitleText,
          notAvailableCarRecyclerview, notePrefix);
    }
    // Reached only through a break; getResourceName converts id into package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
