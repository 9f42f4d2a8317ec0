/*
 * Shows the details of one gas station, taken from a view model shared with the host activity. The
 * view binding lives only from onCreateView to onDestroyView. initView passes an index to the
 * model, and initObserves watches itemForDetail, rebinding the title, address, phone, business
 * status, opening times and four fuel prices each time an item is emitted. Taps on the phone
 * number and the map button go back through GasStationActivity or the model, so this fragment must
 * be hosted by GasStationActivity.
 */
package com.miretia.toyota.citydriver.official.ui.gas.station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.OpenStatus
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentGasStationDetailBinding
import com.miretia.toyota.citydriver.official.getColor

class GasStationDetailFragment : BaseFragment() {

    /**
     * activityViewModels scopes the model to the host activity, so this fragment reads the same
     * itemForDetail that the activity's other screens see.
     */
    override val model: GasStationViewModel by activityViewModels()

    private var _binding: FragmentGasStationDetailBinding? = null

    /**
     * Throws if read outside the onCreateView to onDestroyView window. The observer below is tied
     * to viewLifecycleOwner, so it only runs while the binding is set.
     */
    private val binding get() = _binding!!

    private val gasStationActivity: GasStationActivity
        get() {
            // This is resolved on every access. requireActivity throws when the fragment is
            // detached, and the cast throws under any other host activity.
            return requireActivity() as GasStationActivity
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGasStationDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view hierarchy while the fragment instance itself stays
        // alive.
        _binding = null
    }

    override fun initView() {
        super.initView()
        model.setIndex(1)
    }

    override fun initObserves() {
        super.initObserves()
        // Each emission rebinds every view and replaces both click listeners, so the taps always
        // act on the latest item.
        model.itemForDetail.observe(viewLifecycleOwner) { item: GasStationItem ->
            gasStationActivity.setupTitle(item.name)
            with(binding) {
                tvAddress.text = item.address
                tvContact.text = item.contact
                tvContact.setOnClickListener {
                    // A blank contact makes the tap do nothing.
                    if (item.contact.isNotBlank()) {
                        gasStationActivity.tryMakePhoneCall(item.contact)
                    }
                }

                val statusBgColor: Int
                val statusTextColor: Int
                // Every branch must assign both colors, because they are read just below. The
                // business-hours line is shown only for CLOSED, where it shows nextOpenTime.
                when (item.openStatus) {
                    OpenStatus.OPENING -> {
                        tvBusinessHours.visibility = View.GONE
                        statusBgColor = R.color.bg_business_state_opening
                        statusTextColor = R.color.blue_green_dark
                    }
                    OpenStatus.CLOSED -> {
                        tvBusinessHours.visibility = View.VISIBLE
                        statusBgColor = R.color.gray_light
                        statusTextColor = R.color.black_iron
                    }
                    OpenStatus.GOING_REST -> {
                        tvBusinessHours.visibility = View.GONE
                        statusBgColor = R.color.orange_bg_light
                        statusTextColor = R.color.orange_dark
                    }
                }
                // The text color is resolved to a color value, while the background is passed as a
                // resource id.
                tvBusinessStatus.setTextColor(getColor(statusTextColor))
                tvBusinessStatus.setBackgroundResource(statusBgColor)
                tvBusinessStatus.text =
                    if (item.isOpen24Hours) "24小時營業" else item.openStatus.text
                tvBusinessHours.text = item.nextOpenTime
                tvOpenTime.text =
                    if (item.isOpen24Hours) "" else item.fullOpenTime.replace(" ", "\n")

                val textColor = getColor(R.color.black_normal)
                val noSalesTextColor = getColor(R.color.orange_dark)

                // A null price means the fuel is not sold and shows the not-sale text in orange.
                // Otherwise the price's toString fills the price format. The color is set in both
                // branches because the same view is reused on later emissions. The 95, 98 and
                // diesel rows follow the same pattern.
                tvGas92.text = if (item.gas92Price != null) {
                    tvGas92.setTextColor(textColor)
                    getString(R.string.gas_station_default_price, item.gas92Price.toString())
                } else {
                    tvGas92.setTextColor(noSalesTextColor)
                    getString(R.string.gas_station_not_sale)
                }

                tvGas95.text = if (item.gas95Price != null) {
                    tvGas95.setTextColor(textColor)
                    getString(R.string.gas_station_default_price, item.gas95Price.toString())
                } else {
                    tvGas95.setTextColor(noSalesTextColor)
                    getString(R.string.gas_station_not_sale)
                }

                tvGas98.text = if (item.gas98Price != null) {
                    tvGas98.setTextColor(textColor)
                    getString(R.string.gas_station_default_price, item.gas98Price.toString())
                } else {
                    tvGas98.setTextColor(noSalesTextColor)
                    getString(R.string.gas_station_not_sale)
                }

                tvGasDiesel.text = if (item.gasDieselPrice != null) {
                    tvGasDiesel.setTextColor(textColor)
                    getString(R.string.gas_station_default_price, item.gasDieselPrice.toString())
                } else {
                    tvGasDiesel.setTextColor(noSalesTextColor)
                    getString(R.string.gas_station_not_sale)
                }

                btnOpenMap.setOnClickListener {
                    // Log the navigation tap with the station name and address
                    val sendEventName = FirebaseAnalytics.EventName.Gas.Gas_Info_Navigation_Btn
                    val bundleItem = Bundle().apply {
                        putString(FirebaseAnalytics.EventName.Gas.Gas_Store_Name_text.toString(), item.name)
                        putString(FirebaseAnalytics.EventName.Gas.Gas_Store_Addr_text.toString(), item.address)
                    }
                    // The analytics event is sent before navigation starts.
                    MainApplication.sendFirbaseAnalyticsEventLog(sendEventName.toString() , bundleItem)

                    // The item is handed to the model to open the map.
                    model.goToGoogleMap(item)
                }
            }
        }
    }

}
