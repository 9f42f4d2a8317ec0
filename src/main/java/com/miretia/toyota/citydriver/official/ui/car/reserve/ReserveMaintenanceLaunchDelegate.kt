package com.miretia.toyota.citydriver.official.ui.car.reserve

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.miretia.hotaiandroidappsharelib.model.Car

    /**
     * Must be constructed while the fragment is being created, because registerForActivityResult
     * throws once the fragment is started.
     */
    class ReserveMaintenanceLaunchDelegate(
    fragment: Fragment,
    successCallback: (CarReserveMaintenanceSuccessResult) -> Unit,
) {

    private val launcher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->

            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK is handled, and it must carry "success_result_data" or the !!
                // throws.
                val result =
                    activityResult.data!!
                        .getSerializableExtra("success_result_data")!! as CarReserveMaintenanceSuccessResult
                // Delivery waits until the fragment is resumed, so the callback runs while it is
                // visible.
                fragment.lifecycleScope.launchWhenResumed {
                    successCallback(result)
                }
            }
        }

    fun launch(activity: FragmentActivity, car: Car) {
        val intent = Intent(activity, CarReserveMaintainActivity::class.java).apply {
            putExtra("target_car", car)
        }
        launcher.launch(intent)
    }

}
