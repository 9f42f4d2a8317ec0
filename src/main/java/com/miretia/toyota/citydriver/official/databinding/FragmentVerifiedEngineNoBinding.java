/*
 * Binds the fragment_verified_engine_no layout, whose ConstraintLayout root holds a button, an
 * EditText, a toolbar and three text views. The inflate overloads build the tree and pass its root
 * to bind. bind resolves each required child by id in order and throws a NullPointerException
 * naming the first one not found. A successful bind yields an object whose final fields reference
 * every child, with the toolbar wrapped in its own ToolbarBinding.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentVerifiedEngineNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText edtEgNo;

  /**
   * Holds a ToolbarBinding built from the view with id toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEgNoHint;

  @NonNull
  public final TextView tvEgNoTitle;

  private FragmentVerifiedEngineNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull EditText edtEgNo, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvDesc, @NonNull TextView tvEgNoHint, @NonNull TextView tvEgNoTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtEgNo = edtEgNo;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvEgNoHint = tvEgNoHint;
    this.tvEgNoTitle = tvEgNoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifiedEngineNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifiedEngineNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind receives the inflated root rather than parent;
    // attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.fragment_verified_engine_no, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifiedEngineNoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each null lookup breaks out of this block and leaves id at the failing view's id. If only
    // tv_desc were absent, the first three checks pass and the error names tv_desc.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edt_eg_no;
      EditText edtEgNo = ViewBindings.findChildViewById(rootView, id);
      if (edtEgNo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The wrapping happens as soon as the toolbar view is found, before the text views are
      // checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_eg_no_hint;
      TextView tvEgNoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEgNoHint == null) {
        break missingId;
      }

      id = R.id.tv_eg_no_title;
      TextView tvEgNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEgNoTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new FragmentVerifiedEngineNoBinding((ConstraintLayout) rootView, btnNext, edtEgNo,
          binding_toolbar, tvDesc, tvEgNoHint, tvEgNoTitle);
    }
    // This line is reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
