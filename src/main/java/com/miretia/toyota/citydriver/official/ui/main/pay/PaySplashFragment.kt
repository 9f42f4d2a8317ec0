/*
 * Hosts the payment flow's child navigation. On view creation it asks the view model whether a
 * wallet password is set. When that event arrives, it inflates the payment graph with a start page
 * chosen by the answer and passes this fragment's arguments to that page. A token check runs on
 * each resume and shows a return-to-login dialog when it fails. When opened from the parking
 * auto-charge settings, the host activity's toolbar is hidden.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPaySplashBinding
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.parking.autocharge.ParkingAutomaticChargeActivity

class PaySplashFragment : BaseFragment() {

    private var _binding: FragmentPaySplashBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Stays false when there are no arguments or the key is absent.
     */
    private var fromParkingSetting: Boolean = false

    /**
     * 取得 PaySplashViewModel
     *
     * - viewModels 方法自帶 PaySplashViewModelFactory
     * - PaySplashViewModelFactory 建構子需要參數 paymentRepository & memberRepository & ioDispatcher
     */
    override val model: PaySplashViewModel by viewModels {
        PaySplashViewModelFactory(paymentRepository, memberRepository, ioDispatcher)
    }

    /**
     * 取得子 NavHostFragment 的 NavController
     */
    private fun getChildNavController() = getChildNavHost().navController

    private fun getChildNavHost(): NavHostFragment {
        return childFragmentManager.findFragmentById(R.id.navHostPay) as NavHostFragment
    }

    /**
     * Inflates a fresh graph on each call, so each event can set its own start destination.
     */
    private fun newGraph() = getChildNavController().navInflater.inflate(R.navigation.payment_graph)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPaySplashBinding.inflate(layoutInflater)

        // 判斷是否來自停車自動扣款設定頁
        fromParkingSetting = arguments?.getBoolean("FROM_PARKING_SETTING", false) ?: false

        // Requires the host activity to be ParkingAutomaticChargeActivity whenever this flag is
        // true, because of the cast below.
        if (fromParkingSetting) {
            (activity as ParkingAutomaticChargeActivity).binding.toolbar.root.visibility = View.GONE
        }

        // The answer comes back through hasWalletPwdEvent, and initObserves uses it to build the
        // child graph.
        model.checkHasSetPwd()

        return _binding?.root
    }

    override fun initView() {
        super.initView()


        /**
         * 檢查 Token 是否有效
         */
        model.checkTokenResult.observeEvent(viewLifecycleOwner) { hasToken ->
            if (!hasToken) {
                showReturnLoginErrorDialog(getString(R.string.no_login))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, and the result is handled by the checkTokenResult observer in
        // initView.
        model.checkToken()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun handleApiErrorMessage(any: Any) {
        showMsgSnackBar(any.toString())
    }

    override fun initObserves() {
        super.initObserves()


        // 先確認是否有設定交易密碼(已設定，導向登入，未設定，導向設定頁面)
        model.hasWalletPwdEvent.observeEvent(viewLifecycleOwner) { isSetPwd ->
            // 紀錄是否有設定錢包密碼
            ApiSharedPreferenceStore.getInstance().isPayPwdAlreadySetting = isSetPwd

            val bundle = Bundle().apply {
                // 將傳入此頁的引數傳給子導航的起始頁
                if (arguments != null) {
                    putAll(arguments)
                }
            }

            // 未設定密碼導向設定頁面，已設定密碼導向輸入密碼頁面
            val destinationId = if (isSetPwd) R.id.payLoginFragment else R.id.payPwdSettingFragment

            val graph = newGraph().apply {
                setStartDestination(destinationId)
            }

            // 以新的起始頁設定子導航圖
            getChildNavController().setGraph(graph, bundle)
        }
    }
}
