/*
 * Maps the maps-detail fragment layout to typed view references: a button, a card, a scroll view,
 * a guideline and many text views, each held in a final field. Both inflate overloads route into
 * bind, which checks the required ids one by one. It builds the object only when every one is
 * present, and otherwise throws with the name of the first id it could not find. There are no
 * included layouts here, so every field holds the view itself rather than a nested binding.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentMapsDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts its argument
   * to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton appCompatButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clMainArea;

  /**
   * A guideline is a view too, so it must be present under its id like the others or bind fails.
   */
  @NonNull
  public final Guideline guideline5;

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
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvFullBusinessTime;

  @NonNull
  public final TextView tvIsSupportMiretiaPay;

  @NonNull
  public final TextView tvParkingAvailableSpaces;

  @NonNull
  public final TextView tvParkingSpacesTitle;

  @NonNull
  public final TextView tvParkingTotalSpaces;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final TextView tvPriceInfoArray;

  @NonNull
  public final TextView tvPriceInfoTitle;

  @NonNull
  public final TextView tvSlash;

  /**
   * Private; instances come only from bind after all 22 lookups succeeded, so no field is null.
   */
  private FragmentMapsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton appCompatButton, @NonNull CardView cardView,
      @NonNull ConstraintLayout clMainArea, @NonNull Guideline guideline5,
      @NonNull ScrollView scrollView3, @NonNull TextView textView13, @NonNull TextView tvAddress,
      @NonNull TextView tvBusinessStatus, @NonNull TextView tvBusinessStatusTitle,
      @NonNull TextView tvComment, @NonNull TextView tvCommentTitle, @NonNull TextView tvContact,
      @NonNull TextView tvContactTitle, @NonNull TextView tvFullBusinessTime,
      @NonNull TextView tvIsSupportMiretiaPay, @NonNull TextView tvParkingAvailableSpaces,
      @NonNull TextView tvParkingSpacesTitle, @NonNull TextView tvParkingTotalSpaces,
      @NonNull TextView tvPriceInfo, @NonNull TextView tvPriceInfoArray,
      @NonNull TextView tvPriceInfoTitle, @NonNull TextView tvSlash) {
    this.rootView = rootView;
    this.appCompatButton = appCompatButton;
    this.cardView = cardView;
    this.clMainArea = clMainArea;
    this.guideline5 = guideline5;
    this.scrollView3 = scrollView3;
    this.textView13 = textView13;
    this.tvAddress = tvAddress;
    this.tvBusinessStatus = tvBusinessStatus;
    this.tvBusinessStatusTitle = tvBusinessStatusTitle;
    this.tvComment = tvComment;
    this.tvCommentTitle = tvCommentTitle;
    this.tvContact = tvContact;
    this.tvContactTitle = tvContactTitle;
    this.tvFullBusinessTime = tvFullBusinessTime;
    this.tvIsSupportMiretiaPay = tvIsSupportMiretiaPay;
    this.tvParkingAvailableSpaces = tvParkingAvailableSpaces;
    this.tvParkingSpacesTitle = tvParkingSpacesTitle;
    this.tvParkingTotalSpaces = tvParkingTotalSpaces;
    this.tvPriceInfo = tvPriceInfo;
    this.tvPriceInfoArray = tvPriceInfoArray;
    this.tvPriceInfoTitle = tvPriceInfoTitle;
    this.tvSlash = tvSlash;
  }

  /**
   * Returns the root that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static FragmentMapsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since it receives the root.
   */
  @NonNull
  public static FragmentMapsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the parent only lends layout params, and
    // attaching, if requested, is done next and before binding.
    View root = inflater.inflate(R.layout.fragment_maps_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree with these ids, such as one a fragment already inflated.
   */
  @NonNull
  public static FragmentMapsDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before the lookup leaves it naming the failed view after a break; lookups go in
      // this order, so only the first missing id is reported.
      id = R.id.appCompatButton;
      // A null result means no descendant has this id; a view of another class under it would
      // instead fail the cast to the declared type.
      AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_main_area;
      ConstraintLayout clMainArea = ViewBindings.findChildViewById(rootView, id);
      if (clMainArea == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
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

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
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

      id = R.id.tv_full_business_time;
      TextView tvFullBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFullBusinessTime == null) {
        break missingId;
      }

      id = R.id.tv_is_support_miretia_pay;
      TextView tvIsSupportMiretiaPay = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSupportMiretiaPay == null) {
        break missingId;
      }

      id = R.id.tv_parking_available_spaces;
      TextView tvParkingAvailableSpaces = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingAvailableSpaces == null) {
        break missingId;
      }

      id = R.id.tv_parking_spaces_title;
      TextView tvParkingSpacesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingSpacesTitle == null) {
        break missingId;
      }

      id = R.id.tv_parking_total_spaces;
      TextView tvParkingTotalSpaces = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingTotalSpaces == null) {
        break missingId;
      }

      id = R.id.tv_price_info;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_price_info_array;
      TextView tvPriceInfoArray = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfoArray == null) {
        break missingId;
      }

      id = R.id.tv_price_info_title;
      TextView tvPriceInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_slash;
      TextView tvSlash = ViewBindings.findChildViewById(rootView, id);
      if (tvSlash == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentMapsDetailBinding((ConstraintLayout) rootView, appCompatButton, cardView,
          clMainArea, guideline5, scrollView3, textView13, tvAddress, tvBusinessStatus,
          tvBusinessStatusTitle, tvComment, tvCommentTitle, tvContact, tvContactTitle,
          tvFullBusinessTime, tvIsSupportMiretiaPay, tvParkingAvailableSpaces, tvParkingSpacesTitle,
          tvParkingTotalSpaces, tvPriceInfo, tvPriceInfoArray, tvPriceInfoTitle, tvSlash);
    }
    // Turns the int id kept from the failed lookup into its resource name, for example
    // package:id/tv_slash if every other view was found and tv_slash was not.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time makes a layout that lacks one of these ids show up at once, not at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
