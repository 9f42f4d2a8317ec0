/*
 * Hosts the charging-station screens: it inflates a custom toolbar and a navigation host, reads
 * deep-link extras, and wires the toolbar buttons to destinations in the navigation graph.
 * ChargingStationViewModel drives the rest. Its navigation events, observed here, become either
 * in-graph navigation or new activities, and its childIndex value decides which toolbar controls
 * show. Charging data is loaded from preferences at the end of onCreate and written back on every
 * onPause. navController is assigned before any listener or observer is registered, because they
 * all navigate through it.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.NoticeData
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.IDispatchersDelegate
import com.miretia.toyota.citydriver.official.IRepositoryDelegate
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.LocationBaseActivity
import com.miretia.toyota.citydriver.official.chargingStation.map.view.dialog.ChargingAnnouncementDialogFragment
import com.miretia.toyota.citydriver.official.chargingStation.map.viewModel.ChargingStationViewModel
import com.miretia.toyota.citydriver.official.chargingStation.opening.view.ChargingOpeningActivity
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCar
import com.miretia.toyota.citydriver.official.databinding.ActivityChargingStationBinding
import java.io.Serializable

class ChargingStationActivity : LocationBaseActivity(), IRepositoryDelegate by RepositoryDelegate, IDispatchersDelegate by DispatchersDelegate {

    private lateinit var binding: ActivityChargingStationBinding
    /**
     * Set only when the linkDestination extra equals "chargerId", and then taken from the
     * chargeData extra; otherwise it stays null.
     */
    var chargeData: String? = null
    var deeplinkPage: String? = null
    /**
     * Read from the GO_TO_JOURNEY extra as the last step of onCreate, and false when that extra is
     * absent.
     */
    var goToJourney: Boolean = false
    private val toolbar: Toolbar
        get() = binding.toolbarChargingStation.toolbar

    /**
     * The factory gets its repositories and ioDispatcher from the delegated IRepositoryDelegate
     * and IDispatchersDelegate members of this class.
     */
    private val model: ChargingStationViewModel by viewModels {
        ChargingStationViewModel.Factory(chargingRepository, paymentRepository, carAuthorizeRepository, ioDispatcher)
    }

    private lateinit var navController: NavController
    var enteredFlag = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargingStationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        deeplinkPage = intent.extras?.getString("linkDestination")

        if (!deeplinkPage.isNullOrEmpty() && deeplinkPage == "chargerId") {
            chargeData = intent.extras?.getString("chargeData")
        }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_charging_station) as NavHostFragment
        navController = navHostFragment.navController
        setSupportActionBar(toolbar)
        // Clears the action bar title so that only the custom toolbarTitle text view shows a
        // title.
        title = null
        binding.toolbarChargingStation.toolbarTitle.text = getString(R.string.charging_station_title)
        binding.toolbarChargingStation.btnClose.visibility = View.GONE
        binding.toolbarChargingStation.search.run {
            visibility = View.VISIBLE
            setOnClickListener {
                navigateToSearch()
            }
        }
        binding.toolbarChargingStation.filter.run {
            visibility = View.VISIBLE
            setOnClickListener {
                navigateToFilter()
            }
        }
        // filtered is the button shown in place of filter when the current filter is not the
        // default; both open the same filter screen.
        binding.toolbarChargingStation.filtered.setOnClickListener {
            navigateToFilter()
        }
        binding.toolbarChargingStation.announcement.setOnClickListener {
            // Passes the model's announcement list as it is, with no dismiss listener.
            showChargingStationAnnouncementDialog(model.announcementList, null)
        }
        toolbar.setNavigationOnClickListener {
            // navigateUp returns false when the graph is already at its start destination; the
            // activity then falls back to the normal back handling.
            if (!navController.navigateUp()) {
                onBackPressed()
            }
        }
        model.navigationToOpeningAction.observe(this,
            EventObserver {
                navigateToOpening()
            },
        )

        model.navigationToEmptyCarListAction.observe(this,
            EventObserver {
                navigateToEmptyCarList()
            },
        )

        model.navigationToGoogleMapAction.observe(this,
            EventObserver {
                googleMapNavigation(it)
            },
        )

        model.navigationToDetailAction.observe(this,
            EventObserver {
                navigateToDetail()
            },
        )

        model.navigationToDetailFromCollectionAction.observe(this,
            EventObserver {
                navigateToDetailFromCollection()
            },
        )

        // Page 0 shows the toolbar buttons, pages 1-4 hide them, any other page hides the toolbar
        model.childIndex.observe(this) {
            when (it) {
                0 -> {
                    setToolbarButtonVisible(true)
                }
                1, 2, 3, 4 -> { setToolbarButtonVisible(false) }
                else -> binding.toolbarChargingStation.root.visibility = View.GONE
            }
        }

        // Runs after every observer is registered, so any LiveData the model updates while loading
        // is already observed.
        model.getChargingDataFromPreference(this)
        goToJourney = intent.getBooleanExtra("GO_TO_JOURNEY", false)
    }

    override fun onPause() {
        super.onPause()
        // Saves the model's charging data each time the activity leaves the foreground, so the
        // next onCreate can restore it.
        model.setChargingDataToPreference(this)
    }

    private fun navigateToOpening() {
        val chargingCarList = ArrayList<AvailableCar>()

        (model.carList.value as List<Car>).forEach { localCar: Car ->
            chargingCarList.add(
                AvailableCar(
                    carPlate = localCar.licensePlateNumber,
                    carModel = localCar.model,
                    vin = localCar.vin,
                    cuId = localCar.custId,
                    engMode = localCar.engMode,
                    engModeNm = localCar.engModeNm,
                    isChecked = true,
                ),
            )
        }

        Intent(this, ChargingOpeningActivity::class.java)
            .apply {
                // The list is sent under the key "carPlateList" as a Serializable extra.
                this.putExtra("carPlateList", chargingCarList as Serializable)
            }.also { intent ->
                startActivity(intent)
            }
    }

    fun navigateToEmptyCarList() {
        Intent(this, ChargingStationEmptyCarListActivity::class.java).apply {
            startActivity(this)
        }
    }

    private fun navigateToDetail() {
        // This action belongs to the main charging-station fragment's directions; the Navigation
        // library rejects an action that the current destination does not define.
        navController.navigate(ChargingStationFragmentDirections.actionChargingStationToChargingStationDetail())
    }

    private fun navigateToDetailFromCollection() {
        // Uses the collection fragment's own action, because that fragment is a separate source
        // destination for the detail screen.
        navController.navigate(ChargingStationCollectionFragmentDirections.actionChargingStationCollectionToChargingStationDetail())
    }

    private fun navigateToFilter() {
        // Logs the analytics event before navigating, so a click is counted even if navigation
        // then fails.
        MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ChargingStation.Charging_Filter_Btn.toString())
        navController.navigate(ChargingStationFragmentDirections.actionChargingStationToChargingStationFilter())
    }

    private fun navigateToSearch() {
        MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.ChargingStation.Charging_Search_Btn.toString())
        navController.navigate(ChargingStationFragmentDirections.actionChargingStationToChargingStationSearch())
    }

    /**
     * Always makes the toolbar root visible again, undoing the GONE that any index above 4 sets.
     */
    private fun setToolbarButtonVisible(isVisible: Boolean) {
        binding.toolbarChargingStation.run {
            root.visibility = View.VISIBLE
            search.visibility = if (isVisible) View.VISIBLE else View.GONE
            announcement.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (isVisible) {
                // Exactly one of filter and filtered shows: with the default filter, plain filter
                // is shown; after the user changes the filter, filtered is shown instead.
                filter.visibility = if (model.chargingFilterItem.isDefault) View.VISIBLE else View.GONE
                filtered.visibility = if (model.chargingFilterItem.isDefault) View.GONE else View.VISIBLE
            } else {
                filter.visibility = View.GONE
                filtered.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces the title text set in onCreate; the toolbar buttons are left unchanged.
     */
    fun setupTitle(value: String) {
        binding.toolbarChargingStation.toolbarTitle.text = value
    }

    /**
     * A null drawable clears the search button's image.
     */
    fun setButtonSearchImage(image: Drawable?) {
        binding.toolbarChargingStation.search.setImageDrawable(image)
    }

    fun showChargingStationAnnouncementDialog(
        announcement: List<NoticeData>?,
        listener: ChargingStationAnnouncementDialogDismissListener?,
    ) {
        // The fixed tag registers the dialog in the fragment manager so it can be looked up by
        // that tag.
        ChargingAnnouncementDialogFragment(announcement, listener).show(
            this.supportFragmentManager,
            ChargingStationActivity.DIALOG_TAG_ANNOUNCEMENT,
        )
    }

    companion object {
        private const val DIALOG_TAG_ANNOUNCEMENT = "dialog_tag_announcement"
    }
}
