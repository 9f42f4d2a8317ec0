/*
 * Holds the state behind a charging settings screen. Four use cases, all built by the nested
 * Factory on one repository and one dispatcher, are each run inside vmsLaunch, and their results
 * go through handleResult into LiveData that the screen observes. fetchSetting loads customer
 * data, and fetchCouponList splits coupons into usable and unusable lists sorted by expiration.
 * contactCustomerService builds a support URL from the response and the stored access token, and
 * updatePointSetting sends a point status flag. The calls do not depend on one another, and
 * results are posted with postValue, so the handlers may run off the main thread.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CouponV2
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CustomerDataV2
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoContactCustServiceRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCouponListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataRequst
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustPointStatusRequest
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.DoContactCustomerServiceUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetCouponListV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.GetCustomerDataV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.charging.UpdateCustomerPointStatusUseCase
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

import kotlinx.coroutines.CoroutineDispatcher

import timber.log.Timber

class ChargingSettingViewModel(
    private val getCustomerDataV2UseCase: GetCustomerDataV2UseCase,
    private val updateCustomerPointStatusUseCase: UpdateCustomerPointStatusUseCase,
    private val contentCustomerServiceUseCase: DoContactCustomerServiceUseCase,
    private val getCouponListV2UseCase: GetCouponListV2UseCase
) : BaseViewModel() {

    /**
     * Written only through updateSettingLoaded, including the reset to false each time
     * fetchSetting's result handler runs.
     */
    private var isSettingLoaded = false

    private val _customerData = MutableLiveData<CustomerDataV2>()
    /**
     * Returns the backing object itself, typed as MutableLiveData, so observers see every
     * postValue made by fetchSetting.
     */
    val customerData: MutableLiveData<CustomerDataV2> get() = _customerData

    private val _customerServiceUrl = MutableLiveData<ConsumableEvent<String>>()
    val customerServiceUrl: MutableLiveData<ConsumableEvent<String>> get() = _customerServiceUrl

    private val _validCouponList = MutableLiveData<List<CouponV2>>()
    val validCouponList: MutableLiveData<List<CouponV2>> get() = _validCouponList
    private val _invalidCouponList = MutableLiveData<List<CouponV2>>()
    val invalidCouponList: MutableLiveData<List<CouponV2>> get() = _invalidCouponList

    fun fetchSetting() {
        Timber.d("fetchSetting")
        vmsLaunch {
            val requst = GetCustDataRequst()
            val result = getCustomerDataV2UseCase(requst)
            // The handler first resets the loaded flag, then posts the response data; postValue
            // delivers on the main thread, and if several posts land before delivery, only the
            // last one is seen.
            handleResult(result) { response ->
                updateSettingLoaded(false)
                _customerData.postValue(response.data)
            }
        }
    }

    fun updateSettingLoaded(isLoaded: Boolean){
        isSettingLoaded = isLoaded
    }

    fun updatePointSetting(isEnable: Boolean) {
        vmsLaunch {
            val request = UpdCustPointStatusRequest(isEnable)
            val result = updateCustomerPointStatusUseCase(request)
            handleResult(result) { response ->
            }
        }
    }

    fun contactCustomerService() {
        vmsLaunch {
            val request = DoContactCustServiceRequest()
            val result = contentCustomerServiceUseCase(request)
            handleResult(result) { response ->
                val oneIdString = "${(JWTUtil.getOneId(ApiSharedPreferenceStore.getInstance().accessToken))}"
                // The result is the URL the service returned, followed immediately by the fixed
                // query text and then the one ID.
                val finalUrl = response.data.url + "a=TAPP&o=" + oneIdString
                Timber.d("customer service url: $finalUrl")
                _customerServiceUrl.postValue(ConsumableEvent(finalUrl))
            }
        }
    }

    fun fetchCouponList() {
        vmsLaunch {
            val request = GetCouponListRequest()
            val result = getCouponListV2UseCase(request)
            handleResult(result) { response ->
                val validCoupons = mutableListOf<CouponV2>()
                val invalidCoupons = mutableListOf<CouponV2>()
                // A null coupons list skips the loop, so both lists are posted empty; otherwise
                // each coupon lands in exactly one list, chosen by isCouponUsable.
                response.data.coupons?.forEach { coupon ->
                    if (coupon.isCouponUsable) {
                        validCoupons.add(coupon)
                    } else {
                        invalidCoupons.add(coupon)
                    }
                }
                // Both lists are sorted ascending by expirationDate, so expirations 3, 1, 2 are
                // posted as 1, 2, 3; sortedBy returns new lists and keeps equal dates in their
                // original order.
                _validCouponList.postValue(validCoupons.sortedBy { it.expirationDate })
                _invalidCouponList.postValue(invalidCoupons.sortedBy { it.expirationDate })
            }
        }
    }

    class Factory(
        private val chargingRepository: ChargingRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not consulted: every call returns a new ChargingSettingViewModel whose
         * four use cases share the one repository and dispatcher, and the cast to T is unchecked,
         * hence the suppression.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ChargingSettingViewModel(
                getCustomerDataV2UseCase = GetCustomerDataV2UseCase(chargingRepository, ioDispatcher),
                updateCustomerPointStatusUseCase = UpdateCustomerPointStatusUseCase(chargingRepository, ioDispatcher),
                contentCustomerServiceUseCase = DoContactCustomerServiceUseCase(chargingRepository, ioDispatcher),
                getCouponListV2UseCase = GetCouponListV2UseCase(chargingRepository, ioDispatcher)
            ) as T
    }
}
