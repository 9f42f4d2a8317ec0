/*
 * Shows a car loan's pending and paid installment bills in two lists, fed by the CarLoanViewModel
 * that is shared across the host activity. onCreateView inflates the binding, wires the
 * customer-service call button and attaches an adapter and layout manager to each list.
 * onViewCreated then observes the model's data, switches which total label is visible and submits
 * the wrapped bill lists. Tapping a pending bill's pay button does not navigate directly: it calls
 * model.navigateToPay, and the fragment's observer of navigateToPayAction performs the navigation.
 * The binding is only usable between onCreateView and onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.loan

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.model.LoanBill
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.createCustomSpannableString
import com.miretia.toyota.citydriver.official.databinding.FragmentPendingPaymentBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewBillPaidBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewLineBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewPendingBillBinding
import com.miretia.toyota.citydriver.official.decimalFormatWithDollarSign
import com.miretia.toyota.citydriver.official.showDialCheckDialog
import com.miretia.toyota.citydriver.official.ui.list.BaseItemListAdapter
import com.miretia.toyota.citydriver.official.ui.list.BaseItemViewHolder
import com.miretia.toyota.citydriver.official.ui.list.ItemClickCallback

class PendingPaymentFragment : Fragment() {
    private var _binding: FragmentPendingPaymentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * activityViewModels returns the instance owned by the host activity, so other fragments in
     * the same activity see the same loan data and navigation events.
     */
    internal val model: CarLoanViewModel by activityViewModels()

    private val pendingBillListAdapter =
        object : BaseItemListAdapter<LoanBillItem>() {
            override fun createViewHolder(
                viewType: Int,
                parent: ViewGroup,
                layoutInflater: LayoutInflater,
            ): BaseItemViewHolder<LoanBillItem> {
                return PendingBillViewHolder(
                    ItemViewPendingBillBinding.inflate(layoutInflater, parent, false),
                    object : ItemClickCallback<LoanBill> {
                        // Only hands the bill to the model; the navigation happens later in the
                        // navigateToPayAction observer. The position argument is ignored here.
                        override fun onClick(item: LoanBill, position: Int) = model.navigateToPay(item)
                    }
                )
            }
        }

    private val billPaidListAdapter =
        object : BaseItemListAdapter<BillPaidItem>() {
            override fun createViewHolder(
                viewType: Int,
                parent: ViewGroup,
                layoutInflater: LayoutInflater
            ): BaseItemViewHolder<BillPaidItem> {
                return BillPaidViewHolder(ItemViewBillPaidBinding.inflate(layoutInflater, parent, false))
            }
        }

    /**
     * Paid rows are display only, so unlike the pending holder this one takes no click callback.
     */
    class BillPaidViewHolder(private val binding: ItemViewBillPaidBinding): BaseItemViewHolder<BillPaidItem>(binding.root) {
        override fun bind(item: BillPaidItem) {
            with(item.data) {
                with(binding) {
                    tvNumberOfPeriods.text = root.context.getString(
                        R.string.car_loan_period,
                        numberOfInstallments
                    )
                    tvArDate.text = date
                    tvArAmount.text = amount.decimalFormatWithDollarSign()
                }
            }
        }
    }

    class PendingBillViewHolder(
        private val binding: ItemViewPendingBillBinding,
        private val itemClickCallback: ItemClickCallback<LoanBill>
    ): BaseItemViewHolder<LoanBillItem>(binding.root) {
        override fun bind(item: LoanBillItem) {
            with(item.data) {
                binding.apply {
                    tvNumberOfPeriods.text = root.context.getString(
                        R.string.car_loan_period,
                        numberOfInstallments
                    )
                    tvArDate.text = date
                    tvArAmount.text = amount.decimalFormatWithDollarSign()
                    binding.btnBid.setOnClickListener {
                        // this@with is item.data, so the callback receives the raw LoanBill rather
                        // than its LoanBillItem wrapper, which is the type navigateToPay takes.
                        itemClickCallback.onClick(this@with, adapterPosition)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPendingPaymentBinding.inflate(layoutInflater)

        with(binding) {
            btnCall.setOnClickListener {
                val customerServicePhoneNumber = getString(R.string.car_loan_customer_service_number)
                // The spannable passed as the message has no underline and red_normal colouring
                // from length minus 13 to the end of the customer-service string, with the rest
                // left in default styling.
                this@PendingPaymentFragment.showDialCheckDialog(
                    customerServicePhoneNumber.createCustomSpannableString(
                        customerServicePhoneNumber.length - 13,
                        customerServicePhoneNumber.length,
                        { ds ->
                            ds.isUnderlineText = false
                            ds.color = resources.getColor(R.color.red_normal, null)
                        }
                    ),
                    "0212345678",
                    "dialog_tag_dial_check"
                )
            }
            rvPendingBill.adapter = pendingBillListAdapter
            rvPendingBill.layoutManager = LinearLayoutManager(requireContext())

            // Adds no offsets of its own; it uses getItemOffsets, which runs for each laid-out
            // child, to add or remove a divider view inside the row. Each row root must be a
            // ViewGroup, or the cast below throws.
            rvBillsPaid.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Append a divider line to every item except the last one
                    parent.adapter?.let { adapter ->
                        val itemView = view as ViewGroup
                        // The tag lets a row tell whether it already carries a divider, so
                        // rebinding never stacks a second line.
                        val divider = itemView.findViewWithTag<View>("bill_paid_divider")
                        // Example with three paid bills: positions 0 and 1 differ from itemCount -
                        // 1 = 2 and get a divider, while position 2 takes the else branch.
                        if (adapter.itemCount - 1 != parent.getChildAdapterPosition(view)) {
                            if (divider == null) {
                                itemView.addView(
                                    ItemViewLineBinding.inflate(
                                        layoutInflater,
                                        parent,
                                        false
                                    ).root.apply { tag = "bill_paid_divider" }
                                )
                            }
                        } else {
                            // Needed because recycled rows keep a divider added at an earlier
                            // position; a row that was position 0 and is later shown as the last
                            // item loses its line here.
                            divider?.let { itemView.removeView(it) }
                        }
                    }
                }
            })
            rvBillsPaid.layoutManager = LinearLayoutManager(requireContext())
            rvBillsPaid.adapter = billPaidListAdapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        model.data.observe(viewLifecycleOwner) {
            with(it) {
                // With no pending bills the whole pending section is hidden and the standalone
                // paid total is shown instead; otherwise the pending section, which holds its own
                // total, replaces it.
                if (pending.isEmpty()) {
                    binding.layoutPending.visibility = View.GONE
                    binding.tvPaidTotal.visibility = View.VISIBLE
                } else {
                    binding.layoutPending.visibility = View.VISIBLE
                    binding.tvPaidTotal.visibility = View.GONE
                }
                with(binding) {
                    // Both labels get the same installment count; only the one made visible above
                    // is seen.
                    tvPaidTotal.text = getString(
                        R.string.car_loan_total_loan_periods,
                        totalNumberOfInstallments
                    )
                    tvPendingTotal.text = getString(
                        R.string.car_loan_total_loan_periods,
                        totalNumberOfInstallments
                    )
                }
                // Each bill is wrapped in its list item type before submission, as the adapters
                // are typed on the wrappers, not on LoanBill.
                pendingBillListAdapter.submitList(pending.map { bill ->
                    LoanBillItem(bill)
                })

                billPaidListAdapter.submitList(paid.map { bill ->
                    BillPaidItem(bill)
                })
            }
        }

        // Receives the bill sent by navigateToPay and passes it as the argument of the generated
        // action to the pay screen.
        model.navigateToPayAction.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                CarLoanFragmentDirections.actionCarLoanToPayLoanBillFragment(
                    it
                )
            )
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive while the fragment
        // instance lives on.
        _binding = null
    }

}
