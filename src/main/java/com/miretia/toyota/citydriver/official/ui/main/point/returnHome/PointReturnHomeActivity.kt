/*
 * Hosts a point "return home" flow in a NavHostFragment, under a custom toolbar. onCreate sets the
 * content view first, because the NavHostFragment lookup needs the inflated layout.
 * setupNavController fills the lateinit navController before the toolbar button can use it. The
 * toolbar's close button is hidden. Navigation goes back through the graph first.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.returnHome

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityPointReturnHomeBinding

internal class PointReturnHomeActivity : BaseActivity() {

    private lateinit var binding: ActivityPointReturnHomeBinding;

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointReturnHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupNavController()
        setupToolbar()
    }

    private fun setupNavController() {

        // The cast throws if the layout holds no NavHostFragment under this id.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_point_return_home)
                as NavHostFragment

        navController = navHostFragment.navController
    }

    private fun setupToolbar() {
        val toolbar = getToolbar()
        setSupportActionBar(toolbar)
        // Clears the default action bar title, so only the custom toolbarTitle text shows.
        title = null

        with(binding.toolbarPointReturnHome) {
            btnClose.visibility = View.GONE
            toolbarTitle.text = getString(R.string.point_return_home_title)
        }

        toolbar.setNavigationOnClickListener {

            // navigateUp returns false at the graph's start destination, and the back press then
            // handles leaving the screen.
            if (!navController.navigateUp())
                onBackPressed()
        }
    }

    private fun getToolbar(): Toolbar {
        return binding.toolbarPointReturnHome.toolbar
    }

}
