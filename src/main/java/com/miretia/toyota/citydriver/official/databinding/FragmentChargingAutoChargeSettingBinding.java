/*
 * Gives typed access to the 40 child views of the fragment_charging_auto_charge_setting layout
 * through public final fields. Each inflate overload creates the tree and passes its root to bind,
 * which looks up every view by ID in one fixed sequence and builds a binding only when all of them
 * are found. Three of the fields, emptyLayout, saveBtnLayout and toolbarLayout, are include roots
 * wrapped in their own binding classes, so callers reach those children through a second level of
 * fields. The first absent view stops the sequence and raises a NullPointerException naming its
 * resource, so no partly filled instance is ever returned.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls. A held
 * binding therefore keeps pointing at the same view objects it was built with.
 */
public final class FragmentChargingAutoChargeSettingBinding implements ViewBinding {
  /**
   * The exact object passed to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activateLayout;

  @NonNull
  public final RecyclerView autoChargeActivateRecyclerview;

  @NonNull
  public final RecyclerView autoChargeStatusRecyclerview;

  @NonNull
  public final TextView availableCarLabel;

  @NonNull
  public final TextView availableCarLabelType2;

  @NonNull
  public final TextView bottomHintText1;

  @NonNull
  public final TextView bottomHintText2;

  @NonNull
  public final TextView bottomHintText3;

  @NonNull
  public final TextView bottomNotePrefix1;

  @NonNull
  public final TextView bottomNotePrefix2;

  @NonNull
  public final TextView bottomNotePrefix3;

  /**
   * Typed as AppCompatButton. A view with this ID but of another class would make the typed lookup
   * in bind fail with ClassCastException rather than return null.
   */
  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final TextView carSecretaryNoteText;

  /**
   * Declared as plain View, so bind accepts any view class under this ID and only checks that the
   * ID exists.
   */
  @NonNull
  public final View centerLineActivate;

  @NonNull
  public final View centerLineStatus;

  /**
   * A nested binding rather than a view. Its root is found by empty_layout and handed to
   * LayoutCarSettingEmptyBinding.bind before the constructor runs.
   */
  @NonNull
  public final LayoutCarSettingEmptyBinding emptyLayout;

  @NonNull
  public final TextView hintText1;

  @NonNull
  public final ImageView imageAutoChargeTutorialActivate;

  @NonNull
  public final ImageView imageAutoChargeTutorialStatus;

  @NonNull
  public final ImageView imageBindingTutorialActivate;

  @NonNull
  public final ImageView imageBindingTutorialStatus;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llSaveBtnLayout;

  @NonNull
  public final RecyclerView notAvailableAutoChargeActivateRecyclerview;

  @NonNull
  public final TextView notePrefix;

  @NonNull
  public final TextView notePrefix1;

  @NonNull
  public final RelativeLayout preparedHitContainer;

  /**
   * Nested binding built by LayoutNextBtnBinding.bind from the view found under save_btn_layout.
   */
  @NonNull
  public final LayoutNextBtnBinding saveBtnLayout;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView textAddCar;

  /**
   * Nested binding built by ToolbarBinding.bind from the view found under toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAutoChargeTutorialActivate;

  @NonNull
  public final TextView tvAutoChargeTutorialStatus;

  @NonNull
  public final TextView tvBindingTutorialActivate;

  @NonNull
  public final TextView tvBindingTutorialStatus;

  /**
   * These four fields are plain View like the center lines, so any view class satisfies their
   * lookups.
   */
  @NonNull
  public final View viewAutoChargeTutorialActivate;

  @NonNull
  public final View viewAutoChargeTutorialStatus;

  @NonNull
  public final View viewBindingTutorialActivate;

  @NonNull
  public final View viewBindingTutorialStatus;

  private FragmentChargingAutoChargeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activateLayout,
      @NonNull RecyclerView autoChargeActivateRecyclerview,
      @NonNull RecyclerView autoChargeStatusRecyclerview, @NonNull TextView availableCarLabel,
      @NonNull TextView availableCarLabelType2, @NonNull TextView bottomHintText1,
      @NonNull TextView bottomHintText2, @NonNull TextView bottomHintText3,
      @NonNull TextView bottomNotePrefix1, @NonNull TextView bottomNotePrefix2,
      @NonNull TextView bottomNotePrefix3, @NonNull AppCompatButton btnAdd,
      @NonNull AppCompatButton btnCancel, @NonNull TextView carSecretaryNoteText,
      @NonNull View centerLineActivate, @NonNull View centerLineStatus,
      @NonNull LayoutCarSettingEmptyBinding emptyLayout, @NonNull TextView hintText1,
      @NonNull ImageView imageAutoChargeTutorialActivate,
      @NonNull ImageView imageAutoChargeTutorialStatus,
      @NonNull ImageView imageBindingTutorialActivate,
      @NonNull ImageView imageBindingTutorialStatus, @NonNull LinearLayout llBottomBtn,
      @NonNull LinearLayout llSaveBtnLayout,
      @NonNull RecyclerView notAvailableAutoChargeActivateRecyclerview,
      @NonNull TextView notePrefix, @NonNull TextView notePrefix1,
      @NonNull RelativeLayout preparedHitContainer, @NonNull LayoutNextBtnBinding saveBtnLayout,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView textAddCar,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TextView tvAutoChargeTutorialActivate,
      @NonNull TextView tvAutoChargeTutorialStatus, @NonNull TextView tvBindingTutorialActivate,
      @NonNull TextView tvBindingTutorialStatus, @NonNull View viewAutoChargeTutorialActivate,
      @NonNull View viewAutoChargeTutorialStatus, @NonNull View viewBindingTutorialActivate,
      @NonNull View viewBindingTutorialStatus) {
    this.rootView = rootView;
    this.activateLayout = activateLayout;
    this.autoChargeActivateRecyclerview = autoChargeActivateRecyclerview;
    this.autoChargeStatusRecyclerview = autoChargeStatusRecyclerview;
    this.availableCarLabel = availableCarLabel;
    this.availableCarLabelType2 = availableCarLabelType2;
    this.bottomHintText1 = bottomHintText1;
    this.bottomHintText2 = bottomHintText2;
    this.bottomHintText3 = bottomHintText3;
    this.bottomNotePrefix1 = bottomNotePrefix1;
    this.bottomNotePrefix2 = bottomNotePrefix2;
    this.bottomNotePrefix3 = bottomNotePrefix3;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.carSecretaryNoteText = carSecretaryNoteText;
    this.centerLineActivate = centerLineActivate;
    this.centerLineStatus = centerLineStatus;
    this.emptyLayout = emptyLayout;
    this.hintText1 = hintText1;
    this.imageAutoChargeTutorialActivate = imageAutoChargeTutorialActivate;
    this.imageAutoChargeTutorialStatus = imageAutoChargeTutorialStatus;
    this.imageBindingTutorialActivate = imageBindingTutorialActivate;
    this.imageBindingTutorialStatus = imageBindingTutorialStatus;
    this.llBottomBtn = llBottomBtn;
    this.llSaveBtnLayout = llSaveBtnLayout;
    this.notAvailableAutoChargeActivateRecyclerview = notAvailableAutoChargeActivateRecyclerview;
    this.notePrefix = notePrefix;
    this.notePrefix1 = notePrefix1;
    this.preparedHitContainer = preparedHitContainer;
    this.saveBtnLayout = saveBtnLayout;
    this.statusLayout = statusLayout;
    this.textAddCar = textAddCar;
    this.toolbarLayout = toolbarLayout;
    this.tvAutoChargeTutorialActivate = tvAutoChargeTutorialActivate;
    this.tvAutoChargeTutorialStatus = tvAutoChargeTutorialStatus;
    this.tvBindingTutorialActivate = tvBindingTutorialActivate;
    this.tvBindingTutorialStatus = tvBindingTutorialStatus;
    this.viewAutoChargeTutorialActivate = viewAutoChargeTutorialActivate;
    this.viewAutoChargeTutorialStatus = viewAutoChargeTutorialStatus;
    this.viewBindingTutorialActivate = viewBindingTutorialActivate;
    this.viewBindingTutorialStatus = viewBindingTutorialStatus;
  }

  /**
   * Returns the same root instance bind received. The result is typed as ConstraintLayout, which
   * narrows the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentChargingAutoChargeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingAutoChargeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached here. The parent, if any, only provides layout params, and
    // attaching is done by addView below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_charging_auto_charge_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all 40 child IDs under rootView, one after another. rootView itself must be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentChargingAutoChargeSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block to the throw below, skipping the remaining
    // lookups and the constructor. id always holds the ID of the last attempted lookup, so after a
    // break it is exactly the absent one.
    missingId: {
      id = R.id.activate_layout;
      ConstraintLayout activateLayout = ViewBindings.findChildViewById(rootView, id);
      if (activateLayout == null) {
        break missingId;
      }

      id = R.id.auto_charge_activate_recyclerview;
      RecyclerView autoChargeActivateRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (autoChargeActivateRecyclerview == null) {
        break missingId;
      }

      id = R.id.auto_charge_status_recyclerview;
      RecyclerView autoChargeStatusRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (autoChargeStatusRecyclerview == null) {
        break missingId;
      }

      id = R.id.available_car_label;
      TextView availableCarLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableCarLabel == null) {
        break missingId;
      }

      id = R.id.available_car_label_type2;
      TextView availableCarLabelType2 = ViewBindings.findChildViewById(rootView, id);
      if (availableCarLabelType2 == null) {
        break missingId;
      }

      id = R.id.bottom_hint_text_1;
      TextView bottomHintText1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomHintText1 == null) {
        break missingId;
      }

      id = R.id.bottom_hint_text_2;
      TextView bottomHintText2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomHintText2 == null) {
        break missingId;
      }

      id = R.id.bottom_hint_text_3;
      TextView bottomHintText3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomHintText3 == null) {
        break missingId;
      }

      id = R.id.bottom_note_prefix_1;
      TextView bottomNotePrefix1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotePrefix1 == null) {
        break missingId;
      }

      id = R.id.bottom_note_prefix_2;
      TextView bottomNotePrefix2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotePrefix2 == null) {
        break missingId;
      }

      id = R.id.bottom_note_prefix_3;
      TextView bottomNotePrefix3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotePrefix3 == null) {
        break missingId;
      }

      // The result is assigned to an AppCompatButton, so a matching view of a different class
      // fails here with ClassCastException instead of reaching the null check.
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.car_secretary_note_text;
      TextView carSecretaryNoteText = ViewBindings.findChildViewById(rootView, id);
      if (carSecretaryNoteText == null) {
        break missingId;
      }

      // Plain View lookups: the null check is the only requirement, since any view class matches
      // the View type.
      id = R.id.center_line_activate;
      View centerLineActivate = ViewBindings.findChildViewById(rootView, id);
      if (centerLineActivate == null) {
        break missingId;
      }

      id = R.id.center_line_status;
      View centerLineStatus = ViewBindings.findChildViewById(rootView, id);
      if (centerLineStatus == null) {
        break missingId;
      }

      // The include root is looked up as a plain View and wrapped only once it is known to exist.
      // The nested binding is built at this point, before hint_text_1 is looked up.
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      LayoutCarSettingEmptyBinding binding_emptyLayout = LayoutCarSettingEmptyBinding.bind(emptyLayout);

      id = R.id.hint_text_1;
      TextView hintText1 = ViewBindings.findChildViewById(rootView, id);
      if (hintText1 == null) {
        break missingId;
      }

      id = R.id.image_auto_charge_tutorial_activate;
      ImageView imageAutoChargeTutorialActivate = ViewBindings.findChildViewById(rootView, id);
      if (imageAutoChargeTutorialActivate == null) {
        break missingId;
      }

      id = R.id.image_auto_charge_tutorial_status;
      ImageView imageAutoChargeTutorialStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageAutoChargeTutorialStatus == null) {
        break missingId;
      }

      id = R.id.image_binding_tutorial_activate;
      ImageView imageBindingTutorialActivate = ViewBindings.findChildViewById(rootView, id);
      if (imageBindingTutorialActivate == null) {
        break missingId;
      }

      id = R.id.image_binding_tutorial_status;
      ImageView imageBindingTutorialStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageBindingTutorialStatus == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_save_btn_layout;
      LinearLayout llSaveBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSaveBtnLayout == null) {
        break missingId;
      }

      // Typed as RecyclerView like the two other list lookups above, so the view under this ID
      // must be a RecyclerView or a subclass of it.
      id = R.id.not_available_auto_charge_activate_recyclerview;
      RecyclerView notAvailableAutoChargeActivateRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableAutoChargeActivateRecyclerview == null) {
        break missingId;
      }

      id = R.id.note_prefix;
      TextView notePrefix = ViewBindings.findChildViewById(rootView, id);
      if (notePrefix == null) {
        break missingId;
      }

      id = R.id.note_prefix_1;
      TextView notePrefix1 = ViewBindings.findChildViewById(rootView, id);
      if (notePrefix1 == null) {
        break missingId;
      }

      id = R.id.prepared_hit_container;
      RelativeLayout preparedHitContainer = ViewBindings.findChildViewById(rootView, id);
      if (preparedHitContainer == null) {
        break missingId;
      }

      // Same include pattern as empty_layout: the found view is wrapped into a
      // LayoutNextBtnBinding here, before status_layout is looked up.
      id = R.id.save_btn_layout;
      View saveBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnLayout == null) {
        break missingId;
      }
      LayoutNextBtnBinding binding_saveBtnLayout = LayoutNextBtnBinding.bind(saveBtnLayout);

      id = R.id.status_layout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.text_add_car;
      TextView textAddCar = ViewBindings.findChildViewById(rootView, id);
      if (textAddCar == null) {
        break missingId;
      }

      // Third and last include in the sequence. The found root is wrapped into a ToolbarBinding
      // before the tutorial text views are looked up.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_auto_charge_tutorial_activate;
      TextView tvAutoChargeTutorialActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoChargeTutorialActivate == null) {
        break missingId;
      }

      id = R.id.tv_auto_charge_tutorial_status;
      TextView tvAutoChargeTutorialStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoChargeTutorialStatus == null) {
        break missingId;
      }

      id = R.id.tv_binding_tutorial_activate;
      TextView tvBindingTutorialActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingTutorialActivate == null) {
        break missingId;
      }

      id = R.id.tv_binding_tutorial_status;
      TextView tvBindingTutorialStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingTutorialStatus == null) {
        break missingId;
      }

      // The last four lookups are plain View, and view_binding_tutorial_status is the final ID
      // checked. A binding is returned only when it is present too.
      id = R.id.view_auto_charge_tutorial_activate;
      View viewAutoChargeTutorialActivate = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoChargeTutorialActivate == null) {
        break missingId;
      }

      id = R.id.view_auto_charge_tutorial_status;
      View viewAutoChargeTutorialStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoChargeTutorialStatus == null) {
        break missingId;
      }

      id = R.id.view_binding_tutorial_activate;
      View viewBindingTutorialActivate = ViewBindings.findChildViewById(rootView, id);
      if (viewBindingTutorialActivate == null) {
        break missingId;
      }

      id = R.id.view_binding_tutorial_status;
      View viewBindingTutorialStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewBindingTutorialStatus == null) {
        break missingId;
      }

      // Reached only when all 40 lookups returned non-null. The three included sections are passed
      // as their binding objects, not as the found views. The rootView cast happens here, after
      // every lookup, so a root that is not a ConstraintLayout fails with ClassCastException only
      // once every child has been found.
      return new FragmentChargingAutoChargeSettingBinding((ConstraintLayout) rootView, activateLayout,
          autoChargeActivateRecyclerview, autoChargeStatusRecyclerview, availableCarLabel,
          availableCarLabelType2, bottomHintText1, bottomHintText2, bottomHintText3,
          bottomNotePrefix1, bottomNotePrefix2, bottomNotePrefix3, btnAdd, btnCancel,
          carSecretaryNoteText, centerLineActivate, centerLineStatus, binding_emptyLayout, hintText1,
          imageAutoChargeTutorialActivate, imageAutoChargeTutorialStatus,
          imageBindingTutorialActivate, imageBindingTutorialStatus, llBottomBtn, llSaveBtnLayout,
          notAvailableAutoChargeActivateRecyclerview, notePrefix, notePrefix1, preparedHitContainer,
          binding_saveBtnLayout, statusLayout, textAddCar, binding_toolbarLayout,
          tvAutoChargeTutorialActivate, tvAutoChargeTutorialStatus, tvBindingTutorialActivate,
          tvBindingTutorialStatus, viewAutoChargeTutorialActivate, viewAutoChargeTutorialStatus,
          viewBindingTutorialActivate, viewBindingTutorialStatus);
    }
    // For example, if every view through btn_cancel is found but car_secretary_note_text is not,
    // id equals R.id.car_secretary_note_text. getResourceName then returns the fully qualified
    // name ending in id/car_secretary_note_text, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
