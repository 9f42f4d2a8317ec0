/*
 * Shows the current car's part change record as a list with one row per part, where tapping a
 * row's title opens a web page about that part. Two LiveData values on the activity-scoped
 * CarSecretaryViewModel drive the screen. The car profile sets the toolbar title, which includes
 * the car number. Each change record clears the container and adds seven rows again in a fixed
 * order. The binding exists only from onCreateView to onDestroyView, and both observers are tied
 * to viewLifecycleOwner so they stop before the binding is set to null.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.part

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentCarPartChangeRecordBinding
import com.miretia.toyota.citydriver.official.databinding.ItemViewCarChangeRecordBinding
import com.miretia.toyota.citydriver.official.ui.car.secretary.CarSecretaryViewModel
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity

class CarPartChangeRecordFragment : BaseFragment() {
    private var _binding: FragmentCarPartChangeRecordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    /**
     * activityViewModels returns the instance shared by the host activity, so the current car and
     * record are whatever other screens of that activity have set.
     */
    override val model: CarSecretaryViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCarPartChangeRecordBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // may stay alive, for example on the back stack.
        _binding = null
    }

    override fun initObserves() {
        super.initObserves()
        // Observing with viewLifecycleOwner matches the binding's lifetime, so binding is never
        // touched after the view is destroyed.
        model.currentCarProfile.observe(viewLifecycleOwner) { carProfile ->
            setToolbar(
                binding.toolbarCarSecretary,
                getString(R.string.car_change_record_title, carProfile.number),
                navigationIconClickListener = {
                    if (!findNavController().navigateUp()) {
                        // navigateUp returns false when the navigation graph has no destination to
                        // go up to, so the back press is handed to the activity instead.
                        activity?.onBackPressed()
                    }
                },
                isShowCloseButton = false,
            )
        }

        // Every emission rebuilds the whole list; without clearList first, each new record would
        // add another seven rows below the old ones.
        model.currentCarChangeRecord.observe(viewLifecycleOwner) { record ->
            clearList()

            addToList(
                title = getString(R.string.car_change_record_parts_ac_filter),
                value = record.acFilter,
                cycle = getString(R.string.car_change_record_cycle_ac_filter),
                url = "https://app-cdn.example/appservice/ASS-prd/air-condition-filter/index.html"
            )

            addToList(
                title = getString(R.string.car_change_record_parts_air_filter),
                value = record.airFilter,
                cycle = getString(R.string.car_change_record_cycle_air_filter),
                url = "https://app-cdn.example/appservice/ASS-prd/air-core/index.html"
            )

            addToList(
                title = getString(R.string.car_change_record_parts_brake_fluid),
                value = record.brakeFluid,
                cycle = getString(R.string.car_change_record_cycle_brake_fluid),
                url = "https://app-cdn.example/appservice/ASS-prd/brake-fluid/index.html"
            )

            addToList(
                title = getString(R.string.car_change_record_parts_fuel_core),
                value = record.fuelCore,
                cycle = getString(R.string.car_change_record_cycle_fuel_core),
                url = "https://app-cdn.example/appservice/ASS-prd/fuel-filter/index.html"
            )

            addToList(
                title = getString(R.string.car_change_record_parts_spark_plug),
                value = record.sparkPlug,
                cycle = getString(R.string.car_change_record_cycle_spark_plug),
                url = "https://app-cdn.example/appservice/ASS-prd/spark-plug/index.html"
            )

            // Battery and tire pass isShowFirstComeFirst = false, so their rows replace the cycle
            // header text with the plain change-cycle subtitle.
            addToList(
                title = getString(R.string.car_change_record_parts_battery),
                value = record.battery,
                cycle = getString(R.string.car_change_record_cycle_battery),
                url = "https://app-cdn.example/appservice/ASS-prd/battery/index.html",
                isShowFirstComeFirst = false,
            )

            addToList(
                title = getString(R.string.car_change_record_parts_tire),
                value = record.tire,
                cycle = getString(R.string.car_change_record_cycle_tire),
                url = "https://app-cdn.example/appservice/ASS-prd/tires/index.html",
                isShowFirstComeFirst = false,
            )
        }
    }

    /**
     * The container holds only rows added by addToList, so removing every child empties the list.
     */
    private fun clearList() {
        binding.layoutItemsContainer.removeAllViews()
    }

    private fun addToList(
        title: String,
        value: String,
        cycle: String,
        url: String,
        isShowFirstComeFirst: Boolean = true,
    ) {
        // Passing the container with attachToParent false gives the row the container's layout
        // params without attaching it; addView at the end attaches it once.
        val itemBinding = ItemViewCarChangeRecordBinding.inflate(
            layoutInflater,
            binding.layoutItemsContainer,
            false
        )

        itemBinding.bind(
            title = title,
            value = value,
            cycle = cycle,
            url = url
        )

        // Parts without the "whichever comes first" rule use the plain change-cycle subtitle
        if (!isShowFirstComeFirst) {
            itemBinding.tvChangeCycle.text = getString(R.string.car_change_record_subtitle_change_cycle)
        }

        binding.layoutItemsContainer.addView(itemBinding.root)
    }

    /**
     * Fills one row's views, and the click listener captures this row's url and title, so each row
     * opens its own page.
     */
    private fun ItemViewCarChangeRecordBinding.bind(
        title: String,
        value: String,
        cycle: String,
        url: String,
    ) {
        tvTitle.text = title
        tvTitle.setOnClickListener {
            // Navigates with the action's id, handing WebViewActivity the part's page URL and
            // title through the createArgs builder.
            findNavController().navigateWithAnim(
                R.id.action_car_change_record_to_web_view_activity,
                WebViewActivity.createArgs {
                    this.url = url
                    this.title = title
                }
            )
        }
        tvLast.text = value
        tvCycle.text = cycle
    }
}
