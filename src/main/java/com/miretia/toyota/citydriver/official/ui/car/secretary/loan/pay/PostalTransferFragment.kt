/*
 * Shows an amount and two account strings passed in through the fragment's arguments, and regroups
 * the last one for reading. newInstance stores the values in a Bundle, onCreate copies them into
 * fields, and onCreateView writes them into the inflated layout. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.loan.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPostalTransferBinding

class PostalTransferFragment : Fragment() {

    private var amount: String? = null
    private var receivingAccount: String? = null
    private var paymentAccount: String? = null

    private var _binding: FragmentPostalTransferBinding? = null
    /**
     * Throws if used while _binding is null, that is, outside the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave the fields null, and the views then show no text.
        arguments?.let {
            amount = it.getString(ARG_AMOUNT)
            receivingAccount = it.getString(ARG_RECEIVING_ACCOUNT)
            paymentAccount = it.getString(ARG_PAYMENT_ACCOUNT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPostalTransferBinding.inflate(inflater)

        // Example: a payment account "12345678901" is displayed as "1234-5678-901", because the
        // last chunk keeps whatever digits remain. A null account stays null.
        binding.apply {
            tvAmountPayable.text = amount
            tvReceivingAccount.text = receivingAccount
            // Show the account number in dash-separated groups of four
            tvPaymentAccount.text = paymentAccount?.chunked(4)?.joinToString("-")
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment may live
        // on.
        _binding = null
    }

    companion object {
        private const val ARG_AMOUNT = "amount"
        private const val ARG_RECEIVING_ACCOUNT = "receivingAccount"
        private const val ARG_PAYMENT_ACCOUNT = "paymentAccount"

        @JvmStatic
        fun newInstance(amount: String, receivingAccount: String, paymentAccount: String) =
            PostalTransferFragment().apply {
                // The framework restores these arguments when it recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_AMOUNT, amount)
                    putString(ARG_RECEIVING_ACCOUNT, receivingAccount)
                    putString(ARG_PAYMENT_ACCOUNT, paymentAccount)
                }
            }
    }
}
