/*
 * Asks the use case whether an engine number is verified for a customer and licence number, and
 * publishes the Boolean answer wrapped in an Event through LiveData. The nested Factory builds
 * that use case from a repository and dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.warranty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.model.CheckEngineIsVerifiedParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.CheckEngineIsVerifiedUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel

import kotlinx.coroutines.CoroutineDispatcher

class VerifiedEngineNoViewModel(private val verifiedUseCase: CheckEngineIsVerifiedUseCase) : BaseViewModel() {

    /**
     * Only this view model writes it; observers get the read-only isEngineNoVerified, and each
     * answer is set as a new Event even when it repeats the last one.
     */
    private val _isEngineNoVerified = MutableLiveData<Event<Boolean>>()
    val isEngineNoVerified: LiveData<Event<Boolean>>
        get() = _isEngineNoVerified

    fun checkEngineIsVerified(
        custId: String,
        licenseNo: String,
        engNo: String
    ) = vmsLaunch {
        // licenseNo and engNo are passed under the parameter's names licsNo and egNo, as given and
        // unchecked.
        val verifiedParameter = CheckEngineIsVerifiedParameter(
            licsNo = licenseNo,
            custId = custId,
            egNo = engNo
        )
        val engineIsVerifiedResult = verifiedUseCase(verifiedParameter)
        // handleResult receives the result and null; the block sets value rather than posting it,
        // so it must run on the main thread.
        handleResult(engineIsVerifiedResult, null) {
            _isEngineNoVerified.value = Event(it)
        }
    }


    class Factory(
        private val secretaryRepository: SecretaryRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is never checked: every request gets this view model, cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return VerifiedEngineNoViewModel(
                CheckEngineIsVerifiedUseCase(secretaryRepository, ioDispatcher)
            ) as T
        }

    }
}
