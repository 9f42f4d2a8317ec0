/*
 * Shows the payment screen for a user with no bound card and routes them onward. onCreateView
 * reads an access token from the arguments, initObserves hands it to the view model and starts
 * observing ads, and onResume requests ads again. Button taps log an analytics event or ask the
 * shared MainViewModel to navigate, and one launches card binding. A successful binding result
 * replaces this fragment with the checkout fragment, while failures show a dialog. The ad observer
 * uses adBanner and adIndicatorView, which are lateinit and only set in initView, so initView must
 * run before the first ad list arrives.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.noCard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController

import com.miretia.hotaiandroidappsharelib.model.Ad
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.syncAd
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.PayMainNoCardFragmentBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.showBindCardFailedDialog
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import com.miretia.toyota.citydriver.official.ui.main.MainViewModel
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.AddCardResult
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.PayCardBindingActivity
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardCheckout.PayMainCheckoutFragment
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView

class PayMainNoCardFragment : BaseFragment() {

    private val parentViewModel: MainViewModel by activityViewModels()
    /**
     * Assigned in onCreateView. Reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: PayMainNoCardFragmentBinding
    private val binding get() = _binding
    private lateinit var adBanner: BannerViewPager<Ad>
    private lateinit var adIndicatorView: IndicatorView

    /**
     * The factory is only built the first time model is read, and it supplies the view model's
     * repository and dispatcher.
     */
    override val model: PayMainNoCardViewModel by viewModels {
        PayMainNoCardViewModelFactory(
            tpiMiddleRepository,
            ioDispatcher
        )
    }
    /**
     * Stays null when the fragment has no arguments or the arguments lack "ACCESS_TOKEN".
     */
    private var passAccessToken: String? = null
    /**
     * This is registered in a property initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires. Result codes that match no branch, such as
     * a cancel, are ignored.
     */
    private val bindCardActivityLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            // Only a success moves on to the card list. Each failure code keeps this screen and
            // picks its own message.
            AddCardResult.ADD_SUCCESS.code -> {
                showMsgSnackBar(getString(R.string.add_card_success))
                refreshToCardListPage()
            }
            AddCardResult.ADD_FAIL.code -> {
                showBindCardFailedDialog(R.string.credit_card_binding_failed)
            }
            AddCardResult.ADD_FAIL_ISSUING_BANK_ERROR.code -> {
                showBindCardFailedDialog(R.string.credit_card_binding_failed_8w1)
            }
            AddCardResult.ADD_FAIL_PHONE_ERROR.code -> {
                showBindCardFailedDialog(R.string.credit_card_binding_failed_8w2)
            }
        }
    }
    private fun getBindCardIntent() = Intent(activity, PayCardBindingActivity::class.java)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        _binding = PayMainNoCardFragmentBinding.inflate(layoutInflater, container, false)
        arguments?.let {
            passAccessToken = it.getString("ACCESS_TOKEN")

        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Ads are requested on every resume, so coming back from card binding or a web page
        // refreshes the banner.
        model.getAd()

    }

    override fun onPause() {
        super.onPause()
    }

    override fun initView() {
        super.initView()
        binding.run {
            tbPaymentMain.tvTitle.text = resources.getString(R.string.main_nav_title_pay)
            clAddCardBtnArea.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(
                    FirebaseAnalytics.EventName.Pay.Pay_NoCard_AddNewCard_Btn.toString()
                )
                bindCardActivityLauncher.launch(getBindCardIntent())
            }
            ivInvoiceCarrierBtn.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(
                    FirebaseAnalytics.EventName.Pay.Pay_invoiceshow_Btn.toString()
                )
                showVehicle()
            }
            ivPayRecordBtn.setOnClickListener {
                parentViewModel.navigateToConsumptionRecord()
            }
            ivPayCodeManageBtn.setOnClickListener {
                parentViewModel.navigateToPaymentPwdManagement()
            }
            // The banner is found by the id of the included layout's view. The generic type Ad is
            // not checked at runtime.
            adBanner = binding.root.findViewById(layoutAdBanner.ad.id)
            adIndicatorView = layoutAdBanner.indicatorView
        }

    }

    /**
     * The cast throws if the fragment is hosted by any activity other than MainActivity.
     */
    private fun showVehicle() {
        (activity as MainActivity).showMemberCodeDialog(
            isMemberQrCodeShowFirst = false,
            isNeedSwitchTab = false
        )
    }

    override fun initObserves() {
        super.initObserves()
        model.run {
            // This reads passAccessToken, so onCreateView must already have run.
            this.setAccessToken(passAccessToken)
            // Tied to the view lifecycle, so updates stop when the view is destroyed.
            adList.observe(viewLifecycleOwner) { list ->
                syncAd(list, adBanner, adIndicatorView,
                    adClick = { ad ->
                        this.adBannerRecord(ad)
                    },
                    singleLiveNavEvent = { bundle ->
                        bundle?.let {
                            activity?.findNavController(R.id.fragmentContainerView)?.let { host ->
                                host.navigateWithAnim(
                                    R.id.action_global_webViewActivity,
                                    it
                                )
                            }
                        }
                    })
            }
        }

    }

    /**
     * The token comes from the model, i.e. the value set in initObserves. The replace is not added
     * to the back stack, so Back does not return to this screen.
     */
    private fun refreshToCardListPage() {

        val payMainCheckoutFragment =
            PayMainCheckoutFragment()


        val bundle = Bundle()
        bundle.putString(
            "ACCESS_TOKEN",
            model.getAccessToken()
        )
        bundle.putBoolean("ADD_FIRST_CARD", true)
        payMainCheckoutFragment.arguments = bundle

        parentFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_main_host, payMainCheckoutFragment)
            .commit()
    }


    companion object {
        /**
         * No arguments are set here, so an instance made this way has no access token.
         */
        fun newInstance() = PayMainNoCardFragment()
    }
}
