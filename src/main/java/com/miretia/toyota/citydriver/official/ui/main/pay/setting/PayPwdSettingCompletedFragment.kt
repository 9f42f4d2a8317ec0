/*
 * Shows the confirmation screen after a payment password is set, sharing the activity-scoped
 * password-setting view model, with one button that leads to the payment main screen.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPayPwdSettingCompletedBinding
import com.miretia.toyota.citydriver.official.setToolbar

class PayPwdSettingCompletedFragment : BaseFragment() {

    /**
     * Activity scope gives every fragment of the host activity the same view model instance.
     */
    override val model: PwdSettingPayViewModel by activityViewModels()

    private var _binding: FragmentPayPwdSettingCompletedBinding? = null
    /**
     * Throws if read before onCreateView assigns the binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPayPwdSettingCompletedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.apply {
            btnGoPaymentMain.setOnClickListener {
                goPaymentMain()
            }
            setToolbar(
                tbNavigation,
                getString(R.string.set_payment_password),
                false,
                isShowCloseButton = false
            )
        }
    }

    private fun goPaymentMain() {
        // The flag goes into this fragment's own arguments bundle, which is then passed on; if the
        // fragment has no arguments, null is passed and NO_CARD is never set.
        findNavController().navigate(
            R.id.action_payPwdSettingCompletedFragment_to_payMainFragment,
            arguments?.apply { putBoolean("NO_CARD", true) },
            navigationAnimRightSlideInToLeft
        )
    }

    /**
     * API error messages are ignored on this screen.
     */
    override fun handleApiErrorMessage(any: Any) = Unit
}
