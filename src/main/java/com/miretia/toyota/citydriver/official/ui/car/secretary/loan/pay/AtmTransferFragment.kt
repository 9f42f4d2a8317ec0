/*
 * Displays three strings passed in through the fragment's arguments, and copies the third one to
 * the clipboard when its text view is tapped. newInstance packs the values into a Bundle, onCreate
 * reads them back into fields, and onCreateView writes those fields into the inflated views. The
 * binding exists only between onCreateView and onDestroyView, so the tap handler and the copy
 * helper work only while the view is alive.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.loan.pay

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.miretia.toyota.citydriver.official.databinding.FragmentAtmTransferBinding

class AtmTransferFragment : Fragment() {
    private var amount: String? = null
    private var code: String? = null
    private var account: String? = null

    private var _binding: FragmentAtmTransferBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments all three fields stay null and the views show no text.
        arguments?.let {
            amount = it.getString(ARG_AMOUNT)
            code = it.getString(ARG_CODE)
            account = it.getString(ARG_ACCOUNT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAtmTransferBinding.inflate(inflater)

        binding.apply {
            tvAmountPayable.text = amount
            tvBankId.text = code
            tvPaymentAccount.text = account

            tvPaymentAccount.setOnClickListener {
                // Copies the text the view currently shows, which is the account value set when
                // the view was created.
                copyToClipboard(binding.root.context, (it as TextView).text.toString())
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be released while the fragment instance
        // itself may live on.
        _binding = null
    }

    private fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        // The confirmation is anchored to the binding's root, so this helper needs the binding
        // still set.
        Snackbar.make(binding.root, "已複製", Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        private const val ARG_AMOUNT = "amount"
        private const val ARG_CODE = "code"
        private const val ARG_ACCOUNT = "account"

        @JvmStatic
        fun newInstance(amount: String, code: String, account: String) =
            AtmTransferFragment().apply {
                // The framework restores arguments when it recreates the fragment, which does not
                // happen with constructor parameters.
                arguments = Bundle().apply {
                    putString(ARG_AMOUNT, amount)
                    putString(ARG_CODE, code)
                    putString(ARG_ACCOUNT, account)
                }
            }
    }
}
