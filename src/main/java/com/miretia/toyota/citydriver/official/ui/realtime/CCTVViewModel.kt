/*
 * Fetches roadside camera lists and single-camera details through three injected use cases and
 * publishes each success to an observable LiveData. Each request starts a coroutine and waits for
 * its use case's Result. On error it hands the exception to handleExceptions, and on success it
 * stores the data wrapped in a new Event.
 */
package com.miretia.toyota.citydriver.official.ui.realtime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCCTVListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCCTVListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCameraRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCameraResponse
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTCCTVListByCityNodeUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTCCTVListByNodeUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTCameraInfoUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.toyota.citydriver.official.base.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CCTVViewModel(
    private val getKMPTCCTVListByNodeUseCase: GetKMPTCCTVListByNodeUseCase,
    private val getKMPTCCTVListByCityNodeUseCase: GetKMPTCCTVListByCityNodeUseCase,
    private val getKMPTCameraInfoUseCase: GetKMPTCameraInfoUseCase
) : BaseViewModel(){

    private val _isInit = MutableLiveData<Event<Boolean>>()
    val isInit: LiveData<Event<Boolean>> get() = _isInit

    /**
     * Both list queries write here, so an observer sees the most recently completed one and cannot
     * tell whether it came from the node query or the city query.
     */
    private val _cctvList = MutableLiveData<Event<GetKMPTCCTVListResponse>>()
    val cctvList: LiveData<Event<GetKMPTCCTVListResponse>> get() = _cctvList
    fun getCCTVList(request: GetKMPTCCTVListRequest) = vmsLaunch {
        when (val result = getKMPTCCTVListByNodeUseCase(request)) {
            is Result.Error -> handleExceptions(result.exception)
            is Result.Success -> _cctvList.value = Event(result.data)
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }

    fun getCCTVListByCity(request: GetKMPTCCTVListRequest) = vmsLaunch {
        when (val result = getKMPTCCTVListByCityNodeUseCase(request)) {
            is Result.Error -> handleExceptions(result.exception)
            is Result.Success -> _cctvList.value = Event(result.data)
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }

    private val _cameraInfo = MutableLiveData<Event<GetKMPTCameraResponse>>()
    val cameraInfo: LiveData<Event<GetKMPTCameraResponse>> get() = _cameraInfo
    /**
     * Starts directly in viewModelScope rather than through vmsLaunch. Writing value is valid
     * there because viewModelScope runs on the main thread.
     */
    fun getCCTVCameraInfo(request: GetKMPTCameraRequest) = viewModelScope.launch {
        when (val result = getKMPTCameraInfoUseCase(request)) {
            is Result.Error -> handleExceptions(result.exception)
            is Result.Success -> _cameraInfo.value = Event(result.data)
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }
}
