/*
 * Hosts the charging screen: on creation it reads an optional charge payload from the launching
 * intent, inflates its layout and picks up the navigation controller of the embedded navigation
 * host. Its view model is built on demand by a factory from delegated repositories and an IO
 * dispatcher.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.IDispatchersDelegate
import com.miretia.toyota.citydriver.official.IRepositoryDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.LocationBaseActivity
import com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel.ChargingViewModel
import com.miretia.toyota.citydriver.official.databinding.ActivityChargingBinding

/**
 * The repositories and ioDispatcher used below come from the delegate objects, not from fields
 * declared here.
 */
class ChargingActivity : LocationBaseActivity(), IRepositoryDelegate by RepositoryDelegate,
    IDispatchersDelegate by DispatchersDelegate {
    private lateinit var binding: ActivityChargingBinding
    /**
     * Created lazily on first access and kept across configuration changes.
     */
    private val model: ChargingViewModel by viewModels {
        ChargingViewModel.Factory(
            chargingRepository,
            pointRepository,
            paymentRepository,
            chargingProcessRepository,
            ioDispatcher
        )
    }

    var chargeData: String? = null
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // Stays null when the intent has no extras or no such key.
        chargeData = extras?.getString("chargeData")

        binding = ActivityChargingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView, because the navigation host fragment exists only once the
        // layout is inflated.
        initNavController()
        initObserves()
    }

    private fun initNavController() {
        // The cast throws if that id does not hold a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_charging) as NavHostFragment
        navController = navHostFragment.navController
    }

    private fun initObserves() {
    }
}
