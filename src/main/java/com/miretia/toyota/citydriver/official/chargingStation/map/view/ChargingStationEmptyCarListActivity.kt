/*
 * Hosts the navigation graph for the flow shown when no car is registered, and launches car
 * registration from it. onCreate sets the content view before initNavController, because the
 * NavHostFragment can only be found once the layout is inflated. toAddCarActivity starts
 * CarAddActivity through a result launcher and then finishes this activity.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityChargingStationEmptyCarListBinding
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddActivity

class ChargingStationEmptyCarListActivity : BaseActivity() {

    private lateinit var binding: ActivityChargingStationEmptyCarListBinding
    private lateinit var navController: NavController

    private fun getAddCarIntent() = Intent(this, CarAddActivity::class.java)

    private val addCarActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Every result code except 20002 is ignored; only that code shows the success snackbar.
        if (it.resultCode != 20002) return@registerForActivityResult
        showMsgSnackBar(
            findViewById(android.R.id.content),
            getString(R.string.car_add_succeed_update),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargingStationEmptyCarListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initNavController()
    }

    private fun initNavController() {
        // Throws ClassCastException if the container fragment is not a NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment_activity_charging_station_empty_car_list
        ) as NavHostFragment).navController
    }

    /**
     * Called from ChargingStationEmptyCarListFragment's add-car button.
     */
    fun toAddCarActivity() {
        addCarActivityLauncher.launch(getAddCarIntent())
        finish()
    }

}
