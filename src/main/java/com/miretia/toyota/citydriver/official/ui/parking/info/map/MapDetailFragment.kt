/*
 * Shows the details of one parking place: it fills the layout and the host activity's toolbar from
 * the item that the shared activity-scoped view model publishes. The view binding exists only
 * between onCreateView and onDestroyView. initView marks the detail child as the active one.
 * initObserves then redraws the screen each time itemForDetail changes. The map button passes the
 * shown item back to the model.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentMapsDetailBinding
import com.miretia.toyota.citydriver.official.ui.parking.info.ParkingInfoActivity
import com.miretia.toyota.citydriver.official.ui.parking.info.ViewModelFramework

class MapDetailFragment : BaseFragment() {

    override val model get() = viewModel

    private val viewModel: ViewModelFramework by activityViewModels()

    private var _binding: FragmentMapsDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMapsDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no view references after its view is destroyed.
        _binding = null
    }

    override fun initView() {
        super.initView()
        // Records in the shared model that the detail child, not the map, is now showing.
        model.setIndex(MapFrameworkBaseViewModel.CHILD_INDEX_DETAIL)
    }

    override fun initObserves() {
        super.initObserves()

        // The observer follows the view lifecycle, so it never touches a destroyed binding; a null
        // item leaves the screen unchanged.
        model.itemForDetail.observe(viewLifecycleOwner) { it ->
            it ?: return@observe
            // The host activity must be a ParkingInfoActivity, because the cast throws otherwise.
            val activity = activity as ParkingInfoActivity
            val toolbar = activity.toolbarParkingInfo

            toolbar.toolbarTitle.text = it.name
            // Settings and search are hidden from the toolbar while a detail is shown.
            toolbar.cardSetting.visibility = View.GONE
            toolbar.search.visibility = View.GONE

            with(binding) {
                tvAddress.text = it.address

                tvIsSupportMiretiaPay.visibility = if(it.isMiretiaPay) View.VISIBLE else View.GONE

                tvContact.text = it.contact
                // The click dials whatever the contact text shows when it is tapped.
                tvContact.setOnClickListener {
                    (this@MapDetailFragment.activity as ParkingInfoActivity).tryMakePhoneCall(tvContact.text.toString())
                }

                tvBusinessStatus.text = it.currentBusinessHours

                tvPriceInfo.text = it.priceInfo
                // Each price entry goes on its own line; an empty array gives empty text.
                tvPriceInfoArray.text = it.priceInfoArray.joinToString("\n")

                // A count whose value is null is hidden, so its "null" text is never seen.
                val availableLotsNotNull = it.availableLots != null
                tvParkingAvailableSpaces.text = it.availableLots.toString()
                tvSlash.visibility = if (availableLotsNotNull) View.VISIBLE else View.GONE
                tvParkingAvailableSpaces.visibility = if (availableLotsNotNull) View.VISIBLE else View.GONE

                val totalLotsNotNull = it.totalLots != null
                tvParkingTotalSpaces.visibility = if (totalLotsNotNull) View.VISIBLE else View.GONE
                tvParkingTotalSpaces.text = it.totalLots.toString()

                // For example, with availableLots null and totalLots 50, only "50" shows and the
                // title switches to the total-lots string.
                if (totalLotsNotNull && !availableLotsNotNull) {

                    tvParkingSpacesTitle.text = getString(R.string.total_lots)
                }

                // With neither count, the whole parking-space row, including its title, is hidden.
                if (!availableLotsNotNull && !totalLotsNotNull) {
                    tvParkingSpacesTitle.visibility = View.GONE
                    tvParkingAvailableSpaces.visibility = View.GONE
                    tvParkingTotalSpaces.visibility = View.GONE
                }

                tvComment.text = it.building

                // The lambda keeps the observed item, so the button always opens the place
                // currently shown.
                appCompatButton.setOnClickListener { _ ->
                    model.goToGoogleMap(it)
                }
            }
        }
    }
}
