/*
 * Backs a screen where the user selects returnable items and, after confirming an agreement,
 * submits their license plate numbers to assign points. Selection changes and the agreement flag
 * both go through checkCanBeSubmit, which drives submittable. updateList loads the member profile
 * and then the query result. A handled submit clears the selection and reloads the list without
 * loading events.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.returnHome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.miretia.hotaiandroidappsharelib.model.AssignPointResult
import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.model.QueryPointResult
import com.miretia.hotaiandroidappsharelib.model.ReturnableItem
import com.miretia.hotaiandroidappsharelib.shared.domain.point.AssignPointForReturnHomeUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetMemberProfileForPointUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.point.QueryPointForReturnHomeUesCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class PointReturnHomeViewModel(
    private val getMemberProfileForPointUseCase: GetMemberProfileForPointUseCase,
    private val queryPointForReturnHomeUesCase: QueryPointForReturnHomeUesCase,
    private val assignPointForReturnHomeUseCase: AssignPointForReturnHomeUseCase
) : BaseViewModel() {

    /**
     * Only set through setAgreementConfirm and not reset by submit, so after a submit, selecting
     * items again is enough to re-enable submission.
     */
    private var agreementConfirm = false

    private val _listLoading = MutableLiveData<Event<Boolean>>()
    val listLoading: LiveData<Event<Boolean>> get() = _listLoading
    private val _queryResult = MutableLiveData<Event<QueryPointResult>>()
    val queryResult: LiveData<Event<QueryPointResult>> get() = _queryResult
    private val _memberProfile = MutableLiveData<MemberProfile>()
    /**
     * Exposed as a plain value rather than LiveData, so it reads null until updateList has stored
     * a profile, and callers are not notified of later loads.
     */
    val memberProfile: MemberProfile? get() = _memberProfile.value
    private val _submittable = MutableLiveData(false)
    val submittable: LiveData<Boolean> get() = _submittable
    private val _selectedReturnableList = mutableListOf<ReturnableItem>()
    val selectedReturnableList: List<ReturnableItem> get() = _selectedReturnableList
    private val _assignResult = MutableLiveData<Event<AssignPointResult>>()
    val assignResult: LiveData<Event<AssignPointResult>> get() = _assignResult

    fun setAgreementConfirm(value: Boolean) {
        agreementConfirm = value
        checkCanBeSubmit()
    }

    /**
     * Adds or removes according to item.isSelected; removal matches by equality and drops only the
     * first equal entry, so each item should be reported once per state change.
     */
    fun setSelectedReturnable(item: ReturnableItem) {
        if (item.isSelected) {
            _selectedReturnableList.add(item)
        } else {
            _selectedReturnableList.remove(item)
        }
        checkCanBeSubmit()
    }

    /**
     * Sends the selected plates in list order. On a handled result, the list reloads silently and
     * the selection empties, so checkCanBeSubmit then sets submittable to false.
     */
    fun submit(): Job = vmsLaunch {
        val licensePlates = _selectedReturnableList.map { it.licensePlateNumber }
        val result = assignPointForReturnHomeUseCase(licensePlates)
        result.handleResult { assignPointResult ->
            updateList(false)
            _selectedReturnableList.clear()
            _assignResult.value = Event(assignPointResult)
            checkCanBeSubmit()
        }
    }

    /**
     * Loads the profile first, waits 200 ms, then queries points. When isShowListLoading is false,
     * as when called from submit, no loading events are posted.
     */
    fun updateList(isShowListLoading: Boolean = true): Job = viewModelScope.launch {
        if (isShowListLoading) _listLoading.value = Event(true)
        getMemberProfileForPointUseCase(Unit).handleResult {
            _memberProfile.value = it
        }
        delay(200)
        queryPointForReturnHomeUesCase(Unit).handleResult {
            _queryResult.value = Event(it)
        }
        if (isShowListLoading) _listLoading.value = Event(false)
    }

    /**
     * Submission needs both the agreement and at least one selection; for example, agreement true
     * with an empty list gives false.
     */
    private fun checkCanBeSubmit() {
        val agreementValidationResult = agreementConfirm
        val selectedReturnableListValidationResult = _selectedReturnableList.isNotEmpty()
        Timber.d("agreementValidationResult=$agreementValidationResult, selectedReturnableListValidationResult=$selectedReturnableListValidationResult")
        _submittable.value = agreementValidationResult && selectedReturnableListValidationResult
    }
}
