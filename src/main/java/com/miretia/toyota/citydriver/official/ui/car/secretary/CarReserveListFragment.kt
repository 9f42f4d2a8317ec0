/*
 * Lists the reservation records for one car. On each resume it asks the record view model to load
 * reservations for the license plate of the car held by the shared maintain view model. The
 * observer tags each record with a plate, sorts the records by appointment date, submits them to
 * the adapter and switches to the empty state when nothing remains. Tapping a record passes it as
 * Gson JSON to the detail screen. Both view models are activity-scoped, so other fragments in the
 * same activity share their state.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentCarReserveListBinding
import com.miretia.toyota.citydriver.official.navigateWithAnim
import com.miretia.toyota.citydriver.official.ui.car.reserve.CarReserveMaintainViewModel

class CarReserveListFragment : BaseFragment(), CarReserveRecordItemCallback {
    private var _binding: FragmentCarReserveListBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override val model: CarReserveMaintainViewModel by activityViewModels {
        CarReserveMaintainViewModel.Factory(
            ioDispatcher = ioDispatcher,
            secretaryRepository = secretaryRepository,
            tpiMiddleRepository = tpiMiddleRepository,
            oauthRepository = oauthRepository,
        )
    }
    private val reserveRecordModel: CarReserveRecordViewModel by activityViewModels {
        CarReserveRecordViewModel.Factory(
            secretaryRepository,
            ioDispatcher
        )
    }

    private lateinit var _adapter: CarReserveRecordItemListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCarReserveListBinding.inflate(inflater, container, false)
        // A new adapter is built for each view, with this fragment as the click callback.
        _adapter = CarReserveRecordItemListAdapter(this, requireContext())

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    override fun initView() {
        super.initView()
        binding.rvRecords.adapter = _adapter
    }

    override fun onResume() {
        super.onResume()
        // Loading is skipped when there is no car or no plate, so the list keeps whatever it
        // showed before.
        model.car.value?.licensePlateNumber?.let { plate ->
            reserveRecordModel.getReserveList(
                plate
            )
        }
    }

    override fun initObserves() {
        super.initObserves()
        setupObservers(reserveRecordModel)
        // A null response or null reserve list becomes an empty list, which shows the empty views;
        // the plate prefers the loaded profile's number over the shared car's plate.
        reserveRecordModel.reserveList.observe(viewLifecycleOwner) { response ->
            val plate = reserveRecordModel.currentCarProfile.value?.number
                ?: model.car.value?.licensePlateNumber
                ?: ""
            // Records are shown ordered by appointment date
            val list = response?.reserve
                ?.map { CarReserveRecordItem(it, plate) }
                ?.sortedBy { it.reserve.toAppointmentDate() }
                ?: emptyList()
            _adapter.submitList(list)
            // Both empty views follow the same condition, and the list view always takes the
            // opposite visibility.
            binding.tvEmpty.isVisible = list.isEmpty()
            binding.rvRecords.isVisible = list.isNotEmpty()
            binding.llEmpty.isVisible = list.isEmpty()
        }
    }

    override fun onClick(item: CarReserveRecordItem, position: Int) {
        // The detail destination receives the record under the key "reserveJson" and must parse it
        // back into the same type.
        findNavController().navigateWithAnim(
            R.id.action_car_reserve_list_to_car_reserve_maintain_detail,
            bundleOf("reserveJson" to Gson().toJson(item.reserve))
        )
    }
}
