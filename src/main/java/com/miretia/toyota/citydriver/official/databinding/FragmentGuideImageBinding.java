package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * FragmentGuideImageBinding 類別
 * 用於綁定導覽圖片頁面的佈局 (Guide Image Fragment)
 */
public final class FragmentGuideImageBinding implements ViewBinding {

  /**
   * 根視圖 ConstraintLayout
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 主圖片視圖
   */
  @NonNull
  public final ImageView ivMain;

  /**
   * 私有構造函數
   */
  private FragmentGuideImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMain) {
    this.rootView = rootView;
    this.ivMain = ivMain;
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
   * 從 LayoutInflater 膨脹佈局
   *
   * @param inflater LayoutInflater
   * @return FragmentGuideImageBinding
   */
  @NonNull
  public static FragmentGuideImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 從 LayoutInflater 膨脹佈局並指定父視圖
   *
   * @param inflater      LayoutInflater
   * @param parent        父視圖
   * @param attachToParent 是否附加到父視圖
   * @return FragmentGuideImageBinding
   */
  @NonNull
  public static FragmentGuideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_guide_image, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 綁定視圖
   *
   * @param rootView 根視圖
   * @return FragmentGuideImageBinding
   * @throws NullPointerException 如果找不到 ivMain 視圖
   */
  @NonNull
  public static FragmentGuideImageBinding bind(@NonNull View rootView) {
    int id;
    // ivMain is the only required view. If it is missing, control jumps to the exception below.
    missingId: {
      id = R.id.ivMain;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentGuideImageBinding((ConstraintLayout) rootView, ivMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
