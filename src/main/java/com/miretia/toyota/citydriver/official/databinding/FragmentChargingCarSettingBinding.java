/*
 * Holds the car-setting charging screen's views: hint and note texts, labels, two RecyclerViews
 * for available and unavailable cars, an included empty-state layout beside a not-empty
 * LinearLayout, an included save button and the toolbar. inflate builds the tree from
 * fragment_charging_car_setting and passes it to bind. bind looks up eleven children in a fixed
 * order and calls the private constructor only once every one is present. Each field is therefore
 * non-null for the life of the holder, and getRoot returns the same ConstraintLayout that bind
 * received.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentChargingCarSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCarHintText;

  @NonNull
  public final TextView availableCarLabel;

  @NonNull
  public final RecyclerView availableCarRecyclerview;

  @NonNull
  public final TextView carSecretaryNoteText;

  /**
   * Binding of the included empty-state layout; bind wraps the found view with
   * LayoutCarSettingEmptyBinding.bind instead of storing it directly.
   */
  @NonNull
  public final LayoutCarSettingEmptyBinding emptyLayout;

  @NonNull
  public final TextView notAvailableCarLabel;

  @NonNull
  public final RecyclerView notAvailableCarRecyclerview;

  @NonNull
  public final LinearLayout notEmptyLayout;

  @NonNull
  public final TextView notePrefix;

  /**
   * The save button reuses the LayoutNextBtnBinding class, so it exposes the same inner views as a
   * next button but sits under the save_btn_layout id.
   */
  @NonNull
  public final LayoutNextBtnBinding saveBtnLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Most parameters are TextView or RecyclerView, so swapping two of the same type still compiles
   * but binds the wrong views; keep the alphabetical order that bind also uses.
   */
  private FragmentChargingCarSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCarHintText, @NonNull TextView availableCarLabel,
      @NonNull RecyclerView availableCarRecyclerview, @NonNull TextView carSecretaryNoteText,
      @NonNull LayoutCarSettingEmptyBinding emptyLayout, @NonNull TextView notAvailableCarLabel,
      @NonNull RecyclerView notAvailableCarRecyclerview, @NonNull LinearLayout notEmptyLayout,
      @NonNull TextView notePrefix, @NonNull LayoutNextBtnBinding saveBtnLayout,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addCarHintText = addCarHintText;
    this.availableCarLabel = availableCarLabel;
    this.availableCarRecyclerview = availableCarRecyclerview;
    this.carSecretaryNoteText = carSecretaryNoteText;
    this.emptyLayout = emptyLayout;
    this.notAvailableCarLabel = notAvailableCarLabel;
    this.notAvailableCarRecyclerview = notAvailableCarRecyclerview;
    this.notEmptyLayout = notEmptyLayout;
    this.notePrefix = notePrefix;
    this.saveBtnLayout = saveBtnLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingCarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingCarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only supplies layout params; the addView below attaches
    // it, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_charging_car_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search beneath rootView, so passing a view that is not this layout's root makes the
   * first lookup fail and throws for add_car_hint_text.
   */
  @NonNull
  public static FragmentChargingCarSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters for the report: if both note_prefix and save_btn_layout are missing, only
      // note_prefix is named, because it is checked first.
      id = R.id.add_car_hint_text;
      TextView addCarHintText = ViewBindings.findChildViewById(rootView, id);
      if (addCarHintText == null) {
        break missingId;
      }

      id = R.id.available_car_label;
      TextView availableCarLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableCarLabel == null) {
        break missingId;
      }

      id = R.id.available_car_recyclerview;
      RecyclerView availableCarRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (availableCarRecyclerview == null) {
        break missingId;
      }

      id = R.id.car_secretary_note_text;
      TextView carSecretaryNoteText = ViewBindings.findChildViewById(rootView, id);
      if (carSecretaryNoteText == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // A nested bind can throw for a view missing inside the empty-state include, even though its
      // own id was found here.
      LayoutCarSettingEmptyBinding binding_emptyLayout = LayoutCarSettingEmptyBinding.bind(emptyLayout);

      id = R.id.not_available_car_label;
      TextView notAvailableCarLabel = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableCarLabel == null) {
        break missingId;
      }

      id = R.id.not_available_car_recyclerview;
      RecyclerView notAvailableCarRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableCarRecyclerview == null) {
        break missingId;
      }

      id = R.id.not_empty_layout;
      LinearLayout notEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notEmptyLayout == null) {
        break missingId;
      }

      id = R.id.note_prefix;
      TextView notePrefix = ViewBindings.findChildViewById(rootView, id);
      if (notePrefix == null) {
        break missingId;
      }

      id = R.id.save_btn_layout;
      View saveBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnLayout == null) {
        break missingId;
      }
      // Bound the same way as the empty layout: the id finds the include's root, and
      // LayoutNextBtnBinding.bind then checks that layout's own children.
      LayoutNextBtnBinding binding_saveBtnLayout = LayoutNextBtnBinding.bind(saveBtnLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast expects a ConstraintLayout root; any other root throws ClassCastException only
      // after all eleven lookups have succeeded.
      return new FragmentChargingCarSettingBinding((ConstraintLayout) rootView, addCarHintText,
          availableCarLabel, availableCarRecyclerview, carSecretaryNoteText, binding_emptyLayout,
          notAvailableCarLabel, notAvailableCarRecyclerview, notEmptyLayout, notePrefix,
          binding_saveBtnLayout, binding_toolbarLayout);
    }
    // The id left by the failing check becomes a full package:id/entry name, so a missing toolbar
    // yields a message ending in id/toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
