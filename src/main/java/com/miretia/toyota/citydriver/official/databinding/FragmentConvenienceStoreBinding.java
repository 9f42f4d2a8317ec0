/*
 * Binds the fragment_convenience_store layout, whose root is a ScrollView, to six final fields:
 * three AppCompatImageView and three TextView, numbered 1 to 3. inflate builds the tree and passes
 * its root to bind. bind checks all three image ids before the three text ids and throws a
 * NullPointerException naming the first absent one; otherwise it returns an instance holding the
 * root and the six views.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentConvenienceStoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView ivBarcode1;

  @NonNull
  public final AppCompatImageView ivBarcode2;

  @NonNull
  public final AppCompatImageView ivBarcode3;

  @NonNull
  public final TextView tvBarcode1;

  @NonNull
  public final TextView tvBarcode2;

  @NonNull
  public final TextView tvBarcode3;

  private FragmentConvenienceStoreBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivBarcode1, @NonNull AppCompatImageView ivBarcode2,
      @NonNull AppCompatImageView ivBarcode3, @NonNull TextView tvBarcode1,
      @NonNull TextView tvBarcode2, @NonNull TextView tvBarcode3) {
    this.rootView = rootView;
    this.ivBarcode1 = ivBarcode1;
    this.ivBarcode2 = ivBarcode2;
    this.ivBarcode3 = ivBarcode3;
    this.tvBarcode1 = tvBarcode1;
    this.tvBarcode2 = tvBarcode2;
    this.tvBarcode3 = tvBarcode3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvenienceStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvenienceStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned for bind; passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_convenience_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvenienceStoreBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports its resource name below.
    int id;
    missingId: {
      // Image views are checked before text views, so if both iv_barcode2 and tv_barcode1 are
      // absent, the message names iv_barcode2.
      id = R.id.iv_barcode1;
      AppCompatImageView ivBarcode1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode1 == null) {
        break missingId;
      }

      id = R.id.iv_barcode2;
      AppCompatImageView ivBarcode2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode2 == null) {
        break missingId;
      }

      id = R.id.iv_barcode3;
      AppCompatImageView ivBarcode3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode3 == null) {
        break missingId;
      }

      id = R.id.tv_barcode1;
      TextView tvBarcode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode1 == null) {
        break missingId;
      }

      id = R.id.tv_barcode2;
      TextView tvBarcode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode2 == null) {
        break missingId;
      }

      id = R.id.tv_barcode3;
      TextView tvBarcode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode3 == null) {
        break missingId;
      }

      // A root other than ScrollView makes this cast throw ClassCastException rather than the
      // missing-view error.
      return new FragmentConvenienceStoreBinding((ScrollView) rootView, ivBarcode1, ivBarcode2,
          ivBarcode3, tvBarcode1, tvBarcode2, tvBarcode3);
    }
    // getResourceName yields the "package:type/entry" form, so an absent tv_barcode3 is reported
    // by a name ending in id/tv_barcode3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
