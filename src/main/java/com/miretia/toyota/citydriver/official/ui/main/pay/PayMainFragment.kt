/*
 * Shows a payment screen that hosts one of two child fragments, chosen by the "NO_CARD" argument.
 * BaseFragment's initView flow reaches setViewByCardStatus, which picks the no-card or the
 * checkout fragment. setFragment then passes this fragment's arguments on and swaps the child into
 * the host container.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPayBinding
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardCheckout.PayMainCheckoutFragment
import com.miretia.toyota.citydriver.official.ui.main.creditCard.noCard.PayMainNoCardFragment

class PayMainFragment : BaseFragment() {

    override val model: PayViewModel by viewModels()

    /**
     * Set in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentPayBinding
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        setViewByCardStatus()
    }

    private fun setViewByCardStatus() {
        // A missing "NO_CARD" key defaults to true, so the no-card view is shown. requireArguments
        // throws if the fragment has no arguments at all.
        if (requireArguments().getBoolean("NO_CARD", true)) {
            setFragment(PayMainNoCardFragment.newInstance())
        } else {
            setFragment(PayMainCheckoutFragment())
        }
    }

    private fun setFragment(baseFragment: BaseFragment) {
        if (arguments != null) {
            // The child gets this fragment's own Bundle, so it reads the same keys, such as
            // NO_CARD.
            baseFragment.arguments = arguments
        }
        // Using replace instead of add keeps one child in the host across repeated calls.
        childFragmentManager.beginTransaction().replace(R.id.fragment_main_host, baseFragment).commit()
    }

    companion object {
        const val ACCESS_TOKEN = "ACCESS_TOKEN"
        const val FROM_PARKING_INFO_RESULT_CODE = 999
    }
}
