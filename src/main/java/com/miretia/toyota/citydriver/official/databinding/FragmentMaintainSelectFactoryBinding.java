/*
 * Turns the select-factory fragment layout into an object holding typed references to its views,
 * so callers reach each view through a final field instead of repeated lookups. Both inflate
 * overloads end in bind, which searches the inflated tree for every required id in a fixed order.
 * It builds the object only when all of them are present. Four of the ids point at included
 * layouts, and for those bind wraps the found view in another binding before storing it. The
 * object keeps no state beyond these references and the root, which getRoot returns for the
 * fragment to display.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentMaintainSelectFactoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reached only through getRoot, and bind casts the
   * view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clWarningArea;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AppCompatEditText edtOtherOpinions;

  @NonNull
  public final ImageView ivUpdateLocation;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Holds a nested binding over an included layout rather than the bare view; bind creates it from
   * the view found under this id.
   */
  @NonNull
  public final LayoutCarReserveBpDescBinding layoutBpDesc;

  @NonNull
  public final ConstraintLayout layoutBtnEnlarge;

  @NonNull
  public final ConstraintLayout layoutBtnReselectVehicleRegistration;

  @NonNull
  public final ConstraintLayout layoutBtnSearch;

  @NonNull
  public final LinearLayout layoutChooseFactory;

  /**
   * This field and the two other car factory fields share one binding type, yet each is a separate
   * instance built over its own included view, so changing one does not touch the others.
   */
  @NonNull
  public final ItemViewCarFactoryBinding layoutFindFactory;

  @NonNull
  public final ItemViewCarFactoryBinding layoutLastFactory;

  @NonNull
  public final LayoutCarReserveMaintainOptionsBinding layoutMaintainOptions;

  @NonNull
  public final CardView layoutMap;

  @NonNull
  public final ItemViewCarFactoryBinding layoutShortestFactory;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RadioButton radioBtnChoose;

  @NonNull
  public final RadioButton radioBtnLast;

  @NonNull
  public final RadioGroup radioGroupFactory;

  @NonNull
  public final RecyclerView rvFactory;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final AppCompatTextView tvFind;

  @NonNull
  public final AppCompatTextView tvShortest;

  @NonNull
  public final TextView tvWarningLabel;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found; the constructor itself just stores the references.
   */
  private FragmentMaintainSelectFactoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout clWarningArea,
      @NonNull ConstraintLayout constraintLayout4, @NonNull AppCompatEditText edtOtherOpinions,
      @NonNull ImageView ivUpdateLocation, @NonNull ImageView ivWarning,
      @NonNull LayoutCarReserveBpDescBinding layoutBpDesc,
      @NonNull ConstraintLayout layoutBtnEnlarge,
      @NonNull ConstraintLayout layoutBtnReselectVehicleRegistration,
      @NonNull ConstraintLayout layoutBtnSearch, @NonNull LinearLayout layoutChooseFactory,
      @NonNull ItemViewCarFactoryBinding layoutFindFactory,
      @NonNull ItemViewCarFactoryBinding layoutLastFactory,
      @NonNull LayoutCarReserveMaintainOptionsBinding layoutMaintainOptions,
      @NonNull CardView layoutMap, @NonNull ItemViewCarFactoryBinding layoutShortestFactory,
      @NonNull FragmentContainerView map, @NonNull RadioButton radioBtnChoose,
      @NonNull RadioButton radioBtnLast, @NonNull RadioGroup radioGroupFactory,
      @NonNull RecyclerView rvFactory, @NonNull TextView textView44,
      @NonNull TextView tvAppointment, @NonNull AppCompatTextView tvFind,
      @NonNull AppCompatTextView tvShortest, @NonNull TextView tvWarningLabel) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clWarningArea = clWarningArea;
    this.constraintLayout4 = constraintLayout4;
    this.edtOtherOpinions = edtOtherOpinions;
    this.ivUpdateLocation = ivUpdateLocation;
    this.ivWarning = ivWarning;
    this.layoutBpDesc = layoutBpDesc;
    this.layoutBtnEnlarge = layoutBtnEnlarge;
    this.layoutBtnReselectVehicleRegistration = layoutBtnReselectVehicleRegistration;
    this.layoutBtnSearch = layoutBtnSearch;
    this.layoutChooseFactory = layoutChooseFactory;
    this.layoutFindFactory = layoutFindFactory;
    this.layoutLastFactory = layoutLastFactory;
    this.layoutMaintainOptions = layoutMaintainOptions;
    this.layoutMap = layoutMap;
    this.layoutShortestFactory = layoutShortestFactory;
    this.map = map;
    this.radioBtnChoose = radioBtnChoose;
    this.radioBtnLast = radioBtnLast;
    this.radioGroupFactory = radioGroupFactory;
    this.rvFactory = rvFactory;
    this.textView44 = textView44;
    this.tvAppointment = tvAppointment;
    this.tvFind = tvFind;
    this.tvShortest = tvShortest;
    this.tvWarningLabel = tvWarningLabel;
  }

  /**
   * Returns the same root view that was passed to bind, the one a fragment hands back as its
   * content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container and
   * nothing is attached.
   */
  @NonNull
  public static FragmentMaintainSelectFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; otherwise it receives the new root.
   */
  @NonNull
  public static FragmentMaintainSelectFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params; the
    // root is added by hand below only when asked, and bind then works on the same tree either
    // way.
    View root = inflater.inflate(R.layout.fragment_maintain_select_factory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one just inflated here, which lets a
   * fragment bind a view created elsewhere.
   */
  @NonNull
  public static FragmentMaintainSelectFactoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is set before its lookup, so when the lookup fails the id left in place names the
      // missing view; the checks run top to bottom and stop at the first failure, so only one
      // missing id is ever reported.
      id = R.id.btn_next;
      // The lookup searches the descendants of rootView for the id and gives null when none
      // matches; the result is cast to the declared type, so a view of another class under this id
      // fails with a ClassCastException rather than a null.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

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

      id = R.id.edt_other_opinions;
      AppCompatEditText edtOtherOpinions = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherOpinions == null) {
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

      id = R.id.layout_bp_desc;
      // Included layouts are first found as plain views, because the nested binding's own bind
      // takes the included root.
      View layoutBpDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutBpDesc == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it is never given a missing
      // view.
      LayoutCarReserveBpDescBinding binding_layoutBpDesc = LayoutCarReserveBpDescBinding.bind(layoutBpDesc);

      id = R.id.layout_btn_enlarge;
      ConstraintLayout layoutBtnEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnEnlarge == null) {
        break missingId;
      }

      id = R.id.layout_btn_reselect_vehicle_registration;
      ConstraintLayout layoutBtnReselectVehicleRegistration = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnReselectVehicleRegistration == null) {
        break missingId;
      }

      id = R.id.layout_btn_search;
      ConstraintLayout layoutBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnSearch == null) {
        break missingId;
      }

      id = R.id.layout_choose_factory;
      LinearLayout layoutChooseFactory = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseFactory == null) {
        break missingId;
      }

      id = R.id.layout_find_factory;
      View layoutFindFactory = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindFactory == null) {
        break missingId;
      }
      // Same pattern as the other included layouts: the found view becomes the root of its own
      // ItemViewCarFactoryBinding.
      ItemViewCarFactoryBinding binding_layoutFindFactory = ItemViewCarFactoryBinding.bind(layoutFindFactory);

      id = R.id.layout_last_factory;
      View layoutLastFactory = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastFactory == null) {
        break missingId;
      }
      ItemViewCarFactoryBinding binding_layoutLastFactory = ItemViewCarFactoryBinding.bind(layoutLastFactory);

      id = R.id.layout_maintain_options;
      View layoutMaintainOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaintainOptions == null) {
        break missingId;
      }
      LayoutCarReserveMaintainOptionsBinding binding_layoutMaintainOptions = LayoutCarReserveMaintainOptionsBinding.bind(layoutMaintainOptions);

      id = R.id.layout_map;
      CardView layoutMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.layout_shortest_factory;
      View layoutShortestFactory = ViewBindings.findChildViewById(rootView, id);
      if (layoutShortestFactory == null) {
        break missingId;
      }
      ItemViewCarFactoryBinding binding_layoutShortestFactory = ItemViewCarFactoryBinding.bind(layoutShortestFactory);

      id = R.id.map;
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

      id = R.id.rv_factory;
      RecyclerView rvFactory = ViewBindings.findChildViewById(rootView, id);
      if (rvFactory == null) {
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

      // Reached only when all 26 lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout and throws a ClassCastException otherwise.
      return new FragmentMaintainSelectFactoryBinding((ConstraintLayout) rootView, btnNext,
          clWarningArea, constraintLayout4, edtOtherOpinions, ivUpdateLocation, ivWarning,
          binding_layoutBpDesc, layoutBtnEnlarge, layoutBtnReselectVehicleRegistration,
          layoutBtnSearch, layoutChooseFactory, binding_layoutFindFactory,
          binding_layoutLastFactory, binding_layoutMaintainOptions, layoutMap,
          binding_layoutShortestFactory, map, radioBtnChoose, radioBtnLast, radioGroupFactory,
          rvFactory, textView44, tvAppointment, tvFind, tvShortest, tvWarningLabel);
    }
    // Reached only after a break; getResourceName turns the kept int id into a readable name of
    // the form package:id/entry, for example package:id/cl_warning_area when btn_next was found
    // but cl_warning_area was not.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so the failure
    // happens at binding time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
