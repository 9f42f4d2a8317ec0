/*
 * Gives typed access to the nineteen named views of the fragment_gas_station_detail layout. Both
 * inflate overloads load that layout and forward its root to bind. bind looks each view up by ID
 * and builds the object only if all of them are present; otherwise it throws, naming the first ID
 * it could not find. Every child here is held directly as a widget, with none wrapped in a nested
 * binding, and the fields are final, so each inflated view needs its own binding.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

/**
 * 加油站詳細資訊頁面 (fragment_gas_station_detail.xml)
 * 顯示單一加油站的詳細資料，包括油價、營業時間、地址等
 */
public final class FragmentGasStationDetailBinding implements ViewBinding {

  // 根 View (ConstraintLayout)
  @NonNull
  private final ConstraintLayout rootView;

  // 開啟地圖按鈕
  @NonNull
  public final AppCompatButton btnOpenMap;

  // 卡片容器
  @NonNull
  public final CardView cardView;

  // 引導線
  @NonNull
  public final Guideline guideline5;

  // 引導線
  @NonNull
  public final Guideline guideline6;

  // 主要捲動區域
  @NonNull
  public final ScrollView scrollView3;

  /**
   * This field and the next two keep the layout's generic IDs as their names. Each is required, so
   * bind throws if any of textView, textView13 or textView42 is absent from the layout.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView42;

  // 加油站地址
  @NonNull
  public final TextView tvAddress;

  // 營業時間詳細資訊
  @NonNull
  public final TextView tvBusinessHours;

  // 營業狀態
  @NonNull
  public final TextView tvBusinessStatus;

  // 營業狀態標題
  @NonNull
  public final TextView tvBusinessStatusTitle;

  // 聯絡電話
  @NonNull
  public final TextView tvContact;

  // 聯絡電話標題
  @NonNull
  public final TextView tvContactTitle;

  // 92無鉛汽油價格
  @NonNull
  public final TextView tvGas92;

  // 95無鉛汽油價格
  @NonNull
  public final TextView tvGas95;

  // 98無鉛汽油價格
  @NonNull
  public final TextView tvGas98;

  // 柴油價格
  @NonNull
  public final TextView tvGasDiesel;

  // 營業時間
  @NonNull
  public final TextView tvOpenTime;

  /**
   * Fragment 版面的私有建構子
   */
  private FragmentGasStationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOpenMap,
      @NonNull CardView cardView,
      @NonNull Guideline guideline5,
      @NonNull Guideline guideline6,
      @NonNull ScrollView scrollView3,
      @NonNull TextView textView,
      @NonNull TextView textView13,
      @NonNull TextView textView42,
      @NonNull TextView tvAddress,
      @NonNull TextView tvBusinessHours,
      @NonNull TextView tvBusinessStatus,
      @NonNull TextView tvBusinessStatusTitle,
      @NonNull TextView tvContact,
      @NonNull TextView tvContactTitle,
      @NonNull TextView tvGas92,
      @NonNull TextView tvGas95,
      @NonNull TextView tvGas98,
      @NonNull TextView tvGasDiesel,
      @NonNull TextView tvOpenTime) {
    // Reached only from bind after every result has been checked for null. Each argument is stored
    // by reference into the matching final field.
    this.rootView = rootView;
    this.btnOpenMap = btnOpenMap;
    this.cardView = cardView;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.scrollView3 = scrollView3;
    this.textView = textView;
    this.textView13 = textView13;
    this.textView42 = textView42;
    this.tvAddress = tvAddress;
    this.tvBusinessHours = tvBusinessHours;
    this.tvBusinessStatus = tvBusinessStatus;
    this.tvBusinessStatusTitle = tvBusinessStatusTitle;
    this.tvContact = tvContact;
    this.tvContactTitle = tvContactTitle;
    this.tvGas92 = tvGas92;
    this.tvGas95 = tvGas95;
    this.tvGas98 = tvGas98;
    this.tvGasDiesel = tvGasDiesel;
    this.tvOpenTime = tvOpenTime;
  }

  /**
   * 取得根 View
   * @return ConstraintLayout 根版面
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  /**
   * 從 LayoutInflater 充氣版面
   * @param inflater LayoutInflater 充氣器
   * @return 新的 FragmentGasStationDetailBinding 實例
   */
  @NonNull
  public static FragmentGasStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * 從 LayoutInflater 充氣版面到指定的父 View
   * @param inflater LayoutInflater 充氣器
   * @param parent 可選的父 ViewGroup
   * @param attachToParent 是否將充氣的視圖附加到父視圖
   * @return 新的 FragmentGasStationDetailBinding 實例
   */
  @NonNull
  public static FragmentGasStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to it; attaching is left to
    // addView below, and happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gas_station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root in both cases, so a missing view fails the same way whether or
    // not the root was attached.
    return bind(root);
  }

  /**
   * 將 View 綁定到 FragmentGasStationDetailBinding
   * @param rootView 根 View
   * @return 綁定後的 FragmentGasStationDetailBinding
   */
  @NonNull
  public static FragmentGasStationDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path after the block can report it.
    int id;
    // Every break leaves this block and lands on the throw, skipping the return, so a partially
    // found set of views never produces a binding.
    missingId: {
      // Checks run in the order the fields are declared, and the first missing view decides the
      // message: if both tv_gas95 and tv_open_time are absent, only tv_gas95 is reported.
      id = R.id.btn_open_map;
      AppCompatButton btnOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMap == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline5;
      // Guidelines are looked up and required just like visible widgets, so removing one from the
      // layout makes bind throw even though it only positions other views.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_business_hours;
      TextView tvBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHours == null) {
        break missingId;
      }

      id = R.id.tv_business_status;
      TextView tvBusinessStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessStatus == null) {
        break missingId;
      }

      id = R.id.tv_business_status_title;
      TextView tvBusinessStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_gas92;
      TextView tvGas92 = ViewBindings.findChildViewById(rootView, id);
      if (tvGas92 == null) {
        break missingId;
      }

      id = R.id.tv_gas95;
      TextView tvGas95 = ViewBindings.findChildViewById(rootView, id);
      if (tvGas95 == null) {
        break missingId;
      }

      id = R.id.tv_gas98;
      TextView tvGas98 = ViewBindings.findChildViewById(rootView, id);
      if (tvGas98 == null) {
        break missingId;
      }

      // R.id references are checked at compile time, so renaming an ID in the layout breaks this
      // line at build time rather than at runtime.
      id = R.id.tv_gasDiesel;
      TextView tvGasDiesel = ViewBindings.findChildViewById(rootView, id);
      if (tvGasDiesel == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentGasStationDetailBinding((ConstraintLayout) rootView, btnOpenMap, cardView,
          guideline5, guideline6, scrollView3, textView, textView13, textView42, tvAddress,
          tvBusinessHours, tvBusinessStatus, tvBusinessStatusTitle, tvContact, tvContactTitle,
          tvGas92, tvGas95, tvGas98, tvGasDiesel, tvOpenTime);
    }
    // Converts the int ID that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure the caller gets this exception instead of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
