/*
 * Runs the screen that turns on biometric payment. Its toolbar's back action leaves the screen. It
 * then waits for the password validation model, which the whole activity shares, to signal
 * success. On that signal it stores the biometric flag in shared preferences, returns to the
 * previous destination and shows a confirmation snackbar. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd.bio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showFlowFinishDialog
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentSetBioMetricBinding
import com.miretia.toyota.citydriver.official.ui.main.pay.pwd.validation.PayPwdValidationViewModel

class SetBioMetricFragment : BaseFragment() {
    private var _binding: FragmentSetBioMetricBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    override val model: SetBioMetricViewModel by viewModels {
        SetBioMetricViewModel.Factory(
            paymentRepository,
            ioDispatcher
        )
    }
    /**
     * Scoped to the activity, so this is the same instance that other fragments in the activity
     * get, and it outlives this fragment's view.
     */
    private val pwdValidationViewModel by activityViewModels<PayPwdValidationViewModel> {
        PayPwdValidationViewModel.Factory(
            paymentRepository,
            ioDispatcher
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSetBioMetricBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()

        setToolbar(
            binding.tbNavigation,
            getString(R.string.using_face_id),
            navigationIconClickListener = { close() },
            isShowCloseButton = false,
            btnCloseClickListener = {
                showFlowFinishDialog(getString(R.string.set_pay_pwd)) {
                    // Passed as the dialog's callback, so closing waits on the dialog rather than
                    // happening at once.
                    close()
                }
            }
        )
    }

    override fun initObserves() {
        super.initObserves()

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is not
        // added twice when the view is recreated.
        pwdValidationViewModel.navigateToNextAction.observeEvent(viewLifecycleOwner) {
            ApiSharedPreferenceStore.getInstance().isUsingBioMetric = true
            findNavController().navigateUp()
            // 顯示開啟成功訊息
            showMsgSnackBar(getString(R.string.use_biometrics_turned_on))
        }
    }

    private fun close() {
        // popBackStack returns false when there is nothing to pop, and the activity's back
        // handling then closes the screen instead.
        if (!findNavController().popBackStack()) {
            activity?.onBackPressed()
        }
    }
}
