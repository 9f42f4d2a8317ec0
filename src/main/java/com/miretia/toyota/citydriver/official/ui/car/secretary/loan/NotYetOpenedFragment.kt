/*
 * Builds the customer-service screen for a service the user has not yet opened, with one button.
 * The button logs the loan-apply analytics event and highlights in red, without underline, the
 * last 13 characters of the customer-service number string. It then opens the dial-confirmation
 * dialog with the digits taken from that tail.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.loan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.createCustomSpannableString
import com.miretia.toyota.citydriver.official.showDialCheckDialog
import com.miretia.toyota.citydriver.official.databinding.FragmentNotYetOpenedBinding

/**
 * 尚未開通的客服引導頁
 */
class NotYetOpenedFragment : Fragment() {

    private var _binding: FragmentNotYetOpenedBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotYetOpenedBinding.inflate(layoutInflater)

        binding.btnBid.setOnClickListener {
            // Firebase Event Tracker
            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.CarManager.Loan_Apply_Btn.toString())

            // This is the same resource that btnCall on the data-error screen uses. It must be at
            // least 13 characters long for the substring and span offsets to be valid.
            val dial = getString(R.string.car_loan_customer_service_number)
            // Highlight the trailing 13 characters (the phone number)
            val spannable = createCustomSpannableString(
                dial,
                dial.length - 13,
                dial.length,
                { ds ->
                    ds.isUnderlineText = false
                    ds.color = resources.getColor(R.color.red_normal, null)
                }
            )
            // filter keeps only digit characters, so separators and brackets in the tail are
            // dropped before dialling.
            showDialCheckDialog(
                spannable,
                dial.substring(dial.length - 13).filter { it.isDigit() },
                "dialog_tag_dial_check"
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because the fragment can outlive its view.
        _binding = null
    }
}
