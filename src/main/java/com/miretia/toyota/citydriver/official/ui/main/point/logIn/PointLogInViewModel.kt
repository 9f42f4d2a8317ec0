/*
 * Holds a camera-permission flag for the fragment and submits a serial number as a coupon-use
 * request, emitting a single-use success event.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.logIn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretia.hotaiandroidappsharelib.model.UseCouponData
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetCouponUsedResultUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.Job
import timber.log.Timber

class PointLogInViewModel(
    private val getCouponUsedResultUseCase: GetCouponUsedResultUseCase
) : BaseViewModel() {
    /**
     * Starts false and is set true by the fragment after its first startScanning call.
     */
    private val _hasPermission = MutableLiveData(false)
    val hasPermission: LiveData<Boolean> = _hasPermission
    fun setHasPermission(value: Boolean) {
        _hasPermission.value = value
    }

    private val _successEvent = MutableLiveData<Event<Unit>>()
    val successEvent: LiveData<Event<Unit>> = _successEvent

    /**
     * The success event is set only from the block passed to handleResult. The returned Job lets a
     * caller track or cancel the request.
     */
    fun submitSerialNumber(number: String): Job = vmsLaunch {
        val result = getCouponUsedResultUseCase.invoke(UseCouponData(number))
        handleResult(result) {
            Timber.d("result: $it")
            _successEvent.value = Event(Unit)
        }
    }
}
