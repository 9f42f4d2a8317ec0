/*
 * Loads highway road lists and per-direction node lists through two use cases and publishes each
 * successful result as an Event on its own LiveData for the UI to observe. On Result.Success each
 * loader writes to the matching backing MutableLiveData, and on Result.Error it passes the
 * exception to handleExceptions from BaseViewModel. Left and right node lists come from the same
 * node use case, and only the LiveData that is written tells them apart.
 */
package com.miretia.toyota.citydriver.official.ui.realtime.highway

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

import kotlinx.coroutines.launch

class HighwayViewModel(
    private val getKMPTRoadUseCase: GetKMPTRoadUseCase,
    private val getKMPTNodeUseCase: GetKMPTNodeUseCase
) : BaseViewModel() {
    /**
     * Backing holder for roadList; only getKMPTRoadList writes it, and the public getter exposes
     * it read-only.
     */
    private val _roadList = MutableLiveData<Event<GetKMPTRoadResponse>>()
    val roadList: LiveData<Event<GetKMPTRoadResponse>>
        get() = _roadList

    /**
     * Runs through vmsLaunch from BaseViewModel, not through viewModelScope.launch like the
     * single-side node loaders; on error nothing is posted, so observers keep the previous road
     * list.
     */
    fun getKMPTRoadList(builder: MiretiaDefaultBuilder) = vmsLaunch {
        when (val getKMPTRoadResult = getKMPTRoadUseCase(builder)) {
            is Result.Success -> {
                // All went well
                _roadList.value = Event(getKMPTRoadResult.data)
            }
            is Result.Error -> {
                // Something went wrong
                handleExceptions(getKMPTRoadResult.exception)
            }
            else -> {
                // This should ideally never happen
                throw RuntimeException("Unexpected result:$this")
            }
        }
    }
    /**
     * Left and right results are kept in separate holders so the two directions can be observed
     * independently, though both are filled by the same use case.
     */
    private val _leftNodeList = MutableLiveData<Event<GetKMPTNodeResponse>>()
    val leftNodeList: LiveData<Event<GetKMPTNodeResponse>>
        get() = _leftNodeList

    private val _rightNodeList = MutableLiveData<Event<GetKMPTNodeResponse>>()
    val rightNodeList: LiveData<Event<GetKMPTNodeResponse>>
        get() = _rightNodeList
        /**
         * Returns the launched Job at once and posts the result later; setting value directly
         * relies on viewModelScope dispatching on the main thread.
         */
        fun getKMPTLeftNodeList(builder: GetKMPTNodeRequest) = viewModelScope.launch {
            when (val getKMPTLeftNodeResult = getKMPTNodeUseCase(builder)) {
                is Result.Success -> {
                    // All went well
                    _leftNodeList.value = Event(getKMPTLeftNodeResult.data)
                }
                is Result.Error -> {
                    // Something went wrong
                    handleExceptions(getKMPTLeftNodeResult.exception)
                }
                else -> {
                    // This should ideally never happen
                    throw RuntimeException("Unexpected result:$this")
                }
            }
        }

        /**
         * Same flow as the left loader, but it writes only rightNodeList, so the request passed in
         * decides which direction is shown there.
         */
        fun getKMPTRightNodeList(builder: GetKMPTNodeRequest) = viewModelScope.launch {
            when (val getKMPTRightNodeResult = getKMPTNodeUseCase(builder)) {
                is Result.Success -> {
                    // All went well
                    _rightNodeList.value = Event(getKMPTRightNodeResult.data)
                }
                is Result.Error -> {
                    // Something went wrong
                    handleExceptions(getKMPTRightNodeResult.exception)
                }
                else -> {
                    // This should ideally never happen
                    throw RuntimeException("Unexpected result:$this")
                }
            }
        }

    fun getTwoSideNodeList(leftRequest: GetKMPTNodeRequest,rightRequest: GetKMPTNodeRequest) = vmsLaunch {

            // getKMPTLeftNodeList launches its own coroutine and returns without waiting, so the
            // right request below starts at once and the left result may arrive before or after
            // the right one.
            getKMPTLeftNodeList(leftRequest)


            when (val getKMPTRightNodeResult = getKMPTNodeUseCase(rightRequest)) {
                is Result.Success -> {
                    // All went well
                    _rightNodeList.value = Event(getKMPTRightNodeResult.data)
                }
                is Result.Error -> {
                    // Something went wrong
                    handleExceptions(getKMPTRightNodeResult.exception)
                }
                else -> {
                    // This should ideally never happen
                    throw RuntimeException("Unexpected result:$this")
                }
            }

    }
}
