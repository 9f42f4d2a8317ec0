package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miretia.toyota.citydriver.official.R;

/**
 * FragmentGuideSlidePageBinding 類別
 * 用於綁定單張導覽輪播圖片 (Guide Slide Page Fragment)
 */
public final class FragmentGuideSlidePageBinding implements ViewBinding {

  /**
   * 根視圖 ImageView
   */
  @NonNull
  private final ImageView rootView;

  /**
   * 主圖片視圖
   */
  @NonNull
  public final ImageView ivMain;

  /**
   * 私有構造函數
   */
  private FragmentGuideSlidePageBinding(@NonNull ImageView rootView, @NonNull ImageView ivMain) {
    // rootView and ivMain are the same ImageView, because this layout's root is the image itself.
    this.rootView = rootView;
    this.ivMain = ivMain;
  }

  /**
   * 獲取根視圖
   *
   * @return ImageView 根視圖
   */
  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  /**
   * 從 LayoutInflater 膨脹佈局
   *
   * @param inflater LayoutInflater
   * @return FragmentGuideSlidePageBinding
   */
  @NonNull
  public static FragmentGuideSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 從 LayoutInflater 膨脹佈局並指定父視圖
   *
   * @param inflater      LayoutInflater
   * @param parent        父視圖
   * @param attachToParent 是否附加到父視圖
   * @return FragmentGuideSlidePageBinding
   */
  @NonNull
  public static FragmentGuideSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the ImageView root rather than parent.
    View root = inflater.inflate(R.layout.fragment_guide_slide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 綁定視圖
   *
   * @param rootView 根視圖
   * @return FragmentGuideSlidePageBinding
   * @throws NullPointerException 如果 rootView 為 null
   */
  @NonNull
  public static FragmentGuideSlidePageBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass the cast and yield a binding whose views are
    // all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not an ImageView. No child lookup is done.
    ImageView ivMain = (ImageView) rootView;

    // Both fields receive the same object, so getRoot() and ivMain always refer to one view.
    return new FragmentGuideSlidePageBinding(ivMain, ivMain);
  }
}
