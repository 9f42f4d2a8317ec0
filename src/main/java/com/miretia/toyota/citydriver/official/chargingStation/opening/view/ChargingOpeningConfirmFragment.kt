/*
 * Shows the last step of the charging opening flow, where the user checks the member account,
 * point-discount choice, credit card and invoice details before agreeing to the terms and
 * submitting. The details come from a parcelable argument and from a view model that is shared
 * with the host activity, so choices made on earlier steps and the terms content are visible here.
 * Submitting calls getTermsVersion with the argument. A success event shows a toast and asks the
 * host activity to route on hasECar. Account and e-mail invoice text start masked and the eye icon
 * toggles them.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.ChargingApiServiceException
import com.miretia.toyota.citydriver.official.InputMask
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.showCommonErrorDialog
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.showErrorDialog
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.textIf
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.underline
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEventObserver
import com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel.ChargingOpeningViewModel
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingOpeningConfirmBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.SingleButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import timber.log.Timber

class ChargingOpeningConfirmFragment : BaseFragment() {

    /**
     * Scoped to the activity rather than this fragment, so this screen reads the same memberId,
     * hasECar and terms content as the other steps of the flow.
     */
    override val model: ChargingOpeningViewModel by activityViewModels {
        ChargingOpeningViewModel.Factory(
            secretaryRepository,
            carAuthorizeRepository,
            paymentRepository,
            chargingRepository,
            tpiMiddleRepository,
            ioDispatcher
        )
    }

    /**
     * Only valid between onCreateView and onDestroyView; it is cleared on destroy so the fragment
     * does not keep the view tree alive, and every use checks for null.
     */
    private var binding: FragmentChargingOpeningConfirmBinding? = null
    var confirmArgument: ChargingOpeningConfirmArgument? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChargingOpeningConfirmBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initView() {
        super.initView()
        // If the argument is missing, the whole block below is skipped, so no fields are filled
        // and no listeners are attached.
        confirmArgument = arguments?.getParcelable("CHARGING_OPENING_CONFIRM_BUNDLE_KEY")

        setupBarLayout()
        // These local copies allow smart casts, because the mutable properties could change
        // between the null check and their use.
        val confirmArgument = confirmArgument
        val binding = binding
        if (confirmArgument != null && binding != null) {
            binding.imgEye.setOnClickListener {
                setDataVisible()
            }
            // Shown unmasked here, but the setDataVisible call at the end of initView immediately
            // replaces this text with the masked form.
            binding.accountText.setText(model.memberId)
            binding.discountWithMiretiaPointText.textIf(
                confirmArgument.isUsePointToPay,
                getString(R.string.charging_opening_confirm_discount_enable),
                getString(R.string.charging_opening_confirm_discount_disable)
            )
            binding.paymentCardNumber.setText(confirmArgument.creditCard.cardNo)
            binding.paymentCardBank.setText(confirmArgument.creditCard.bankName)

            binding.invoiceType.setText(confirmArgument.invoiceData.invName)
            // An invType of 3 shows the donation organisation name and any other type shows
            // invContent. For type 0, setDataVisible later swaps this text for its masked or plain
            // form.
            binding.invoiceData.textIf(
                confirmArgument.invoiceData.invType == 3,
                confirmArgument.invoiceData.donateOrgName,
                confirmArgument.invoiceData.invContent
            )

            // The checkbox is the only thing that enables the next button, which starts disabled
            // below.
            binding.termAgreeCheckbox.setOnCheckedChangeListener { _, isChecked ->
                binding.nextBtnLayout.nextBtn.isEnabled = isChecked
            }

            binding.termText.apply {
                text = getString(R.string.charging_opening_confirm_charging_term_of_service)
                underline()
            }
            binding.termText.setOnClick {
                showTermDialog(model.chargingTermContent)
            }

            binding.nextBtnLayout.nextBtn.apply {
                text = getString(R.string.charging_opening_confirm_opening)
                isEnabled = false
                // The analytics event is sent on every tap. The checkbox is checked again here, so
                // submission only happens while the terms are agreed.
                setOnClick {
                    MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ChargingStation.Charging_ApplyStepFour_Btn.toString())
                    if (binding.termAgreeCheckbox.isChecked){
                        // This passes the nullable property rather than the local copy. At this
                        // point it is the same non-null value that was read in initView.
                        model.getTermsVersion(this@ChargingOpeningConfirmFragment.confirmArgument)
                    } else {
                        Timber.w("term agree checkbox is not checked")
                    }
                }
            }
        }

        // Resetting the flag to false makes the following call take the masking branch and then
        // flip the flag to true, so the screen always opens with the data hidden.
        isVisible = false
        setDataVisible()
    }

    /**
     * Controls which branch the next setDataVisible call takes: true reveals and false masks. It
     * is flipped after every call, even when nothing could be drawn.
     */
    private var isVisible = false

    // Toggles the account and e-mail invoice data between plain and masked text.
    private fun setDataVisible() {
        val confirmArgument = confirmArgument
        val binding = binding
        if (confirmArgument != null && binding != null) {
            if (isVisible) {
                binding.imgEye.setImageDrawable(ContextCompat.getDrawable(binding.imgEye.context, R.drawable.icon_visable))
                binding.accountText.setText(model.memberId)
                if(confirmArgument.invoiceData.invType == 0){
                    binding.invoiceData.setText(confirmArgument.invoiceData.invContent)
                }
            } else {
                binding.imgEye.setImageDrawable(ContextCompat.getDrawable(binding.imgEye.context, R.drawable.icon_invisable))
                // A null memberId is masked as an empty string instead of failing.
                binding.accountText.setText(InputMask().maskPhoneNumber(model.memberId ?: ""))
                // Only invoice type 0 content is masked, and it uses the e-mail mask; other
                // invoice types are left as set in initView.
                if(confirmArgument.invoiceData.invType == 0){
                    binding.invoiceData.setText(InputMask().maskEmail(confirmArgument.invoiceData.invContent))
                }
            }
        }
        isVisible = !isVisible
    }

    override fun initObserves() {
        super.initObserves()

        with(model) {
            isOpeningSuccess().observe(
                viewLifecycleOwner,
                ConsumableEventObserver { result ->
                    if (result) {
                        context?.let {
                            Toast.makeText(it, getString(R.string.charging_opening_confirm_result_success), Toast.LENGTH_LONG)
                                .show()
                        }
                        (activity as ChargingOpeningActivity).toAutoChargeSettingOrNot(model.hasECar)

                    }
                }
            )
            // Called only after the observer above has been registered on the view lifecycle.
            getTermsContent()

        }
    }

    /**
     * Chooses a dialog by error type. E9001 shows the server's detail text, but only if that text
     * is non-empty. E9002 shows the local connection-error text. Any other type, a missing info,
     * or a plain Exception shows the common dialog. Any other kind of value is ignored.
     */
    override fun handleApiErrorMessage(any: Any) {
        if (any is ChargingApiServiceException) {
            any.info?.let {
                val detailForUser = it.detailForUser
                if (it.type == "E9001" && !detailForUser.isNullOrEmpty()) {
                    showErrorDialog(it.title, it.detailForUser ?: "") {}
                } else if (it.type == "E9002") {
                    showErrorDialog(it.title, getString(R.string.connect_error)) {}
                } else {
                    showCommonErrorDialog()
                }
            } ?: showCommonErrorDialog()
        } else {
            if (any is java.lang.Exception) {
                showCommonErrorDialog()
            }
        }
    }

    private fun setupBarLayout() {
        binding?.let {
            it.stepBar.apply {
                // The step bar receives the values 3 and 3 together with the step-five label text.
                showSteps(3, 3, getString(R.string.charging_opening_step5))
            }

            // The navigation icon goes back one step within the flow, while the close button
            // finishes the whole activity.
            setToolbar(
                it.toolbarLayout,
                title = getString(R.string.charging_opening_title),
                navigationIconClickListener = { navigateUp() },
                btnCloseClickListener = {
                    activity?.finish()
                }
            )
        }
    }

    private fun showChargingOpeningFailDialog() {
        // The single button only dismisses the dialog. The tag identifies it in the child fragment
        // manager.
        SingleButtonDialog(
            title = getString(R.string.charging_opening_confirm_fail_dialog_title),
            fragment = JustTextFragment(getString(R.string.charging_opening_confirm_fail_dialog_content)),
            buttonText = getString(R.string.charging_common_confirm),
            buttonClickCallback = { dialog ->
                dialog?.dismiss()
            }
        ).show(childFragmentManager, DIALOG_TAG_CHARGING_OPENING_FAILED)
    }

    /**
     * The text comes from the caller; the term link passes model.chargingTermContent as it stands
     * at the time of the tap.
     */
    private fun showTermDialog(content: String) {
        NoButtonDialog(
            title = getString(R.string.charging_opening_confirm_charging_term_of_service),
            fragment = JustTextFragment(content)
        ).show(childFragmentManager, DIALOG_TAG_SHOW_TERM)
    }

    companion object {
        const val DIALOG_TAG_CHARGING_OPENING_FAILED = "dialog_tag_charging_opening_failed"
        const val DIALOG_TAG_SHOW_TERM = "dialog_tag_show_term"
    }
}
