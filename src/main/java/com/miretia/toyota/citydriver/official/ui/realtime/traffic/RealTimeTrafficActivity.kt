/*
 * Hosts the real-time traffic screen, with a navigation host and a custom toolbar offering
 * refresh, an external traffic site link and a find-me button. Two view models are built from the
 * repository and IO dispatcher supplied by class delegation. The traffic view model takes refresh
 * requests and device positions, and its centred-position events restyle the find-me button.
 * During creation, the device position is also sent through doAfterGetLocationPermission.
 */
package com.miretia.toyota.citydriver.official.ui.realtime.traffic

import android.content.Intent
import android.net.Uri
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
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.base.LocationBaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityRealTimeTrafficBinding
import com.miretia.toyota.citydriver.official.ui.realtime.CCTVViewModel
import com.miretia.toyota.citydriver.official.ui.realtime.CCTVViewModelFactory
import timber.log.Timber

class RealTimeTrafficActivity : LocationBaseActivity(), IRepositoryDelegate by RepositoryDelegate, IDispatchersDelegate by DispatchersDelegate {

    private lateinit var binding: ActivityRealTimeTrafficBinding

    private lateinit var navController: NavController

    /**
     * The viewModels delegate is lazy, so the factory runs only on first access and survives
     * configuration changes through the ViewModel store.
     */
    private val cctvViewModel: CCTVViewModel by viewModels {
        CCTVViewModelFactory(miretiaRepository, ioDispatcher)
    }

    private val trafficViewModel: RealTimeTrafficViewModel by viewModels {
        RealTimeTrafficViewModelFactory(miretiaRepository, ioDispatcher)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRealTimeTrafficBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws if that container is not a NavHostFragment, and navController must be
        // set before the toolbar navigation listener can use it.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_realtime_traffic) as NavHostFragment
        navController = navHostFragment.navController

        // The toolbar getter reads binding, so this call must come after the inflate step above.
        setSupportActionBar(toolbar)
        // A null title hides the default action bar title, leaving only the custom title text
        // view.
        setTitle(null)
        binding.toolbarRealtimeTraffic.toolbarTitle.text = getString(R.string.realtime_traffic_title)
        binding.toolbarRealtimeTraffic.btnClose.visibility = View.GONE
        binding.toolbarRealtimeTraffic.refresh.visibility = View.VISIBLE

        binding.toolbarRealtimeTraffic.refresh.setOnClickListener {
            trafficViewModel.refreshPageData(true)
        }

        binding.toolbarRealtimeTraffic.link1968.visibility = View.VISIBLE
        binding.toolbarRealtimeTraffic.link1968.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://1968.freeway.gov.tw/")
            startActivity(intent)
        }

        binding.btnFindMe.root.visibility = View.VISIBLE
        binding.btnFindMe.root.setOnClickListener {
            // Unlike positionNearby, this tap requests the position without the permission
            // wrapper.
            getDevicePosition {
                trafficViewModel.updateUserPosition(it)
            }
        }

        toolbar.setNavigationOnClickListener {
            // navigateUp returns false when the graph has nothing to pop, as on the start
            // destination, so back handling then leaves the activity.
            if (!navController.navigateUp()) {
                onBackPressed()
            }
        }

        cctvViewModel.isInit.observe(this, EventObserver {
            Timber.d(it.toString())
        })

        // The received value goes straight to updateMyLocationBtn, so each event restyles the
        // button.
        trafficViewModel.isUserPositionInCenter.observe(this, EventObserver {
            updateMyLocationBtn(it)
        })

        positionNearby()
    }

    private fun updateMyLocationBtn(isNearby: Boolean) {
        // For example, true selects the gray background with the filled white icon, and false
        // selects the white background with the red icon.
        val background = if (isNearby) R.drawable.bg_item_white_corner_gray_10 else R.drawable.bg_item_white_corner_10
        val icon = if (isNearby) R.drawable.ic_go_fill_white else R.drawable.ic_go_red

        with(binding.btnFindMe) {
            layoutFindMe.setBackgroundResource(background)
            ivFindMe.setImageResource(icon)
        }
    }

    private fun positionNearby() {
        doAfterGetLocationPermission {
            getDevicePosition {
                trafficViewModel.updateUserPosition(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Read on every access, so it throws UninitializedPropertyAccessException if used before
     * binding is assigned in onCreate.
     */
    private val toolbar: Toolbar get() = binding.toolbarRealtimeTraffic.toolbar
}
