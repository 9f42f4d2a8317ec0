/*
 * Hosts the charging car setup flow. onCreate inflates the layout and takes the navigation
 * controller from its nav host fragment, while a lazily created view model and an add-car launcher
 * serve the hosted screens. toAddCarActivity starts the car add screen, and a 20002 result code
 * shows a success snackbar.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.chargingStation.setting.viewModel.ChargingCarSettingViewModel
import com.miretia.toyota.citydriver.official.databinding.ActivityChargingCarSettingBinding
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddActivity

class ChargingCarSettingActivity : BaseActivity() {
    private var binding: ActivityChargingCarSettingBinding? = null
    private var navController: NavController? = null
    /**
     * Built by its Factory from the shared car authorization and charging repositories plus the IO
     * dispatcher.
     */
    private val model: ChargingCarSettingViewModel by viewModels {
        ChargingCarSettingViewModel.Factory(
            carAuthorizeRepository = RepositoryDelegate.carAuthorizeRepository,
            chargingRepository = RepositoryDelegate.chargingRepository,
            ioDispatcher = DispatchersDelegate.ioDispatcher
        )
    }
    /**
     * Declared as a property so that registration happens at construction, before the activity
     * starts.
     */
    private val addCarActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Other result codes fall through to the empty branch without any feedback.
                20002 -> {
                    showMsgSnackBar(
                        parentView = findViewById(android.R.id.content),
                        msg = getString(R.string.car_add_succeed_update)
                    )
                }
                else -> {
                }
            }
        }
    /**
     * Builds a new Intent on each access, with no extras added.
     */
    private val addCarIntent: Intent
        get() = Intent(this, CarAddActivity::class.java).apply {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargingCarSettingBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Runs after setContentView because the fragment lookup depends on the inflated layout.
        initNavController()
        initObserves()
    }

    private fun initNavController() {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_charging_car_setting)
                as NavHostFragment
        navController = navHostFragment.navController
    }

    private fun initObserves() {
    }

    /**
     * Public entry point that starts the car add screen through the registered launcher.
     */
    fun toAddCarActivity() {
        addCarActivityLauncher.launch(addCarIntent)
    }
}
