/*
 * Lets the user pick which of their cars are enabled for charging, showing available and
 * not-available cars in two lists and saving the choice after a confirmation dialog. Data comes
 * from an activity-scoped view model: fetchCarList on every resume refreshes LiveData, and the
 * observers push it into the two adapters and switch between the empty and non-empty layouts. The
 * save button builds dialog text from the available adapter's selected and deleted lists.
 * Confirming copies car models into the selected entries, then calls updateBindingCar, whose
 * success event sets RESULT_OK and leaves the screen.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.emptyString
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEventObserver
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCar
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCarAdapter
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.NotAvailableCarAdapter
import com.miretia.toyota.citydriver.official.chargingStation.setting.viewModel.ChargingCarSettingViewModel
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingCarSettingBinding
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import com.miretia.toyota.citydriver.official.base.BaseFragment

class ChargingCarSettingFragment : BaseFragment() {
    private var binding: FragmentChargingCarSettingBinding? = null
    private var avCarAdapter: AvailableCarAdapter? = null
    private var notAvACarAdapter: NotAvailableCarAdapter? = null

    /**
     * Scoped to the host activity, so this model and its LiveData outlive the fragment's view and
     * are shared with anything else using the same activity scope.
     */
    override val model: ChargingCarSettingViewModel by activityViewModels {
        ChargingCarSettingViewModel.Factory(
            carAuthorizeRepository,
            chargingRepository,
            ioDispatcher,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChargingCarSettingBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the destroyed view tree; every later access goes through
        // binding?., so late callbacks touch nothing.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Fetching on every resume, not once, refreshes the lists after returning from the add-car
        // flow.
        model.fetchCarList()
    }

    override fun initView() {
        super.initView()

        // New adapters are made each time initView runs, and the observers read these fields at
        // callback time, so they always feed the current instances.
        avCarAdapter = AvailableCarAdapter(clickListener = null)
        notAvACarAdapter = NotAvailableCarAdapter(isOpening = false)
        binding?.apply {
            setToolbar(toolbarLayout, getString(R.string.charging_car_setting_title), isShowCloseButton = false, navigationIconClickListener = {
                navigateUp()
            })

            emptyLayout.addCarBtnLayout.nextBtn.apply {
                text = getString(R.string.charging_car_setting_add_car)
                setOnClick {
                    toAddCarFlow()
                }
            }

            availableCarRecyclerview.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Nested scrolling is turned off so the list does not run its own nested scroll
                // inside the screen's layout.
                isNestedScrollingEnabled = false
                adapter = avCarAdapter
            }

            notAvailableCarRecyclerview.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                isNestedScrollingEnabled = false
                adapter = notAvACarAdapter
            }

            addCarHintText.setOnClick {
                toAddCarFlow()
            }

            saveBtnLayout.nextBtn.apply {
                text = getString(R.string.charging_common_save_change)
                setOnClick {
                    showConfirmDialog()
                }
            }
        }
    }

    override fun initObserves() {
        super.initObserves()
        model.apply {
            availableCarList.observe(viewLifecycleOwner) {
                // The adapter gets a mutable copy, so its edits never touch the list held in the
                // LiveData.
                avCarAdapter?.updateData(it.toMutableList())
                // The label shows only when there is at least one available car; the recycler
                // itself stays visible even when empty.
                binding?.availableCarLabel?.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            }
            notAvailableCarList.observe(viewLifecycleOwner) {
                if (it.isEmpty()) {
                    binding?.notAvailableCarLabel?.visibility = View.GONE
                    binding?.notAvailableCarRecyclerview?.visibility = View.GONE
                } else {
                    binding?.notAvailableCarLabel?.visibility = View.VISIBLE
                    binding?.notAvailableCarRecyclerview?.visibility = View.VISIBLE
                }
                notAvACarAdapter?.updateData(it)
            }

            hasNoCar.observe(
                viewLifecycleOwner,
                ConsumableEventObserver {
                    // The two layouts are always set opposite to each other, so exactly one of the
                    // empty state and the car lists is shown.
                    binding?.emptyLayout?.root?.visibility = if (it) View.VISIBLE else View.GONE
                    binding?.notEmptyLayout?.visibility = if (it) View.GONE else View.VISIBLE
                },
            )

            isUpdateSuccess.observe(
                viewLifecycleOwner,
                ConsumableEventObserver {
                    if (it) {
                        // Only a true event finishes the screen; a false one leaves the user here
                        // with their edits intact.
                        activity?.setResult(Activity.RESULT_OK)
                        navigateUp()
                    }
                },
            )
        }
    }

    private fun showConfirmDialog() {
        val contentStart = getString(R.string.charging_car_setting_change_car_dialog_content_start)

        // ifEmpty turns an empty selection into null, so the single isNullOrEmpty check covers
        // both a missing adapter and nothing selected.
        val enableCarList = avCarAdapter?.selected?.ifEmpty { null }
        val enablePart = if (enableCarList.isNullOrEmpty()) {
            emptyString()
        } else {
            // For selected cars A and B, appendCarPlate gives "A、 B", which is formatted into the
            // enable sentence; with nothing deleted, disablePart stays empty.
            String.format(getString(R.string.charging_car_setting_change_car_dialog_content_enable), appendCarPlate(enableCarList))
        }

        val disableCarList = avCarAdapter?.deleted?.ifEmpty { null }
        val disablePart = if (disableCarList.isNullOrEmpty()) {
            emptyString()
        } else {
            String.format(getString(R.string.charging_car_setting_change_car_dialog_content_disable), appendCarPlate(disableCarList))
        }

        // The separator is added only when both the enable and disable parts are present, so a
        // single part never gets a stray joiner.
        val connector = if (enablePart.isNotEmpty() && disablePart.isNotEmpty()) "、" else emptyString()

        val contentEnd = getString(R.string.charging_car_setting_change_car_dialog_content_end)

        TwoButtonDialog(
            getString(R.string.charging_car_setting_change_car_dialog_title),
            fragment = JustTextFragment(
                contentStart + enablePart + connector + disablePart + contentEnd,
            ),
            rightButtonText = getString(R.string.charging_common_confirm),
            leftButtonText = getString(R.string.charging_common_cancel),
            rightButtonClickCallback = {
                it?.dismiss()

                val list = avCarAdapter?.selected

                // Fill in each selected car's model from the fetched car list by plate number
                list?.let {
                    // Matching is by plate number, and the first matching car wins because of the
                    // break; a selected car with no matching plate keeps its existing model.
                    if (it.isNotEmpty()) {
                        it.forEach { availableCar ->
                            for (car in model.carList.value!!) {
                                if (availableCar.carPlate == car.licensePlateNumber) {
                                    availableCar.carModel = car.model
                                    break
                                }
                            }
                        }
                    }
                }
                model.updateBindingCar(list ?: listOf())
            },
        ).run {
            // The dialog is shown through the child fragment manager under a fixed tag, so it is
            // tied to this fragment's lifecycle.
            show(this@ChargingCarSettingFragment.childFragmentManager, DIALOG_TAG_SAVE_CHANGE)
        }
    }

    /**
     * Joins plates in list order, with "、 " between them and nothing before the first, so [A, B,
     * C] gives "A、 B、 C" and an empty list gives an empty string.
     */
    private fun appendCarPlate(carList: List<AvailableCar>): String {
        var carPlateList = emptyString()
        carList.forEachIndexed { index, s ->
            val dot = if (index == 0) {
                emptyString()
            } else {
                "、 "
            }
            carPlateList += dot + s.carPlate
        }

        return carPlateList
    }

    private fun toAddCarFlow() {
        // The cast is safe, so if the fragment is hosted by any other activity the add-car click
        // does nothing.
        val activity = requireActivity() as? ChargingCarSettingActivity
        activity?.toAddCarActivity()
    }

    companion object {
        const val DIALOG_TAG_SAVE_CHANGE = "dialog_tag_save_change"
    }
}
