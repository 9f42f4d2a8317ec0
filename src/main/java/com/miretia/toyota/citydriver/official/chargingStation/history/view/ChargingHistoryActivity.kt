/*
 * Hosts the charging history screen. onCreate inflates the view binding and sets it as content,
 * then looks up the navigation host fragment in that layout to get its NavController. The order
 * matters because the fragment lookup can only find the host fragment once the layout that
 * declares it has been set. A ChargingHistoryViewModel is declared lazily through a factory built
 * from the shared charging repository and IO dispatcher.
 */
package com.miretia.toyota.citydriver.official.chargingStation.history.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.chargingStation.history.viewModel.ChargingHistoryViewModel
import com.miretia.toyota.citydriver.official.databinding.ActivityChargingHistoryBinding

class ChargingHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityChargingHistoryBinding

    private val model: ChargingHistoryViewModel by viewModels {
        ChargingHistoryViewModel.Factory(
            chargingRepository = RepositoryDelegate.chargingRepository,
            ioDispatcher = DispatchersDelegate.ioDispatcher
        )
    }

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargingHistoryBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initNavController()
        initObserves()
    }

    private fun initNavController() {
        // The cast throws if the container with this id holds no NavHostFragment, so the id must
        // name a NavHostFragment in the activity layout.
        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_charging_history) as NavHostFragment).navController

    }

    private fun initObserves() {
    }
}
