/*
 * Shows a parking payment menu with two image buttons. Tapping a button highlights it, logs an
 * analytics event and asks the activity-shared view model either to fetch car user data or to
 * check whether the uTagGo member terms were agreed. The fragment observes the model's events: the
 * car user result opens ParkingInfoWebActivity with an optional one-time token, while the terms
 * result opens the uTagGo web page or shows a terms dialog whose button asks the model to record
 * agreement. Both navigation paths start the next activity and then finish the host activity.
 */
package com.miretia.toyota.citydriver.official.ui.parking

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.hotaiandroidappsharelib.shared.util.toJson
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentParkingChargeBinding
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment
import com.miretia.toyota.citydriver.official.ui.parking.info.MapsBaseViewModelFactory
import com.miretia.toyota.citydriver.official.ui.parking.info.ParkingInfoWebActivity
import com.miretia.toyota.citydriver.official.ui.parking.info.ViewModelFramework
import timber.log.Timber

/**
 * Parking payment menu that opens the AutoPass or UTagGO web pages.
 */
class ParkingChargeFragment : BaseFragment() {
  
  /**
   * The model is scoped to the host activity through activityViewModels, so the factory runs only
   * when that activity has no instance yet, and other fragments of the same activity share the
   * model.
   */
  override val model: ViewModelFramework by activityViewModels {
    MapsBaseViewModelFactory(
      tpiMiddleRepository = tpiMiddleRepository,
      mochiCloudRepository = mochiCloudRepository,
      memberRepository = memberRepository,
      ioDispatcher = ioDispatcher
    )
  }
  
