/*
 * Shows the member "more" screen: a masked name, a masked phone number and a gender avatar read
 * from the shared preference store, plus a list of entries. Each entry asks the activity-scoped
 * MainViewModel to navigate, opens an external page in a browser, or asks this fragment's
 * MoreViewModel for a token or redirect URI. Those requests come back as events observed against
 * the view lifecycle in initObserves, and each event opens a page, moves to the terms screen, or
 * runs logout(). The binding is valid only between onCreateView and onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.main.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.model.AllTerms
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.Gender
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.InputMask
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMoreBinding
import com.miretia.toyota.citydriver.official.goPlayStore
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.openBrowser
import com.miretia.toyota.citydriver.official.ui.UiState
import com.miretia.toyota.citydriver.official.ui.main.MainViewModel
import com.miretia.toyota.citydriver.official.ui.main.home.MemberTermsFragment
import com.miretia.toyota.citydriver.official.ui.member.login.LoginResult
import timber.log.Timber

class MoreFragment : BaseFragment() {
    /**
     * Scoped to this fragment; the factory receives the repositories and dispatcher that this
     * class reads without declaring them.
     */
    override val model: MoreViewModel by viewModels {
        MoreViewModelFactory(memberRepository, paymentRepository, oauthRepository, ioDispatcher)
    }
    /**
     * Shared with the host activity, so screen-to-screen navigation is requested from the
     * activity's model rather than done here.
     */
    private val parentModel: MainViewModel by activityViewModels()

    private var _binding: FragmentMoreBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        // Runs on every view creation, including when the fragment comes back from the back stack,
        // not only on first display.
        model.checkHasSetPwd()
        return _binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Repeats on every resume, so returning from the browser or another screen syncs the terms
        // again.
        model.syncTerms()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun initView() {
        super.initView()
        with(ApiSharedPreferenceStore.getInstance()) {
            // If userName is null, toString turns it into the text "null", and that text is what
            // gets masked; the same holds for mobile below.
            binding.tvMemberName.text = InputMask().maskNameText(userName.toString())
            binding.tvMemberPhoneNumber.text = InputMask().maskPhoneNumber(mobile.toString())
            // A missing or empty gender falls back to the male avatar
            when (Gender.valueOf(gender?.takeIf { it.isNotEmpty() } ?: Gender.Male.toString())) {
                // Gender.valueOf has already thrown IllegalArgumentException if the stored text is
                // not exactly the name of a Gender constant.
                Gender.Male -> binding.ivHead.setImageResource(R.drawable.img_man_head)
                Gender.Female -> binding.ivHead.setImageResource(R.drawable.img_women_head)
            }
        }

        binding.tvMemberProfile.setOnClickListener {
            // Only starts the request; the browser opens later, when getModifyRedirectUriResult
            // emits the URI.
            model.getModifyRedirectUri("YOUR_CLIENT_ID")
        }

        binding.layoutMiretiaGroupRelatedServices.setOnClickListener {
            parentModel.navigateToGroupApps()
        }

        binding.layoutCommonProblem.setOnClickListener {
            parentModel.navigateToMemberCommonProblem()
        }

        binding.layoutBadgeAchievement.setOnClickListener {
            // The analytics event is sent before the token request starts, so the tap is logged
            // whatever the request's outcome.
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Home.More_HTBadge_Btn.toString())
            // The token comes back through badgeTokenLiveData, whose observer puts it into the
            // badge page address.
            model.getBadgeToken()
        }

        binding.layoutCreditCardManagement.setOnClickListener {
            parentModel.navigateToCreditCardManagement()
        }

        binding.layoutPaymentPasswordManagement.setOnClickListener {
            parentModel.navigateToPaymentPwdManagement()
        }

        binding.layoutCloudInvoiceVehicleManagement.setOnClickListener {
            parentModel.navigateToBarcodeCarrier()
        }

        binding.layoutConsumptionRecord.setOnClickListener {
            parentModel.navigateToConsumptionRecord()
        }

        binding.layoutBindingTeaching.setOnClickListener {
            parentModel.navigateToBindingTeaching()
        }

        binding.layoutPayCommonProblem.setOnClickListener {
            parentModel.navigateToPayCommonProblem()
        }

        binding.layoutLoginWithPoints.setOnClickListener {
            parentModel.navigateToPointLogin()
        }

        binding.layoutPointTransfer.setOnClickListener {
            parentModel.navigateToPointTransfer()
        }

        binding.layoutPointsDiscount.setOnClickListener {
        }

        binding.layoutPointReturnHome.setOnClickListener {
            parentModel.navigateToPointReturnHome()
        }

        binding.layoutPointRecord.setOnClickListener {
            parentModel.navigateToPointRecord()
        }

        binding.layoutPointCommonProblem.setOnClickListener {
            parentModel.navigateToPointCommonProblem()
        }

        binding.layoutRedemptionPointAuthorizationBarcode.setOnClickListener {
            openBrowser(this, "https://www.member-portal.example/account/points_license")
        }

        binding.layoutContactUs.setOnClickListener {
            parentModel.navigateToContactUs()
        }

        binding.layoutAppRating.setOnClickListener {
            goPlayStore(it.context)
        }

        binding.layoutMembershipBenefitsAndTermsOfUse.setOnClickListener {
            parentModel.navigateToTerms()
        }

        binding.layoutVersionInformation.setOnClickListener {
            parentModel.navigateToVersionInfo()
        }

        binding.tvOfficialWebsite.setOnClickListener {
            openBrowser(this, "https://www.carmaker.example/")
        }

        binding.tvCertifiedUsedCar.setOnClickListener {
            openBrowser(this, "https://www.usedcars.example/")
        }

        binding.tvFacebook.setOnClickListener {
            openBrowser(this, "https://www.facebook.com/carmaker.page")
        }

        binding.tvYoutube.setOnClickListener {
            openBrowser(this, "https://www.youtube.com/c/carmakerchannel")
        }

        binding.tvInstagram.setOnClickListener {
            openBrowser(this, "https://www.instagram.com/carmaker/")
        }

        binding.btnLogout.setOnClickListener {
            // Logout runs in two steps: this call to the view model, then logoutSucceededEvent
            // triggers the fragment's own logout().
            model.logout()
        }

        binding.btnDeleteAccount.setOnClickListener {
            // Same pattern as the profile entry: the page opens only after
            // getDelAccRedirectUriResult emits.
            model.getDelAccRedirectUri("YOUR_CLIENT_ID")
        }
    }

    override fun initObserves() {
        super.initObserves()
        // The token is put into the query string exactly as received, with no URL encoding.
        model.badgeTokenLiveData.observeEvent(viewLifecycleOwner) {
            openBrowser(
                this,
                "https://awards.member-portal.example/ssoVerification?token=$it&platform=TAPP&returnUrl=profile"
            )
        }

        // Only UiState.Success leads to logout; every other state is just written to the debug
        // log.
        model.deleteAccountResult.observeEvent(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Success -> logout()
                else -> Timber.d("state -> $state")
            }
        }

        model.logoutSucceededEvent.observeEvent(viewLifecycleOwner) {
            // Deleting the account and logging out both finish in this same logout() call.
            logout()
        }

        model.hasWalletPwdEvent.observeEvent(viewLifecycleOwner) {
        }

        model.isTokenValidatedResult.observeEvent(viewLifecycleOwner) {
            // Only a LoginResult.Need result navigates, using the terms carried inside it; every
            // other result is ignored here.
            if (it is LoginResult.Need) navigateToTerms(it.allTerms)
        }

        model.getModifyRedirectUriResult.observeEvent(viewLifecycleOwner) {
            openBrowser(this, it)
        }

        model.getDelAccRedirectUriResult.observeEvent(viewLifecycleOwner) {
            openBrowser(this, it)
        }
    }

    /**
     * Turns the terms into navigation arguments with createArgs and follows the animated action
     * from this screen to the member terms destination.
     */
    fun navigateToTerms(allTerms: AllTerms) {
        val bundle = MemberTermsFragment.createArgs(allTerms)
        findNavController().navigateWithAnim(
            R.id.action_navigation_more_to_memberTermsActivity,
            bundle
        )
    }

}
