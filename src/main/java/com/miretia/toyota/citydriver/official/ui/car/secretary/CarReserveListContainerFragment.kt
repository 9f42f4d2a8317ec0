package com.miretia.toyota.citydriver.official.ui.car.secretary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentCarReserveListContainerBinding

/**
 * The reservation-record tab of CarReserveMaintainActivity: holds the nested graph that starts at
 * the reservation list, so the toolbar's back arrow can navigate up inside this tab.
 */
internal class CarReserveListContainerFragment : BaseFragment() {
  private var _binding: FragmentCarReserveListContainerBinding? = null
  private val binding get() = _binding!!
  private lateinit var navController: NavController

  // Created by CarReserveMaintainActivity; the list and detail pages share it.
  override val model by activityViewModels<CarReserveRecordViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentCarReserveListContainerBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val navHostFragment =
      childFragmentManager.findFragmentById(R.id.nav_host_fragment_car_reserve_list) as NavHostFragment
    navController = navHostFragment.navController
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }
}
