/*
 * Hosts the charging binding tutorial: onCreate inflates the view binding, sets its root as the
 * content view, then takes the NavController from the NavHostFragment inside that layout, where
 * the step fragments are shown.
 */
package com.miretia.toyota.citydriver.official.chargingStation.bindingTutorial.view

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityChargingBindingTutorialBinding

class ChargingBindingTutorialActivity : BaseActivity() {

    private var navController: NavController? = null
    private var binding: ActivityChargingBindingTutorialBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargingBindingTutorialBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Has to follow setContentView, because the host fragment is looked up in the layout just
        // set.
        initNavController()
    }

    private fun initNavController() {
        // The cast throws if no fragment has this id or it is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_charging_binding_tutorial) as NavHostFragment
        navController = navHostFragment.navController
    }
}
