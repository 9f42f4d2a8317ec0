/*
 * Hosts the gas station screen. It inflates the layout, takes the navigation controller from the
 * nav host fragment and sets up a custom toolbar with its own title text and search button. Taps
 * on the toolbar are passed to GasStationViewModel, and the activity observes the model's events
 * to open map navigation, go to the detail destination, or show or hide the search button. The
 * model gets its repositories and IO dispatcher from the delegates this class implements. Public
 * setters let other code change the toolbar title and search icon after onCreate has set up the
 * binding.
 */
package com.miretia.toyota.citydriver.official.ui.gas.station

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.IDispatchersDelegate
import com.miretia.toyota.citydriver.official.IRepositoryDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.LocationBaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityGasStationBinding

class GasStationActivity : LocationBaseActivity(),
    IRepositoryDelegate by RepositoryDelegate,
    IDispatchersDelegate by DispatchersDelegate {
    /**
     * Created lazily on first access, which happens in onCreate; the factory takes the
     * repositories and IO dispatcher that the delegate interfaces supply.
     */
    private val model: GasStationViewModel by viewModels {
        GasStationViewModel.Factory(tpiMiddleRepository, mochiCloudRepository, ioDispatcher)
    }

    private lateinit var binding: ActivityGasStationBinding
    private lateinit var navController: NavController

    private val toolbar: Toolbar
        get() = binding.toolbarGasStation.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGasStationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the fragment at this id is missing or is not a NavHostFragment, so
        // the layout must contain that container.
        navController = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_gas_station)
            .let { it as NavHostFragment }.navController

        //title

        setSupportActionBar(toolbar)
        // Clears the action bar's own title so that only the custom toolbarTitle text below is
        // shown.
        setTitle(null)
        binding.toolbarGasStation.toolbarTitle.text = getString(R.string.gas_station_title)
        binding.toolbarGasStation.btnClose.visibility = View.GONE
        binding.toolbarGasStation.search.visibility = View.VISIBLE
        binding.toolbarGasStation.search.setOnClickListener {
            model.handleSearchClick()
        }

        toolbar.setNavigationOnClickListener {
            // navigateUp returns false at the start of the graph, and then the normal back
            // handling runs instead.
            if (!navController.navigateUp()) {
                onBackPressed()
            }
        }

        // The event payload goes straight to googleMapNavigation, which is inherited from
        // LocationBaseActivity.
        model.navigationToGoogleMapAction.observe(this, EventObserver {
            googleMapNavigation(it)
        })

        model.navigationToDetailAction.observe(this, EventObserver {
            navigateToDetail()
        })

        // Index 0 shows the search button and index 1 hides it; any other value leaves its
        // visibility as it is.
        model.childIndex.observe(this) {
            if (it == 0) {
                setButtonSearchVisible(true)
            } else if (it == 1) {
                setButtonSearchVisible(false)
            }
        }

    }

    private fun navigateToDetail() {
        val action = GasStationFragmentDirections.actionGasStationToGasStationDetail()
        navController.navigate(action)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes up no space in the toolbar.
     */
    private fun setButtonSearchVisible(isVisible: Boolean) {
        binding.toolbarGasStation.search.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Replaces the title set in onCreate; binding must already be initialised, so this must not be
     * called before onCreate.
     */
    fun setupTitle(value: String) {
        binding.toolbarGasStation.toolbarTitle.text = value
    }

    fun setButtonSearchImage(image: Drawable?) {
        binding.toolbarGasStation.search.setImageDrawable(image)
    }
}
