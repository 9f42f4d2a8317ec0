/*
 * Shows the user's charging order history with summed fee and energy totals, a period selector and
 * a custom start/end date range. Each spinner choice or completed date range calls getOrderList on
 * an activity-scoped ChargingHistoryViewModel, and the fragment observes its startDateStr,
 * endDateStr and chargingOrderList LiveData to refresh the screen. Incoming orders are filtered
 * and reordered before the adapter receives them. Adapter clicks pass the order's id, and for
 * payment screens a Gson JSON copy of the order, to the next destination in a Bundle.
 */
package com.miretia.toyota.citydriver.official.chargingStation.history.view

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.ChargingOrderDetail
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetOrderListRequest
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.addSeparator
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.getRoundingInt
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.showIf
import com.miretia.toyota.citydriver.official.chargingStation.history.adapter.ChargingHistoryAdapter
import com.miretia.toyota.citydriver.official.chargingStation.history.viewModel.ChargingHistoryViewModel
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingHistoryBinding
import com.miretia.toyota.citydriver.official.setToolbar
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class ChargingHistoryFragment : BaseFragment() {

    /**
     * Nullable because it exists only between onCreateView and onDestroyView; every later access
     * goes through binding?. so late callbacks do nothing once the view is gone.
     */
    private var binding: FragmentChargingHistoryBinding? = null

    /**
     * Scoped to the activity, so selected dates and the last loaded list outlive this fragment's
     * view and are shared with other fragments of the same activity that request this model.
     */
    override val model: ChargingHistoryViewModel by activityViewModels {
        ChargingHistoryViewModel.Factory(
            RepositoryDelegate.chargingRepository,
            DispatchersDelegate.ioDispatcher
        )
    }

    /**
     * Read lazily because resources need an attached context; the spinner's listener uses its
     * indexes and size to choose the request and to decide when the custom range layout shows.
     */
    private val searchOptions by lazy {
        resources.getStringArray(R.array.charging_history_search_options)
    }

    private var historyAdapter: ChargingHistoryAdapter? = null
    private var searchOptionsAdapter: ArrayAdapter<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChargingHistoryBinding.inflate(inflater)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initView() {
        super.initView()

        // The three callbacks all tag the destination with "HISTORY" and the order id, and differ
        // only in the navigation action and whether the full order travels along as JSON.
        historyAdapter = ChargingHistoryAdapter(object : ChargingHistoryItemClickListener {
            override fun onStatusClick(item: ChargingOrderDetail) {
                // The status screen gets only the order id, with no serialized order.
                val bundle = Bundle()
                bundle.putString("orderIdFromNotCharging", item.orderId)
                bundle.putString("fromPageEnum", "HISTORY")

                redirect(
                    R.id.action_charging_history_fragment_to_charging_status_fragment,
                    bundle
                )
            }

            override fun onPaymentClick(item: ChargingOrderDetail) {
                val bundle = Bundle()
                bundle.putString("orderIdFromNotCharging", item.orderId)
                bundle.putString("fromPageEnum", "HISTORY")
                // The order is sent as a Gson JSON string so the payment screen can rebuild it
                // without another request.
                bundle.putString("orderDetailFromHistory", Gson().toJson(item))

                redirect(
                    R.id.action_charging_history_fragment_to_charging_payment_fragment,
                    bundle
                )
            }

            override fun onResultClick(item: ChargingOrderDetail) {
                val bundle = Bundle()
                bundle.putString("orderIdFromNotCharging", item.orderId)
                bundle.putString("fromPageEnum", "HISTORY")
                bundle.putString("orderDetailFromHistory", Gson().toJson(item))

                redirect(
                    R.id.action_charging_history_fragment_to_charging_payment_result_fragment,
                    bundle
                )
            }
        })

        searchOptionsAdapter = ArrayAdapter<String>(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, searchOptions
        )

        binding?.apply {
            // toolbar
            setToolbar(
                toolbarLayout,
                title = getString(R.string.charging_history_title),
                navigationIconClickListener = { navigateUp() },
                isShowCloseButton = false
            )


            // spinner
            searchRangeOptionSpinner.adapter = searchOptionsAdapter
            // Choosing index 0 makes the listener's initial callback request predefinedDate 1, the
            // same request initObserves sends.
            searchRangeOptionSpinner.setSelection(0)
            searchRangeOptionSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    Timber.d("onItemSelected: ${searchOptions[position]}")

                    // the custom date range layout is shown only for the last option
                    binding?.searchRagneLayout?.apply {
                        // Shows the date-range layout only when the chosen position is the final
                        // entry of searchOptions, and hides it for every other choice.
                        root.showIf(position == searchOptions.size - 1)
                    }

                    // Positions 0, 1 and 2 map to predefinedDate 1, 2 and 3, and position 3 sends
                    // 0; any higher position sends nothing. A custom range with both dates set is
                    // requested separately, from the date observers, with predefinedDate 4.
                    when (position) {
                        0 -> {
                            model.getOrderList(GetOrderListRequest(predefinedDate = 1))
                        }
                        1 -> {
                            model.getOrderList(GetOrderListRequest(predefinedDate = 2))
                        }
                        2 -> {
                            model.getOrderList(GetOrderListRequest(predefinedDate = 3))
                        }
                        3 -> { // 自訂時間
                            model.getOrderList(GetOrderListRequest(predefinedDate = 0))
                        }
                        else -> {}
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

            // custom date
            searchRagneLayout.apply {
                // Each date field opens its own picker; the chosen date goes back through the view
                // model, whose LiveData then updates the text and may trigger a search.
                searchRangeStartDate.setOnClick(0L) { showStartDatePicker() }
                searchRangeEnddate.setOnClick(0L) { showEndDatePicker() }
            }

            chargingHistoryRecyclerview.apply {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                // Disabled so the list scrolls with its enclosing layout instead of on its own.
                isNestedScrollingEnabled = false
                historyAdapter?.let {
                    adapter = it
                }
            }
        }
    }

    override fun initObserves() {
        super.initObserves()

        model.let { vm ->
            vm.startDateStr.observe(viewLifecycleOwner) {
                binding?.searchRagneLayout?.apply {
                    this.searchRangeStartDate.text = it
                }

                // Returns early when either date is missing, so the !! on endDateStr below runs
                // only after that value has been checked non-blank.
                if (it.isNullOrBlank()
                    || vm.endDateStr.value.isNullOrBlank()) return@observe

                model.getOrderList(GetOrderListRequest(
                    predefinedDate = 4,
                    startDate = it.replace("/", "-"),
                    dateEnd = vm.endDateStr.value!!.replace("/", "-")
                ))
            }

            vm.endDateStr.observe(viewLifecycleOwner) {
                binding?.searchRagneLayout?.apply {
                    this.searchRangeEnddate.text = it
                }

                // Mirrors the start-date check, so whichever date is chosen second fires the
                // request.
                if (vm.startDateStr.value.isNullOrBlank()
                    || it.isNullOrBlank()
                ) return@observe

                model.getOrderList(GetOrderListRequest(
                    predefinedDate = 4,
                    startDate = vm.startDateStr.value!!.replace("/", "-"),
                    dateEnd = it.replace("/", "-")
                ))
            }

            // A null list resets both totals to "0" and shows the empty layout; a non-null list
            // always updates the totals, even when it has no orders.
            vm.chargingOrderList.observe(viewLifecycleOwner) {
                if (it != null) {
                    binding?.apply {
                        sumOfFee.text = it.totalChargingFee.toString().addSeparator()
                        sumOfChargingAmount.text = it.totalChargedKwh.getRoundingInt().addSeparator()

                        if(it.orders.isNotEmpty()) {
                            // Drops orders with status 0, then sorts the rest newest first by
                            // chargingEndTime.
                            val orderStatusGroupByNot0 = it.orders
                                .filter { it.orderStatus != 0 }
                                .sortedByDescending { it.chargingEndTime }

                            val orderStatus1and2 = mutableListOf<ChargingOrderDetail>()
                            val otherOrderStatus = mutableListOf<ChargingOrderDetail>()

                            // Splits the result into statuses 1 and 2 versus everything else,
                            // keeping the newest-first order inside each group.
                            orderStatusGroupByNot0.forEach { order ->
                                if(order.orderStatus == 1
                                    || order.orderStatus == 2) {
                                    orderStatus1and2.add(order)
                                    return@forEach
                                }
                                otherOrderStatus.add(order)
                            }

                            if(orderStatus1and2.isNotEmpty()) {
                                // sortBy is stable, so within each status the newest-first order
                                // stays. Example: statuses [2 newest, 1, 5, 2 oldest] become [1, 2
                                // newest, 2 oldest, 5].
                                orderStatus1and2.sortBy {
                                    it.orderStatus // order_created為優先
                                }
                            }

                            // The remaining statuses are placed after the 1/2 group, so active
                            // orders always lead the list.
                            orderStatus1and2.addAll(otherOrderStatus)

                            historyAdapter?.submitList(orderStatus1and2)

                            // Can still be true when orders were returned but all had status 0 and
                            // were filtered out.
                            chargingHistoryEmptyLayout.isVisible = orderStatus1and2.isEmpty()
                        } else {
                            historyAdapter?.submitList(listOf())

                            chargingHistoryEmptyLayout.isVisible = true
                        }
                    }
                } else {
                    binding?.apply {
                        sumOfFee.text = "0"
                        sumOfChargingAmount.text = "0"

                        historyAdapter?.submitList(listOf())

                        chargingHistoryEmptyLayout.isVisible = true
                    }
                }
            }
        }

        // Loads the default period right away, before the user touches the spinner.
        model.getOrderList(GetOrderListRequest(predefinedDate = 1))
    }

    private fun showStartDatePicker() {
        // Opens on the earlier of the two stored dates, so the picker never starts after the end
        // date.
        val startCalendar = if (model.startDate > model.endDate)
            model.endDate
        else
            model.startDate

        // The latest allowed start is whichever comes first, the end date or today. Example: with
        // an end date before today, that end date is the limit.
        val maxCalendar = Calendar.getInstance().let { today ->
            if (model.endDate < today) model.endDate
            else today
        }

        DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                model.updateStartDate(year, month, day)
            },
            startCalendar[Calendar.YEAR],
            startCalendar[Calendar.MONTH],
            startCalendar[Calendar.DAY_OF_MONTH]
        ).apply {
            // maxDate takes epoch milliseconds, so the Calendar is turned into a Date and then
            // into a long.
            datePicker.maxDate = maxCalendar.time.time

            show()

            // 設置顏色
            getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
            getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
        }
    }

    private fun showEndDatePicker() {
        // Opens on the stored end date, and the latest allowed choice is the current moment.
        val endCalendar = model.endDate
        val maxCalendar = Date().time

        DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                model.updateEndDate(year, month, day)
            },
            endCalendar[Calendar.YEAR],
            endCalendar[Calendar.MONTH],
            endCalendar[Calendar.DAY_OF_MONTH]
        ).apply {
            // The start date becomes the earliest allowed end only once the user has set one,
            // judged by startDateStr and not by the model's startDate Calendar.
            if (!model.startDateStr.value.isNullOrBlank()) {
                datePicker.minDate = model.startDate.time.time
            }
            datePicker.maxDate = maxCalendar

            show()
            // 設置顏色
            getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
            getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
        }
    }
}
