/*
 * Hosts the charging invoice screens in a navigation host and holds a ChargingInvoiceViewModel for
 * them. The view model is scoped to this activity and built from the shared repository and
 * dispatcher delegates. Its fragments can reach it through activity-scoped view models, and
 * navigation runs through the NavController found in the layout.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel.ChargingInvoiceViewModel
import com.miretia.toyota.citydriver.official.databinding.ActivityChargingInvoiceBinding

class ChargingInvoiceActivity : BaseActivity() {
    private lateinit var binding: ActivityChargingInvoiceBinding
    private lateinit var navController: NavController
    private val model: ChargingInvoiceViewModel by viewModels {
        ChargingInvoiceViewModel.Factory(
            RepositoryDelegate.chargingRepository, DispatchersDelegate.ioDispatcher
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargingInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initNavController()
        initObserves()
    }

    private fun initNavController() {
        // This has to run after setContentView, because the host fragment only exists once the
        // layout is inflated. The cast throws if the layout has no NavHostFragment under this id.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_charging_invoice) as NavHostFragment).navController
    }

    private fun initObserves() {
    }
}
