/*
 * Shows a car loan bill's payment options as swipeable tabs, built from the bill passed as a
 * navigation argument. initView checks the bill's three convenience store barcodes, builds an ATM
 * transfer page, a convenience store barcode page and a postal transfer page, and keeps the titles
 * and pages it will show in two parallel lists. A ViewPager2 adapter and a TabLayoutMediator read
 * those lists by position, so both lists must have the same length and order. The binding exists
 * only between onCreateView and onDestroyView, and the view model is scoped to the activity.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.loan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPayLoanBillBinding
import com.miretia.toyota.citydriver.official.decimalFormatWithDollarSign
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.ui.car.secretary.loan.pay.AtmTransferFragment
import com.miretia.toyota.citydriver.official.ui.car.secretary.loan.pay.ConvenienceStoreFragment
import com.miretia.toyota.citydriver.official.ui.car.secretary.loan.pay.PostalTransferFragment
import timber.log.Timber

class PayLoanBillFragment : BaseFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance; it
     * is handed to BaseFragment through model.
     */
    private val carLoanViewModel: CarLoanViewModel by activityViewModels()
    override val model get() = carLoanViewModel
    private var _binding: FragmentPayLoanBillBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    private val tabLayout get() = binding.tabLayout
    private val viewpager get() = binding.viewpager
    private val args: PayLoanBillFragmentArgs by navArgs()
    /**
     * Assigned in initView before the adapter is attached; createFragment dereferences it with !!.
     */
    private var fragments: java.util.ArrayList<Fragment>? = null
    private lateinit var pageAdapter: FragmentStateAdapter
    private lateinit var title: List<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPayLoanBillBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding in onDestroyView stops the fragment holding the destroyed view
        // hierarchy.
        _binding = null
    }

    override fun initView() {
        super.initView()
        val toolbar = binding.toolbarCarSecretary

        val toolbarTitle = getString(R.string.car_loan_multiple_contributions)
        setToolbar(
            toolbar,
            toolbarTitle,
            navigationIconClickListener = {
                if (findNavController().navigateUp().not()) {
                    activity?.onBackPressed()
                }
            },
            isShowCloseButton = false
        )

        // True when any one barcode is null or empty; for example barcode2 = "" with the other two
        // set still gives true, and only two pages are shown.
        val isConvenienceStoreBarcodeFieldsEmpty: Boolean = args.bill.let { bill ->
            bill.convenienceStoreBarcode1.isNullOrEmpty() || bill.convenienceStoreBarcode2.isNullOrEmpty() || bill.convenienceStoreBarcode3.isNullOrEmpty()
        }

        val country1stTab = getString(R.string.car_loan_atm_transfer)
        with(tabLayout) {
            if (isConvenienceStoreBarcodeFieldsEmpty) {
                addTab(newTab().apply { text = country1stTab })
            } else {
                addTab(newTab().apply { text = country1stTab })
            }
        }
        val amount = args.bill.amount.decimalFormatWithDollarSign()
        val bankId = args.bill.bankId
        val bankName = args.bill.bankName
        val bankAccount = "$bankId ($bankName)"
        // 16-digit account numbers are shown in groups of four
        val bankNumber = args.bill.bankNumber.let { bankNumber ->
            when (bankNumber.length) {
                16 -> "${bankNumber.substring(0, 4)}-${bankNumber.substring(4, 8)}-${
                    bankNumber.substring(
                        8,
                        12
                    )
                }-${bankNumber.substring(12, 16)}"
                else -> bankNumber
            }
        }

        // The ATM page is created for every bill.
        val country1stFragment = AtmTransferFragment.newInstance(amount, bankAccount, bankNumber)

        val country2ndTab = getString(R.string.car_loan_super_business_barcode_payment)
        with(tabLayout) {
            if (isConvenienceStoreBarcodeFieldsEmpty) {
            } else {
                addTab(newTab().apply { text = country2ndTab })
            }
        }
        // Null barcodes become empty strings; the page is built in both cases but is only used
        // when all three barcodes are present.
        val barcode1 = args.bill.convenienceStoreBarcode1 ?: ""
        val barcode2 = args.bill.convenienceStoreBarcode2 ?: ""
        val barcode3 = args.bill.convenienceStoreBarcode3 ?: ""
        val country2ndFragment =
            ConvenienceStoreFragment.newInstance(barcode1, barcode2, barcode3)

        val country3rdTab = getString(R.string.car_loan_postal_transfer)
        with(tabLayout) {
            if (isConvenienceStoreBarcodeFieldsEmpty) {
                addTab(newTab().apply { text = country3rdTab })
            } else {
                addTab(newTab().apply { text = country3rdTab })
            }
        }
        // A null postal amount becomes 0 before formatting, and null accounts become empty
        // strings.
        val postalPaymentAmount = args.bill.postalPaymentAmount?.toInt() ?: 0
        val postalReceivingAccount = args.bill.postalReceivingAccount ?: ""
        val postalPaymentAccount = args.bill.postalPaymentAccount ?: ""
        val country3rdFragment = PostalTransferFragment.newInstance(
            postalPaymentAmount.decimalFormatWithDollarSign(),
            postalReceivingAccount,
            postalPaymentAccount
        )

        // title and fragments are filled in the same order, so a tab's position maps to the page
        // shown under it.
        if (isConvenienceStoreBarcodeFieldsEmpty) {
            title = listOf(
                country1stTab,
                country3rdTab,
            )

            fragments = arrayListOf(
                country1stFragment,
                country3rdFragment,
            )
        } else {
            title = listOf(
                country1stTab,
                country2ndTab,
                country3rdTab
            )
            fragments = arrayListOf(
                country1stFragment,
                country2ndFragment,
                country3rdFragment
            )
        }
        Timber.d("tabLayout.tabCount=" + tabLayout.tabCount)
        val isDoesNotSupportConvenienceStore: Boolean = isConvenienceStoreBarcodeFieldsEmpty
        pageAdapter =
            object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                // Gives 2 pages without barcodes and 3 with them, matching fragments.
                override fun getItemCount(): Int = title.size
                override fun createFragment(position: Int): Fragment {
                    // Positions outside the list's range for the current case throw before
                    // fragments is indexed.
                    if (isDoesNotSupportConvenienceStore) {
                        when (position) {
                            0, 1 -> {
                                //NOP
                            }
                            else -> {
                                throw RuntimeException("Unexpected position:$position")
                            }
                        }
                    } else {
                        when (position) {
                            0, 1, 2 -> {
                                //NOP
                            }
                            else -> {
                                throw RuntimeException("Unexpected position:$position")
                            }
                        }
                    }
                    // Returns the page already built in initView rather than a new instance.
                    return fragments!![position]
                }
            }
        viewpager.adapter = pageAdapter
        // attach fills the TabLayout from the adapter's page count and takes each tab's label from
        // title at the same position.
        TabLayoutMediator(
            tabLayout, viewpager
        ) { tab, position -> tab.text = title[position] }.attach()
    }
}
