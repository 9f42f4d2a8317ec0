/*
 * Hosts the service point screens in a navigation host and drives a custom toolbar from view model
 * state. The activity-scoped view model is built from the repository and IO dispatcher that the
 * delegated interfaces supply. It then observes three streams: a map navigation event handed to
 * googleMapNavigation, a detail event that navigates to the detail destination, and a child index
 * that shows or hides the toolbar search button. The binding and nav controller must be set in
 * onCreate before anything reads them.
 */
package com.miretia.toyota.citydriver.official.ui.service.point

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
import com.miretia.toyota.citydriver.official.databinding.ActivityServicePointBinding

class ServicePointActivity : LocationBaseActivity(),
    IRepositoryDelegate by RepositoryDelegate,
    IDispatchersDelegate by DispatchersDelegate {

    /**
     * Created lazily on first access through the factory and kept across configuration changes by
     * the activity's ViewModelStore.
     */
    private val model: ServicePointViewModel by viewModels {
        ServicePointViewModel.Factory(tpiMiddleRepository, ioDispatcher)
    }
    private lateinit var binding: ActivityServicePointBinding
    private lateinit var navController: NavController

    /**
     * Reads binding on every access, so it is only usable after onCreate assigns binding.
     */
    private val toolbar: Toolbar get() = binding.toolbarServicePoint.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServicePointBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The lookup needs setContentView first because the host fragment lives in the inflated
        // layout, and the cast throws if that id is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment_activity_service_point
        ) as NavHostFragment
        navController = navHostFragment.navController

        setSupportActionBar(toolbar)
        // Clears the action bar's own title so only the custom toolbarTitle text shows.
        title = null
        binding.toolbarServicePoint.apply {
            toolbarTitle.text = getString(R.string.service_point_title)
            btnClose.visibility = View.GONE
            search.visibility = View.VISIBLE
            search.setOnClickListener {
                model.handleSearchClick()
            }
        }
        toolbar.setNavigationOnClickListener {
            // navigateUp returns false at the graph's start destination, and falling back to
            // onBackPressed then leaves this screen.
            if (!navController.navigateUp()) {
                onBackPressed()
            }
        }

        model.navigationToGoogleMapAction.observe(this, EventObserver {
            googleMapNavigation(it)
        })

        model.navigationToDetailAction.observe(this, EventObserver {
            navigateToDetail()
        })

        // Index 0 shows the search button and 1 hides it, while any other value leaves its
        // visibility as it was.
        model.childIndex.observe(this) {
            when (it) {
                0 -> {
                    setButtonSearchVisible(true)
                }
                1 -> {
                    setButtonSearchVisible(false)
                }
            }
        }
    }

    private fun navigateToDetail() {
        val action = ServicePointFragmentDirections.actionServicePointToServicePointDetail()
        navController.navigate(action)
    }

    private fun setButtonSearchVisible(visible: Boolean) {
        binding.toolbarServicePoint.search.visibility = if (visible) {
            View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no toolbar space.
            View.GONE
        }
    }

    /**
     * Takes a String, so it is a new overload beside Activity.setTitle and writes only the custom
     * toolbar title.
     */
    fun setTitle(text: String) {
        binding.toolbarServicePoint.toolbarTitle.text = text
    }

    /**
     * A null image clears the search button's drawable.
     */
    fun setButtonSearchImage(image: Drawable?) {
        binding.toolbarServicePoint.apply {
            search.setImageDrawable(image)
        }
    }
}
