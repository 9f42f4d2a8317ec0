/*
 * Binds fragment_group_apps, whose root is a LinearLayout holding a RecyclerView, a view wrapped
 * in ToolbarBinding, and a text view. inflate loads the layout and calls bind. bind finds
 * rv_items, tb and textView48 in that order, wraps tb in its own binding, and throws naming the
 * first ID it cannot find.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * FragmentGroupAppsBinding 類別
 * 用於綁定分組應用列表的佈局
 */
public final class FragmentGroupAppsBinding implements ViewBinding {

  /**
   * 根視圖 LinearLayout
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 應用列表 RecyclerView
   */
  @NonNull
  public final RecyclerView rvItems;

  /**
   * 工具列 Binding
   */
  @NonNull
  public final ToolbarBinding tb;

  /**
   * 文字視圖
   */
  @NonNull
  public final TextView textView48;

  /**
   * 私有構造函數
   */
  private FragmentGroupAppsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItems,
      @NonNull ToolbarBinding tb, @NonNull TextView textView48) {
    // Only bind calls this, after all three lookups have succeeded.
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.tb = tb;
    this.textView48 = textView48;
  }

  /**
   * 獲取根視圖
   *
   * @return LinearLayout 根視圖
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was given to bind.
    return rootView;
  }

  /**
   * 從 LayoutInflater 膨脹佈局
   *
   * @param inflater LayoutInflater
   * @return FragmentGroupAppsBinding
   */
  @NonNull
  public static FragmentGroupAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  /**
   * 從 LayoutInflater 膨脹佈局並指定父視圖
   *
   * @param inflater      LayoutInflater
   * @param parent        父視圖
   * @param attachToParent 是否附加到父視圖
   * @return FragmentGroupAppsBinding
   */
  @NonNull
  public static FragmentGroupAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 綁定視圖
   *
   * @param rootView 根視圖
   * @return FragmentGroupAppsBinding
   * @throws NullPointerException 如果找不到必要的視圖 ID
   */
  @NonNull
  public static FragmentGroupAppsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error message can name it.
    int id;
    missingId: {
      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tb;
      // tb is found as a plain View and then handed to ToolbarBinding.bind, which resolves that
      // layout's own children.
      View tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }
      ToolbarBinding tbBinding = ToolbarBinding.bind(tb);

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root throws ClassCastException
      // here.
      return new FragmentGroupAppsBinding((LinearLayout) rootView, rvItems, tbBinding, textView48);
    }
    // Maps the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
