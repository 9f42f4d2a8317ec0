/*
 * Base class for fragments that start CarAddActivity and react to how it ends. addCar launches the
 * activity, and the returned result code selects onCarAddSuccess or onUpdateInfoSuccess. Any other
 * code, including a cancel, is ignored.
 */
package com.miretia.toyota.citydriver.official.ui.car.add

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.miretia.toyota.citydriver.official.base.BaseFragment

abstract class CarAddBaseFragment : BaseFragment() {
    private fun getAddCarIntent(): Intent = Intent(activity, CarAddActivity::class.java)

    /**
     * Registered as a property initializer so it happens before the fragment is created, which
     * registerForActivityResult requires.
     */
    private val addCarActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            CarAddActivity.RESULT_CODE_SUCCESS -> onCarAddSuccess()
            CarAddActivity.RESULT_CODE_UPDATE_INFO_SUCCESS -> onUpdateInfoSuccess()
        }
    }

    protected fun addCar() {
        addCarActivityLauncher.launch(getAddCarIntent())
    }

    abstract fun onCarAddSuccess()
    abstract fun onUpdateInfoSuccess()
}
