/*
 * Shows the screen for choosing how to add a credit card, with one button for the quick flow and
 * one for the normal flow. Each button logs an analytics event, then navigates to its binding
 * screen with a right-to-left slide. When the view is created, the view model is asked to load a
 * warning text, and an observer writes it into tWarningText. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPayCardBindingBinding
import com.miretia.toyota.citydriver.official.ui.main.pay.PayCardBindingViewModel

class PayCardBindingFragment : BaseFragment() {

    private var _binding: FragmentPayCardBindingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * The factory passes paymentRepository and ioDispatcher to the view model.
     */
    override val model by viewModels<PayCardBindingViewModel> { PayCardBindingViewModel.Factory(paymentRepository, ioDispatcher) }

    /**
     * Throws ClassCastException if the fragment is hosted by any other activity.
     */
    private val mActivity: PayCardBindingActivity
        get() = requireActivity() as PayCardBindingActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentPayCardBindingBinding.inflate(layoutInflater, container, false)

        // 載入警語顯示
        model.getAddCardWarning()

        return binding.root
    }

    override fun initView() {
        super.initView()

        mActivity.setMyToolbarTitle(R.string.add_credit_card)
        binding.apply {
            btnQuickBinding.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Pay.Pay_addCTBCcard_Btn.toString())
                findNavController().navigate(
                    R.id.action_payCardBindingFragment_to_payCardBindingCTBCQuickFragment,
                    null,
                    navigationAnimRightSlideInToLeft
                )
            }
            btnNormalBinding.setOnClickListener {
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Pay.Pay_addgeneralcard_Btn.toString())
                findNavController().navigate(
                    R.id.action_payCardBindingFragment_to_payCardBindingNormalFragment,
                    null,
                    navigationAnimRightSlideInToLeft
                )
            }
        }
    }

    override fun initObserves() {
        super.initObserves()
        // Using viewLifecycleOwner stops updates once the view is destroyed, so the observer never
        // reads a null binding.
        model.addCardWarning.observe(viewLifecycleOwner) {
            binding.tWarningText.text = it
        }
    }

    override fun handleApiErrorMessage(any: Any) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed views can be garbage collected.
        _binding = null
    }
}
