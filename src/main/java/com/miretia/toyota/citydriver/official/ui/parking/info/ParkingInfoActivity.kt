/*
 * Hosts the parking-info navigation graph and wires its toolbar to a shared view model. onCreate
 * reads two optional JSON intent extras into that model, then finds the NavHostFragment and sets
 * up the toolbar buttons. A destination listener finishes the activity on any destination change
 * once isInit is false. View-model events trigger either navigation to the detail fragment or
 * googleMapNavigation with the emitted target.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.model.AddCarUserWithEditingResult
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.hotaiandroidappsharelib.model.mochicloud.QryCarUserResult
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.IDispatchersDelegate
import com.miretia.toyota.citydriver.official.IRepositoryDelegate
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.LocationBaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityParkingInfoBinding
import com.miretia.toyota.citydriver.official.databinding.ToolbarBinding
import com.miretia.toyota.citydriver.official.ui.BottomSheetState
import com.miretia.toyota.citydriver.official.ui.MapItemMode

/**
 * Repositories and the IO dispatcher come from the delegated objects and are passed to the view
 * model factory below.
 */
class ParkingInfoActivity : LocationBaseActivity(),
    IRepositoryDelegate by RepositoryDelegate,
    IDispatchersDelegate by DispatchersDelegate {

    companion object {
        /**
         * Both keys hold JSON strings that onCreate parses with Gson into the view model.
         */
        const val CAR_USER_INFO = "CAR_USER_INFO"
        const val MOCHI_CLOUD_CAR_USER_INFO = "MOCHI_CLOUD_CAR_USER_INFO"

        const val RECEIPT = "Receipt"
        const val GO_TO = "GO_TO"
        const val STATUS = "STATUS"
        const val BIND_CAR = "BindCar"

        const val UPD_CARD = "UpdCard"

        const val ADD_CAR_USER = "AddCarUser"
    }

    /**
     * Assigned in onCreate, so toolbarParkingInfo and toolbar throw
     * UninitializedPropertyAccessException if read before that.
     */
    lateinit var binding: ActivityParkingInfoBinding

    private lateinit var navController: NavController

    var mapItemMode: MapItemMode = MapItemMode.List(BottomSheetState.HALF_OPEN)

    /**
     * Built lazily on first access, which happens in onCreate, from three repositories and
     * ioDispatcher.
     */
    val model: ViewModelFramework by viewModels {
        MapsBaseViewModelFactory(
            tpiMiddleRepository,
            mochiCloudRepository,
            memberRepository,
            ioDispatcher
        )
    }

    val toolbarParkingInfo: ToolbarBinding
        get() = binding.toolbarParkingInfo

    private val toolbar: Toolbar
        get() = toolbarParkingInfo.toolbar

    /**
     * Starts true, so the destination listener does not finish the activity while it stays true.
     */
    var isInit = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParkingInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra leaves the field null, while malformed JSON makes Gson throw
        // JsonSyntaxException and aborts onCreate.
        model.carUserInfo = (
            intent.getStringExtra(
                CAR_USER_INFO
            )?.let {
                Gson().fromJson<AddCarUserWithEditingResult>(
                    it,
                    object : TypeToken<AddCarUserWithEditingResult?>() {}.type
                )
            }
        )

        model.mochiCloudCarUserInfo = (
            intent.getStringExtra(
                MOCHI_CLOUD_CAR_USER_INFO
            )?.let {
                Gson().fromJson<QryCarUserResult>(
                    it,
                    object : TypeToken<QryCarUserResult?>() {}.type
                )
            }
        )

        // Must run after setContentView, because the cast throws if the view with this id is
        // absent or is not a NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_parking_info) as NavHostFragment
        navController = navHostFragment.navController

        setSupportActionBar(toolbar)
        title = null //Set this invoked after toolbar has been set up.

        // Hides the close button and shows the settings and search buttons, whose clicks go to the
        // view model.
        toolbarParkingInfo.btnClose.apply {
            visibility = View.GONE
        }
        toolbarParkingInfo.cardSetting.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                model.hasCarUserFromSetting()
            }
        }
        toolbarParkingInfo.search.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // The analytics event is logged before the click is delegated, so it is recorded
                // even if handling fails.
                MainApplication.sendFirbaseAnalyticsEventLog(FirebaseAnalytics.EventName.Parking.ParkingLot_Map_Search_Btn.toString())
                model.handleSearchClick()
            }
        }
        // navigateUp returns false at the start destination, so back handling then takes over and
        // can close the activity.
        toolbar.setNavigationOnClickListener {
            if (!navController.navigateUp()) {
                onBackPressed()
            }
        }

        // The listener is also invoked at once for the current destination when added, and isInit
        // being true at that point keeps it from finishing.
        navController.addOnDestinationChangedListener { _, _, _ ->
            if (!isInit) {
                finish()
            }
        }

        // a lot's detail and its navigation, asked for from the list, the banner and the detail
        model.navigationToDetailAction.observeEvent(this) { navigateToDetail() }
        // Null targets are ignored, so googleMapNavigation only receives a non-null value.
        model.navigationToGoogleMapAction.observeEvent(this) { target -> target?.let { googleMapNavigation(it) } }
    }


    private fun setButtonSearchVisible(isVisible: Boolean) {
        // GONE removes the button from layout rather than just hiding it.
        binding.toolbarParkingInfo.search.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun navigateToDetail() {
        val action =
            ParkingInfoFragmentDirections.actionParkingInfoToMapDetailFragment()
        // Throws IllegalArgumentException if the current destination does not define this action.
        navController.navigate(action)
    }

    /**
     * Passing null clears the button's image.
     */
    fun setButtonSearchImage(image: Drawable?) {
        binding.toolbarParkingInfo.search.setImageDrawable(image)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
    }
}
