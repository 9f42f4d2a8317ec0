/*
 * Backs the point screen by loading banner ads, the point total and expiry info, checking the
 * login token, and fetching SSO tokens before web navigation. Each public method starts its own
 * coroutine, through viewModelScope or vmsLaunch, and passes use-case results through handleResult
 * into a private MutableLiveData. The UI observes the read-only LiveData views. The token check
 * and both navigation requests wrap their outcomes in Event objects.
 */
package com.miretia.toyota.citydriver.official.ui.main.point

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretia.hotaiandroidappsharelib.model.BannerAd
import com.miretia.hotaiandroidappsharelib.model.PointExpireInfo
import com.miretia.hotaiandroidappsharelib.shared.domain.main.AdBannerRecordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetBannerAdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetTotalPointUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.LoadExpireInfoUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.CheckTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetSsoTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.RefreshTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PointViewModel(
    private val getTotalPointUseCase: GetTotalPointUseCase,
    private val loadExpireInfoUseCase: LoadExpireInfoUseCase,
    private val getBannerAdUseCase: GetBannerAdUseCase,
    private val adBannerRecordUseCase: AdBannerRecordUseCase,
    private val checkTokenUseCase: CheckTokenUseCase,
    private val getSsoTokenUseCase: GetSsoTokenUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase
) : BaseViewModel() {

    private val _adList = MutableLiveData<List<BannerAd>>()
    val adList: LiveData<List<BannerAd>> get() = _adList
    /**
     * The "2" argument is passed to the banner use case as given, and the list is published only
     * from the success branch.
     */
    fun getAd() = viewModelScope.launch {
        getBannerAdUseCase.invoke("2").handleResult(
            onSuccess = {
                _adList.value = it
            }
        )
    }

    private val _total = MutableLiveData<String>()
    val total: LiveData<String> get() = _total

    private val _expireInfo = MutableLiveData<PointExpireInfo>()
    val expireInfo: LiveData<PointExpireInfo> get() = _expireInfo

    /**
     * The total and the expiry info are requested one after the other in the same coroutine, and
     * stopLoading is called only from the expiry-info success branch.
     */
    fun getPointInfo() = vmsLaunch {
        getTotalPointUseCase.invoke(Unit).handleResult(
            onSuccess = {
                _total.value = it
            }
        )
        loadExpireInfoUseCase.invoke(Unit).handleResult(
            onSuccess = {
                _expireInfo.value = handleExpPointRecords(it)
                stopLoading()
            }
        )
    }

    /**
     * Mutates the given object in place and returns that same instance, so the caller and the
     * LiveData share it.
     */
    private fun handleExpPointRecords(expireInfo: PointExpireInfo): PointExpireInfo {
        val calendar = Calendar.getInstance()
        // Moves the calendar to the last day of the current month, for example day 30 in a 30-day
        // month, while keeping the current year and month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        // The formatted value must match the stored date's format exactly, because the comparison
        // below is a plain string equality check.
        val maxOfDay = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(calendar.time)

        // toMutableList builds a new list with the same elements, so the list assigned back below
        // is a copy rather than the original instance.
        val newExpPointRecords = expireInfo.list.toMutableList()

        // reset date and point when the stored date is not the last day of this month
        if (expireInfo.date != maxOfDay) {
            expireInfo.date = maxOfDay
            expireInfo.point = 0
        }

        expireInfo.list = newExpPointRecords

        return expireInfo
    }

    /**
     * Only logs the outcome; the Boolean from the use case picks between the "Success" and "Fail"
     * messages.
     */
    fun adBannerRecord(id: String) = viewModelScope.launch {
        adBannerRecordUseCase.invoke(id).handleResult(
            onError = {
                Log.d("AdBannerRecord", "Error")
            },
            onSuccess = {
                Log.d("AdBannerRecord", if (it) "Success" else "Fail")
            }
        )
    }

    private val _checkTokenResult = MutableLiveData<Event<Boolean>>()
    val checkTokenResult: LiveData<Event<Boolean>> get() = _checkTokenResult

    /**
     * Publishes true when the token verifies directly. An error or a failed verification falls
     * through to refreshToken, which decides the final value.
     */
    fun checkToken() = viewModelScope.launch {
        checkTokenUseCase.invoke(Unit).handleResult(
            onError = {
                refreshToken()
            },
            onSuccess = {
                if (it.isVerification) {
                    _checkTokenResult.value = Event(true)
                } else {
                    Timber.d("Error Code：${it.errorCode} Error Message：${it.errorMsg}")
                    refreshToken()
                }
            }
        )
    }

    /**
     * Called only from checkToken's failure paths, and it always publishes either true or false,
     * so the observer receives one result per fallback.
     */
    private suspend fun refreshToken() {
        refreshTokenUseCase.invoke(Unit).handleResult(
            onError = {
                _checkTokenResult.value = Event(false)
            },
            onSuccess = {
                _checkTokenResult.value = Event(true)
            }
        )
    }

    private val _navigateToPointAction = MutableLiveData<Event<Triple<String, PointFragment.PointWebDestination, String?>>>()
    val navigateToPointAction: LiveData<Event<Triple<String, PointFragment.PointWebDestination, String?>>> get() = _navigateToPointAction
    /**
     * The deeplink URL is passed through unchanged and is bundled with the fetched token and
     * destination in a single event.
     */
    fun navigateToPoint(type: PointFragment.PointWebDestination, deeplinkUrl: String? = null) {
        vmsLaunch {
            getSsoTokenUseCase.invoke("HTGO").handleResult(
                    onSuccess = {
                        _navigateToPointAction.value = Event(Triple(it.token, type, deeplinkUrl))
                    }
            )
        }
    }

    private val _navigateToPointConvertAction = MutableLiveData<Event<String>>()
    val navigateToPointConvertAction: LiveData<Event<String>> get() = _navigateToPointConvertAction
    /**
     * Works like navigateToPoint but requests the token with "HTPC" and emits only the token
     * string.
     */
    fun navigateToPointConvert() {
        vmsLaunch {
            getSsoTokenUseCase.invoke("HTPC").handleResult(
                onSuccess = {
                    _navigateToPointConvertAction.value = Event(it.token)
                }
            )
        }
    }
}
