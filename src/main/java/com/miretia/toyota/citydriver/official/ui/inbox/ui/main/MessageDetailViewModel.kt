/*
 * Backs a message detail screen. It marks inbox items as read, records a read, loads the user's
 * cars and fetches an SSO token before opening the point mall. Each call runs in a vmsLaunch
 * coroutine and passes its result to LiveData in handleResult. One-shot results are wrapped in
 * Event so observers handle them once. checkCarNumber needs getCars to have posted a car list
 * first.
 */
package com.miretia.toyota.citydriver.official.ui.inbox.ui.main

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.InboxRow
import com.miretia.hotaiandroidappsharelib.model.UpdateReadParameter
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.club.GetCarsUesCase
import com.miretia.hotaiandroidappsharelib.shared.domain.inbox.UpdateInboxReadRecordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.inbox.UpdateInboxReadStatusUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetSsoTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.Job

class MessageDetailViewModel(
    private val updateInboxReadStatusUseCase: UpdateInboxReadStatusUseCase,
    private val updateInboxReadRecordUseCase: UpdateInboxReadRecordUseCase,
    private val getSsoTokenUseCase: GetSsoTokenUseCase,
    private val getCarsUesCase: GetCarsUesCase
) : BaseViewModel() {

    private val _updateReadResult = MutableLiveData<Event<Boolean>>()
    val updateReadResult: LiveData<Event<Boolean>> = _updateReadResult

    private val _cars = MutableLiveData<List<Car>>()
    val cars: LiveData<List<Car>> = _cars

    var _urlLiveData = MutableLiveData<Event<String>>()
    private val _navigateToPointMallAction = MutableLiveData<Event<Pair<String, String?>>>()
    val navigateToPointMallAction: LiveData<Event<Pair<String, String?>>> =
        _navigateToPointMallAction
    var _urlWithHeaderLiveData = MutableLiveData<Event<Pair<String, Map<String, String>>>>()

    /**
     * The oneId comes from the stored access token through JWTUtil. The call throws if that lookup
     * returns null or if any item has a null id. Each item becomes one InboxRow.
     */
    fun setRead(items: List<InboxServiceItem>) = vmsLaunch {
        val result = updateInboxReadStatusUseCase(
            UpdateReadParameter(
                oneId = JWTUtil.getOneId(ApiSharedPreferenceStore.getInstance().accessToken)!!,
                rows = items.map { InboxRow(type = it.type, pushId = it.id!!) })
        )
        result.handleResult {
            // A null or false result both publish false, so observers only see true when the
            // update reported success.
            _updateReadResult.value = Event(it == true)
        }
    }

    fun updateReadRecord(param: String): Job = vmsLaunch {
        updateInboxReadRecordUseCase(param).handleResult {
            Log.d("", "updateReadRecord: ")
        }
    }

    fun getCars() = vmsLaunch {
        getCarsUesCase(Unit).handleResult {
            _cars.value = it
        }
    }

    /**
     * Returns true when at least one loaded car has this plate. It throws if cars has no value
     * yet, so getCars must finish first.
     */
    fun checkCarNumber(carNumber: String) =
        cars.value?.filter { it.licensePlateNumber == carNumber }?.size!! > 0

    fun getUrlLiveData(): MutableLiveData<Event<String>> {
        return _urlLiveData
    }

    fun navigateToPointMall(url: String? = null) {
        vmsLaunch {
            // SSO token for the point mall service
            getSsoTokenUseCase("HTGO").handleResult {
                // Pairs the token with the optional url, which is null by default, so the observer
                // gets both in one event.
                _navigateToPointMallAction.value = Event(Pair(it.token, url))
            }
        }
    }

    fun getUrlWithHeaderLiveData() = _urlWithHeaderLiveData
}
