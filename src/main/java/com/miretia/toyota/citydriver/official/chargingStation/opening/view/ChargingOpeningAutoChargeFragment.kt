/*
 * Lets the user pick one car for auto charge from a list passed in as JSON, and shows which cars
 * can and cannot use it. initView builds both list adapters, then parses the argument, makes a
 * fresh unchecked copy of every car with the first one preselected, and hands that copy to the
 * shared view model. initObserves feeds the view model's available and not-available lists back
 * into the two adapters. The click listener keeps the chosen plate in autoChargeCarPlate, and the
 * next button forwards it with the parsed list to the credit card step.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.opening.adapter.AutoChargeCarAdapter
import com.miretia.toyota.citydriver.official.chargingStation.opening.adapter.AutoChargeCarClickListener
import com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel.ChargingOpeningViewModel
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCar
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.NotAvailableAutoChargeCarAdapter
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingOpeningAutoChargeBinding
import com.miretia.toyota.citydriver.official.setToolbar
import timber.log.Timber

class ChargingOpeningAutoChargeFragment : BaseFragment() {
    /**
     * activityViewModels scopes the instance to the host activity, so other fragments of that
     * activity share it; the factory runs only when no instance exists yet.
     */
    override val model by activityViewModels<ChargingOpeningViewModel> {
        ChargingOpeningViewModel.Factory(
            secretaryRepository,
            carAuthorizeRepository,
            paymentRepository,
            chargingRepository,
            tpiMiddleRepository,
            ioDispatcher
        )
    }

    /**
     * Set to null in onDestroyView so the fragment drops the view hierarchy, which is why every
     * use goes through ?.
     */
    private var binding: FragmentChargingOpeningAutoChargeBinding? = null

    private var autoChargeArgument: ChargingOpeningAutoChargeArgument? = null
    /**
     * Holds the list exactly as parsed and is what toNextStep forwards, while autoChargeCarList is
     * the reset copy used for display.
     */
    private var carPlateList: List<AvailableCar>? = null
    /**
     * Starts as the first car's plate and becomes null when the user unchecks a car, so the next
     * step can receive null.
     */
    private var autoChargeCarPlate: String? = null
    private var autoChargeCarAdapter: AutoChargeCarAdapter? = null
    private var notAvailableAutoChargeCarAdapter: NotAvailableAutoChargeCarAdapter? = null

    private val autoChargeCarList = arrayListOf<AvailableCar>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChargingOpeningAutoChargeBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initView() {
        super.initView()
        autoChargeCarAdapter = AutoChargeCarAdapter(arrayListOf(), object : AutoChargeCarClickListener {
            override fun itemClicked(isSelected: Boolean, carPlate: String) {
                autoChargeCarPlate = if (isSelected) carPlate else null
            }
        })
        notAvailableAutoChargeCarAdapter = NotAvailableAutoChargeCarAdapter()

        setupBarLayout()
        binding?.apply {
            availableAutoChargeCarListRecyclerview.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                isNestedScrollingEnabled = false
                adapter = autoChargeCarAdapter
            }
            notAvailableAutoChargeCarListRecyclerview.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                isNestedScrollingEnabled = false
                adapter = notAvailableAutoChargeCarAdapter
            }
            nextBtnLayout.nextBtn.apply {
                text = getString(R.string.charging_common_next_step)
                setOnClick { toNextStep() }
            }
        }

        // Without arguments nothing is parsed, carPlateList stays null and the next button does
        // nothing.
        autoChargeArgument = arguments?.getParcelable(ChargingOpeningAutoChargeArgument.BUNDLE_KEY)
        autoChargeArgument?.carPlateListStr?.let { string ->
            try {
                // The TypeToken keeps the generic element type for Gson; malformed JSON is logged
                // and mapped to null, so no list is set.
                Gson().fromJson<List<AvailableCar>>(
                    string,
                    object : TypeToken<List<AvailableCar>>() {}.type
                )
            } catch (e: Exception) {
                Timber.e("fail to parse object from string, ${e.message}")
                null
            }?.let { list ->
                carPlateList = list

                // Copy only plate and model so every car starts unchecked
                autoChargeCarList.clear()
                list.forEach {
                    autoChargeCarList.add(AvailableCar(carPlate = it.carPlate, carModel = it.carModel, isChecked = false))
                }
                // For cars [A, B] the copy becomes A checked and B unchecked, with
                // autoChargeCarPlate set to A's plate; an empty list leaves the plate null.
                if (autoChargeCarList.isNotEmpty()) {
                    autoChargeCarPlate = autoChargeCarList[0].carPlate
                    autoChargeCarList[0].isChecked = true
                }

                // Passes the unchecked copy with the first car preselected, not carPlateList.
                model.getAutoChargeInfo(autoChargeCarList)
            }
        }
    }

    override fun initObserves() {
        super.initObserves()

        // Tied to viewLifecycleOwner so updates stop when the view, and with it binding, is
        // destroyed; toMutableList gives the adapter its own copy.
        model.availableAutoChargeList.observe(viewLifecycleOwner) { list ->
            autoChargeCarAdapter?.updateData(list!!.toMutableList())
        }
        model.notAvailableAutoChargeList.observe(viewLifecycleOwner) { list ->
            notAvailableAutoChargeCarAdapter?.updateData(list!!)
        }
    }

    private fun setupBarLayout() {
        binding?.apply {
            stepBar.showSteps(5, 2, getString(R.string.charging_opening_step2))
            setToolbar(
                toolbarLayout,
                getString(R.string.charging_opening_title),
                navigationIconClickListener = { navigateUp() },
                isShowCloseButton = false
            )
        }
    }

    private fun toNextStep() {
        carPlateList?.let {
            // An empty list blocks navigation without any message to the user.
            if (it.isEmpty()) {
                return
            }
            // Sends the list as parsed together with the selected plate, which may be null if the
            // user unchecked every car.
            redirect(
                R.id.action_charging_opening_auto_charge_fragment_to_charging_opening_credit_card_fragment,
                ChargingOpeningCreditCardArgument(it, autoChargeCarPlate).toBundle()
            )
        }
    }
}
