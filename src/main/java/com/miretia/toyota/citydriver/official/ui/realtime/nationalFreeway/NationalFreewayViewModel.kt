/*
 * Loads freeway road data and node data for two sides through injected use cases, and publishes
 * each successful result as an Event in its own LiveData, while failures go to handleExceptions.
 * Road loading runs through vmsLaunch, and single-side node loads run on viewModelScope. The left
 * and right node streams are kept apart so a screen can fill both sides independently, and
 * getTwoSideNodeList starts both from one call.
 */
package com.miretia.toyota.citydriver.official.ui.realtime.nationalFreeway

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTRoadResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.MiretiaDefaultBuilder
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTNodeUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV.GetKMPTRoadUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NationalFreewayViewModel(
    private val getKMPTRoadUseCase: GetKMPTRoadUseCase,
    private val getKMPTNodeUseCase: GetKMPTNodeUseCase,
):BaseViewModel() {

    /**
     * Only the load methods below write these backing fields, and observers read them through the
     * read-only LiveData getters.
     */
    private val _roadList = MutableLiveData<Event<GetKMPTRoadResponse>>()
    private val _leftNodeList = MutableLiveData<Event<GetKMPTNodeResponse>>()
    private val _rightNodeList = MutableLiveData<Event<GetKMPTNodeResponse>>()

    val roadList: LiveData<Event<GetKMPTRoadResponse>>
        get() = _roadList

    fun getKMPTRoadList(builder: MiretiaDefaultBuilder) = vmsLaunch {
        val response = getKMPTRoadUseCase(builder)
        when (response) {
            is Result.Success -> {
                _roadList.value = Event(response.data)
            }
            is Result.Error -> handleExceptions(response.exception)
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }

    val leftNodeList: LiveData<Event<GetKMPTNodeResponse>>
        get() = _leftNodeList

        /**
         * Returns the launched Job at once, so the caller does not wait for the response, and only
         * a Result.Success changes leftNodeList.
         */
        fun getKMPTLeftNodeList(builder: GetKMPTNodeRequest) = viewModelScope.launch {
        val response = getKMPTNodeUseCase(builder)
            when (response) {
                is Result.Success -> {
                    _leftNodeList.value = Event(response.data)
                }
                is Result.Error -> handleExceptions(response.exception)
                else -> throw RuntimeException("Unexpected result:$this")
            }
        }

    val rightNodeList: LiveData<Event<GetKMPTNodeResponse>>
        get() = _rightNodeList

    /**
     * Follows the same flow as the left side but writes rightNodeList, so both sides can use the
     * same use case without overwriting each other.
     */
    fun getKMPTRightNodeList(builder: GetKMPTNodeRequest) = viewModelScope.launch {
            val response = getKMPTNodeUseCase(builder)
            when (response) {
                is Result.Success -> {
                    _rightNodeList.value = Event(response.data)
                }
                is Result.Error -> handleExceptions(response.exception)
                else -> throw RuntimeException("Unexpected result:$this")
            }
        }

    // Left side is loaded in its own job; the right side is loaded here.
    fun getTwoSideNodeList(leftRequest:GetKMPTNodeRequest, rightRequest:GetKMPTNodeRequest)= vmsLaunch{
        getKMPTLeftNodeList(leftRequest)
        // The left request runs in a separate job, so this right request does not wait for it, and
        // the two LiveData values can update in either order.
        val response = getKMPTNodeUseCase(rightRequest)
        when (response) {
            is Result.Success -> {
                _rightNodeList.value = Event(response.data)
            }
            is Result.Error -> handleExceptions(response.exception)
            else -> throw RuntimeException("Unexpected result:$this")
        }
    }
    }
