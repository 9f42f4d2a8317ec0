/*
 * Wraps the inflated inbox message list item and exposes its root plus six required children: a
 * read-status container, a badge image, a check image and text views for title, content and date.
 * Both inflate overloads inflate the layout and hand it to bind. bind resolves the children by ID
 * in a fixed order and stops at the first one missing. The read-status views are separate fields,
 * so callers can show or hide the badge and the check independently.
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

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewInboxMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout nested inside the root, looked up by its own ID, unlike the root itself, which is
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clReadStatusCheck;

  @NonNull
  public final ImageView ivReadStatusBadge;

  @NonNull
  public final ImageView ivReadStatusCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemViewInboxMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clReadStatusCheck, @NonNull ImageView ivReadStatusBadge, @NonNull ImageView ivReadStatusCheck, @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clReadStatusCheck = clReadStatusCheck;
    this.ivReadStatusBadge = ivReadStatusBadge;
    this.ivReadStatusCheck = ivReadStatusCheck;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewInboxMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInboxMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the message item rather than the parent. The manual
    // addView afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_inbox_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewInboxMessageBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share this block. The first null breaks out with id set to that view's ID, so
    // later lookups never run. For example, if iv_read_status_check is missing, the checks for
    // cl_read_status_check and iv_read_status_badge pass, and the exception then names the check
    // image.
    missingId: {
      id = R.id.cl_read_status_check;
      ConstraintLayout clReadStatusCheck = ViewBindings.findChildViewById(rootView, id);
      if (clReadStatusCheck == null) {
        break missingId;
      }

      id = R.id.iv_read_status_badge;
      ImageView ivReadStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivReadStatusBadge == null) {
        break missingId;
      }

      id = R.id.iv_read_status_check;
      ImageView ivReadStatusCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivReadStatusCheck == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only after all six children are found is the root cast to ConstraintLayout, which throws
      // if the layout's root is some other type.
      return new ItemViewInboxMessageBinding((ConstraintLayout) rootView, clReadStatusCheck, ivReadStatusBadge, ivReadStatusCheck, tvContent, tvDate, tvTitle);
    }
    // Converts the leftover numeric ID into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
