/*
 * Binds the item_view_point_record_empty layout to its two required children, an image view and a
 * text view, under a ConstraintLayout root. inflate creates the tree from the resource and passes
 * the root to bind. bind checks both children by ID before constructing the binding, and otherwise
 * throws naming the missing one.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class ItemViewPointRecordEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoRecord;

  @NonNull
  public final TextView textView7;

  private ItemViewPointRecordEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNoRecord, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.ivNoRecord = ivNoRecord;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPointRecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPointRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the item root, not parent, is returned. Attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_point_record_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPointRecordEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_no_record is absent, textView7 is never searched and the message names iv_no_record;
    // if only textView7 is absent, it is the one reported.
    missingId: {
      id = R.id.iv_no_record;
      AppCompatImageView ivNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivNoRecord == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemViewPointRecordEmptyBinding((ConstraintLayout) rootView, ivNoRecord, textView7
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
