/*
 * Gives typed access to the views of the fragment_service_point_detail layout. inflate builds the
 * tree from that layout, adds it to a parent only when asked, and hands the root to bind. bind
 * resolves all 18 required children in declaration order and throws on the first one absent, so
 * any instance it returns has every field non-null. Each child is kept as a plain view with no
 * nested binding, and the root must be a ConstraintLayout because bind casts it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentServicePointDetailBinding implements ViewBinding {
  /**
   * The exact view given to bind; getRoot returns it, and every other field is one of its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenMap;

  @NonNull
  public final CardView cardView;

  /**
   * Kept like any other field, so removing this Guideline from the layout makes bind throw even
   * though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final LinearLayout layoutAed;

  @NonNull
  public final LinearLayout layoutEarly;

  @NonNull
  public final LinearLayout layoutNight;

  @NonNull
  public final LinearLayout layoutOpenTime;

  /**
   * Unlike the other layout_ fields, this one is a ConstraintLayout rather than a LinearLayout; if
   * the layout changes its type, this field type must change too, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutServices;

  @NonNull
  public final LinearLayout layoutSmear;

  @NonNull
  public final LinearLayout layoutSupra;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBusinessStatus;

  @NonNull
  public final TextView tvBusinessStatusTitle;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvNextOpenTime;

  /**
   * Private, so bind is the only caller; it copies the references without checks because bind has
   * already proved each one non-null.
   */
  private FragmentServicePointDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOpenMap, @NonNull CardView cardView, @NonNull Guideline guideline5,
      @NonNull LinearLayout layoutAed, @NonNull LinearLayout layoutEarly,
      @NonNull LinearLayout layoutNight, @NonNull LinearLayout layoutOpenTime,
      @NonNull ConstraintLayout layoutServices, @NonNull LinearLayout layoutSmear,
      @NonNull LinearLayout layoutSupra, @NonNull ScrollView scrollView3,
      @NonNull TextView textView13, @NonNull TextView tvAddress, @NonNull TextView tvBusinessStatus,
      @NonNull TextView tvBusinessStatusTitle, @NonNull TextView tvContact,
      @NonNull TextView tvContactTitle, @NonNull TextView tvNextOpenTime) {
    this.rootView = rootView;
    this.btnOpenMap = btnOpenMap;
    this.cardView = cardView;
    this.guideline5 = guideline5;
    this.layoutAed = layoutAed;
    this.layoutEarly = layoutEarly;
    this.layoutNight = layoutNight;
    this.layoutOpenTime = layoutOpenTime;
    this.layoutServices = layoutServices;
    this.layoutSmear = layoutSmear;
    this.layoutSupra = layoutSupra;
    this.scrollView3 = scrollView3;
    this.textView13 = textView13;
    this.tvAddress = tvAddress;
    this.tvBusinessStatus = tvBusinessStatus;
    this.tvBusinessStatusTitle = tvBusinessStatusTitle;
    this.tvContact = tvContact;
    this.tvContactTitle = tvContactTitle;
    this.tvNextOpenTime = tvNextOpenTime;
  }

  /**
   * Returns the ConstraintLayout type itself rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicePointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicePointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size layout params for that parent
    // while still returning the inflated root; the inflater would return parent instead if it
    // attached it.
    View root = inflater.inflate(R.layout.fragment_service_point_detail, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicePointDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the missing child;
    // for example, if btn_open_map and cardView exist but guideline5 does not, the block exits
    // with id equal to R.id.guideline5.
    missingId: {
      id = R.id.btn_open_map;
      // Returns null when no descendant of rootView has this ID; a found view of another class
      // fails the typed assignment with ClassCastException instead.
      AppCompatButton btnOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMap == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.layout_aed;
      LinearLayout layoutAed = ViewBindings.findChildViewById(rootView, id);
      if (layoutAed == null) {
        break missingId;
      }

      id = R.id.layout_early;
      LinearLayout layoutEarly = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarly == null) {
        break missingId;
      }

      id = R.id.layout_night;
      LinearLayout layoutNight = ViewBindings.findChildViewById(rootView, id);
      if (layoutNight == null) {
        break missingId;
      }

      id = R.id.layout_open_time;
      LinearLayout layoutOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenTime == null) {
        break missingId;
      }

      id = R.id.layout_services;
      ConstraintLayout layoutServices = ViewBindings.findChildViewById(rootView, id);
      if (layoutServices == null) {
        break missingId;
      }

      id = R.id.layout_smear;
      LinearLayout layoutSmear = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmear == null) {
        break missingId;
      }

      id = R.id.layout_supra;
      LinearLayout layoutSupra = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupra == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_business_status;
      TextView tvBusinessStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessStatus == null) {
        break missingId;
      }

      id = R.id.tv_business_status_title;
      TextView tvBusinessStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      // This ID is written in camelCase, so R.id.tvNextOpenTime must match the layout's ID
      // exactly; renaming it there leaves this reference unresolved.
      id = R.id.tvNextOpenTime;
      TextView tvNextOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextOpenTime == null) {
        break missingId;
      }

      // Reached only when all 18 children were found; the root cast can still throw
      // ClassCastException if the top element is not a ConstraintLayout.
      return new FragmentServicePointDetailBinding((ConstraintLayout) rootView, btnOpenMap, cardView,
          guideline5, layoutAed, layoutEarly, layoutNight, layoutOpenTime, layoutServices,
          layoutSmear, layoutSupra, scrollView3, textView13, tvAddress, tvBusinessStatus,
          tvBusinessStatusTitle, tvContact, tvContactTitle, tvNextOpenTime);
    }
    // getResourceName gives the readable package:type/entry name of the one ID that failed; later
    // IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
