/*
 * Fetches city expressway road lists and per-side node lists through two use cases, then publishes
 * each outcome as an Event in its own LiveData. Each fetch starts a coroutine and calls a use
 * case. A Result.Success posts its data to the matching private MutableLiveData, a Result.Error
 * goes to handleExceptions, and any other result throws. getTwoSideNodeList launches the left
 * fetch as a separate coroutine without waiting for it and fetches the right side inline. The two
 * sides can therefore arrive in either order, and a left failure does not stop the right request.
 */
package com.miretia.toyota.citydriver.official.ui.realtime.urbanExpressway

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTRoadCityResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.MiretiaDefaultBuilder
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTNodeCityUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTRoadCityUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 城市快速道路 ViewModel
 */
class UrbanExpresswayViewModel(
    private val getKMPTRoadCityUseCase: GetKMPTRoadCityUseCase,
    private val getKMPTNodeCityUseCase: GetKMPTNodeCityUseCase
) : BaseViewModel() {

    // LiveData 只能被 ViewModel 改値
    private val _cityRoadList = MutableLiveData<Event<GetKMPTRoadCityResponse>>()
    // 外部只能取值
    val cityRoadList: LiveData<Event<GetKMPTRoadCityResponse>>
        get() = _cityRoadList

    
    /**
     * Unlike the node fetches below, this runs through vmsLaunch rather than viewModelScope.launch
     * directly; the returned Job lets a caller cancel or join the request.
     */
    fun getKMPTRoadCityList(builder: MiretiaDefaultBuilder): Job = vmsLaunch {
        // On Error nothing is posted, so observers of cityRoadList keep the last successful road
        // list.
        when (val result = getKMPTRoadCityUseCase(builder)) {
            is Result.Error -> handleExceptions(result.exception)
            is Result.Success -> _cityRoadList.value = Event(result.data)
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }
    
    // 左側城市快速道
    private val _leftCityExpresswayNodeList = MutableLiveData<Event<GetKMPTNodeResponse>>()
    /**
     * Set by getCityExpresswayLeftNodeList, which getTwoSideNodeList also calls for its left
     * request.
     */
    val leftCityExpresswayNodeList: LiveData<Event<GetKMPTNodeResponse>>
        get() = _leftCityExpresswayNodeList
    
    /**
     * viewModelScope runs on the main dispatcher, so setting value after the suspending call
     * happens on the main thread, as LiveData.setValue requires.
     */
    fun getCityExpresswayLeftNodeList(builder: GetKMPTNodeRequest): Job = viewModelScope.launch {
        // Left and right share one use case, and the request alone decides which side's nodes come
        // back.
        when (val result = getKMPTNodeCityUseCase(builder)) {
            is Result.Error -> handleExceptions(result.exception)
            is Result.Success -> _leftCityExpresswayNodeList.value = Event(result.data)
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }
    
    // 右側城市快速道
    private val _rightCityExpresswayNodeList = MutableLiveData<Event<GetKMPTNodeResponse>>()
    /**
     * Set both here and by getTwoSideNodeList, which repeats this branch inline instead of calling
     * getCityExpresswayRightNodeList.
     */
    val rightCityExpresswayNodeList: LiveData<Event<GetKMPTNodeResponse>>
        get() = _rightCityExpresswayNodeList
    
    fun getCityExpresswayRightNodeList(builder: GetKMPTNodeRequest): Job = viewModelScope.launch {
        // A failed call leaves the previous right-side Event in place, so the screen can show
        // stale nodes for this side while the left side updates.
        when (val result = getKMPTNodeCityUseCase(builder)) {
            is Result.Error -> handleExceptions(result.exception)
            is Result.Success -> _rightCityExpresswayNodeList.value = Event(result.data)
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }
    
    // 取得雙邊城市快速道資訊
    fun getTwoSideNodeList(leftRequest: GetKMPTNodeRequest, rightRequest: GetKMPTNodeRequest): Job = vmsLaunch {
        // 取得左邊 NODE LIST 資料（另開 coroutine，不等待完成）
        getCityExpresswayLeftNodeList(leftRequest)
        
        // call 右側 API
        when (val result = getKMPTNodeCityUseCase(rightRequest)) {
            is Result.Error -> handleExceptions(result.exception)
            is Result.Success -> _rightCityExpresswayNodeList.value = Event(result.data)
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }
}
