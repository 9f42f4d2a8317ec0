/*
 * Opens the maintenance reservation edit screen for a given car and reservation and passes its
 * success result back to the owning fragment. The launcher is registered at construction, launch()
 * sends the intent, and an OK result is delivered to the callback once the fragment is resumed.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.ReserveDetail

class EditReserveMaintenanceLaunchDelegate(
    fragment: Fragment,
    successCallback: (result: EditCarReserveMaintenanceSuccessResult) -> Unit
) {

    /**
     * Registering here, in the constructor, means the delegate must be built while the fragment is
     * still being created; registering after it reaches STARTED throws.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // An OK result without data or without this extra fails here, through the non-null
                // assertion or the cast.
                val result = it.data!!.getSerializableExtra("success_result_data") as EditCarReserveMaintenanceSuccessResult
                // Waits until the fragment is resumed, so the callback can safely show UI after
                // the edit screen closes.
                fragment.lifecycleScope.launchWhenResumed {
                    successCallback(result)
                }
            }
        }

    fun launch(activity: FragmentActivity, reserveDetail: ReserveDetail, reserveCar: Car) {
        val intent = Intent(activity, EditCarReserveMaintainActivity::class.java).apply {
            this.putExtra("reserve_car", reserveCar)
            this.putExtra("reserve_detail", reserveDetail)
        }
        launcher.launch(intent)
    }
}
