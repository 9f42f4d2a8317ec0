/*
 * Fetches road and node lists for a real-time road view through four use cases and publishes each
 * successful result, wrapped in a new Event, to its own LiveData. There are two families: city
 * expressway data from the city road and city node use cases, and general data from the road and
 * node use cases. A Result.Error goes to handleExceptions from BaseViewModel, and any other Result
 * variant throws. The two-side methods start the left fetch as a separate coroutine and fetch the
 * right side inline, so the two lists can arrive in either order.
 */
package com.miretia.toyota.citydriver.official.ui.realtime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTRoadCityResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTRoadResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.MiretiaDefaultBuilder
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTNodeCityUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTNodeUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTRoadCityUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTRoadUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each private MutableLiveData below is exposed through a read-only LiveData getter, so only this
 * class can post results.
 */
class RealTimeListViewModel constructor(
    private val getKMPTRoadUseCase: GetKMPTRoadUseCase,
    private val getKMPTNodeUseCase: GetKMPTNodeUseCase,
    private val getKMPTRoadCityUseCase: GetKMPTRoadCityUseCase,
    private val getKMPTNodeCityUseCase: GetKMPTNodeCityUseCase
) : BaseViewModel() {

    private val _cityRoadList = MutableLiveData<Event<GetKMPTRoadCityResponse>>()
    val cityRoadList: LiveData<Event<GetKMPTRoadCityResponse>>
        get() = _cityRoadList

    fun getKMPTRoadCityList(builder: MiretiaDefaultBuilder): Job = vmsLaunch {
        when (val result =
            getKMPTRoadCityUseCase.invoke(builder)) {
            is Result.Error -> {
                // On error the LiveData is left unchanged, so observers keep the last successful
                // list.
                handleExceptions(result.exception)
            }
            is Result.Success -> {
                // Setting value must happen on the main thread, so this depends on the dispatcher
                // that vmsLaunch uses.
                _cityRoadList.value = Event(result.data)
            }
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }

    /**
     * The left and right city expressway lists use the same node city use case. They differ only
     * in the request passed and the LiveData that receives the result.
     */
    private val _leftCityExpresswayNodeList = MutableLiveData<Event<GetKMPTNodeResponse>>()
    val leftCityExpresswayNodeList: LiveData<Event<GetKMPTNodeResponse>>
        get() = _leftCityExpresswayNodeList

    /**
     * This launches directly in viewModelScope, which dispatches on the main thread, rather than
     * going through vmsLaunch.
     */
    fun getCityExpresswayLeftNodeList(builder: GetKMPTNodeRequest): Job = viewModelScope.launch {
        when (val result = getKMPTNodeCityUseCase.invoke(builder)) {
            is Result.Error -> {
                handleExceptions(result.exception)
            }
            is Result.Success -> {
                _leftCityExpresswayNodeList.value = Event(result.data)
            }
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }

    private val _rightCityExpresswayNodeList = MutableLiveData<Event<GetKMPTNodeResponse>>()
    val rightCityExpresswayNodeList: LiveData<Event<GetKMPTNodeResponse>>
        get() = _rightCityExpresswayNodeList

    /**
     * This is the same call as the left variant but writes to the right-side LiveData.
     */
    fun getCityExpresswayRightNodeList(builder: GetKMPTNodeRequest): Job = viewModelScope.launch {
        when (val result = getKMPTNodeCityUseCase.invoke(builder)) {
            is Result.Error -> {
                handleExceptions(result.exception)
            }
            is Result.Success -> {
                _rightCityExpresswayNodeList.value = Event(result.data)
            }
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }

    /**
     * The returned Job covers only the right-side fetch. The left fetch is launched in
     * viewModelScope rather than as a child of this coroutine, so cancelling this Job does not
     * cancel it.
     */
    fun getCityTwoSideNodeList(
        leftRequest: GetKMPTNodeRequest,
        rightRequest: GetKMPTNodeRequest
    ): Job = vmsLaunch {
        // The left side runs as its own coroutine; the right side is awaited here.
        getCityExpresswayLeftNodeList(leftRequest)
        // The left Job is never joined, so this request starts at once and the two run
        // concurrently.
        when (val result = getKMPTNodeCityUseCase.invoke(rightRequest)) {
            is Result.Error -> {
                handleExceptions(result.exception)
            }
            is Result.Success -> {
                _rightCityExpresswayNodeList.value = Event(result.data)
            }
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }

    private val _roadList = MutableLiveData<Event<GetKMPTRoadResponse>>()
    val roadList: LiveData<Event<GetKMPTRoadResponse>>
        get() = _roadList

    /**
     * This follows the same flow as getKMPTRoadCityList, but for the general road list.
     */
    fun getKMPTRoadList(builder: MiretiaDefaultBuilder): Job = vmsLaunch {
        when (val result =
            getKMPTRoadUseCase.invoke(builder)) {
            is Result.Error -> {
                handleExceptions(result.exception)
            }
            is Result.Success -> {
                _roadList.value = Event(result.data)
            }
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }

    /**
     * The left and right general node lists share getKMPTNodeUseCase. The requests supplied by the
     * caller are what tell the two sides apart.
     */
    private val _leftNodeList = MutableLiveData<Event<GetKMPTNodeResponse>>()
    val leftNodeList: LiveData<Event<GetKMPTNodeResponse>>
        get() = _leftNodeList

    /**
     * A second call before the first finishes starts another coroutine, and whichever result lands
     * last wins.
     */
    fun getKMPTLeftNodeList(builder: GetKMPTNodeRequest): Job =
        viewModelScope.launch {
            when (val result = getKMPTNodeUseCase.invoke(builder)) {
                is Result.Error -> {
                    handleExceptions(result.exception)
                }
                is Result.Success -> {
                    _leftNodeList.value = Event(result.data)
                }
                else -> throw RuntimeException("Unexpected result:$this")
            }
        }

    private val _rightNodeList = MutableLiveData<Event<GetKMPTNodeResponse>>()
    val rightNodeList: LiveData<Event<GetKMPTNodeResponse>>
        get() = _rightNodeList

    fun getKMPTRightNodeList(builder: GetKMPTNodeRequest): Job =
        viewModelScope.launch {
            when (val result = getKMPTNodeUseCase.invoke(builder)) {
                is Result.Error -> {
                    handleExceptions(result.exception)
                }
                is Result.Success -> {
                    _rightNodeList.value = Event(result.data)
                }
                else -> throw RuntimeException("Unexpected result:$this")
            }
        }

    /**
     * This mirrors getCityTwoSideNodeList for the general node lists. The left fetch is not tied
     * to the returned Job.
     */
    fun getTwoSideNodeList(
        leftRequest: GetKMPTNodeRequest,
        rightRequest: GetKMPTNodeRequest
    ): Job = vmsLaunch {
        // The left side runs as its own coroutine; the right side is awaited here.
        getKMPTLeftNodeList(leftRequest)
        // The right side is fetched inline instead of through getKMPTRightNodeList, so it runs
        // under vmsLaunch rather than a bare viewModelScope launch.
        when (val result = getKMPTNodeUseCase.invoke(rightRequest)) {
            is Result.Error -> {
                handleExceptions(result.exception)
            }
            is Result.Success -> {
                _rightNodeList.value = Event(result.data)
            }
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }
}