  private var _binding: FragmentParkingChargeBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
   */
  private val binding get() = _binding!!
  
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentParkingChargeBinding.inflate(inflater, container, false)
    return binding.root
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    
    initView()
    initObserve()
  }
  
  override fun onResume() {
    super.onResume()
    
    // Puts the uTagGo button back to its unselected image each time the fragment resumes, so a
    // highlight set by an earlier tap is not left showing.
    binding.imgUtago.setImageDrawable(
      AppCompatResources.getDrawable(
        binding.imgUtago.context,
        R.drawable.utago_no_select
      )
    )
  }
  
  override fun initView() {
    with(binding) {
      toolbar.toolbarTitle.text = getString(R.string.home_main_menu_item_title2)
      toolbar.btnClose.visibility = View.GONE
      
      // The navigation icon finishes the whole host activity instead of popping a fragment back
      // stack.
      toolbar.toolbar.setNavigationOnClickListener {
        activity?.finish()
      }
      
      imgAutoPass.setOnClickListener {
        
        imgAutoPass.setImageDrawable(
          AppCompatResources.getDrawable(
            imgAutoPass.context,
            R.drawable.auto_pass_selecter
          )
        )
        
        MainApplication.sendFirbaseAnalyticsEventLog(
          FirebaseAnalytics.EventName.Parking.ParkingLot_Autopass_Btn.toString()
        )
        
        // The result comes back through isEnableServiceResult, which is observed in initObserve,
        // and not as a return value.
        model.getCarUser()
      }
      
      imgUtago.setOnClickListener {
        
        imgUtago.setImageDrawable(
          AppCompatResources.getDrawable(
            imgUtago.context,
            R.drawable.utago_selected
          )
        )
        
        MainApplication.sendFirbaseAnalyticsEventLog(
          FirebaseAnalytics.EventName.Parking.ParkingLot_uTagGo_Btn.toString()
        )
        
        // The answer arrives as isAgreeUTagGoMemberTerms, which chooses between opening the page
        // and showing the terms dialog.
        model.getUTagGoMemberTermsUseCase()
      }
    }
  }
  
  private fun initObserve() {
    with(model) {
      
      // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. The
      // AutoPass highlight is cleared only after navigation has started.
      isEnableServiceResult.observeEvent(viewLifecycleOwner) {
        toAutoPassPage(oneTimeToken = it.oneTimeToken)
        binding.imgAutoPass.setImageDrawable(
          AppCompatResources.getDrawable(
            binding.imgAutoPass.context,
            R.drawable.auto_pass
          )
        )
      }
      
      // Whether the user is sent to the page or to the dialog, the uTagGo image goes back to
      // unselected.
      isAgreeUTagGoMemberTerms.observeEvent(viewLifecycleOwner) {
        
        if (it) {
          toUTagGoPage()
        } else {
          showUTagGOMemberTermsDialog()
        }
        
        binding.imgUtago.setImageDrawable(
          AppCompatResources.getDrawable(
            binding.imgUtago.context,
            R.drawable.utago_no_select
          )
        )
      }
      
      // This fires after the dialog button asks the model to record agreement. If recording fails,
      // only a debug log is written and the user stays on this menu.
      agreeUTagGoTerms.observeEvent(viewLifecycleOwner) {
        if (it) {
          toUTagGoPage()
        } else {
          Timber.d("UTagGO 會員條款同意失敗")
        }
      }
    }
  }
  
  private fun toAutoPassPage(oneTimeToken: String) {
    var url = "https://maps-client.example/maps"
    
    // The token is appended only when it is non-empty. For example, token "abc" gives the base URL
    // followed by "?OneTimeToken=abc", and an empty token leaves the bare base URL.
    if (oneTimeToken.isNotEmpty()) {
      url = String.format(
        url + "?OneTimeToken=%s",
        oneTimeToken
      )
    }
    
    val bundle = WebViewActivity.createArgs {
      this.url = url
      this.title = getString(R.string.parking_info_title)
      "CAR_USER_INFO" to model.carUserInfo.toJson()
      "MOCHI_CLOUD_CAR_USER_INFO" to model.mochiCloudCarUserInfo.toJson()
    }
    
    // The arguments are built with WebViewActivity.createArgs but are sent to
    // ParkingInfoWebActivity.
    val intent = Intent(requireContext(), ParkingInfoWebActivity::class.java)
      .apply { putExtras(bundle) }
    
    startActivity(intent)
    // The host is finished right after the new activity starts, so this menu is not left
    // underneath the web page.
    activity?.finish()
    
  }
  
  private fun showUTagGOMemberTermsDialog() {
    // Adding the current time to the tag gives each dialog shown a different fragment tag.
    UTagGoMemberTermsDialog(
      title = getString(R.string.auto_charging_utaggo_terms_0),
      fragment = JustSpannableFragment(uTagGoMemberTerms()),
      buttonText = getString(R.string.auto_charging_utaggo_agree),
      buttonClickCallback = {
        model.agreeUTagGoTermsUseCase()
      }
    ).show(childFragmentManager, "terms${System.currentTimeMillis()}")
  }
  
  /**
   * Joins six string resources with single newlines and adds no newline after the last one.
   */
  private fun uTagGoMemberTerms(): SpannableStringBuilder {
    val content1 = getString(R.string.auto_charging_utaggo_terms_1)
    val content2 = getString(R.string.auto_charging_utaggo_terms_2)
    val content3 = getString(R.string.auto_charging_utaggo_terms_3)
    val content4 = getString(R.string.auto_charging_utaggo_terms_4)
    val content5 = getString(R.string.auto_charging_utaggo_terms_5)
    val content6 = getString(R.string.auto_charging_utaggo_terms_6)
    
    val sb = SpannableStringBuilder()
      .append(content1).append("\n")
      .append(content2).append("\n")
      .append(content3).append("\n")
      .append(content4).append("\n")
      .append(content5).append("\n")
      .append(content6)
    return sb
  }
  
  /**
   * Unlike the AutoPass path, this sends no token and opens the plain WebViewActivity with a fixed
   * URL.
   */
  private fun toUTagGoPage() {
    val url =
      "https://parking-portal.example/parking-lot/map-parking-lots?hideComponents=true&feature=eparking&version=promo-epk"
    
    val bundle = WebViewActivity.createArgs {
      this.url = url
      this.title = getString(R.string.parking_info_title)
    }
    
    val intent = Intent(requireContext(), WebViewActivity::class.java)
      .apply { putExtras(bundle) }
    
    startActivity(intent)
    activity?.finish()
  }
  
  override fun onDestroyView() {
    super.onDestroyView()
    
    // Releases the view hierarchy while the fragment itself may stay alive. Any later use of
    // binding throws until the view is created again.
    _binding = null
  }
  
}
