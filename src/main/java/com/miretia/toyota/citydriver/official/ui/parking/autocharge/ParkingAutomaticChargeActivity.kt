/*
 * Hosts the parking automatic-charge flow. It inflates the layout, takes the NavController from
 * the NavHostFragment and sets up a toolbar: the back arrow walks up the navigation graph, and the
 * close button asks for confirmation before finishing.
 */
package com.miretia.toyota.citydriver.official.ui.parking.autocharge

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityParkingAutomaticChargeBinding
import com.miretia.toyota.citydriver.official.showFlowFinishDialog

class ParkingAutomaticChargeActivity : BaseActivity() {

    lateinit var binding: ActivityParkingAutomaticChargeBinding
    private lateinit var navController: NavController

    /**
     * Reads through binding, so it can only be used after onCreate assigns binding.
     */
    private val actionbar: Toolbar get() = binding.toolbar.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParkingAutomaticChargeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_parking_automatic_charge) as NavHostFragment
        navController = navHostFragment.navController

        setSupportActionBar(actionbar)
        // A blank title leaves the visible text to toolbarTitle.
        title = ""

        binding.toolbar.apply {
            toolbarTitle.text = getString(R.string.parking_automatic_charge_enable)
            btnClose.apply {
                isVisible = true
                setOnClickListener {
                    (this@ParkingAutomaticChargeActivity.showFlowFinishDialog(getString(R.string.check_exit_parking_info_enable)) {
                        // Runs only from the dialog's confirm callback, so tapping close alone
                        // does not leave the flow.
                        this@ParkingAutomaticChargeActivity.finish()
                    })
                }
            }
            toolbar.setNavigationOnClickListener {
                // At the graph's start destination navigateUp returns false, so the arrow falls
                // back to normal back handling.
                if (!navController.navigateUp()) {
                    onBackPressed()
                }
            }
        }
    }
}
