/*
 * Binds the views of the dialog_content_gas_price_info layout, whose root is a ScrollView, to
 * typed fields. These are the price and prediction text views, the this-week and next-week option
 * containers with their label and date text views, and the layout blocks that group them. Both
 * inflate overloads lead to bind, which resolves each of the eighteen child ids in a fixed order.
 * bind then either builds the binding or throws, naming the first id that is absent. The private
 * constructor only stores references, so every public field is non-null and fixed for the life of
 * the binding.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class DialogContentGasPriceInfoBinding implements ViewBinding {
  /**
   * Held as a ScrollView because bind casts the root to that type. getRoot hands back this same
   * reference for the caller to display or attach.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final LinearLayout layoutAnnouncement;

  @NonNull
  public final LinearLayout layoutDiesel;

  @NonNull
  public final LinearLayout layoutGas;

  /**
   * Each week option is bound as a container plus separate label and date text views (tvThisWeek
   * with tvThisWeekDate, tvNextWeek with tvNextWeekDate). A caller can therefore change the
   * container and its texts independently.
   */
  @NonNull
  public final ConstraintLayout layoutOptionNextWeek;

  @NonNull
  public final ConstraintLayout layoutOptionThisWeek;

  @NonNull
  public final LinearLayout layoutPrediction;

  @NonNull
  public final ConstraintLayout layoutSwitch;

  /**
   * bind only finds these text views and never sets their text, so prices and predictions are
   * whatever the layout declares until a caller fills them in.
   */
  @NonNull
  public final TextView tvGas92;

  @NonNull
  public final TextView tvGas95;

  @NonNull
  public final TextView tvGas98;

  @NonNull
  public final TextView tvGasDiesel;

  @NonNull
  public final TextView tvNextWeek;

  @NonNull
  public final TextView tvNextWeekDate;

  @NonNull
  public final TextView tvPredictionGas;

  @NonNull
  public final TextView tvPredictionGasDiesel;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvThisWeekDate;

  /**
   * Stores the references exactly as bind found them. Parameter order must match the argument
   * order in bind, because adjacent parameters share types and a swap would still compile.
   */
  private DialogContentGasPriceInfoBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayout7, @NonNull LinearLayout layoutAnnouncement,
      @NonNull LinearLayout layoutDiesel, @NonNull LinearLayout layoutGas,
      @NonNull ConstraintLayout layoutOptionNextWeek,
      @NonNull ConstraintLayout layoutOptionThisWeek, @NonNull LinearLayout layoutPrediction,
      @NonNull ConstraintLayout layoutSwitch, @NonNull TextView tvGas92, @NonNull TextView tvGas95,
      @NonNull TextView tvGas98, @NonNull TextView tvGasDiesel, @NonNull TextView tvNextWeek,
      @NonNull TextView tvNextWeekDate, @NonNull TextView tvPredictionGas,
      @NonNull TextView tvPredictionGasDiesel, @NonNull TextView tvThisWeek,
      @NonNull TextView tvThisWeekDate) {
    this.rootView = rootView;
    this.constraintLayout7 = constraintLayout7;
    this.layoutAnnouncement = layoutAnnouncement;
    this.layoutDiesel = layoutDiesel;
    this.layoutGas = layoutGas;
    this.layoutOptionNextWeek = layoutOptionNextWeek;
    this.layoutOptionThisWeek = layoutOptionThisWeek;
    this.layoutPrediction = layoutPrediction;
    this.layoutSwitch = layoutSwitch;
    this.tvGas92 = tvGas92;
    this.tvGas95 = tvGas95;
    this.tvGas98 = tvGas98;
    this.tvGasDiesel = tvGasDiesel;
    this.tvNextWeek = tvNextWeek;
    this.tvNextWeekDate = tvNextWeekDate;
    this.tvPredictionGas = tvPredictionGas;
    this.tvPredictionGasDiesel = tvPredictionGasDiesel;
    this.tvThisWeek = tvThisWeek;
    this.tvThisWeekDate = tvThisWeekDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no container layout params;
   * the caller supplies them when adding it.
   */
  @NonNull
  public static DialogContentGasPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentGasPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater, and the attach happens through addView, which needs a
    // non-null parent whenever attachToParent is true. Otherwise the call fails with a
    // NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.dialog_content_gas_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentGasPriceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order mirrors field order: constraintLayout7 is checked first and tv_this_week_date
    // last. The error therefore names the earliest missing id in that sequence; if only tv_gas95
    // and tv_gas_diesel are absent, tv_gas95 is reported.
    missingId: {
      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.layout_announcement;
      LinearLayout layoutAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnouncement == null) {
        break missingId;
      }

      id = R.id.layout_diesel;
      LinearLayout layoutDiesel = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiesel == null) {
        break missingId;
      }

      id = R.id.layout_gas;
      LinearLayout layoutGas = ViewBindings.findChildViewById(rootView, id);
      if (layoutGas == null) {
        break missingId;
      }

      id = R.id.layout_option_next_week;
      ConstraintLayout layoutOptionNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionNextWeek == null) {
        break missingId;
      }

      id = R.id.layout_option_this_week;
      ConstraintLayout layoutOptionThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionThisWeek == null) {
        break missingId;
      }

      id = R.id.layout_prediction;
      LinearLayout layoutPrediction = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrediction == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      ConstraintLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.tv_gas92;
      TextView tvGas92 = ViewBindings.findChildViewById(rootView, id);
      if (tvGas92 == null) {
        break missingId;
      }

      id = R.id.tv_gas95;
      TextView tvGas95 = ViewBindings.findChildViewById(rootView, id);
      if (tvGas95 == null) {
        break missingId;
      }

      id = R.id.tv_gas98;
      TextView tvGas98 = ViewBindings.findChildViewById(rootView, id);
      if (tvGas98 == null) {
        break missingId;
      }

      id = R.id.tv_gas_diesel;
      TextView tvGasDiesel = ViewBindings.findChildViewById(rootView, id);
      if (tvGasDiesel == null) {
        break missingId;
      }

      id = R.id.tv_next_week;
      TextView tvNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvNextWeek == null) {
        break missingId;
      }

      id = R.id.tv_next_week_date;
      TextView tvNextWeekDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextWeekDate == null) {
        break missingId;
      }

      id = R.id.tv_prediction_gas;
      TextView tvPredictionGas = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictionGas == null) {
        break missingId;
      }

      id = R.id.tv_prediction_gas_diesel;
      TextView tvPredictionGasDiesel = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictionGasDiesel == null) {
        break missingId;
      }

      id = R.id.tv_this_week;
      TextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = R.id.tv_this_week_date;
      TextView tvThisWeekDate = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeekDate == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return views. Casting to ScrollView throws
      // ClassCastException if the layout root is a different type.
      return new DialogContentGasPriceInfoBinding((ScrollView) rootView, constraintLayout7,
          layoutAnnouncement, layoutDiesel, layoutGas, layoutOptionNextWeek, layoutOptionThisWeek,
          layoutPrediction, layoutSwitch, tvGas92, tvGas95, tvGas98, tvGasDiesel, tvNextWeek,
          tvNextWeekDate, tvPredictionGas, tvPredictionGasDiesel, tvThisWeek, tvThisWeekDate);
    }
    // Converts the id left by the failing check into its full resource name, such as one ending in
    // ":id/tv_gas_diesel". That name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
