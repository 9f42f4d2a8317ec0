/*
 * Shows the details of one service point chosen on another screen of the same activity. It
 * observes itemForDetail on the activity-scoped ServicePointViewModel and, on each emission,
 * redraws the title, address, contact, open state, weekly hours and service rows. A tap on the
 * contact text starts a phone call through ServicePointActivity. The map button passes the same
 * item back to the view model. The binding exists only between onCreateView and onDestroyView.
 */
package com.miretia.toyota.citydriver.official.ui.service.point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.miretia.hotaiandroidappsharelib.model.ServicePointType
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentServicePointDetailBinding
import com.miretia.toyota.citydriver.official.databinding.ViewDayAndTimeBinding

class ServicePointDetailFragment : BaseFragment() {

    private var _binding: FragmentServicePointDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * The cast requires this fragment to be hosted by ServicePointActivity.
     */
    private val servicePointActivity get() = requireActivity() as ServicePointActivity
    /**
     * The view model is scoped to the activity, so the item stored by goToDetail on the list
     * screen is the one observed here.
     */
    override val model: ServicePointViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServicePointDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()

        // The literal 1 equals CHILD_INDEX_DETAIL and marks the detail child as the one shown.
        model.setIndex(1)

        binding.tvContact.setOnClickListener {
            val phone = binding.tvContact.text as String
            if (phone.isNotEmpty()) {
                servicePointActivity.tryMakePhoneCall(phone)
            }
        }
        binding.btnOpenMap.setOnClickListener {
            // Requires itemForDetail to already hold an item; the view model turns it into a
            // LatLng navigation event.
            model.goToGoogleMap(model.itemForDetail.value!!)
        }
    }

    override fun initObserves() {
        super.initObserves()

        model.itemForDetail.observe(viewLifecycleOwner) { item ->

            // header
            servicePointActivity.setTitle(item.data.name)

            // content
            binding.tvAddress.text = item.data.address
            binding.tvContact.text = item.data.contact

            // business
            val context = binding.root.context
            // An open point gets the blue-green badge and a blank next-open line; a closed point
            // gets the grey badge and shows openTime.
            if (item.data.isOpen) {
                binding.tvBusinessStatus.text =
                    context.getString(R.string.service_point_open_state_true)
                binding.tvBusinessStatus.setTextColor(context.getColor(R.color.blue_green_dark))
                binding.tvBusinessStatus.setBackgroundColor(context.getColor(R.color.bg_business_state_opening))
                binding.tvNextOpenTime.text = ""
            } else {
                binding.tvBusinessStatus.text =
                    context.getString(R.string.service_point_open_state_false)
                binding.tvBusinessStatus.setTextColor(context.getColor(R.color.black_iron))
                binding.tvBusinessStatus.setBackgroundColor(context.getColor(R.color.gray_light))
                binding.tvNextOpenTime.text = item.data.openTime
            }

            // time
            val days = resources.getStringArray(R.array.service_point_day_array)
            // Adds one row per businessHours entry and takes the day label from the same index in
            // service_point_day_array, so businessHours must not be longer than that array.
            item.data.businessHours.forEachIndexed { index, time ->
                val timeBinding = ViewDayAndTimeBinding.inflate(
                    layoutInflater, binding.layoutOpenTime, false
                )
                timeBinding.tvDayValue.text = days[index]
                timeBinding.tvTimeValue.text = time
                binding.layoutOpenTime.addView(timeBinding.root)
            }

            // service
            binding.layoutSupra.isVisible =
                item.data.type == ServicePointType.FACTORY && item.data.specialCar
            binding.layoutAed.isVisible = item.data.hasAed
            binding.layoutEarly.isVisible = item.data.hasEarlyRepair
            binding.layoutNight.isVisible =
                item.data.type == ServicePointType.FACTORY && item.data.hasNightRepair
            binding.layoutSmear.isVisible = item.data.hasSheetMetal

            // The services block is visible when at least one of the AED, early, night or
            // sheet-metal rows is visible.
            binding.layoutServices.isVisible =
                (binding.layoutAed.isVisible || binding.layoutEarly.isVisible || binding.layoutNight.isVisible || binding.layoutSmear.isVisible)
        }
    }
}
