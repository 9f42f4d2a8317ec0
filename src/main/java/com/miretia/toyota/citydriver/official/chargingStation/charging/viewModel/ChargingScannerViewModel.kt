/*
 * Backs a charging QR scanner screen. It holds a permission flag and the flashlight state, reads a
 * connector id from scanned JSON, and sends serial numbers and coupon codes to two use cases whose
 * outcomes go out as LiveData events. submitSerialNumber publishes the connectors found for a
 * scan, and the screen then reports the user's pick through setEVConnectorInfoFromScan. Both
 * network calls run inside vmsLaunch and route their results through handleResult. Factory builds
 * both use cases on one repository and one dispatcher.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.ChargingApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRedeemCouponRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoScanQrCodeRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.EVConnectorInfoFromScan
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.DoRedeemCouponV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.DoScanQrCodeV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.EVSEQrcode
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

import kotlinx.coroutines.CoroutineDispatcher

import timber.log.Timber

class ChargingScannerViewModel(
    private val scanQrCodeV2UseCase: DoScanQrCodeV2UseCase,
    private val redeemCouponV2UseCase: DoRedeemCouponV2UseCase
) : BaseViewModel() {

    private val _hasPermission = MutableLiveData(false)
    val hasPermission: LiveData<Boolean> = _hasPermission

    private val _isFlashLightEnable = MutableLiveData<Boolean>()
    val isFlashLightEnable = _isFlashLightEnable

    private val _redeemResult = MutableLiveData<ConsumableEvent<Boolean>>()
    val redeemResult = _redeemResult

    private val _eVConnectorInfoListFromScan = MutableLiveData<ConsumableEvent<List<EVConnectorInfoFromScan>>>()
    val eVConnectorInfoListFromScan = _eVConnectorInfoListFromScan

    // 使用者從多把槍頭選了其中一把
    private val _eVConnectorInfoFromScan = MutableLiveData<ConsumableEvent<EVConnectorInfoFromScan>>()
    val eVConnectorInfoFromScan = _eVConnectorInfoFromScan

    /**
     * Only ChargingApiServiceException failures from submitSerialNumber land here. Every other
     * failure type goes to handleExceptions instead.
     */
    private val _submitSerialNumberApiError: MutableLiveData<Event<ChargingApiServiceException>> = MutableLiveData()
    val submitSerialNumberApiError: LiveData<Event<ChargingApiServiceException>> = _submitSerialNumberApiError

    fun setHasPermission(value: Boolean) {
        _hasPermission.value = value
    }

    fun submitSerialNumber(code: String) {
        vmsLaunch {
            // Encoding Utf8  的 BOM coding 問題
            val codeNew = code.replace("\uFEFF", "")
            val doScanQrCodeRequest = DoScanQrCodeRequest(codeNew)

            val result = scanQrCodeV2UseCase.invoke(doScanQrCodeRequest)
            handleResult(
                result,
                failure = { exception ->
                    if (exception is ChargingApiServiceException) {
                        _submitSerialNumberApiError.value = Event(exception)
                    } else {
                        handleExceptions(exception)
                    }
                },
                success = { response ->
                    Timber.d("onSuccess: ${response.data}")
                    _eVConnectorInfoListFromScan.postValue(ConsumableEvent(response.data))
                }
            )
        }
    }

    /**
     * postValue lets this be called off the main thread. The selection is wrapped in a fresh event
     * each time.
     */
    fun setEVConnectorInfoFromScan(eVConnectorInfoFromScan: EVConnectorInfoFromScan) {
        _eVConnectorInfoFromScan.postValue(ConsumableEvent(eVConnectorInfoFromScan))
    }

    /**
     * This returns null in three cases: when parsing throws on malformed JSON, when Gson yields
     * null (as it does for an empty string), or when the JSON has no connectorId field.
     */
    fun handleScanResult(result: String): String? {
        val connectorId: String? = try {
            Gson().fromJson<EVSEQrcode>(result, object : TypeToken<EVSEQrcode>() {}.type)
                ?.connectorId
        } catch (exception: Exception) {
            Timber.e(exception.message)
            null
        }
        return connectorId
    }

    fun updateFlashlight(isEnable: Boolean) {
        // postValue delivers the value later on the main thread. A getFlashlightStatus call made
        // right after this may still see the old value.
        _isFlashLightEnable.postValue(isEnable)
    }

    fun getFlashlightStatus(): Boolean {
        // An unset value (null) counts as off.
        return _isFlashLightEnable.value == true
    }

    fun redeemCoupon(code: String) {
        vmsLaunch {
            val requestModel = DoRedeemCouponRequest(code)
            val result = redeemCouponV2UseCase.invoke(requestModel)

            // No failure handler is passed here, so failed redemptions never reach _redeemResult.
            handleResult(
                result,
                success = { response ->
                    response.data.apply {
                        // Redemption counts as a success only when both couponUsed and
                        // couponExpired are 0. For example, couponUsed = 1 and couponExpired = 0
                        // posts false.
                        val isSuccess = this.couponUsed == 0 && this.couponExpired == 0
                        _redeemResult.postValue(ConsumableEvent(isSuccess))
                    }
                }
            )
        }
    }

    class Factory(
        private val chargingRepository: ChargingRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
        /**
         * This ignores modelClass and always builds a ChargingScannerViewModel, with an unchecked
         * cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChargingScannerViewModel(
                DoScanQrCodeV2UseCase(chargingRepository, ioDispatcher),
                DoRedeemCouponV2UseCase(chargingRepository, ioDispatcher)
            ) as T
        }
    }
}
