/*
 * Lets the user pick the credit card for parking automatic charge, as one step of a multi-step
 * flow hosted by ParkingAutomaticChargeActivity. Each onResume asks the activity-scoped
 * CardSelectionViewModel to sync cards, and the resulting list event fills the adapter and
 * switches between the card list and an empty area. Both the set-payment button and the adapter's
 * change-default action call checkHasSetPwd, whose answer on hasWalletPwdEvent either opens card
 * management or shows a notice dialog. goToNext forwards the first stored card to the
 * invoice-setting step.
 */
package com.miretia.toyota.citydriver.official.ui.parking.autocharge

import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.createCustomSpannableString
import com.miretia.toyota.citydriver.official.databinding.FragmentParkingAutomaticChargeCreditCardSelectionBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.SingleButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustSpannableFragment

class CreditCardSelectionFragment : BaseFragment(), CreditCardListAdapter.CreditCardItemActions {
    private lateinit var binding: FragmentParkingAutomaticChargeCreditCardSelectionBinding
    /**
     * Last list received from model.list; it stays empty until the first event arrives, and
     * goToNext reads its first element.
     */
    private var cardList: List<CreditCard> = listOf()
    /**
     * Scoped to the activity, so fragments of the same activity share one instance; the factory
     * supplies paymentRepository and ioDispatcher.
     */
    override val model by activityViewModels<CardSelectionViewModel>(
        extrasProducer = null,
        factoryProducer = {
            CardSelectionViewModelFactory(paymentRepository, ioDispatcher)
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentParkingAutomaticChargeCreditCardSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()

        binding.stepBar.showSteps(4, 2, getString(R.string.card_selection))
        binding.tvDesc.text = getString(R.string.parking_automatic_charge_credite_card_setting_desc)
        // listAdapter is a property initialised when the fragment is constructed, so it already
        // exists here; it receives this fragment as its CreditCardItemActions.
        binding.listCards.adapter = listAdapter
        binding.listCards.layoutManager = LinearLayoutManager(requireContext())

        binding.btnGoPaymentMain.setOnClickListener {
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Parking.ParkingLot_SetPay_Btn.toString())
            goToPaymentSetting()
        }

        val builder = SpannableStringBuilder()
        val part1 = getString(R.string.parking_automatic_charge_have_no_credit_card_desc_1)
        val part2 = getString(R.string.parking_automatic_charge_have_no_credit_card_desc_2)
        val part3 = getString(R.string.parking_automatic_charge_have_no_credit_card_desc_3)
        val part4 = getString(R.string.parking_automatic_charge_have_no_credit_card_desc_4)
        val part5 = getString(R.string.parking_automatic_charge_have_no_credit_card_desc_5)

        // Each call appends to the same builder, and the next start is the builder's length so
        // far; with part1 of length 5 and part2 of length 3, part1 is coloured over 0..5 and part2
        // over 5..8, giving alternating black and red text.
        var spanString = spannableText(builder, part1, 0, R.color.black_normal)
        spanString = spannableText(builder, part2, spanString.toString().length, R.color.red_dark)
        spanString = spannableText(builder, part3, spanString.toString().length, R.color.black_normal)
        spanString = spannableText(builder, part4, spanString.toString().length, R.color.red_dark)
        spanString = spannableText(builder, part5, spanString.toString().length, R.color.black_normal)

        binding.tvWithoutCardDesc.setText(spanString, TextView.BufferType.SPANNABLE)

        // Requires the host to be ParkingAutomaticChargeActivity; under any other activity the
        // cast throws ClassCastException.
        val toolbar = (activity as ParkingAutomaticChargeActivity).binding.toolbar
        toolbar.toolbarTitle.text = getString(R.string.parking_automatic_charge_enable)
        toolbar.btnClose.visibility = View.VISIBLE
        toolbar.cardSetting.visibility = View.GONE
        toolbar.search.visibility = View.GONE
    }

    override fun initObserves() {
        super.initObserves()

        model.list.observe(viewLifecycleOwner, EventObserver {
            cardList = it
            // The adapter and cardList always receive the full list. For example, three cards with
            // none marked default leave the list hidden and show the empty area and the
            // set-payment button.
            val defaultCards = it.filter { card -> card.isDefault }
            listAdapter.submitList(it)

            // The card list is shown only when a default card exists; otherwise the empty area is shown
            val visible = defaultCards.isNotEmpty()
            binding.listCards.visibility = if (visible) View.VISIBLE else View.GONE
            binding.tvDesc.visibility = if (visible) View.VISIBLE else View.GONE
            binding.clEmptyArea.visibility = if (visible) View.GONE else View.VISIBLE
            binding.btnGoPaymentMain.visibility = if (visible) View.GONE else View.VISIBLE
        })

        // Carries the outcome of checkHasSetPwd, which is triggered by goToPaymentSetting.
        model.hasWalletPwdEvent.observeEvent(viewLifecycleOwner) { hasEstablishPWD ->
            if (hasEstablishPWD) {
                // FROM_PARKING_INFO is set to true in a new bundle for the card management
                // destination.
                findNavController().navigate(R.id.action_parkingAutomaticChargeCreditCadSelectionFragment_to_payCreditCardManagementActivity,
                    Bundle().apply { putBoolean(FROM_PARKING_INFO, true) })
            } else {
                showPaymentPWNoSettingDialog()
            }
        }
    }

