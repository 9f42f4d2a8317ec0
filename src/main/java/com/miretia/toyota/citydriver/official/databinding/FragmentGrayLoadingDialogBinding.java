/*
 * Binds the two required views of fragment_gray_loading_dialog, a progress bar and a text view,
 * under a ConstraintLayout root. inflate loads the layout and calls bind, which fetches both
 * children by ID and throws with the missing ID's name if either is absent.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * 灰色載入對話框 Binding 類別
 * 用於顯示灰色背景的載入對話框
 */
public final class FragmentGrayLoadingDialogBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 對話框進度條
   */
  @NonNull
  public final ProgressBar dialogProgressBar;

  /**
   * 對話框文字說明
   * 顯示載入提示文字
   */
  @NonNull
  public final TextView dialogText;

  /**
   * Called only from bind, once both views have been found.
   */
  private FragmentGrayLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar dialogProgressBar, @NonNull TextView dialogText) {
    this.rootView = rootView;
    this.dialogProgressBar = dialogProgressBar;
    this.dialogText = dialogText;
  }

  /**
   * 獲取根視圖
   *
   * @return ConstraintLayout 根視圖
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 從 LayoutInflater 創建 Binding（不附加到父視圖）
   *
   * @param inflater LayoutInflater
   * @return FragmentGrayLoadingDialogBinding
   */
  @NonNull
  public static FragmentGrayLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  /**
   * 從 LayoutInflater 創建 Binding
   *
   * @param inflater   LayoutInflater
   * @param parent     父視圖（可為 null）
   * @param attachToParent 是否將視圖附加到父視圖
   * @return FragmentGrayLoadingDialogBinding
   */
  @NonNull
  public static FragmentGrayLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but the root is attached only by the addView call
    // below, when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gray_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 綁定視圖到 FragmentGrayLoadingDialogBinding
   *
   * @param rootView 根視圖
   * @return FragmentGrayLoadingDialogBinding
   */
  @NonNull
  public static FragmentGrayLoadingDialogBinding bind(@NonNull View rootView) {
    // Records the lookup in progress: if dialog_progress_bar is missing, the message names it and
    // dialog_text is never looked up.
    int id;
    missingId: {
      id = R.id.dialog_progress_bar;
      ProgressBar dialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressBar == null) {
        break missingId;
      }

      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new FragmentGrayLoadingDialogBinding((ConstraintLayout) rootView, dialogProgressBar,
          dialogText);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
