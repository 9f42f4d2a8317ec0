/*
 * Runs the credit-card step of the charging-opening flow, showing either the user's payment card
 * or a prompt to add one. The card comes from the activity-scoped ChargingOpeningViewModel:
 * onResume asks for the card list, and the paymentCard observer fills the adapter, swaps layouts
 * and rebuilds the next button. With a card, the button logs an analytics event and moves to the
 * invoice step with the car plates, the card and the point-discount choice. Without one, the
 * button first asks the model whether a payment password exists, and hasWalletPwdEvent then opens
 * card management or shows a hint dialog.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.showIf
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEventObserver
import com.miretia.toyota.citydriver.official.chargingStation.opening.adapter.CardAdapter
import com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel.ChargingOpeningViewModel
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingOpeningCreditCardBinding
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.ui.component.dialog.SingleButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment

class ChargingOpeningCreditCardFragment : BaseFragment() {
    /**
     * Set only between onCreateView and onDestroyView, so every use goes through a safe call and
     * does nothing once the view is gone.
     */
    private var binding: FragmentChargingOpeningCreditCardBinding? = null
    private var cardAdapter: CardAdapter? = null
    private var cardArgument: ChargingOpeningCreditCardArgument? = null

    /**
     * Scoped to the activity, so this fragment shares one model instance with the other fragments
     * of the same activity.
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentChargingOpeningCreditCardBinding.inflate(inflater).apply {
            binding = this
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initView() {
        super.initView()
        cardArgument = arguments?.getParcelable("CHARGING_OPENING_CREDIT_CARD_BUNDLE_KEY")
        setupBarLayout()
        cardAdapter = CardAdapter()
        binding?.cardValidLayout?.apply {
            cardRecyclerview.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // Turns off nested scrolling, so the list does not scroll on its own inside a
                // scrolling parent.
                isNestedScrollingEnabled = false
                adapter = this@ChargingOpeningCreditCardFragment.cardAdapter
            }
            changeDefaultCardBtnLayout.setOnClick { toManagePaymentCard() }
        }
    }

    override fun initObserves() {
        super.initObserves()

        model.apply {
            // Answers checkHasSetPwd, which the next button calls only when there is no card. True
            // opens card management, and false shows the password hint dialog instead.
            hasWalletPwdEvent.observe(viewLifecycleOwner, ConsumableEventObserver { hasPwd ->
                if (hasPwd) {
                    toManagePaymentCard()
                    return@ConsumableEventObserver
                }
                showPaymentPasswordHintDialog()
            })

            // A null card switches to the invalid layout. Any other value replaces the adapter's
            // card and switches to the valid layout.
            paymentCard.observe(viewLifecycleOwner) {
                if (it != null) {
                    cardAdapter?.updateCard(it)
                    updateNextBtnStatus(true)
                } else {
                    updateNextBtnStatus(false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume, so a card added while this fragment was in the background
        // shows up on return.
        model.fetchCardList()
    }

    private fun setupBarLayout() {
        binding?.apply {
            stepBar.showSteps(3, 1, getString(R.string.charging_opening_step3))
            // The navigation icon steps back one screen, while the close button finishes the whole
            // activity.
            setToolbar(toolbarLayout, getString(R.string.charging_opening_title),
                navigationIconClickListener = { navigateUp() },
                btnCloseClickListener = { activity?.finish() })
        }
    }

    /**
     * Sets a new click listener each time the card state changes, so the button always acts on the
     * latest hasValidCard value.
     */
    private fun updateNextBtnStatus(hasValidCard: Boolean) {
        binding?.apply {
            cardValidLayout.root.showIf(hasValidCard)
            cardInvalidLayout.root.showIf(!hasValidCard)
            nextBtnLayout.nextBtn.apply {
                text = if (hasValidCard) {
                    getString(R.string.charging_common_next_step)
                } else {
                    getString(R.string.charging_opening_add_credit_card)
                }
                setOnClick {
                    if (hasValidCard) {
                        MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ChargingStation.Charging_ApplyStepTwo_Btn.toString())
                        toNextStep()
                    } else {
                        // Without a card, adding one requires a payment password first
                        model.checkHasSetPwd()
                    }
                }
            }
        }
    }

    private fun showPaymentPasswordHintDialog() {
        SingleButtonDialog(
            title = getString(R.string.charging_opening_no_payment_password_dialog_title),
            fragment = JustTextFragment(getString(R.string.charging_opening_no_payment_password_dialog_content)),
            buttonText = getString(R.string.charging_common_confirm),
            buttonClickCallback = { it?.dismiss() }
        ).show(childFragmentManager, DIALOG_TAG_PAYMENT_PASSWORD_NOT_CONFIG_YET)
    }

    /**
     * Does nothing and returns null if the host activity is not a ChargingOpeningActivity.
     */
    private fun toManagePaymentCard() = (requireActivity() as? ChargingOpeningActivity)?.toManageCardActivity()

    /**
     * Navigates only when both the current card and the checkbox are non-null. The !! below holds
     * because takeIf has already checked the checkbox. For example, a null card means no
     * navigation.
     */
    private fun toNextStep() {
        val card = model.paymentCard.value
        val drawPointCheckBox = binding?.cardValidLayout?.discountWithPointCheckbox

        card.takeIf { drawPointCheckBox != null }?.let {
            redirect(
                R.id.action_charging_opening_credit_card_fragment_to_charging_opening_invoice_fragment,
                ChargingOpeningInvoiceArgument(
                    (activity as ChargingOpeningActivity).getCarPlateList(),
                    it,
                    drawPointCheckBox!!.isChecked
                ).toBundle()
            )
        }
    }

    companion object {
        /**
         * Tag used when showing the payment password hint dialog in childFragmentManager.
         */
        const val DIALOG_TAG_PAYMENT_PASSWORD_NOT_CONFIG_YET = "dialog_tag_payment_password_not_config_yet"
    }
}
