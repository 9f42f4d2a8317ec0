/*
 * Binds the charging-history range layout: start and end groups, each with a title text, a date
 * text, a calendar image and a RelativeLayout, plus a dash text between them. inflate builds the
 * view tree and hands it to bind, which resolves the nine child views one after another and stops
 * at the first that is absent. The constructor is private, so instances come only from bind. The
 * root is exposed twice, through getRoot() and through searchRangeLayout, and both refer to the
 * same ConstraintLayout object.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class LayoutChargingHistoryRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchRangeCenterDash;

  @NonNull
  public final ImageView searchRangeEndCalendar;

  @NonNull
  public final RelativeLayout searchRangeEndLayout;

  @NonNull
  public final TextView searchRangeEndTitle;

  @NonNull
  public final TextView searchRangeEnddate;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout searchRangeLayout;

  @NonNull
  public final ImageView searchRangeStartCalendar;

  @NonNull
  public final TextView searchRangeStartDate;

  @NonNull
  public final RelativeLayout searchRangeStartLayout;

  @NonNull
  public final TextView searchRangeStartTitle;

  private LayoutChargingHistoryRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchRangeCenterDash, @NonNull ImageView searchRangeEndCalendar,
      @NonNull RelativeLayout searchRangeEndLayout, @NonNull TextView searchRangeEndTitle,
      @NonNull TextView searchRangeEnddate, @NonNull ConstraintLayout searchRangeLayout,
      @NonNull ImageView searchRangeStartCalendar, @NonNull TextView searchRangeStartDate,
      @NonNull RelativeLayout searchRangeStartLayout, @NonNull TextView searchRangeStartTitle) {
    this.rootView = rootView;
    this.searchRangeCenterDash = searchRangeCenterDash;
    this.searchRangeEndCalendar = searchRangeEndCalendar;
    this.searchRangeEndLayout = searchRangeEndLayout;
    this.searchRangeEndTitle = searchRangeEndTitle;
    this.searchRangeEnddate = searchRangeEnddate;
    this.searchRangeLayout = searchRangeLayout;
    this.searchRangeStartCalendar = searchRangeStartCalendar;
    this.searchRangeStartDate = searchRangeStartDate;
    this.searchRangeStartLayout = searchRangeStartLayout;
    this.searchRangeStartTitle = searchRangeStartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingHistoryRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingHistoryRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so parent only supplies layout parameters; attaching is done by
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_charging_history_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingHistoryRangeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed; e.g.
    // if search_range_end_title is absent, the four earlier lookups have passed, later views are
    // never searched, and only that id is reported.
    missingId: {
      id = R.id.search_range_center_dash;
      // findChildViewById is generic, so its result is cast to TextView on assignment; a view with
      // this id of another type throws ClassCastException instead of breaking out.
      TextView searchRangeCenterDash = ViewBindings.findChildViewById(rootView, id);
      if (searchRangeCenterDash == null) {
        break missingId;
      }

      id = R.id.search_range_end_calendar;
      ImageView searchRangeEndCalendar = ViewBindings.findChildViewById(rootView, id);
      if (searchRangeEndCalendar == null) {
        break missingId;
      }

      id = R.id.search_range_end_layout;
      RelativeLayout searchRangeEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRangeEndLayout == null) {
        break missingId;
      }

      id = R.id.search_range_end_title;
      TextView searchRangeEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchRangeEndTitle == null) {
        break missingId;
      }

      id = R.id.search_range_enddate;
      TextView searchRangeEnddate = ViewBindings.findChildViewById(rootView, id);
      if (searchRangeEnddate == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is cast here instead of
      // being looked up. id still holds R.id.search_range_enddate, but the next lookup overwrites
      // it before any break can read it.
      ConstraintLayout searchRangeLayout = (ConstraintLayout) rootView;

      id = R.id.search_range_start_calendar;
      ImageView searchRangeStartCalendar = ViewBindings.findChildViewById(rootView, id);
      if (searchRangeStartCalendar == null) {
        break missingId;
      }

      id = R.id.search_range_start_date;
      TextView searchRangeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (searchRangeStartDate == null) {
        break missingId;
      }

      id = R.id.search_range_start_layout;
      RelativeLayout searchRangeStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRangeStartLayout == null) {
        break missingId;
      }

      id = R.id.search_range_start_title;
      TextView searchRangeStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchRangeStartTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, so it and searchRangeLayout hold the
      // same object.
      return new LayoutChargingHistoryRangeBinding((ConstraintLayout) rootView,
          searchRangeCenterDash, searchRangeEndCalendar, searchRangeEndLayout, searchRangeEndTitle,
          searchRangeEnddate, searchRangeLayout, searchRangeStartCalendar, searchRangeStartDate,
          searchRangeStartLayout, searchRangeStartTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
