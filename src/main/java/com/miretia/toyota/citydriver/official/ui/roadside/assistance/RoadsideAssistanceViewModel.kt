/*
 * Holds the state of a roadside assistance request form and tells the screen when the form can be
 * submitted. The screen reads the help position, the car list, the chosen rescue option and the
 * readiness flag as LiveData. The car number, the rescue option and the agreement flag each have a
 * setter, and every one of these setters calls validationForm to recompute isReadyToSubmit. The
 * car list is loaded once loadMyCars is called.
 */
package com.miretia.toyota.citydriver.official.ui.roadside.assistance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.CarAuthorizeRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.club.GetCarsUesCase
import com.miretia.hotaiandroidappsharelib.shared.domain.map.GetMemberProfileForMapUseCase
import com.miretia.toyota.citydriver.official.base.BaseViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import timber.log.Timber

class RoadsideAssistanceViewModel(
    private val getMemberProfileForMapUseCase: GetMemberProfileForMapUseCase,
    private val getCarsUesCase: GetCarsUesCase,
) : BaseViewModel() {

    /**
     * Kept as a plain field rather than LiveData, because only validationForm reads it.
     */
    private var _agreementConfirmStatus = false

    private val _helpPosition = MutableLiveData<LatLng>()
    val helpPosition: LiveData<LatLng>
        get() = _helpPosition
    fun setHelpPosition(latLng: LatLng) {
        _helpPosition.value = latLng
    }

    private val _myCars = MutableLiveData<List<String>>()
    val myCars: LiveData<List<String>> get() = _myCars

    /**
     * The profile result is not used here, so only the cars reach _myCars, as license plate
     * strings that replace any earlier list; the Job is returned so the caller can cancel or await
     * it.
     */
    fun loadMyCars(): Job = vmsLaunch {
        // Load the member profile first, then fetch the cars
        getMemberProfileForMapUseCase.invoke(Unit)
        delay(200)
        getCarsUesCase.invoke(Unit)
            .handleResult { cars ->
                _myCars.value = cars.map { it.licensePlateNumber }
            }
    }

    private var _carNumber: String = ""
    var carNumber: String
        get() = _carNumber
        set(value) {
            // Each assignment revalidates, so edits to the car number update isReadyToSubmit at
            // once.
            _carNumber = value
            Timber.d("carNumber: $_carNumber")
            validationForm()
        }

    fun setAgreementConfirmStatus(isConfirm: Boolean) {
        _agreementConfirmStatus = isConfirm
        validationForm()
    }

    private val _rescue = MutableLiveData<Int>()
    val rescue: LiveData<Int>
        get() = _rescue

    fun setRescue(index: Int) {
        // Any non-null index counts as chosen, because no range check is made.
        _rescue.value = index
        validationForm()
    }

    private val _isReadyToSubmit = MutableLiveData<Boolean>()
    val isReadyToSubmit: LiveData<Boolean>
        get() = _isReadyToSubmit

    /**
     * For example, "ABC-1234" with a rescue index set and the agreement confirmed gives true,
     * while "ABC1234" gives false because it has no hyphen; until a setter runs, isReadyToSubmit
     * holds no value.
     */
    private fun validationForm() {
        _isReadyToSubmit.value =
            _carNumber.isNotEmpty()
                    && _carNumber.contains("-")
                    && _rescue.value != null
                    && _agreementConfirmStatus
    }

    class Factory(
        private val memberRepository: MemberRepository,
        private val carAuthorizeRepository: CarAuthorizeRepository,
        private val oauthRepository: IOauthRepository,
        private val ioDispatcher: CoroutineDispatcher,
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each call builds new use case instances that share the given ioDispatcher.
            return RoadsideAssistanceViewModel(
                GetMemberProfileForMapUseCase(
                    oauthRepository, ioDispatcher
                ),
                GetCarsUesCase(carAuthorizeRepository, ioDispatcher),
            ) as T
        }
    }
}
