/*
 * Holds typed references to the views of the fragment_more layout so callers reach them through
 * fields instead of repeated id lookups. A binding comes either from inflate, which inflates the
 * layout and hands its root to bind, or from bind on an existing view tree. bind looks up each
 * child id in a fixed sequence and wraps the view with id include in a ViewMoreToolbarBinding.
 * Only when all lookups succeed does it call the private constructor, which stores each reference
 * in a final field. If any view is absent, nothing is returned and a NullPointerException names
 * the first id that failed.
 */
package com.miretia.toyota.citydriver.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretia.toyota.citydriver.official.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and the object getRoot returns. The
   * layout's root must therefore be a ConstraintLayout, or bind throws ClassCastException at the
   * final cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. findChildViewById is generic,
   * so bind casts its result to the local's declared type at each call. If the view under an id is
   * of another class, bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatTextView actCommonProblem;

  /**
   * Typed as a plain TextView, unlike the AppCompat views around it, so code using it sees only
   * TextView methods. Changing this type means changing the local in bind and the constructor
   * parameter to match.
   */
  @NonNull
  public final TextView btnDeleteAccount;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final HorizontalScrollView hsvAbout;

  /**
   * Not a View but a ViewMoreToolbarBinding, made in bind by passing the view with id include to
   * ViewMoreToolbarBinding.bind. That view itself has no field in this class.
   */
  @NonNull
  public final ViewMoreToolbarBinding include;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ConstraintLayout layoutAppRating;

  @NonNull
  public final ConstraintLayout layoutBadgeAchievement;

  @NonNull
  public final ConstraintLayout layoutBindingTeaching;

  @NonNull
  public final ConstraintLayout layoutCloudInvoiceVehicleManagement;

  @NonNull
  public final ConstraintLayout layoutCommonProblem;

  @NonNull
  public final ConstraintLayout layoutConsumptionRecord;

  @NonNull
  public final ConstraintLayout layoutContactUs;

  @NonNull
  public final ConstraintLayout layoutCreditCardManagement;

  @NonNull
  public final ConstraintLayout layoutMiretiaGroupRelatedServices;

  @NonNull
  public final ConstraintLayout layoutLoginWithPoints;

  @NonNull
  public final ConstraintLayout layoutMembershipBenefitsAndTermsOfUse;

  @NonNull
  public final ConstraintLayout layoutPayCommonProblem;

  @NonNull
  public final ConstraintLayout layoutPaymentPasswordManagement;

  @NonNull
  public final ConstraintLayout layoutPointCommonProblem;

  @NonNull
  public final ConstraintLayout layoutPointRecord;

  @NonNull
  public final ConstraintLayout layoutPointReturnHome;

  @NonNull
  public final ConstraintLayout layoutPointTransfer;

  @NonNull
  public final ConstraintLayout layoutPointsDiscount;

  @NonNull
  public final ConstraintLayout layoutRedemptionPointAuthorizationBarcode;

  @NonNull
  public final ConstraintLayout layoutVersionInformation;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * The fifteen tv fields run tv0, tv1, tv10 through tv14, then tv2 through tv9, and the
   * constructor parameters and the lookups in bind keep this same order. All of them are
   * AppCompatTextView, so the constructor call in bind is matched only by position: swapping two
   * arguments still compiles and binds each field to the other view.
   */
  @NonNull
  public final AppCompatTextView tv0;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv10;

  @NonNull
  public final AppCompatTextView tv11;

  @NonNull
  public final AppCompatTextView tv12;

  @NonNull
  public final AppCompatTextView tv13;

  @NonNull
  public final AppCompatTextView tv14;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final AppCompatTextView tv7;

  @NonNull
  public final AppCompatTextView tv8;

  @NonNull
  public final AppCompatTextView tv9;

  @NonNull
  public final AppCompatTextView tvCertifiedUsedCar;

  @NonNull
  public final AppCompatTextView tvFacebook;

  @NonNull
  public final AppCompatTextView tvInstagram;

  @NonNull
  public final AppCompatTextView tvMemberName;

  @NonNull
  public final AppCompatTextView tvMemberPhoneNumber;

  @NonNull
  public final AppCompatTextView tvMemberProfile;

  @NonNull
  public final AppCompatTextView tvOfficialWebsite;

  @NonNull
  public final AppCompatTextView tvYoutube;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * view lookup returned non-null. Parameters are positional and follow the field order. Adding a
   * view means adding a field, a parameter here, an assignment below, a lookup in bind and an
   * argument in the final call, all in matching places.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actCommonProblem, @NonNull TextView btnDeleteAccount,
      @NonNull AppCompatButton btnLogout, @NonNull HorizontalScrollView hsvAbout,
      @NonNull ViewMoreToolbarBinding include, @NonNull ImageView ivHead,
      @NonNull ConstraintLayout layoutAppRating, @NonNull ConstraintLayout layoutBadgeAchievement,
      @NonNull ConstraintLayout layoutBindingTeaching,
      @NonNull ConstraintLayout layoutCloudInvoiceVehicleManagement,
      @NonNull ConstraintLayout layoutCommonProblem,
      @NonNull ConstraintLayout layoutConsumptionRecord,
      @NonNull ConstraintLayout layoutContactUs,
      @NonNull ConstraintLayout layoutCreditCardManagement,
      @NonNull ConstraintLayout layoutMiretiaGroupRelatedServices,
      @NonNull ConstraintLayout layoutLoginWithPoints,
      @NonNull ConstraintLayout layoutMembershipBenefitsAndTermsOfUse,
      @NonNull ConstraintLayout layoutPayCommonProblem,
      @NonNull ConstraintLayout layoutPaymentPasswordManagement,
      @NonNull ConstraintLayout layoutPointCommonProblem,
      @NonNull ConstraintLayout layoutPointRecord, @NonNull ConstraintLayout layoutPointReturnHome,
      @NonNull ConstraintLayout layoutPointTransfer,
      @NonNull ConstraintLayout layoutPointsDiscount,
      @NonNull ConstraintLayout layoutRedemptionPointAuthorizationBarcode,
      @NonNull ConstraintLayout layoutVersionInformation, @NonNull NestedScrollView nsv,
      @NonNull AppCompatTextView tv0, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv10, @NonNull AppCompatTextView tv11,
      @NonNull AppCompatTextView tv12, @NonNull AppCompatTextView tv13,
      @NonNull AppCompatTextView tv14, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv4,
      @NonNull AppCompatTextView tv5, @NonNull AppCompatTextView tv6,
      @NonNull AppCompatTextView tv7, @NonNull AppCompatTextView tv8,
      @NonNull AppCompatTextView tv9, @NonNull AppCompatTextView tvCertifiedUsedCar,
      @NonNull AppCompatTextView tvFacebook, @NonNull AppCompatTextView tvInstagram,
      @NonNull AppCompatTextView tvMemberName, @NonNull AppCompatTextView tvMemberPhoneNumber,
      @NonNull AppCompatTextView tvMemberProfile, @NonNull AppCompatTextView tvOfficialWebsite,
      @NonNull AppCompatTextView tvYoutube) {
    this.rootView = rootView;
    this.actCommonProblem = actCommonProblem;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnLogout = btnLogout;
    this.hsvAbout = hsvAbout;
    // Stores the nested binding, not the raw include view that bind found.
    this.include = include;
    this.ivHead = ivHead;
    this.layoutAppRating = layoutAppRating;
    this.layoutBadgeAchievement = layoutBadgeAchievement;
    this.layoutBindingTeaching = layoutBindingTeaching;
    this.layoutCloudInvoiceVehicleManagement = layoutCloudInvoiceVehicleManagement;
    this.layoutCommonProblem = layoutCommonProblem;
    this.layoutConsumptionRecord = layoutConsumptionRecord;
    this.layoutContactUs = layoutContactUs;
    this.layoutCreditCardManagement = layoutCreditCardManagement;
    this.layoutMiretiaGroupRelatedServices = layoutMiretiaGroupRelatedServices;
    this.layoutLoginWithPoints = layoutLoginWithPoints;
    this.layoutMembershipBenefitsAndTermsOfUse = layoutMembershipBenefitsAndTermsOfUse;
    this.layoutPayCommonProblem = layoutPayCommonProblem;
    this.layoutPaymentPasswordManagement = layoutPaymentPasswordManagement;
    this.layoutPointCommonProblem = layoutPointCommonProblem;
    this.layoutPointRecord = layoutPointRecord;
    this.layoutPointReturnHome = layoutPointReturnHome;
    this.layoutPointTransfer = layoutPointTransfer;
    this.layoutPointsDiscount = layoutPointsDiscount;
    this.layoutRedemptionPointAuthorizationBarcode = layoutRedemptionPointAuthorizationBarcode;
    this.layoutVersionInformation = layoutVersionInformation;
    this.nsv = nsv;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvCertifiedUsedCar = tvCertifiedUsedCar;
    this.tvFacebook = tvFacebook;
    this.tvInstagram = tvInstagram;
    this.tvMemberName = tvMemberName;
    this.tvMemberPhoneNumber = tvMemberPhoneNumber;
    this.tvMemberProfile = tvMemberProfile;
    this.tvOfficialWebsite = tvOfficialWebsite;
    this.tvYoutube = tvYoutube;
  }

  /**
   * Satisfies ViewBinding with a covariant ConstraintLayout return type. It returns the same
   * object on every call, since nothing here re-inflates or re-binds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater has no parent to build layout
   * params from and ignores the root's layout_ attributes. The caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_more and binds it. parent may be null only when attachToParent is false;
   * with true, addView is called on parent.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching. With false, LayoutInflater returns
    // the inflated layout root rather than parent, and that root is the view bind needs. Passing
    // parent still lets layout params be generated from it; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // Adds the root as the last child of parent. This runs after inflation, so the layout params
    // generated from parent already apply.
    if (attachToParent) {
      parent.addView(root);
    }
    // A view lookup failure inside the newly inflated layout surfaces here as bind's
    // NullPointerException. By that point the inflated view has already been added to parent if
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree inflated from fragment_more or an equivalent layout.
   * rootView must be a ConstraintLayout containing every id looked up below. Only the first
   * failure is seen, so the lookup order decides which id is reported when several are absent. For
   * example, if both layout_app_rating and tv3 are absent, the check for layout_app_rating breaks
   * out first and the message names it; tv3 is never looked up.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of this block; id then names the missing view.
    int id;
    // The block can complete only through the return at its end, so control that reaches the code
    // after the block always means a lookup failed.
    missingId: {
      id = R.id.act_common_problem;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. If rootView is not a ViewGroup it finds nothing, so this first check already breaks
      // out.
      AppCompatTextView actCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (actCommonProblem == null) {
        break missingId;
      }

      id = R.id.btn_delete_account;
      TextView btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.hsv_about;
      HorizontalScrollView hsvAbout = ViewBindings.findChildViewById(rootView, id);
      if (hsvAbout == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because only its presence is checked here; what kind of view it
      // must be is left to ViewMoreToolbarBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built only after the null check above, so ViewMoreToolbarBinding.bind is never handed null
      // from here. Any exception thrown inside it propagates out of this method uncaught.
      ViewMoreToolbarBinding binding_include = ViewMoreToolbarBinding.bind(include);

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_app_rating;
      ConstraintLayout layoutAppRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppRating == null) {
        break missingId;
      }

      id = R.id.layout_badge_achievement;
      ConstraintLayout layoutBadgeAchievement = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeAchievement == null) {
        break missingId;
      }

      id = R.id.layout_binding_teaching;
      ConstraintLayout layoutBindingTeaching = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindingTeaching == null) {
        break missingId;
      }

      id = R.id.layout_cloud_invoice_vehicle_management;
      ConstraintLayout layoutCloudInvoiceVehicleManagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloudInvoiceVehicleManagement == null) {
        break missingId;
      }

      id = R.id.layout_common_problem;
      ConstraintLayout layoutCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonProblem == null) {
        break missingId;
      }

      id = R.id.layout_consumption_record;
      ConstraintLayout layoutConsumptionRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsumptionRecord == null) {
        break missingId;
      }

      id = R.id.layout_contact_us;
      ConstraintLayout layoutContactUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUs == null) {
        break missingId;
      }

      id = R.id.layout_credit_card_management;
      ConstraintLayout layoutCreditCardManagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCardManagement == null) {
        break missingId;
      }

      id = R.id.layout_miretia_group_related_services;
      ConstraintLayout layoutMiretiaGroupRelatedServices = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiretiaGroupRelatedServices == null) {
        break missingId;
      }

      id = R.id.layout_login_with_points;
      ConstraintLayout layoutLoginWithPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginWithPoints == null) {
        break missingId;
      }

      id = R.id.layout_membership_benefits_and_terms_of_use;
      ConstraintLayout layoutMembershipBenefitsAndTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (layoutMembershipBenefitsAndTermsOfUse == null) {
        break missingId;
      }

      id = R.id.layout_pay_common_problem;
      ConstraintLayout layoutPayCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayCommonProblem == null) {
        break missingId;
      }

      id = R.id.layout_payment_password_management;
      ConstraintLayout layoutPaymentPasswordManagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentPasswordManagement == null) {
        break missingId;
      }

      id = R.id.layout_point_common_problem;
      ConstraintLayout layoutPointCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointCommonProblem == null) {
        break missingId;
      }

      id = R.id.layout_point_record;
      ConstraintLayout layoutPointRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointRecord == null) {
        break missingId;
      }

      id = R.id.layout_point_return_home;
      ConstraintLayout layoutPointReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointReturnHome == null) {
        break missingId;
      }

      id = R.id.layout_point_transfer;
      ConstraintLayout layoutPointTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointTransfer == null) {
        break missingId;
      }

      id = R.id.layout_points_discount;
      ConstraintLayout layoutPointsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointsDiscount == null) {
        break missingId;
      }

      id = R.id.layout_redemption_point_authorization_barcode;
      ConstraintLayout layoutRedemptionPointAuthorizationBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedemptionPointAuthorizationBarcode == null) {
        break missingId;
      }

      id = R.id.layout_version_information;
      ConstraintLayout layoutVersionInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersionInformation == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv0;
      AppCompatTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      AppCompatTextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      AppCompatTextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      AppCompatTextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      AppCompatTextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      AppCompatTextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      AppCompatTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      AppCompatTextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      AppCompatTextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      AppCompatTextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_certified_used_car;
      AppCompatTextView tvCertifiedUsedCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCertifiedUsedCar == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      AppCompatTextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_instagram;
      AppCompatTextView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      AppCompatTextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_phone_number;
      AppCompatTextView tvMemberPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_member_profile;
      AppCompatTextView tvMemberProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberProfile == null) {
        break missingId;
      }

      id = R.id.tv_official_website;
      AppCompatTextView tvOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.tv_youtube;
      AppCompatTextView tvYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutube == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. The cast of rootView happens here, last, so a
      // root of the wrong type is reported only when every child view exists. The arguments must
      // follow the constructor's parameter order exactly.
      return new FragmentMoreBinding((ConstraintLayout) rootView, actCommonProblem, btnDeleteAccount,
          btnLogout, hsvAbout, binding_include, ivHead, layoutAppRating, layoutBadgeAchievement,
          layoutBindingTeaching, layoutCloudInvoiceVehicleManagement, layoutCommonProblem,
          layoutConsumptionRecord, layoutContactUs, layoutCreditCardManagement,
          layoutMiretiaGroupRelatedServices, layoutLoginWithPoints,
          layoutMembershipBenefitsAndTermsOfUse, layoutPayCommonProblem,
          layoutPaymentPasswordManagement, layoutPointCommonProblem, layoutPointRecord,
          layoutPointReturnHome, layoutPointTransfer, layoutPointsDiscount,
          layoutRedemptionPointAuthorizationBarcode, layoutVersionInformation, nsv, tv0, tv1, tv10,
          tv11, tv12, tv13, tv14, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvCertifiedUsedCar,
          tvFacebook, tvInstagram, tvMemberName, tvMemberPhoneNumber, tvMemberProfile,
          tvOfficialWebsite, tvYoutube);
    }
    // id still holds the value set just before the failing lookup. getResourceName gives the full
    // "package:type/entry" form, so a missing tv_youtube is reported as
    // "com.miretia.toyota.citydriver.official:id/tv_youtube".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate never receive a partly
    // filled binding and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
