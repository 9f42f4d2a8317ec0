/*
 * Shows the car loan screen by filling a toolbar and swapping a child fragment into a container
 * based on the loan state in the shared CarSecretaryViewModel. The toolbar title is built from the
 * current car profile's number. For the authorized state it also asks CarLoanViewModel for details
 * of the car passed in the navigation arguments.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.loan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.miretia.hotaiandroidappsharelib.model.LoanState
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentCarLoanBinding
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.ui.car.secretary.CarSecretaryViewModel

class CarLoanFragment : BaseFragment() {

    companion object {
        const val LOAN_APPLICATION_NUMBER = "0800000000"
        const val CUSTOMER_SERVICE_NUMBER = "0212345678"
        const val DIALOG_TAG_DIAL_CHECK = "dialog_tag_dial_check"
    }

    private val args: CarLoanFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so this instance outlives the fragment's view and is built by the
     * factory from the repository and dispatcher.
     */
    override val model: CarLoanViewModel by activityViewModels {
        CarLoanViewModel.Factory(secretaryRepository, ioDispatcher)
    }

    private val parentModel: CarSecretaryViewModel by activityViewModels()

    private var _binding: FragmentCarLoanBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCarLoanBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone.
        _binding = null
    }

    override fun initObserves() {
        super.initObserves()

        parentModel.currentCarProfile.observe(viewLifecycleOwner, {
            setToolbar(
                binding.toolbarCarSecretary,
                title = getString(
                    R.string.car_loan_title,
                    it.number
                ), navigationIconClickListener = {
                    if (!findNavController().navigateUp()) {
                        // Runs only when the nav controller has nothing to pop.
                        activity?.onBackPressed()
                    }
                }, isShowCloseButton = false)
        })

        parentModel.loanState.observe(viewLifecycleOwner, {
            val fragment = when (it) {
                LoanState.AUTHORIZED -> {
                    // Starts the details request for this car before the pending payment screen is
                    // attached.
                    model.getDetails(args.car)
                    PendingPaymentFragment()
                }
                LoanState.CONFIDENTIAL -> NotYetOpenedFragment()
                LoanState.IN_PROGRESS -> CaseIncomingFragment()
                LoanState.OTHER -> NotFoundDataFragment()
                else -> null
            } ?: return@observe
            // replace removes any earlier child, so repeated state changes do not stack fragments.
            childFragmentManager.beginTransaction().replace(binding.container.id, fragment)
                .commit()
        })
    }
}
