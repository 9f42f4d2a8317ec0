/*
 * Holds the main screen's navigation requests and a few background network calls. Each navigateTo
 * and goTo method stores a new Event in a private MutableLiveData, and a matching read-only
 * LiveData exposes it, so the UI observes the public property and performs the move. Construction
 * immediately starts an app-update check, whose result is published through
 * isAppNeedUpdateResult(). The push-registration pair works from the stored access token:
 * getFcmRegisterId reads the current registration and publishes it, and syncFcmRegisterIdV2 sends
 * a new one and then records the sync time for that id.
 */
package com.miretia.toyota.citydriver.official.ui.main

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.miretia.hotaiandroidappsharelib.model.IsAppNeedUpdateResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetFcmRegisterIdResponse
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.CHTAd.ChtAdUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.app.CheckIsAppNeedUpdateUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetFcmRegisterIdUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.push.SyncFcmRegisterIdV2Parameter
import com.miretia.hotaiandroidappsharelib.shared.domain.push.SyncFcmRegisterIdV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.CheckTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.RefreshTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.inbox.CustomPushEvent

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Six use cases arrive through the constructor. checkIsAppNeedUpdateUseCase is invoked from init,
 * and the others only when their matching method is called.
 */
class MainViewModel(
    private val checkIsAppNeedUpdateUseCase: CheckIsAppNeedUpdateUseCase,
    private val chtAdUserCase: ChtAdUserCase,
    private val checkTokenUseCase: CheckTokenUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val syncFcmRegisterIdV2UseCase: SyncFcmRegisterIdV2UseCase,
    private val getFcmRegisterIdUserCase: GetFcmRegisterIdUserCase
) : BaseViewModel() {

    /**
     * Every destination follows one pattern: a private MutableLiveData written only inside this
     * class, and a public getter returning the same object typed as LiveData, so observers cannot
     * post values themselves.
     */
    private val _navigateToCarSecretary = MutableLiveData<Event<Unit>>()
    val navigateToCarSecretary: LiveData<Event<Unit>>
        get() = _navigateToCarSecretary

    /**
     * The Bundle is whatever goToInbox received, passed through unchanged.
     */
    private val _navigateToInbox = MutableLiveData<Event<Bundle>>()
    val navigateToInbox: LiveData<Event<Bundle>>
        get() = _navigateToInbox

    private val _navigateToCreditCardManagementAction = MutableLiveData<Event<Unit>>()
    val navigateToCreditCardManagementAction: LiveData<Event<Unit>>
        get() = _navigateToCreditCardManagementAction

    fun navigateToCreditCardManagement() {
        // LiveData notifies active observers on every set, even when the payload equals the
        // previous one, so each call yields a fresh Event. Setting value must happen on the main
        // thread, so callers of these navigation methods must be on it.
        _navigateToCreditCardManagementAction.value = Event(Unit)
    }

    private val _navigateToPaymentPwdManagementAction = MutableLiveData<Event<Unit>>()
    val navigateToPaymentPwdManagementAction: LiveData<Event<Unit>>
        get() = _navigateToPaymentPwdManagementAction

    fun navigateToPaymentPwdManagement() {
        _navigateToPaymentPwdManagementAction.value = Event(Unit)
    }

    private val _navigateToConsumptionRecordAction = MutableLiveData<Event<Unit>>()
    val navigateToConsumptionRecordAction: LiveData<Event<Unit>>
        get() = _navigateToConsumptionRecordAction

    private val _navigateToPointRecordAction = MutableLiveData<Event<Unit>>()
    val navigateToPointRecordAction: LiveData<Event<Unit>>
        get() = _navigateToPointRecordAction

    private val _navigateToPointLoginAction = MutableLiveData<Event<Unit>>()
    val navigateToPointLoginAction: LiveData<Event<Unit>>
        get() = _navigateToPointLoginAction

    private val _navigateToPointTransferAction = MutableLiveData<Event<Unit>>()
    val navigateToPointTransferAction: LiveData<Event<Unit>>
        get() = _navigateToPointTransferAction

    private val _navigateToPointReturnHomeAction = MutableLiveData<Event<Unit>>()
    val navigateToPointReturnHomeAction: LiveData<Event<Unit>>
        get() = _navigateToPointReturnHomeAction

    private val _navigateToParkingCharge = MutableLiveData<Event<Unit>>()
    val navigateToParkingCharge: LiveData<Event<Unit>>
        get() = _navigateToParkingCharge

    /**
     * The payload is the redirect URL handed to navigateToPointMall.
     */
    private val _navigateToPointMall = MutableLiveData<Event<String>>()
    val navigateToPointMall: LiveData<Event<String>>
        get() = _navigateToPointMall

    private val _navigateToMemberCommonProblemAction = MutableLiveData<Event<Unit>>()
    val navigateToMemberCommonProblemAction: LiveData<Event<Unit>>
        get() = _navigateToMemberCommonProblemAction

    private val _navigateToBindingTeachingAction = MutableLiveData<Event<Unit>>()
    val navigateToBindingTeachingAction: LiveData<Event<Unit>>
        get() = _navigateToBindingTeachingAction

    private val _navigateToPayCommonProblemAction = MutableLiveData<Event<Unit>>()
    val navigateToPayCommonProblemAction: LiveData<Event<Unit>>
        get() = _navigateToPayCommonProblemAction

    private val _navigateToPointCommonProblemAction = MutableLiveData<Event<Unit>>()
    val navigateToPointCommonProblemAction: LiveData<Event<Unit>>
        get() = _navigateToPointCommonProblemAction

    private val _navigateToContactUsAction = MutableLiveData<Event<Unit>>()
    val navigateToContactUsAction: LiveData<Event<Unit>>
        get() = _navigateToContactUsAction

    private val _navigateToGroupAppsAction = MutableLiveData<Event<Unit>>()
    val navigateToGroupAppsAction: LiveData<Event<Unit>>
        get() = _navigateToGroupAppsAction

    private val _navigateToTermsAction = MutableLiveData<Event<Unit>>()
    val navigateToTermsAction: LiveData<Event<Unit>>
        get() = _navigateToTermsAction

    private val _navigateToVersionInfoAction = MutableLiveData<Event<Unit>>()
    val navigateToVersionInfoAction: LiveData<Event<Unit>>
        get() = _navigateToVersionInfoAction

    private val _navigateToMemberProfileAction = MutableLiveData<Event<Unit>>()
    val navigateToMemberProfileAction: LiveData<Event<Unit>>
        get() = _navigateToMemberProfileAction

    private val _navigateToParkingInfoAction = MutableLiveData<Event<Unit>>()
    val navigateToParkingInfoAction: LiveData<Event<Unit>>
        get() = _navigateToParkingInfoAction

    /**
     * The first element is the title and the second the URL, matching the argument order of
     * goToWebView.
     */
    private val _navigateToWebView = MutableLiveData<Event<Pair<String, String>>>()
    val navigateToWebView: LiveData<Event<Pair<String, String>>>
        get() = _navigateToWebView

    /**
     * The second element is null whenever goToHome is called without a licence number, so
     * observers must accept a missing value.
     */
    private val _navigateToHomeAction = MutableLiveData<Event<Pair<CustomPushEvent, String?>>>()
    val navigateToHomeAction: LiveData<Event<Pair<CustomPushEvent, String?>>>
        get() = _navigateToHomeAction

    /**
     * The payload type is nullable, so observers must handle an Event that holds null.
     */
    private val _getFcmRegisterIdResult = MutableLiveData<Event<GetFcmRegisterIdResponse?>>()
    val getFcmRegisterIdResult: LiveData<Event<GetFcmRegisterIdResponse?>>
        get() = _getFcmRegisterIdResult

    fun navigateToTerms() {
        _navigateToTermsAction.value = Event(Unit)
    }

    fun navigateToVersionInfo() {
        _navigateToVersionInfoAction.value = Event(Unit)
    }

    fun navigateToGroupApps() {
        _navigateToGroupAppsAction.value = Event(Unit)
    }

    fun navigateToContactUs() {
        _navigateToContactUsAction.value = Event(Unit)
    }

    fun navigateToMemberCommonProblem() {
        _navigateToMemberCommonProblemAction.value = Event(Unit)
    }

    fun navigateToBindingTeaching() {
        _navigateToBindingTeachingAction.value = Event(Unit)
    }

    fun navigateToPayCommonProblem() {
        _navigateToPayCommonProblemAction.value = Event(Unit)
    }

    fun navigateToPointCommonProblem() {
        _navigateToPointCommonProblemAction.value = Event(Unit)
    }

    fun navigateToConsumptionRecord() {
        _navigateToConsumptionRecordAction.value = Event(Unit)
    }

    fun navigateToPointRecord() {
        _navigateToPointRecordAction.value = Event(Unit)
    }

    fun navigateToPointLogin() {
        _navigateToPointLoginAction.value = Event(Unit)
    }

    fun navigateToPointTransfer() {
        _navigateToPointTransferAction.value = Event(Unit)
    }

    fun navigateToPointReturnHome() {
        _navigateToPointReturnHomeAction.value = Event(Unit)
    }

    fun navigateToParkingCharge() {
        _navigateToParkingCharge.value = Event(Unit)
    }

    fun navigateToPointMall(redirectUrl: String) {
        _navigateToPointMall.value = Event(redirectUrl)
    }

    fun navigateToMemberProfile() {
        _navigateToMemberProfileAction.value = Event(Unit)
    }

    private val _navigateToBarcodeCarrierAction = MutableLiveData<Event<Unit>>()
    val navigateToBarcodeCarrierAction: LiveData<Event<Unit>>
        get() = _navigateToBarcodeCarrierAction

    fun navigateToBarcodeCarrier() {
        _navigateToBarcodeCarrierAction.value = Event(Unit)
    }

    /**
     * There is no public property for this one; it is exposed through the isAppNeedUpdateResult()
     * function instead.
     */
    private val _isAppNeedUpdateResult = MutableLiveData<Event<IsAppNeedUpdateResult>>()

    /**
     * This runs once per ViewModel instance. Because a ViewModel outlives configuration changes,
     * rotating the screen does not repeat the check.
     */
    init {
        checkAppIsNeedUpdate()
    }

    fun isAppNeedUpdateResult(): LiveData<Event<IsAppNeedUpdateResult>> = _isAppNeedUpdateResult
    /**
     * This uses viewModelScope directly rather than the base class launch helpers. The coroutine
     * is cancelled when the ViewModel is cleared, and it runs on the main dispatcher by default,
     * so setting value inside the success handler is allowed.
     */
    private fun checkAppIsNeedUpdate() = viewModelScope.launch {
        // The version sent to the update check is a fixed literal, not read from the build, so the
        // check always compares against exactly this value.
        val appVersion = "6.5.18"
        val result = checkIsAppNeedUpdateUseCase.invoke(appVersion)
        // Only a success handler is supplied, so on failure nothing is posted and observers
        // receive no event.
        handleResult(result, success = { isAppNeedUpdateResult ->
            _isAppNeedUpdateResult.value = Event(isAppNeedUpdateResult)
        })
    }

    fun goToInbox(bundle: Bundle) {
        _navigateToInbox.value = Event(bundle)
    }

    fun goToCarSecretary() {
        _navigateToCarSecretary.value = Event(Unit)
    }

    fun goToParkingInfo() {
        _navigateToParkingInfoAction.value = Event(Unit)
    }

    fun goToWebView(title: String, url: String) {
        _navigateToWebView.value = Event(Pair(title, url))
    }

    fun goToHome(event: CustomPushEvent, carLicenseNo: String? = null) {
        _navigateToHomeAction.value = Event(Pair(event, carLicenseNo))
    }

    /**
     * The try/catch routes any exception thrown by invoke or handleResult into handleExceptions,
     * so it does not escape the coroutine. On success the only effect is a debug log line.
     */
    fun registerCHTAd(mGaid: String) = vmsLaunch {
        try {
            val result = chtAdUserCase.invoke(mGaid)
            handleResult(result, success = {
                Timber.d("中華電信註冊成功")
            })
        } catch (exception: Exception) {
            handleExceptions(exception)
        }
    }

    fun delAccount() {}

    /**
     * The version without a loading indicator is used because the registration lookup runs in the
     * background.
     */
    fun getFcmRegisterId() = vmsLaunchWithoutLoading {
        // The oneId is taken from the stored access token. When that yields null, an empty string
        // is used and the request is still sent.
        val oneId = JWTUtil.getOneId(ApiSharedPreferenceStore.instance.accessToken) ?: ""
        val result = getFcmRegisterIdUserCase.invoke(oneId)
        // The first lambda forwards a failure to handleExceptions, and the second publishes the
        // response wrapped in a new Event.
        handleResult(result, {
            handleExceptions(it)
        }, {
            _getFcmRegisterIdResult.value = Event(it)
        })
    }

    /**
     * The caller builds the parameter, and this method only forwards it to the use case.
     */
    fun syncFcmRegisterIdV2(parameter: SyncFcmRegisterIdV2Parameter) = vmsLaunchWithoutLoading {
        val result = syncFcmRegisterIdV2UseCase.invoke(parameter)
        // The success handler is empty, so a successful sync updates no LiveData.
        handleResult(result, success = {

        })

        // Remember when this oneId last synced its FCM registration
        val oneId = JWTUtil.getOneId(ApiSharedPreferenceStore.instance.accessToken) ?: ""
        // This sits outside the handleResult lambdas, so it runs after every sync attempt,
        // whatever the result. It appends the pair of oneId and the current epoch milliseconds
        // with +=. For example, a token that yields no oneId stores the pair "" to the current
        // time.
        ApiSharedPreferenceStore.instance.oneIdWithRegisterTime += oneId to System.currentTimeMillis()
    }

}
