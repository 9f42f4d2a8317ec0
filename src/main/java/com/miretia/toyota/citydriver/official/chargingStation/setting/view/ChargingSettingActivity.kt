/*
 * Hosts the charging settings screen by inflating its view binding and taking the navigation
 * controller from the nav host fragment in the layout. When started with the auto charge tutorial
 * extra, it first starts the auto charge setting activity with its own extras, then still builds
 * its own layout. The view model is built from the charging repository and an IO dispatcher.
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
import com.miretia.toyota.citydriver.official.chargingStation.setting.viewModel.ChargingSettingViewModel
import com.miretia.toyota.citydriver.official.databinding.ActivityChargingSettingBinding
import com.miretia.toyota.citydriver.official.ui.main.creditCard.management.PayCreditCardManagementActivity

class ChargingSettingActivity : BaseActivity() {

    private lateinit var binding: ActivityChargingSettingBinding
    private lateinit var navController: NavController
    /**
     * Created lazily on first access through the factory and kept across configuration changes.
     */
    private val model: ChargingSettingViewModel by viewModels {
        ChargingSettingViewModel.Factory(
            RepositoryDelegate.chargingRepository, DispatchersDelegate.ioDispatcher
        )
    }
    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * starts; the empty callback discards any result.
     */
    private val manageCardActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private fun getManageCardIntent() = Intent(this, PayCreditCardManagementActivity::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {
            if (it.hasExtra("KEY_DIRECT_TO_AUTO_CHARGE_TUTORIAL")) {
                // Forward to the auto charge tutorial, passing along this activity's extras
                val finalIntent = Intent(this, ChargingAutoChargeSettingActivity::class.java)
                    .apply {
                        putExtra("KEY_DIRECT_TO_AUTO_CHARGE_TUTORIAL", true)

                        // Copied after the flag is set, so an incoming value for the tutorial key
                        // replaces the true set above.
                        intent.extras?.let { extras -> putExtras(extras) }
                    }

                startActivity(finalIntent)
            }
        }

        binding = ActivityChargingSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initNavController()
    }

    private fun initNavController() {
        // Must run after setContentView so the fragment exists; the cast throws if that container
        // holds another fragment type.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_charging_setting) as NavHostFragment
        navController = navHostFragment.navController
    }

    fun toManageCardActivity() {
        manageCardActivityLauncher.launch(getManageCardIntent())
    }
}
