/*
 * Binds the item_view_charging_connector layout to typed references for its root and eleven child
 * views. Callers either inflate the layout through one of the inflate overloads or hand an
 * existing view tree to bind. bind looks up each child by id in a fixed order. It builds the
 * binding only when every lookup succeeds, and otherwise throws with the name of the first missing
 * id.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewChargingConnectorBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCopyId;

  @NonNull
  public final TextView btnReleaseLock;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageAutoCharge;

  @NonNull
  public final ImageView imageConnectorType;

  @NonNull
  public final LinearLayout llConnectorType;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvConnectorId;

  @NonNull
  public final TextView tvConnectorSpecification;

  @NonNull
  public final TextView tvConnectorStatus;

  @NonNull
  public final TextView tvConnectorType;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after every lookup
   * has returned a non-null view.
   */
  private ItemViewChargingConnectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCopyId, @NonNull TextView btnReleaseLock,
      @NonNull ConstraintLayout container, @NonNull ImageView imageAutoCharge,
      @NonNull ImageView imageConnectorType, @NonNull LinearLayout llConnectorType,
      @NonNull LinearLayout llTop, @NonNull TextView tvConnectorId,
      @NonNull TextView tvConnectorSpecification, @NonNull TextView tvConnectorStatus,
      @NonNull TextView tvConnectorType) {
    this.rootView = rootView;
    this.btnCopyId = btnCopyId;
    this.btnReleaseLock = btnReleaseLock;
    this.container = container;
    this.imageAutoCharge = imageAutoCharge;
    this.imageConnectorType = imageConnectorType;
    this.llConnectorType = llConnectorType;
    this.llTop = llTop;
    this.tvConnectorId = tvConnectorId;
    this.tvConnectorSpecification = tvConnectorSpecification;
    this.tvConnectorStatus = tvConnectorStatus;
    this.tvConnectorType = tvConnectorType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChargingConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without layout params from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChargingConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, while a non-null parent still supplies the root's layout
    // params. Attaching happens separately below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_view_charging_connector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing child view throws with the view already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewChargingConnectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding that lookup's id. Because
    // lookups run in this order, only the first missing view is reported: if both container and
    // ll_top were absent, container would be named.
    missingId: {
      id = R.id.btn_copy_id;
      ImageButton btnCopyId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyId == null) {
        break missingId;
      }

      id = R.id.btn_release_lock;
      TextView btnReleaseLock = ViewBindings.findChildViewById(rootView, id);
      if (btnReleaseLock == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_auto_charge;
      ImageView imageAutoCharge = ViewBindings.findChildViewById(rootView, id);
      if (imageAutoCharge == null) {
        break missingId;
      }

      id = R.id.image_connector_type;
      ImageView imageConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (imageConnectorType == null) {
        break missingId;
      }

      id = R.id.ll_connector_type;
      LinearLayout llConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (llConnectorType == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_connector_id;
      TextView tvConnectorId = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorId == null) {
        break missingId;
      }

      id = R.id.tv_connector_specification;
      TextView tvConnectorSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorSpecification == null) {
        break missingId;
      }

      id = R.id.tv_connector_status;
      TextView tvConnectorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorStatus == null) {
        break missingId;
      }

      id = R.id.tv_connector_type;
      TextView tvConnectorType = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectorType == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemViewChargingConnectorBinding((ConstraintLayout) rootView, btnCopyId,
          btnReleaseLock, container, imageAutoCharge, imageConnectorType, llConnectorType, llTop,
          tvConnectorId, tvConnectorSpecification, tvConnectorStatus, tvConnectorType);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
