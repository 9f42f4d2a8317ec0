/*
 * Drives the confirmation step of parking auto-charge: addCarUser calls the same add-car-user use
 * case twice, first with no plates to bind the mobile and then, nested, with the plates. After the
 * plate call it records Taipei binding failures and the result, then starts syncDefaultCard, which
 * can chain into updCardTokenId. That last step publishes the stored carBindingResult through
 * updCardTokenIdResult, so the result must be set before the sync starts. Separately,
 * setTermsAgree feeds the terms flag into the input validation LiveData.
 */
package com.miretia.toyota.citydriver.official.ui.parking.autocharge

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretia.hotaiandroidappsharelib.model.AddCarUserWithEditingResult
import com.miretia.hotaiandroidappsharelib.model.mochicloud.AddCarUserWithEditingParameter
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserWithEditingRequest
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud.AddCarUserWithEditingUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.SyncDefaultCardUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.UpdCardTokenIdUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.launch

class InfoConfirmViewModel(
    private val addCarCarUserCase: AddCarUserWithEditingUserCase,
    private val updCardTokenIdUseCase: UpdCardTokenIdUseCase,
    private val syncDefaultCardUseCase: SyncDefaultCardUseCase
) : BaseViewModel() {

    /**
     * Holds one flag that is true only when both term checkboxes were agreed, wrapped in Event for
     * one-shot observing.
     */
    private val _isTermsAgree = MutableLiveData<Event<Boolean>>()

    val isTermsAgree: LiveData<Event<Boolean>>
        get() = _isTermsAgree

    private val _isAllInputValidated = MutableLiveData<Event<Boolean>>()

    val isAllInputValidated: LiveData<Event<Boolean>>
        get() = _isAllInputValidated

    /**
     * The value is nullable because it carries carBindingResult, which stays null until the plate
     * binding block runs.
     */
    private val _updCardTokenIdResult = MutableLiveData<Event<AddCarUserWithEditingResult?>>()

    val updCardTokenIdResult: LiveData<Event<AddCarUserWithEditingResult?>>
        get() = _updCardTokenIdResult

    /**
       暫存台北停車綁定失敗的車牌號碼字串(格式為XXX,XXX,XXX或ABCD,EFGH,IJKL 以逗點分隔開)
       return null是沒有車牌註冊台北停車失敗
     */
    var bindingTpipeiCars: String? = null
    /**
     * Written in the plate binding block and read later by updCardTokenId when it publishes.
     */
    var carBindingResult: AddCarUserWithEditingResult? = null


    /**
     * The steps run in a fixed order: mobile binding, then plate binding inside the first result
     * block, then card sync inside the second block.
     */
    fun addCarUser(
        licenseNo: List<String>,
        invoiceType: Int,
        barcode: String,
        ubn: String,
        cardId: String,
        email: String,
        isEnablePoint: Boolean,
        enableOnStreetParkingAutoPay: Boolean
    ) = vmsLaunch {

        //首先，一開始須先註冊車主行動裝置綁定
        try {

            //加上個人資訊
            val parkingMobileNo = ApiSharedPreferenceStore.getInstance().mobile?:""

            // Falls back to an empty name when no user name is stored, so the request is still
            // sent.
            val parkingCarOwner = ApiSharedPreferenceStore.getInstance().userName?:""

            //手機綁定
            val parameter = AddCarUserWithEditingParameter(
                mobile = parkingMobileNo, email = email,
                isEnablePoint = isEnablePoint, licenseNoStatuses = emptyList(),
                displayName = parkingCarOwner,
                receipt = AddCarUserWithEditingParameter.Receipt(
                    type = invoiceType, barcode = barcode, ubn = ubn
                ),
                isUpdating = false,
                isEnableStreetParkingAutoPay = enableOnStreetParkingAutoPay
            )
            //代表第一次要處理手機給停車請款使用的事情
            handleResult(addCarCarUserCase(parameter)) {
                //手機綁定成功，記錄 firebase 可以看是否有一組手機驗證而已
                val firebase = Bundle().apply { putString("position", "AddCarUser") }
                MainApplication.sendFirbaseAnalyticsEventLog("AddCarUserWithEdting", firebase)

                //2, 把車綁定進去
                // 準備好登記資料
                val carList = licenseNo.map { car ->
                    AddCarUserWithEditingRequest.LicenseNo(car, false)
                }
                val parameter = AddCarUserWithEditingParameter(
                    mobile = parkingMobileNo, email = email,
                    licenseNoStatuses = carList,
                    displayName = parkingCarOwner,
                    receipt = AddCarUserWithEditingParameter.Receipt(
                        type = invoiceType, barcode = barcode, ubn = ubn
                    ),
                    isUpdating = false,
                    isEnableStreetParkingAutoPay = enableOnStreetParkingAutoPay
                )
                handleResult(addCarCarUserCase(parameter)){
                    //車輛綁定完成，記錄 firebase
                    val firebase = Bundle().apply { putString("position", "BindCar") }
                    MainApplication.sendFirbaseAnalyticsEventLog("AddCarUserWithEdting", firebase)

                    val brs = it.licenseNoRegiseredInfos
                    // True when any deletion failed, any registration failed or any plate failed
                    // Taipei binding; all on an empty list is true, so empty lists add no failure.
                    // Example: two plates registered but one flagged Taipei failed gives true.
                    val nisuccess = it.run {
                        licenseNoDeletedInfos.all { t -> t.isDeletedSuccess } == false ||
                                licenseNoRegiseredInfos.all { t -> t.isRegisteredSuccess } == false ||
                                licenseNoRegiseredInfos.any { t -> t.isTaipeiParkingBoundFailed }
                    }
                    // Only plates flagged as Taipei failures are joined; plates ABC and XYZ both
                    // flagged give "ABC,XYZ".
                    if (nisuccess) {
                        //記錄台北停車綁定失敗的車牌
                        bindingTpipeiCars =
                            brs.filter { t -> t.isTaipeiParkingBoundFailed }
                                .map { cr -> cr.licenseNo }
                                .joinToString(",")
                    }
                    // Must be set before syncDefaultCard starts, because updCardTokenId publishes
                    // this field.
                    carBindingResult = it

                    // Starts a separate coroutine, so the email below is saved without waiting for
                    // the card sync.
                    syncDefaultCard(cardId)

                    //送資料之後，儲存 email
                    ApiSharedPreferenceStore.getInstance().parkingEmail = email
                }
            }
        } catch (exp: Exception) {
            handleExceptions(exp)
        }
    }


    fun setTermsAgree(isAgreed: Boolean, isSyncAutoChargingTermsAgreed: Boolean) {
        // Both the general terms and the auto-charge terms must be agreed for true.
        _isTermsAgree.value = Event(isAgreed && isSyncAutoChargingTermsAgreed)
        checkAllInput()
    }

    private fun checkAllInput() {
        // peekContent reads the value without consuming the Event, so observers still get it; no
        // value yet counts as false.
        val isTermsAgreed = isTermsAgree.value?.peekContent() ?: false
        _isAllInputValidated.value = Event(isTermsAgreed)
    }

    /**
     * Has its own try/catch because exceptions in this launched coroutine do not reach the catch
     * in addCarUser.
     */
    private fun syncDefaultCard(cardId: String) = viewModelScope.launch {
        try {
            handleResult(syncDefaultCardUseCase(cardId)) {
                // A false result ends the chain, so updCardTokenIdResult is not posted.
                if (it) {
                    updCardTokenId(UpdCardTokenIdUseCase.UpdCardTokenIdStatus.A)
                }
            }
        } catch (exp: Exception) {
            handleExceptions(exp)
        }
    }

    private fun updCardTokenId(status: UpdCardTokenIdUseCase.UpdCardTokenIdStatus) = viewModelScope.launch {
        try {
            handleResult(updCardTokenIdUseCase(status)) {
                // Posts the earlier plate binding result, not the token update's own result.
                _updCardTokenIdResult.value = Event(carBindingResult)
            }
        } catch (exp: Exception) {
            handleExceptions(exp)
        }
    }
}
