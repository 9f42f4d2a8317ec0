/*
 * Hosts the car-management navigation graph under a custom toolbar. onCreate inflates the layout,
 * takes the NavController from the nav host fragment, then installs the toolbar as the action bar
 * with its own title text and its close button hidden. The toolbar's navigation icon steps back
 * through the graph.
 */
package com.miretia.toyota.citydriver.official.ui.car.manage

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityCarManageBinding

internal class CarManageActivity: BaseActivity() {
  private lateinit var binding: ActivityCarManageBinding
  private lateinit var navController: NavController

  private val toolbar: Toolbar
    get() = binding.toolbarCarManage.toolbar

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityCarManageBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The lookup needs setContentView to have run first; the cast fails if that id is not a
    // NavHostFragment.
    val navHostFragment =
      supportFragmentManager.findFragmentById(
        R.id.nav_host_fragment_activity_car_manage) as NavHostFragment
    navController = navHostFragment.navController

    setSupportActionBar(toolbar)
    // Clears the action bar title so it does not show beside the custom toolbarTitle text.
    title = null
    binding.toolbarCarManage.apply {
      toolbarTitle.text = getString(R.string.car_manage_title)
      btnClose.visibility = View.GONE
    }

    toolbar.setNavigationOnClickListener {
      // navigateUp returns false at the graph's start destination, and the tap then falls back to
      // normal back handling.
      if (!navController.navigateUp()) onBackPressed()
    }
  }
}
