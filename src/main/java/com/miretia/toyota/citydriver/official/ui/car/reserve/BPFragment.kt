/*
 * Shows the sheet-metal estimation layout and holds a nested navigation graph. The view binding
 * exists only between onCreateView and onDestroyView, and the NavController is fetched in
 * onViewCreated once the view exists.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentSheetMetalEstimationBinding

internal class BPFragment: BaseFragment() {
  private var _binding: FragmentSheetMetalEstimationBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, while _binding is null.
   */
  private val binding get() = _binding!!
  private lateinit var navController: NavController

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentSheetMetalEstimationBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The nav host sits inside this fragment's layout, so it is found through
    // childFragmentManager; the cast fails if the id holds another fragment type.
    val navHostFragment =
      childFragmentManager.findFragmentById(R.id.nav_host_fragment_bp) as NavHostFragment
    navController = navHostFragment.navController
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding lets the old view hierarchy be freed while the fragment itself stays
    // alive, as on the back stack.
    _binding = null
  }
}
