/*
 * Hosts the auto-charge tutorial by inflating a layout that contains a navigation host fragment
 * and keeping that host's NavController. The step fragments move between screens themselves
 * through navigation actions.
 */
package com.miretia.toyota.citydriver.official.chargingStation.autoChargeTutorial.view

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityChargingAutoChargeTutorialBinding

class ChargingAutoChargeTutorialActivity : BaseActivity() {

    private lateinit var navController: NavController
    private lateinit var binding: ActivityChargingAutoChargeTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargingAutoChargeTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initNavController()
    }

    /**
     * Must run after setContentView, because the host is found by id in the inflated layout. The
     * cast throws if that id is not a NavHostFragment.
     */
    private fun initNavController() {
        val navHostFrag = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment_activity_charging_auto_charge_tutorial
        ) as NavHostFragment
        navController = navHostFrag.navController
    }

}
