/*
 * Holds typed references to the views of the announcement dialog layout, so callers reach each one
 * without looking it up again. Instances come only from inflate, which builds the view tree from
 * the layout resource, or from bind, which wraps a tree that already exists; both inflate
 * overloads end in bind. bind looks up nine child views by ID in a fixed order. It either builds
 * the binding from all nine or throws for the first one that is absent. Beyond these final
 * references, an instance keeps no state.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miretia.toyota.citydriver.official.R;

public final class DialogContentChargingAccouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final ConstraintLayout layoutDialogHead;

  @NonNull
  public final ConstraintLayout layoutDialogScope;

  @NonNull
  public final ViewPager2 pagerAnnouncement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final TextView txtNoAnnouncement;

  @NonNull
  public final View vOutSide;

  /**
   * Private, so bind is the only place an instance is created, and each field is set once here
   * from views that bind has already found to be non-null.
   */
  private DialogContentChargingAccouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutDialog,
      @NonNull ConstraintLayout layoutDialogHead, @NonNull ConstraintLayout layoutDialogScope,
      @NonNull ViewPager2 pagerAnnouncement, @NonNull TextView tvTitle, @NonNull TextView txtIndex,
      @NonNull TextView txtNoAnnouncement, @NonNull View vOutSide) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutDialog = layoutDialog;
    this.layoutDialogHead = layoutDialogHead;
    this.layoutDialogScope = layoutDialogScope;
    this.pagerAnnouncement = pagerAnnouncement;
    this.tvTitle = tvTitle;
    this.txtIndex = txtIndex;
    this.txtNoAnnouncement = txtNoAnnouncement;
    this.vOutSide = vOutSide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentChargingAccouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not derived from any container and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentChargingAccouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A parent, when given, only supplies layout
    // parameters for the root, and attaching is done below under this method's own flag.
    View root = inflater.inflate(R.layout.dialog_content_charging_accouncement, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentChargingAccouncementBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // Each id assignment comes before its lookup, so at a break id still holds the ID of the view
    // that was not found. Example: if the first four views exist but pager_announcement does not,
    // id equals R.id.pager_announcement when control leaves the block, and the later lookups never
    // run.
    missingId: {
      id = R.id.ivClose;
      // The found view is cast to the local's declared type; a view with this ID but of another
      // class throws ClassCastException here instead of breaking.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_dialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.layout_dialog_head;
      ConstraintLayout layoutDialogHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogHead == null) {
        break missingId;
      }

      id = R.id.layout_dialog_scope;
      ConstraintLayout layoutDialogScope = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogScope == null) {
        break missingId;
      }

      id = R.id.pager_announcement;
      ViewPager2 pagerAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (pagerAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_index;
      TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txt_no_announcement;
      TextView txtNoAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (txtNoAnnouncement == null) {
        break missingId;
      }

      id = R.id.vOutSide;
      View vOutSide = ViewBindings.findChildViewById(rootView, id);
      if (vOutSide == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException, and only once all nine children have been found.
      return new DialogContentChargingAccouncementBinding((ConstraintLayout) rootView, ivClose,
          layoutDialog, layoutDialogHead, layoutDialogScope, pagerAnnouncement, tvTitle, txtIndex,
          txtNoAnnouncement, vOutSide);
    }
    // getResourceName returns a name of the form package:id/entry, so the message names the
    // missing view, for example one ending in id/vOutSide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
