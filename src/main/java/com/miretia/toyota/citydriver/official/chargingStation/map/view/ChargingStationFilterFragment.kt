/*
 * Builds the charging-station filter screen from the activity-scoped view model's current
 * ChargingFilterItem, then writes a new ChargingFilterItem back when the user applies it.
 * Operators become a grid of toggles fed by the model's operators LiveData. Connector types are a
 * fixed six-entry grid. Minimum power is a 0–100 seek bar scaled by the observed maxPowerLimit.
 * Operators are kept as an exclusion list of unselected names, while connectors are kept as an
 * inclusion list of selected types. initObserves touches binding, so it must run between
 * onCreateView and onDestroyView. The apply and reset buttons both finish by calling the hosting
 * ChargingStationActivity's onBackPressed.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.activityViewModels
import kotlin.math.ceil
import androidx.recyclerview.widget.GridLayoutManager

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.ConnectorTypeEnum
import com.miretia.toyota.citydriver.official.chargingStation.map.adapter.ChargingStationFilterConnectorAdapter
import com.miretia.toyota.citydriver.official.chargingStation.map.adapter.ChargingStationFilterOperatorAdapter
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingFilterItem
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.FilterConnectorTypeData
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.FilterOperatorData
import com.miretia.toyota.citydriver.official.chargingStation.map.viewModel.ChargingStationViewModel
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingStationFilterBinding
import com.miretia.toyota.citydriver.official.getColor
import com.miretia.toyota.citydriver.official.getDrawable

class ChargingStationFilterFragment : BaseFragment() {

    private var _binding: FragmentChargingStationFilterBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The max value of seek bar.
     */
    private var seekBarMaxValue = 0

    /**
     * Shared with the hosting activity, so the filter stored in chargingFilterItem outlives this
     * fragment and is what it reads back on the next visit.
     */
    override val model: ChargingStationViewModel by activityViewModels()

    private val operatorAdapter = ChargingStationFilterOperatorAdapter()
    private val connectorAdapter = ChargingStationFilterConnectorAdapter()

    /**
     * Lists as first submitted. The select-all handler rebuilds the operator list from
     * initListOperator, not from the adapter's current state.
     */
    private val initListOperator = mutableListOf<FilterOperatorData>()
    private val initListConnector = mutableListOf<FilterConnectorTypeData>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChargingStationFilterBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun initView() {
        super.initView()
        model.setIndex(ChargingStationViewModel.CHILD_INDEX_FILTER)
    }

    override fun initObserves() {
        super.initObserves()

        (requireActivity() as ChargingStationActivity).setupTitle(getString(R.string.charging_station_filter_title))

        model.apply {

            // After an operator tap, select-all is checked only if every operator is selected.
            // return@forEach just moves on to the next item, but the result is still right because
            // the flag can only go from true to false.
            operatorAdapter.setClickListener(object : ChargingStationFilterOperatorClickListener {
                override fun onOperatorClick() {
                    var isAllSelected = true
                    operatorAdapter.list.forEach {
                        if (!it.isSelected) {
                            isAllSelected = false
                            return@forEach
                        }
                    }
                    binding.checkedOperatorAll.isChecked = isAllSelected
                }
            })

            // An empty emission is ignored and leaves the last list showing. Each operator starts
            // selected unless its name is in the saved exclusion list.
            operators.observe(viewLifecycleOwner) { operators ->
                if (operators.isNotEmpty()) {
                    initListOperator.clear()
                    operators.forEach {
                        initListOperator.add(
                            FilterOperatorData(
                                operatorName = it.operatorName,
                                isSelected = checkOperatorDefaultValue(it.operatorName)
                            )
                        )
                    }
                    operatorAdapter.submitList(initListOperator)
                }
            }

            // Maps the saved kW value onto the 0–100 bar, rounding up. For example, minPower 50
            // with max 120 gives ceil(5000/120) = ceil(41.67) = 42, which shows as 120*42/100 = 50
            // kW again. A saved value above the new max resets the bar to 0.
            maxPowerLimit.observe(viewLifecycleOwner) {
                seekBarMaxValue = it

                // The power label stays hidden until a max is known, because its text depends on
                // seekBarMaxValue.
                binding.txtPowerValue.visibility = View.VISIBLE

                if (model.chargingFilterItem.minPower > seekBarMaxValue) {
                    binding.seekbarMinPower.progress = 0
                } else {
                    // With max 0 and minPower 0 this is 0.0/0 = NaN, which toInt turns into 0.
                    binding.seekbarMinPower.progress =
                        ceil(model.chargingFilterItem.minPower * 100.0 / seekBarMaxValue).toInt()
                }

                // Progress was just set, so the label is re-centred over the moved thumb.
                setTxtPowerValuePosition()
            }

            getFilterParameter()

            initViewItem()

        }

    }

    /**
     * Connectors are appended in a fixed order and each starts checked per
     * checkConnectorDefaultValue. The rest sets the controls' initial state from the saved filter
     * and wires their listeners.
     */
    private fun initViewItem() {
        initListConnector.add(
            FilterConnectorTypeData(
                ConnectorTypeEnum.CCS1,
                checkConnectorDefaultValue(ConnectorTypeEnum.CCS1)
            )
        )
        initListConnector.add(
            FilterConnectorTypeData(
                ConnectorTypeEnum.CCS2,
                checkConnectorDefaultValue(ConnectorTypeEnum.CCS2)
            )
        )
        initListConnector.add(
            FilterConnectorTypeData(
                ConnectorTypeEnum.CHADEMO,
                checkConnectorDefaultValue(ConnectorTypeEnum.CHADEMO)
            )
        )
        initListConnector.add(
            FilterConnectorTypeData(
                ConnectorTypeEnum.TPC,
                checkConnectorDefaultValue(ConnectorTypeEnum.TPC)
            )
        )
        initListConnector.add(
            FilterConnectorTypeData(
                ConnectorTypeEnum.J1772,
                checkConnectorDefaultValue(ConnectorTypeEnum.J1772)
            )
        )
        initListConnector.add(
            FilterConnectorTypeData(
                ConnectorTypeEnum.TYPE2,
                checkConnectorDefaultValue(ConnectorTypeEnum.TYPE2)
            )
        )

        connectorAdapter.submitList(initListConnector)

        binding.apply {
            // Select-all starts checked when no operator is excluded.
            checkedOperatorAll.isChecked = model.chargingFilterItem.filteredOperatorList.isEmpty()
            // Flips the box and then resubmits every operator with that one state. Any individual
            // choices are discarded, and the names come from initListOperator.
            checkedOperatorAll.setOnClickListener{
                checkedOperatorAll.isChecked = !checkedOperatorAll.isChecked
                val temp = mutableListOf<FilterOperatorData>()
                val checked = checkedOperatorAll.isChecked
                initListOperator.forEach {
                    temp.add(
                        FilterOperatorData(
                            operatorName = it.operatorName,
                            isSelected = checked
                        )
                    )
                }
                operatorAdapter.submitList(temp)
            }

            recyclerOperator.apply {
                // Operators are laid out in two columns.
                layoutManager = GridLayoutManager(context, 2)
                adapter = operatorAdapter
            }

            seekbarMinPower.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Integer kW, truncated. For example, max 75 with progress 33 gives 2475/100 =
                    // 24 kW.
                    binding.txtPowerValue.text =
                        "${(seekBarMaxValue * progress / 100).toString()}kW"
                    setTxtPowerValuePosition()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })

            checkedDisplayOpenOnly.setOnClickListener {
                checkedDisplayOpenOnly.toggle()
            }
            // The initial state comes from the saved filter. The click listener above toggles it
            // explicitly.
            checkedDisplayOpenOnly.isChecked = model.chargingFilterItem.openingOnly

            checkedDisplaySupportAutoChargeOnly.setOnClickListener {
                checkedDisplaySupportAutoChargeOnly.toggle()
            }
            checkedDisplaySupportAutoChargeOnly.isChecked =
                model.chargingFilterItem.autoChargeOnly

            recyclerConnectorType.apply {
                // Connectors are laid out in three columns. Nested scrolling is off so the grid
                // scrolls with its parent instead of on its own.
                layoutManager = GridLayoutManager(context, 3)
                adapter = connectorAdapter
                isNestedScrollingEnabled = false
            }

            btnApplyFilter.setOnClickListener {
                setDisplayFiltered()
            }

            // Resets through the model and leaves without reading any control, so the current
            // on-screen choices are dropped.
            btnBackToDefault.setOnClickListener {
                model.setDisplayBackToDefault()
                (requireActivity() as ChargingStationActivity).onBackPressed()
            }

            // When the saved filter is already the default, reset has nothing to do and is shown
            // disabled in grey.
            if (model.chargingFilterItem.getIsDefault()) {
                btnBackToDefault.isEnabled = false
                btnBackToDefault.background = getDrawable(R.drawable.selector_btn_gray_white_radius10)
                btnBackToDefault.setTextColor(getColor(R.color.gray_normal))
            }

        }
    }

    /**
     * Thumb bounds are relative to the seek bar, so the bar's left offset is added to get the
     * thumb centre in the parent. measure(0, 0) uses UNSPECIFIED specs, so measuredWidth is the
     * text's natural width even before layout.
     */
    fun setTxtPowerValuePosition() {
        // 取得thump
        val bounds = binding.seekbarMinPower.thumb.bounds
        // 滑動後實際的x位置 = 原本左邊界 + 滑動距離 + 指針一半的寬度
        val seekPos = binding.seekbarMinPower.left + (bounds.left + bounds.right) / 2f
        binding.txtPowerValue.measure(0, 0)
        // 原本x - 僅字的一半寬度
        binding.txtPowerValue.translationX = seekPos - binding.txtPowerValue.measuredWidth / 2
    }

    /**
     * Operators left unselected are stored as exclusions, and selected connectors as inclusions.
     * Min power is recomputed from progress, so it holds the rounded value shown on the label, or
     * 0 when the max is 0.
     */
    private fun setDisplayFiltered() {
        val filteredOperatorList = arrayListOf<String>()

        operatorAdapter.list.forEach {
            if (!it.isSelected) {
                filteredOperatorList.add(it.operatorName)
            }
        }

        val filterConnectorList = arrayListOf<ConnectorTypeEnum>()

        connectorAdapter.list.forEach {
            if (it.isSelected) {
                filterConnectorList.add(it.connectorTypeEnum)
            }
        }

        model.chargingFilterItem = ChargingFilterItem(
            filteredOperatorList,
            seekBarMaxValue * binding.seekbarMinPower.progress / 100,
            binding.checkedDisplayOpenOnly.isChecked,
            binding.checkedDisplaySupportAutoChargeOnly.isChecked,
            filterConnectorList
        )

        model.setDisplayFiltered()
        (requireActivity() as ChargingStationActivity).onBackPressed()
    }

    /**
     * Returns false only when the name is on the saved exclusion list. With an empty list, every
     * operator defaults to selected.
     */
    private fun checkOperatorDefaultValue(operator: String): Boolean {
        val filteredOperatorList = model.chargingFilterItem.filteredOperatorList
        if (filteredOperatorList.isNotEmpty()) {
            filteredOperatorList.forEach {
                if (operator == it) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * A null list means no connector filter has been saved, and only CCS1 and J1772 start checked.
     * A saved empty list leaves every connector unchecked.
     */
    private fun checkConnectorDefaultValue(type: ConnectorTypeEnum): Boolean {
        val filterConnectorList = model.chargingFilterItem.filterConnectorList
        if (filterConnectorList != null) {
            if (filterConnectorList.isNotEmpty()) {
                filterConnectorList.forEach {
                    if (type == it) {
                        return true
                    }
                }
            }
            return false
        } else {
            return type == ConnectorTypeEnum.CCS1 || type == ConnectorTypeEnum.J1772
        }
    }

}
