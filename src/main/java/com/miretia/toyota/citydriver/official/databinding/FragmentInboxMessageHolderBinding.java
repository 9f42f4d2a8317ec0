/*
 * Binds fragment_inbox_message_holder to an ImageView, a RecyclerView and a TextView below its
 * ConstraintLayout root. bind looks them up in the order iv_no_data_img, rv_msg, tv_no_data_msg
 * and throws at the first one that is absent. Both inflate overloads inflate the layout and
 * delegate to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentInboxMessageHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These three fields only hold references. The binding itself never changes their visibility or
   * content.
   */
  @NonNull
  public final ImageView ivNoDataImg;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final TextView tvNoDataMsg;

  private FragmentInboxMessageHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoDataImg, @NonNull RecyclerView rvMsg, @NonNull TextView tvNoDataMsg) {
    this.rootView = rootView;
    this.ivNoDataImg = ivNoDataImg;
    this.rvMsg = rvMsg;
    this.tvNoDataMsg = tvNoDataMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxMessageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxMessageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only shapes the layout params. Attachment happens just
    // below, and only when requested with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inbox_message_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxMessageHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten only when the next lookup begins. For example, if both iv_no_data_img and
    // rv_msg are missing, the first lookup breaks and the error names iv_no_data_img, while rv_msg
    // is never searched.
    missingId: {
      id = R.id.iv_no_data_img;
      ImageView ivNoDataImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataImg == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.tv_no_data_msg;
      TextView tvNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMsg == null) {
        break missingId;
      }

      // This step is reached only when all three lookups succeeded. It requires a ConstraintLayout
      // root, or it throws ClassCastException.
      return new FragmentInboxMessageHolderBinding((ConstraintLayout) rootView, ivNoDataImg, rvMsg, tvNoDataMsg);
    }
    // The resource name has the form "package:id/tv_no_data_msg". It is used to build the
    // NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
