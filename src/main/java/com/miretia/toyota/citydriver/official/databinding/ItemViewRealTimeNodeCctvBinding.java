/*
 * Holds references to twenty-two required views in a ConstraintLayout-rooted layout. These are
 * nine Guidelines, three image buttons, one image view, five plain Views and four text views.
 * inflate creates the tree from the layout resource and forwards it to bind. bind resolves every
 * child by id in declaration order and passes all of them, in the same order, to the private
 * constructor. A failed lookup ends bind with a NullPointerException naming the missing id, so a
 * returned binding never has a null field.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewRealTimeNodeCctvBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are invisible ConstraintLayout helpers that other children are positioned against,
   * so moving one shifts every view constrained to it.
   */
  @NonNull
  public final Guideline glNodeBgRight;

  @NonNull
  public final Guideline glNodeLeft;

  @NonNull
  public final Guideline glNodeRight;

  @NonNull
  public final Guideline glNorthLeft;

  @NonNull
  public final Guideline glNorthRight;

  @NonNull
  public final Guideline glSouthCctvLeft;

  @NonNull
  public final Guideline glSouthCctvRight;

  @NonNull
  public final Guideline glSouthLeft;

  @NonNull
  public final Guideline glSouthRight;

  /**
   * The three image buttons are typed as AppCompatImageButton, so AppCompat tinting methods are
   * available without a cast.
   */
  @NonNull
  public final AppCompatImageButton ibNodeCrossRoad;

  @NonNull
  public final AppCompatImageButton ibNorthCctv;

  @NonNull
  public final AppCompatImageButton ibSouthCctv;

  @NonNull
  public final ImageView ivCurrentPosition;

  /**
   * The five background fields are typed only as View, so only the base View API is available on
   * them without a cast.
   */
  @NonNull
  public final View nodeBg;

  @NonNull
  public final View nodeBgShadow;

  @NonNull
  public final View nodeCrossBg;

  @NonNull
  public final View northBg;

  @NonNull
  public final View southBg;

  /**
   * Plain TextView fields, unlike the AppCompat text views of the other bindings here.
   */
  @NonNull
  public final TextView tvNodeKm;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvNorthSpeed;

  @NonNull
  public final TextView tvSouthSpeed;

  /**
   * Every argument is assigned unchanged to its same-named field. Because several parameters share
   * a type, swapping two Guidelines or Views in the call from bind would still compile but bind
   * the wrong widget.
   */
  private ItemViewRealTimeNodeCctvBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glNodeBgRight, @NonNull Guideline glNodeLeft,
      @NonNull Guideline glNodeRight, @NonNull Guideline glNorthLeft,
      @NonNull Guideline glNorthRight, @NonNull Guideline glSouthCctvLeft,
      @NonNull Guideline glSouthCctvRight, @NonNull Guideline glSouthLeft,
      @NonNull Guideline glSouthRight, @NonNull AppCompatImageButton ibNodeCrossRoad,
      @NonNull AppCompatImageButton ibNorthCctv, @NonNull AppCompatImageButton ibSouthCctv,
      @NonNull ImageView ivCurrentPosition, @NonNull View nodeBg, @NonNull View nodeBgShadow,
      @NonNull View nodeCrossBg, @NonNull View northBg, @NonNull View southBg,
      @NonNull TextView tvNodeKm, @NonNull TextView tvNodeName, @NonNull TextView tvNorthSpeed,
      @NonNull TextView tvSouthSpeed) {
    this.rootView = rootView;
    this.glNodeBgRight = glNodeBgRight;
    this.glNodeLeft = glNodeLeft;
    this.glNodeRight = glNodeRight;
    this.glNorthLeft = glNorthLeft;
    this.glNorthRight = glNorthRight;
    this.glSouthCctvLeft = glSouthCctvLeft;
    this.glSouthCctvRight = glSouthCctvRight;
    this.glSouthLeft = glSouthLeft;
    this.glSouthRight = glSouthRight;
    this.ibNodeCrossRoad = ibNodeCrossRoad;
    this.ibNorthCctv = ibNorthCctv;
    this.ibSouthCctv = ibSouthCctv;
    this.ivCurrentPosition = ivCurrentPosition;
    this.nodeBg = nodeBg;
    this.nodeBgShadow = nodeBgShadow;
    this.nodeCrossBg = nodeCrossBg;
    this.northBg = northBg;
    this.southBg = southBg;
    this.tvNodeKm = tvNodeKm;
    this.tvNodeName = tvNodeName;
    this.tvNorthSpeed = tvNorthSpeed;
    this.tvSouthSpeed = tvSouthSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRealTimeNodeCctvBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not resolved and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRealTimeNodeCctvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind requires. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_view_real_time_node_cctv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRealTimeNodeCctvBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set, so at most one missing view
    // is reported per call. For example, if gl_south_left is missing, the seven Guidelines before
    // it are found, id equals R.id.gl_south_left, and the fourteen lookups after it are skipped.
    missingId: {
      id = R.id.gl_node_bg_right;
      Guideline glNodeBgRight = ViewBindings.findChildViewById(rootView, id);
      if (glNodeBgRight == null) {
        break missingId;
      }

      id = R.id.gl_node_left;
      Guideline glNodeLeft = ViewBindings.findChildViewById(rootView, id);
      if (glNodeLeft == null) {
        break missingId;
      }

      id = R.id.gl_node_right;
      Guideline glNodeRight = ViewBindings.findChildViewById(rootView, id);
      if (glNodeRight == null) {
        break missingId;
      }

      id = R.id.gl_north_left;
      Guideline glNorthLeft = ViewBindings.findChildViewById(rootView, id);
      if (glNorthLeft == null) {
        break missingId;
      }

      id = R.id.gl_north_right;
      Guideline glNorthRight = ViewBindings.findChildViewById(rootView, id);
      if (glNorthRight == null) {
        break missingId;
      }

      id = R.id.gl_south_cctv_left;
      Guideline glSouthCctvLeft = ViewBindings.findChildViewById(rootView, id);
      if (glSouthCctvLeft == null) {
        break missingId;
      }

      id = R.id.gl_south_cctv_right;
      Guideline glSouthCctvRight = ViewBindings.findChildViewById(rootView, id);
      if (glSouthCctvRight == null) {
        break missingId;
      }

      id = R.id.gl_south_left;
      Guideline glSouthLeft = ViewBindings.findChildViewById(rootView, id);
      if (glSouthLeft == null) {
        break missingId;
      }

      id = R.id.gl_south_right;
      Guideline glSouthRight = ViewBindings.findChildViewById(rootView, id);
      if (glSouthRight == null) {
        break missingId;
      }

      id = R.id.ib_node_cross_road;
      AppCompatImageButton ibNodeCrossRoad = ViewBindings.findChildViewById(rootView, id);
      if (ibNodeCrossRoad == null) {
        break missingId;
      }

      id = R.id.ib_north_cctv;
      AppCompatImageButton ibNorthCctv = ViewBindings.findChildViewById(rootView, id);
      if (ibNorthCctv == null) {
        break missingId;
      }

      id = R.id.ib_south_cctv;
      AppCompatImageButton ibSouthCctv = ViewBindings.findChildViewById(rootView, id);
      if (ibSouthCctv == null) {
        break missingId;
      }

      id = R.id.iv_current_position;
      ImageView ivCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentPosition == null) {
        break missingId;
      }

      id = R.id.node_bg;
      // A plain View lookup matches any widget type under this id; only the typed lookups above
      // can fail on a mismatched class.
      View nodeBg = ViewBindings.findChildViewById(rootView, id);
      if (nodeBg == null) {
        break missingId;
      }

      id = R.id.node_bg_shadow;
      View nodeBgShadow = ViewBindings.findChildViewById(rootView, id);
      if (nodeBgShadow == null) {
        break missingId;
      }

      id = R.id.node_cross_bg;
      View nodeCrossBg = ViewBindings.findChildViewById(rootView, id);
      if (nodeCrossBg == null) {
        break missingId;
      }

      id = R.id.north_bg;
      View northBg = ViewBindings.findChildViewById(rootView, id);
      if (northBg == null) {
        break missingId;
      }

      id = R.id.south_bg;
      View southBg = ViewBindings.findChildViewById(rootView, id);
      if (southBg == null) {
        break missingId;
      }

      id = R.id.tv_node_km;
      TextView tvNodeKm = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeKm == null) {
        break missingId;
      }

      id = R.id.tv_node_name;
      TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = R.id.tv_north_speed;
      TextView tvNorthSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNorthSpeed == null) {
        break missingId;
      }

      id = R.id.tv_south_speed;
      TextView tvSouthSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSouthSpeed == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The argument order must match the
      // constructor's parameters, and the root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ItemViewRealTimeNodeCctvBinding((ConstraintLayout) rootView, glNodeBgRight,
          glNodeLeft, glNodeRight, glNorthLeft, glNorthRight, glSouthCctvLeft, glSouthCctvRight,
          glSouthLeft, glSouthRight, ibNodeCrossRoad, ibNorthCctv, ibSouthCctv, ivCurrentPosition,
          nodeBg, nodeBgShadow, nodeCrossBg, northBg, southBg, tvNodeKm, tvNodeName, tvNorthSpeed,
          tvSouthSpeed);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
