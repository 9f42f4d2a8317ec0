/*
 * Binds the announcement item layout, a ConstraintLayout holding a scroll view and three text
 * views for title, time and content. bind looks up the four children in a fixed order and stops at
 * the first missing one, so the exception names the earliest absent ID rather than all of them.
 * The inflate overloads only create the view and then delegate to bind.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewChargingStationAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed so callers can reach the scroll container directly. The text views are searched from
   * rootView, not from this view, so bind does not depend on whether they sit inside it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private ItemViewChargingStationAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextView txtContent, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChargingStationAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingStationAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_charging_station_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingStationAnnouncementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Example: if scrollView is found but txt_content is absent, id is R.id.txt_content when the
      // break happens and the message reports that name. In that case txt_time and txt_title are
      // never searched.
      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed root is not a ConstraintLayout, even
      // though every child lookup succeeded.
      return new ItemViewChargingStationAnnouncementBinding((ConstraintLayout) rootView, scrollView,
          txtContent, txtTime, txtTitle);
    }
    // getResourceName converts the int ID into its full resource name, so the message shows a name
    // ending in the entry, such as id/txt_time, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