    /**
     * Uses the same password check as the set-payment button but sends no analytics event.
     */
    override val changeDefaultCardAction: View.OnClickListener = View.OnClickListener {
        goToPaymentSetting()
    }

    /**
     * Appends text to builder, coloured colorRes from start to its end, and hands builder back.
     */
    private fun spannableText(builder: SpannableStringBuilder, text: String, start: Int, colorRes: Int): SpannableStringBuilder {
        builder.append(text)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from joining this span, so each part
        // keeps only its own colour.
        builder.setSpan(ForegroundColorSpan(requireContext().getColor(colorRes)), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    private fun goToPaymentSetting() {
        // The result arrives through hasWalletPwdEvent, not as a return value.
        model.checkHasSetPwd()
    }

    /**
     * cardList.first() throws NoSuchElementException if no list has arrived yet or the list is
     * empty.
     */
    override val goToNext: View.OnClickListener = View.OnClickListener {
        MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Parking.ParkingLot_SelectCard_Btn.toString())

        findNavController().navigate(R.id.action_parkingAutomaticChargeCreditCadSelectionFragment_to_parkingAutomaticChargeInvoiceSettingFragment,
            arguments?.apply {
                putString("CARD", cardList.first().cardNo)
                putString("CARD_ID", cardList.first().id.toString())
            })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list refreshes after returning from card management.
        model.syncCards()
    }

    private fun showPaymentPWNoSettingDialog(){
        // Each part is coloured over its own full range, 0 to its length, before it is appended.
        // Spans therefore stay per-part without the running offsets that spannableText needs,
        // giving the same black/red alternation as the empty-area text.
        val spanString = SpannableStringBuilder()
        spanString.append(
            createCustomSpannableString(getString(R.string.parking_info_payment_pw_not_setting_notice_part_1), 0,getString(R.string.parking_info_payment_pw_not_setting_notice_part_1).length,
                { ds -> ds.color = resources.getColor(R.color.black_normal, null)})
        )
        spanString.append(
            createCustomSpannableString(getString(R.string.parking_info_payment_pw_not_setting_notice_part_2), 0,getString(R.string.parking_info_payment_pw_not_setting_notice_part_2).length,
                { ds -> ds.color = resources.getColor(R.color.red_dark, null)})
        )
        spanString.append(
            createCustomSpannableString(getString(R.string.parking_info_payment_pw_not_setting_notice_part_3), 0,getString(R.string.parking_info_payment_pw_not_setting_notice_part_3).length,
                { ds -> ds.color = resources.getColor(R.color.black_normal, null)})
        )
        spanString.append(
            createCustomSpannableString(getString(R.string.parking_info_payment_pw_not_setting_notice_part_4), 0,getString(R.string.parking_info_payment_pw_not_setting_notice_part_4).length,
                { ds -> ds.color = resources.getColor(R.color.red_dark, null)})
        )
        spanString.append(
            createCustomSpannableString(getString(R.string.parking_info_payment_pw_not_setting_notice_part_5), 0,getString(R.string.parking_info_payment_pw_not_setting_notice_part_5).length,
                { ds -> ds.color = resources.getColor(R.color.black_normal, null)})
        )

        // The tag identifies this dialog within childFragmentManager.
        SingleButtonDialog(
            title = getString(R.string.payment_pw_not_setting),
            fragment = JustSpannableFragment(spanString),
            buttonText = getString(R.string.confirm),
        ).show(childFragmentManager, DIALOG_TAG_PAYMENT_PW_NOT_SETTING_NOTICE)
    }

    private val listAdapter = CreditCardListAdapter(this)
    
    override fun goToAddFavoriteCar() {}

    companion object{
        /**
         * Bundle key passed as true when navigating to card management from this screen.
         */
        const val FROM_PARKING_INFO = "FROM_PARKING_INFO"
        const val DIALOG_TAG_PAYMENT_PW_NOT_SETTING_NOTICE = "DIALOG_TAG_PAYMENT_PW_NOT_SETTING_NOTICE"
    }
}
