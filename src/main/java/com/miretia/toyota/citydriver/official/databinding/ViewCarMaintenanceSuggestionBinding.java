/*
 * Holds typed references to the views of the car maintenance suggestion layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate R.layout.view_car_maintenance_suggestion and
 * pass the result to bind. bind can also be called directly on a view that was already inflated.
 * bind looks up twenty-two child views by id in a fixed order, and either builds the binding from
 * all of them or throws, naming the first id it could not find. The constructor is private and
 * only bind calls it, so every public field of an instance is non-null and never changes.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ViewCarMaintenanceSuggestionBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  /**
   * Looked up as a LinearLayout, so the layout element with this id must be a LinearLayout, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayout9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView ivTigger;

  @NonNull
  public final ImageView ivWarring;

  @NonNull
  public final ConstraintLayout layoutInfoContent;

  @NonNull
  public final ConstraintLayout layoutInfoTrigger;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView tvRegularMaintenance;

  @NonNull
  public final TextView tvRegularMaintenanceDate;

  @NonNull
  public final TextView tvRegularMaintenanceMileage;

  @NonNull
  public final TextView tvServicePoint;

  @NonNull
  public final TextView tvSuggestedDate;

  /**
   * Typed as plain View, so the element with id view2 may be any widget class.
   */
  @NonNull
  public final View view2;

  /**
   * Private so that only bind can create an instance, and it does so only after each view has
   * passed its null check; the arguments are stored with no further checks.
   */
  private ViewCarMaintenanceSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout11,
      @NonNull LinearLayout constraintLayout9, @NonNull ImageView imageView10,
      @NonNull ImageView ivTigger, @NonNull ImageView ivWarring,
      @NonNull ConstraintLayout layoutInfoContent, @NonNull ConstraintLayout layoutInfoTrigger,
      @NonNull LinearLayout linearLayout4, @NonNull TextView textView33,
      @NonNull TextView textView34, @NonNull TextView textView35, @NonNull TextView textView36,
      @NonNull TextView textView38, @NonNull TextView textView39, @NonNull TextView textView40,
      @NonNull TextView tvRegularMaintenance, @NonNull TextView tvRegularMaintenanceDate,
      @NonNull TextView tvRegularMaintenanceMileage, @NonNull TextView tvServicePoint,
      @NonNull TextView tvSuggestedDate, @NonNull View view2) {
    this.rootView = rootView;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout9 = constraintLayout9;
    this.imageView10 = imageView10;
    this.ivTigger = ivTigger;
    this.ivWarring = ivWarring;
    this.layoutInfoContent = layoutInfoContent;
    this.layoutInfoTrigger = layoutInfoTrigger;
    this.linearLayout4 = linearLayout4;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.tvRegularMaintenance = tvRegularMaintenance;
    this.tvRegularMaintenanceDate = tvRegularMaintenanceDate;
    this.tvRegularMaintenanceMileage = tvRegularMaintenanceMileage;
    this.tvServicePoint = tvServicePoint;
    this.tvSuggestedDate = tvSuggestedDate;
    this.view2 = view2;
  }

  /**
   * Returns the same root view on every call: the one that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout params of the root element are
   * not resolved against any container; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ViewCarMaintenanceSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls LayoutInflater.inflate with attachToRoot false, then adds the root with
   * parent.addView if attachToParent is set, so bind gets the inflated root rather than the
   * parent. A non-null parent still lets the inflater build layout params for that parent type. If
   * attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ViewCarMaintenanceSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_car_maintenance_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids. The root must be a ConstraintLayout,
   * because the cast happens when the binding is built.
   */
  @NonNull
  public static ViewCarMaintenanceSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before each lookup rather than after, which is what makes it hold the failing
    // id at the break; swapping the two lines would report the view checked before the missing
    // one.
    missingId: {
      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      LinearLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.iv_tigger;
      ImageView ivTigger = ViewBindings.findChildViewById(rootView, id);
      if (ivTigger == null) {
        break missingId;
      }

      id = R.id.iv_warring;
      ImageView ivWarring = ViewBindings.findChildViewById(rootView, id);
      if (ivWarring == null) {
        break missingId;
      }

      id = R.id.layout_info_content;
      ConstraintLayout layoutInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoContent == null) {
        break missingId;
      }

      id = R.id.layout_info_trigger;
      ConstraintLayout layoutInfoTrigger = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTrigger == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.tv_regular_maintenance;
      TextView tvRegularMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularMaintenance == null) {
        break missingId;
      }

      id = R.id.tv_regular_maintenance_date;
      TextView tvRegularMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.tv_regular_maintenance_mileage;
      TextView tvRegularMaintenanceMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularMaintenanceMileage == null) {
        break missingId;
      }

      id = R.id.tv_service_point;
      TextView tvServicePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePoint == null) {
        break missingId;
      }

      id = R.id.tv_suggested_date;
      TextView tvSuggestedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedDate == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root cast comes last, so a root
      // that is not a ConstraintLayout fails with ClassCastException only after every child was
      // found.
      return new ViewCarMaintenanceSuggestionBinding((ConstraintLayout) rootView,
          constraintLayout10, constraintLayout11, constraintLayout9, imageView10, ivTigger,
          ivWarring, layoutInfoContent, layoutInfoTrigger, linearLayout4, textView33, textView34,
          textView35, textView36, textView38, textView39, textView40, tvRegularMaintenance,
          tvRegularMaintenanceDate, tvRegularMaintenanceMileage, tvServicePoint, tvSuggestedDate,
          view2);
    }
    // Turns the numeric id into its full resource name. For example, if the layout lacks
    // tv_service_point, the block exits after that lookup with id equal to R.id.tv_service_point,
    // and the message ends in id/tv_service_point.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces inside bind rather than later, when a field would be dereferenced; this
    // path returns nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
