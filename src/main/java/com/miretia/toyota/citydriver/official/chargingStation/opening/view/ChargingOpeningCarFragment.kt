/*
 * Runs the first step of the charging-opening flow, where the user either picks bound cars to
 * continue with or, when none are bound, goes to add a car. The fragment shares an activity-scoped
 * ChargingOpeningViewModel, asks it for the car list on every resume, and reacts to three LiveData
 * lists. carList decides which layout is visible and what the bottom button does. availableCarList
 * and notAvailableCarList fill two recycler adapters. initView first wires the button as the
 * add-car action, and the carList observer rewires it into the next-step action once bound cars
 * exist.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.util.toJson
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.hideIf
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.showIf
import com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel.ChargingOpeningViewModel
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCarAdapter
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCarClickListener
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.NotAvailableCarAdapter
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingOpeningCarBinding
import com.miretia.toyota.citydriver.official.setToolbar

class ChargingOpeningCarFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every fragment hosted by the same activity receives this same
     * model instance, built once by the factory from the base fragment's repositories and
     * dispatcher.
     */
    override val model: ChargingOpeningViewModel by activityViewModels {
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
     * Both adapters stay null until initView creates them, so every use goes through a safe call.
     */
    private var avCarAdapter: AvailableCarAdapter? = null
    private var notAvACarAdapter: NotAvailableCarAdapter? = null

    /**
     * Cleared in onDestroyView, so code running after the view is gone reaches null and does
     * nothing instead of touching a dead view.
     */
    private var binding: FragmentChargingOpeningCarBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChargingOpeningCarBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initView() {
        super.initView()

        setupBarLayout()

        binding?.nextBtnLayout?.nextBtn?.isEnabled = false

        // After each item click, the button's enabled state is recomputed from the adapter's
        // selection: a null or empty selection disables it.
        avCarAdapter = AvailableCarAdapter(clickListener = object : AvailableCarClickListener {
            override fun itemClicked() {
                binding?.nextBtnLayout?.nextBtn?.run {
                    isEnabled = avCarAdapter?.selected?.isNotEmpty() ?: false
                }
            }
        })

        notAvACarAdapter = NotAvailableCarAdapter(isOpening = true)

        binding?.run {
            secretaryEnableLayout.run {
                // The member id fills the title's format placeholder, with an empty string
                // substituted when the model has none.
                memberBindingTitleText.text = String.format(
                    getString(R.string.charging_opening_member_binding_title),
                    model.memberId ?: ""
                )
                availableCarRecyclerview.run {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    // Nested scrolling is switched off for both lists so they do not scroll
                    // independently inside the surrounding layout.
                    isNestedScrollingEnabled = false
                    adapter = avCarAdapter
                }
                notAvailableCarRecyclerview.run {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    isNestedScrollingEnabled = false
                    adapter = notAvACarAdapter
                }
            }
            // Default mode before any bound cars arrive: the button opens the add-car flow and is
            // enabled without needing a selection.
            nextBtnLayout.run {
                nextBtn.text = getString(R.string.charging_opening_add_car_without_underline)
                nextBtn.setOnClick {
                    toAddCarFlow()
                }
                nextBtn.isEnabled = true
            }
        }
    }

    override fun initObserves() {
        super.initObserves()

        model.carList.observe(viewLifecycleOwner) { carList ->
            binding?.run {
                // A null list and an empty list are treated alike: the disabled layout is shown
                // and the enabled layout is hidden.
                val isBindingCarEmpty = carList.isNullOrEmpty()
                secretaryDisableLayout.root.showIf(isBindingCarEmpty)
                secretaryEnableLayout.root.hideIf(isBindingCarEmpty)

                // The button is rewired only when bound cars exist; otherwise it keeps the add-car
                // handler set in initView.
                if (!carList.isNullOrEmpty()) {
                    nextBtnLayout.run {
                        nextBtn.text = getString(R.string.charging_common_next_step)
                        nextBtn.isEnabled = avCarAdapter?.selected?.isNotEmpty() ?: false
                        nextBtn.setOnClick {
                            MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ChargingStation.Charging_ApplyStepOne_Btn.toString())
                            model.updateBindingCar(avCarAdapter?.selected)

                            // Fill in each selected car's model from the matching bound car
                            val autoChargeCarList = avCarAdapter?.selected ?: emptyList()
                            autoChargeCarList.forEach { autoChargeCar ->
                                for (bindingCar in model.carList.value!!) {
                                    // Matching is by plate text, and the first bound car with an
                                    // equal plate wins because of the break. A selected car with
                                    // no match keeps whatever carModel it already had.
                                    if (autoChargeCar.carPlate == bindingCar.licensePlateNumber) {
                                        autoChargeCar.carModel = bindingCar.model
                                        break
                                    }
                                }
                            }

                            // The selected cars travel to the auto-charge step serialized as one
                            // JSON string inside the navigation arguments bundle.
                            redirect(
                                R.id.action_charging_opening_car_fragment_to_charging_opening_auto_charge_fragment,
                                ChargingOpeningAutoChargeArgument(
                                    autoChargeCarList.toJson()
                                ).toBundle()
                            )
                        }
                    }
                }
            }
        }

        model.availableCarList.observe(viewLifecycleOwner) {
            // The adapter receives a mutable copy of the list rather than the LiveData value
            // itself.
            avCarAdapter?.updateData(it!!.toMutableList())

            binding?.run {
                nextBtnLayout.nextBtn.run {
                    // New data can change the selection, so the enabled state is recomputed on
                    // every update. Without bound cars the button is the add-car action and stays
                    // clickable.
                    isEnabled = if (model.carList.value.isNullOrEmpty()) true
                    else avCarAdapter?.selected?.isNotEmpty() ?: false
                }
            }
        }
        model.notAvailableCarList.observe(viewLifecycleOwner) {
            // The not-available list is display-only here; it plays no part in enabling the
            // button.
            notAvACarAdapter?.updateData(it!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // The car list is re-requested each time the fragment resumes, not only on first creation,
        // so the observers above can run again with fresh data.
        model.fetchCarList()
    }

    private fun setupBarLayout(){
        binding?.apply {
            // The step bar shows this screen as step 1 of 5.
            stepBar.showSteps(5, 1, getString(R.string.charging_opening_step1))
            setToolbar(
                toolbarLayout,
                getString(R.string.charging_opening_title),
                navigationIconClickListener = { navigateUp() },
                isShowCloseButton = false
            )
        }
    }

    /**
     * A safe cast: if the host activity is not a ChargingOpeningActivity, the click does nothing.
     */
    private fun toAddCarFlow() {
        (requireActivity() as? ChargingOpeningActivity)?.toAddCarActivity()
    }
}
