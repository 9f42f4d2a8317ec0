/*
 * Runs the flow for editing an existing car maintenance reservation inside a navigation host. On
 * creation it inflates the layout, gets the NavController from the host fragment, installs the
 * custom toolbar and then reads the Car passed in the intent. It hands that Car to the
 * activity-scoped view model and marks the model as editing. The public setupStepBarAndToolBar
 * maps a step number to its label, step bar position and close-button visibility.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.IDispatchersDelegate
import com.miretia.toyota.citydriver.official.IRepositoryDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.LocationBaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityEditCarReserveMaintainBinding
import com.miretia.toyota.citydriver.official.showFlowFinishDialog
import com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve.viewmodel.BaseEditCarReserveMaintainViewModel
import timber.log.Timber

class EditCarReserveMaintainActivity : LocationBaseActivity(),
    IDispatchersDelegate by DispatchersDelegate,
    IRepositoryDelegate by RepositoryDelegate {

    private lateinit var binding: ActivityEditCarReserveMaintainBinding
    private lateinit var navController: NavController
    /**
     * The factory builds the view model from the IO dispatcher and repositories supplied by the
     * delegated interfaces; viewModels keeps one instance for this activity across configuration
     * changes.
     */
    val model: BaseEditCarReserveMaintainViewModel by viewModels {
        BaseEditCarReserveMaintainViewModel.Factory(
            ioDispatcher,
            secretaryRepository,
            tpiMiddleRepository,
            oauthRepository
        )
    }

    private val toolbar: Toolbar
        get() = binding.toolbarCarReserveMaintain.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditCarReserveMaintainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before initData, because the toolbar's navigation listener uses
        // navController; the cast throws if the container is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_edit_car_reserve_maintain) as NavHostFragment
        navController = navHostFragment.navController

        setSupportActionBar(toolbar)
        initData()
    }

    fun initData() {
        // The `title` property goes through Activity.setTitle; the visible title is the custom
        // toolbar text set by the private overload below.
        title = null
        binding.toolbarCarReserveMaintain.btnClose.setOnClickListener {
            showFlowFinishDialog(getString(R.string.car_secretary_reservation_step_edit)) {
                finish()
            }
        }
        toolbar.setNavigationOnClickListener {
            // navigateUp returns false at the graph's start destination, so the activity's own
            // back handling takes over there.
            if (!navController.navigateUp()) {
                onBackPressed()
            }
        }
        // Without a RESERVE_CAR extra the activity finishes and returns before setting the model
        // or title; an extra of another type makes the cast throw.
        val car = (intent.getSerializableExtra(RESERVE_CAR) ?: run {
            finish()
            return
        }) as Car
        model.setCar(car)
        model.setIsEditReserve(true)
        setTitle(
            getString(
                R.string.edit_car_reserve_maintain_title,
                car.licensePlateNumber
            )
        )
        Timber.d("car = $car")
    }

    /**
     * Step 2, for example, gives the date label, showSteps(4, 2, label) and a visible close
     * button; step 1 hides it, and values outside 1–4 show "error".
     */
    fun setupStepBarAndToolBar(step: Int) {
        val stepName: String =
            when (step) {
                STEP_SELECT_FACTORY -> {
                    getString(R.string.car_reserve_maintain_choose_factory)
                }
                STEP_SELECT_DATE -> {
                    getString(R.string.car_reserve_maintain_choose_date)
                }
                STEP_FORM -> {
                    getString(R.string.car_reserve_maintain_form)
                }
                STEP_CONFIRM -> {
                    getString(R.string.car_reserve_maintain_confirm)
                }
                else -> {
                    "error"
                }
            }

        binding.stepBar.showSteps(STEP_COUNT, step, stepName)
        binding.toolbarCarReserveMaintain.btnClose.run {
            isVisible = step != STEP_SELECT_FACTORY
        }
    }

    /**
     * A String argument picks this overload over Activity.setTitle(CharSequence).
     */
    private fun setTitle(title: String) {
        binding.toolbarCarReserveMaintain.toolbarTitle.text = title
    }

    companion object {
        const val RESERVE_CAR = "reserve_car"
        const val RESERVE_DETAIL = "reserve_detail"
        const val SUCCESS_RESULT_DATA = "success_result_data"

        /**
         * Step numbers are 1-based and are passed straight to showSteps as the current position
         * out of STEP_COUNT.
         */
        const val STEP_SELECT_FACTORY = 1 // 選擇據點
        const val STEP_SELECT_DATE = 2 // 選擇日期時間
        const val STEP_FORM = 3 // 詳細資訊
        const val STEP_CONFIRM = 4 // 確認內容
        private const val STEP_COUNT = 4
    }
}
