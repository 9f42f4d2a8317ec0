/*
 * Hosts the auto-charge vehicle setup flow. onCreate reads a JSON car list and a tutorial flag
 * from the launching intent into public fields, inflates the layout, and then takes the navigation
 * controller from its nav host fragment. The public fields and toAddCarActivity are open to code
 * outside the activity. The result of the car add screen is reported back as a snackbar.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.chargingStation.setting.viewModel.ChargingAutoChargeSettingViewModel
import com.miretia.toyota.citydriver.official.chargingStation.setting.viewModel.ChargingCarSettingViewModel
import com.miretia.toyota.citydriver.official.databinding.ActivityChargingAutoChargeSettingBinding
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddActivity

class ChargingAutoChargeSettingActivity : BaseActivity() {
    private var binding: ActivityChargingAutoChargeSettingBinding? = null
    private var navController: NavController? = null
    /**
     * Created lazily on first access through ChargingCarSettingViewModel.Factory, using the shared
     * repositories and the IO dispatcher.
     */
    private val model: ChargingAutoChargeSettingViewModel by viewModels {
        ChargingCarSettingViewModel.Factory(
            carAuthorizeRepository = RepositoryDelegate.carAuthorizeRepository,
            chargingRepository = RepositoryDelegate.chargingRepository,
            ioDispatcher = DispatchersDelegate.ioDispatcher
        )
    }
    /**
     * Registered during construction because the result API requires registration before the
     * activity reaches STARTED.
     */
    private val addCarActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Only this result code shows the car-added snackbar; any other code, including a
                // cancelled launch, does nothing.
                20002 -> {
                    showMsgSnackBar(
                        parentView = findViewById(android.R.id.content),
                        msg = getString(R.string.car_add_succeed_update)
                    )
                }
                else -> {
                }
            }
        }

    /**
     * Overwritten in onCreate, where it becomes null if the intent has no extras or the JSON
     * parses to nothing.
     */
    var carList: MutableList<Car>? = mutableListOf()
    private val addCarIntent: Intent
        get() = Intent(this, CarAddActivity::class.java).apply {}

    /**
     * 直接進入自動充電車輛的教學畫面
     */
    var directToAutoChargeTutorial = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.carList = intent.extras?.let {
            val list = it.getString("CAR_LIST", "")?.let { data ->
                val objectType = object : TypeToken<List<Car>>() {}.type
                Gson().fromJson<List<Car>>(data, objectType)
            }
            list?.toMutableList()
        }
        // The flag is false when the extra is missing, so it stays off unless the caller sets it.
        directToAutoChargeTutorial = intent.getBooleanExtra("KEY_DIRECT_TO_AUTO_CHARGE_TUTORIAL", false)
        binding = ActivityChargingAutoChargeSettingBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Must come after setContentView, since the nav host fragment is looked up in the inflated
        // layout.
        initNavController()
        initObserves()
    }

    private fun initNavController() {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_charging_auto_charge_setting)
                as NavHostFragment
        navController = navHostFragment.navController
    }

    private fun initObserves() {
    }

    fun toAddCarActivity() {
        addCarActivityLauncher.launch(addCarIntent)
    }
}
