/*
 * Hosts the charging-opening screen. onCreate first reads a car list from the launching intent
 * into carPlateList, then inflates the layout, takes the NavController from the layout's
 * NavHostFragment and sets up observers. carPlateList is shared through a public getter and
 * setter. Public methods open car adding, card binding, card management or the charging settings
 * screen, and some of them finish this activity afterwards.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.chargingStation.opening.viewModel.ChargingOpeningViewModel
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCar
import com.miretia.toyota.citydriver.official.chargingStation.setting.view.ChargingSettingActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityChargingOpeningBinding
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddActivity
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.PayCardBindingActivity
import com.miretia.toyota.citydriver.official.ui.main.creditCard.management.PayCreditCardManagementActivity

import java.io.Serializable

class ChargingOpeningActivity : BaseActivity() {
    private lateinit var binding: ActivityChargingOpeningBinding
    private lateinit var navController: NavController
    /**
     * Created lazily on first access through the Factory, which receives five repositories and the
     * IO dispatcher.
     */
    private val model by viewModels<ChargingOpeningViewModel> {
        ChargingOpeningViewModel.Factory(
            RepositoryDelegate.secretaryRepository,
            RepositoryDelegate.carAuthorizeRepository,
            RepositoryDelegate.paymentRepository,
            RepositoryDelegate.chargingRepository,
            RepositoryDelegate.tpiMiddleRepository,
            DispatchersDelegate.ioDispatcher,
        )
    }

    /**
     * Launchers are registered as property initialisers, before the activity starts, as the
     * Activity Result API requires. This one shows a snackbar on the content view only when the
     * result code equals 20002; other codes are ignored.
     */
    private val addCarActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 20002) {

                this.showMsgSnackBar(
                    this.findViewById<View>(android.R.id.content),
                    getString(R.string.car_add_succeed_update)
                )

            }
        }

    private val addCardActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        }

    private val manageCardActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        }

    /**
     * Replaced in onCreate by the list from the intent; the getter hands out that same instance,
     * so changes made by callers affect the activity's list.
     */
    private var carPlateList: ArrayList<AvailableCar> = ArrayList()

    private fun getAddCarIntent(): Intent {
        return Intent(
            this,
            CarAddActivity::class.java
        )
    }

    private fun getAddCardIntent(): Intent {
        return Intent(
            this,
            PayCardBindingActivity::class.java
        )
    }

    private fun getManageCardIntent(): Intent {
        return Intent(
            this,
            PayCreditCardManagementActivity::class.java
        )
    }

    /**
     * Returns the live list rather than a copy.
     */
    fun getCarPlateList(): ArrayList<AvailableCar> {
        return carPlateList
    }

    /**
     * Replaces the reference, so lists obtained earlier from the getter no longer track this
     * field.
     */
    fun setCarPlateList(carPlateList: ArrayList<AvailableCar>) {
        this.carPlateList = carPlateList
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 33 and later the typed getSerializableExtra is used. Older APIs use the
        // deprecated untyped call with a safe cast. Either result is then cast to
        // ArrayList<AvailableCar>?, which does not check the element types.
        val carList: ArrayList<AvailableCar>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "carPlateList",
                ArrayList::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("carPlateList") as? ArrayList<*>
        } as ArrayList<AvailableCar>?

        carPlateList = carList!!
        // Inflation happens after the list is read, and setContentView must come before
        // initNavController because the NavHostFragment lives in this layout.
        binding = ActivityChargingOpeningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initNavController()
        initObserves()

    }

    private fun initNavController() {
        // Finds the nav host by its container id in the inflated layout; the cast expects that
        // fragment to be a NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_charging_opening) as NavHostFragment

        navController = navHostFragment.navController
    }


    private fun initObserves() {

    }

    fun toAddCarActivity() {
        // The outcome comes back to addCarActivityLauncher's callback.
        addCarActivityLauncher.launch(getAddCarIntent())
    }

    /**
     * Starts card binding and then finishes this activity at once.
     */
    fun toAddCardActivity() {
        addCardActivityLauncher.launch(getAddCardIntent())
        finish()
    }

    /**
     * Opens ChargingSettingActivity with KEY_DIRECT_TO_AUTO_CHARGE_TUTORIAL set to true only when
     * requested; this activity finishes in both cases.
     */
    fun toAutoChargeSettingOrNot(goToAutoChargeSetting: Boolean) {
        if (goToAutoChargeSetting) {
            startActivity(
                Intent(
                    this,
                    ChargingSettingActivity::class.java
                ).putExtra(
                    "KEY_DIRECT_TO_AUTO_CHARGE_TUTORIAL",
                    true
                )
            )
        }

        finish()
    }

    /**
     * Opens card management and keeps this activity open.
     */
    fun toManageCardActivity() {
        manageCardActivityLauncher.launch(getManageCardIntent())
    }

    private inline fun <reified T: Serializable> Intent.getSerializableExtraCompat(key: String): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializableExtra(key) as? T
        }
    }
}
