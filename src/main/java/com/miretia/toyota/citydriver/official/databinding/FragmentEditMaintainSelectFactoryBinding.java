/*
 * Gives typed access to the ConstraintLayout root of the fragment_edit_maintain_select_factory
 * layout and twenty-six named views inside it, including buttons, radio controls, a map container,
 * a list and several text fields. inflate turns the layout resource into a tree and hands its root
 * to bind, which is also usable on a tree inflated elsewhere. bind looks up every id in a fixed
 * order, one per field, and calls the private constructor only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id. The class adds no listeners and keeps
 * no state beyond the final view references, so all behaviour tied to these views comes from the
 * code that holds the binding.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentEditMaintainSelectFactoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First view looked up in bind, so a tree without it fails before any other id is checked.
   */
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clNearestFactoryBtn;

  /**
   * Looked up by R.id.cl_warning_area. Some fields here come from snake_case ids and others from
   * camelCase ids spelled like the field, so the id cannot be inferred from the field name alone.
   */
  @NonNull
  public final ConstraintLayout clWarningArea;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView ivUpdateLocation;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final ConstraintLayout layoutBtnEnlarge;

  @NonNull
  public final LinearLayout layoutChooseFactory;

  /**
   * Declared as CardView, so the element with id layout_map must be a CardView or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CardView layoutMap;

  @NonNull
  public final ConstraintLayout llBtnSearch;

  @NonNull
  public final LinearLayout llChooseFactory;

  @NonNull
  public final LinearLayout llSelectMethodContainer;

  /**
   * Holds only the container view; this class does not check which fragment, if any, it hosts.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RadioButton radioBtnChoose;

  @NonNull
  public final RadioButton radioBtnLast;

  /**
   * Stored as a separate field from radioBtnChoose and radioBtnLast. This class adds no
   * checked-change handling, so any link between group and buttons must be set up by whoever holds
   * the binding.
   */
  @NonNull
  public final RadioGroup radioGroupFactory;

  @NonNull
  public final RecyclerView rvFactory;

  @NonNull
  public final TextView tFactoryAddress;

  @NonNull
  public final TextView tFactoryContact;

  @NonNull
  public final TextView tFactoryEditForbid;

  @NonNull
  public final TextView tFactoryName;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView tvAppointment;

  /**
   * Declared as AppCompatTextView, as is tvShortest, so the layout must use that class or a
   * subclass for tv_find and tv_shortest.
   */
  @NonNull
  public final AppCompatTextView tvFind;

  @NonNull
  public final AppCompatTextView tvShortest;

  @NonNull
  public final TextView tvWarningLabel;

  private FragmentEditMaintainSelectFactoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout clNearestFactoryBtn,
      @NonNull ConstraintLayout clWarningArea, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView ivUpdateLocation, @NonNull ImageView ivWarning,
      @NonNull ConstraintLayout layoutBtnEnlarge, @NonNull LinearLayout layoutChooseFactory,
      @NonNull CardView layoutMap, @NonNull ConstraintLayout llBtnSearch,
      @NonNull LinearLayout llChooseFactory, @NonNull LinearLayout llSelectMethodContainer,
      @NonNull FragmentContainerView map, @NonNull RadioButton radioBtnChoose,
      @NonNull RadioButton radioBtnLast, @NonNull RadioGroup radioGroupFactory,
      @NonNull RecyclerView rvFactory, @NonNull TextView tFactoryAddress,
      @NonNull TextView tFactoryContact, @NonNull TextView tFactoryEditForbid,
      @NonNull TextView tFactoryName, @NonNull TextView textView44, @NonNull TextView tvAppointment,
      @NonNull AppCompatTextView tvFind, @NonNull AppCompatTextView tvShortest,
      @NonNull TextView tvWarningLabel) {
    // Only bind calls this private constructor, and only after every lookup succeeded, so each
    // field is non-null once an instance exists.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clNearestFactoryBtn = clNearestFactoryBtn;
    this.clWarningArea = clWarningArea;
    this.constraintLayout4 = constraintLayout4;
    this.ivUpdateLocation = ivUpdateLocation;
    this.ivWarning = ivWarning;
    this.layoutBtnEnlarge = layoutBtnEnlarge;
    this.layoutChooseFactory = layoutChooseFactory;
    this.layoutMap = layoutMap;
    this.llBtnSearch = llBtnSearch;
    this.llChooseFactory = llChooseFactory;
    this.llSelectMethodContainer = llSelectMethodContainer;
    this.map = map;
    this.radioBtnChoose = radioBtnChoose;
    this.radioBtnLast = radioBtnLast;
    this.radioGroupFactory = radioGroupFactory;
    this.rvFactory = rvFactory;
    this.tFactoryAddress = tFactoryAddress;
    this.tFactoryContact = tFactoryContact;
    this.tFactoryEditForbid = tFactoryEditForbid;
    this.tFactoryName = tFactoryName;
    this.textView44 = textView44;
    this.tvAppointment = tvAppointment;
    this.tvFind = tvFind;
    this.tvShortest = tvShortest;
    this.tvWarningLabel = tvWarningLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMaintainSelectFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMaintainSelectFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the returned value is the layout's own
    // root. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_edit_maintain_select_factory, parent, false);
    if (attachToParent) {
      // Attachment happens here instead, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    // Inflating and binding share one bind path, so the id checks live in one place.
    return bind(root);
  }

  @NonNull
  public static FragmentEditMaintainSelectFactoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed check jump past the constructor call straight to the
    // error code, without nested ifs or a flag.
    missingId: {
      id = R.id.btnNext;
      // The generic lookup casts to the declared local type; a view of an unrelated class with
      // this id throws ClassCastException instead of reaching the null check.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clNearestFactoryBtn;
      ConstraintLayout clNearestFactoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (clNearestFactoryBtn == null) {
        break missingId;
      }

      // Ids are tried in this order; if both cl_warning_area and map were missing, the message
      // names cl_warning_area because it is checked first.
      id = R.id.cl_warning_area;
      ConstraintLayout clWarningArea = ViewBindings.findChildViewById(rootView, id);
      if (clWarningArea == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.iv_update_location;
      ImageView ivUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateLocation == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.layout_btn_enlarge;
      ConstraintLayout layoutBtnEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnEnlarge == null) {
        break missingId;
      }

      id = R.id.layoutChooseFactory;
      LinearLayout layoutChooseFactory = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseFactory == null) {
        break missingId;
      }

      id = R.id.layout_map;
      CardView layoutMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.llBtnSearch;
      ConstraintLayout llBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSearch == null) {
        break missingId;
      }

      id = R.id.llChooseFactory;
      LinearLayout llChooseFactory = ViewBindings.findChildViewById(rootView, id);
      if (llChooseFactory == null) {
        break missingId;
      }

      id = R.id.llSelectMethodContainer;
      LinearLayout llSelectMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSelectMethodContainer == null) {
        break missingId;
      }

      id = R.id.map;
      // Only the container is fetched; any fragment inside it is not looked up or checked here.
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.radio_btn_choose;
      RadioButton radioBtnChoose = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnChoose == null) {
        break missingId;
      }

      id = R.id.radio_btn_last;
      RadioButton radioBtnLast = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnLast == null) {
        break missingId;
      }

      id = R.id.radio_group_factory;
      RadioGroup radioGroupFactory = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFactory == null) {
        break missingId;
      }

      id = R.id.rvFactory;
      RecyclerView rvFactory = ViewBindings.findChildViewById(rootView, id);
      if (rvFactory == null) {
        break missingId;
      }

      id = R.id.tFactoryAddress;
      TextView tFactoryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tFactoryAddress == null) {
        break missingId;
      }

      id = R.id.tFactoryContact;
      TextView tFactoryContact = ViewBindings.findChildViewById(rootView, id);
      if (tFactoryContact == null) {
        break missingId;
      }

      id = R.id.tFactoryEditForbid;
      TextView tFactoryEditForbid = ViewBindings.findChildViewById(rootView, id);
      if (tFactoryEditForbid == null) {
        break missingId;
      }

      id = R.id.tFactoryName;
      TextView tFactoryName = ViewBindings.findChildViewById(rootView, id);
      if (tFactoryName == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_find;
      AppCompatTextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tv_shortest;
      AppCompatTextView tvShortest = ViewBindings.findChildViewById(rootView, id);
      if (tvShortest == null) {
        break missingId;
      }

      id = R.id.tv_warning_label;
      TextView tvWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningLabel == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a ConstraintLayout.
      return new FragmentEditMaintainSelectFactoryBinding((ConstraintLayout) rootView, btnNext,
          clNearestFactoryBtn, clWarningArea, constraintLayout4, ivUpdateLocation, ivWarning,
          layoutBtnEnlarge, layoutChooseFactory, layoutMap, llBtnSearch, llChooseFactory,
          llSelectMethodContainer, map, radioBtnChoose, radioBtnLast, radioGroupFactory, rvFactory,
          tFactoryAddress, tFactoryContact, tFactoryEditForbid, tFactoryName, textView44,
          tvAppointment, tvFind, tvShortest, tvWarningLabel);
    }
    // id holds the first id that was not found, and getResourceName turns it into a full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
