/*
 * Backs a car wash web page by checking the member's agreement to the car wash terms, recording
 * that agreement and fetching an SSO token for the page. A check either emits the terms text for
 * the user to accept or, when the member has already agreed, emits true on the same stream that
 * addCarWashTermsAgree uses, so one observer can handle both paths. Each public call launches in
 * viewModelScope and passes the use case result to handleResult. The nested Factory builds the
 * three use cases from repositories and a dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.car.carwash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.carwash.AddCarWashTermUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.carwash.GetCarWashTermUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetSsoTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class WebViewCarWashViewModel(
    private val getSsoTokenUseCase: GetSsoTokenUseCase,
    private val getCarWashTermUseCase: GetCarWashTermUseCase,
    private val addCarWashTermUseCase: AddCarWashTermUseCase
) : BaseViewModel() {

    private val _carWashTermCheckLiveData = MutableLiveData<Event<String>>()
    val carWashTermCheckLiveData: LiveData<Event<String>>
        get() = _carWashTermCheckLiveData
    /**
     * A null term result posts nothing, so neither stream fires.
     */
    fun checkCarWashTerm() = viewModelScope.launch {
        handleResult(getCarWashTermUseCase.invoke(Unit)) {
            it?.let {
                if (it.isAgree) {
                    _addCarWashTermsLiveData.postValue(Event(true))
                } else {
                    _carWashTermCheckLiveData.postValue(Event(it.terms))
                }
            }
        }
    }

    private val _addCarWashTermsLiveData = MutableLiveData<Event<Boolean>>()
    val addCarWashTermsLiveData: LiveData<Event<Boolean>>
        get() = _addCarWashTermsLiveData
    /**
     * Posts whatever boolean the use case returns, so observers must handle false as well as true.
     */
    fun addCarWashTermsAgree() = viewModelScope.launch {
        handleResult(addCarWashTermUseCase.invoke(Unit)) {
            _addCarWashTermsLiveData.postValue(Event(it))
        }
    }

    private val _carWashTokenLiveData = MutableLiveData<Event<String>>()
    val carWashTokenLiveData: LiveData<Event<String>>
        get() = _carWashTokenLiveData
    /**
     * The token is always requested with the fixed argument "WCIP".
     */
    fun getCarWashToken() = viewModelScope.launch {
        handleResult(getSsoTokenUseCase.invoke("WCIP")) {
            // Assigns value instead of posting, which LiveData allows only on the main thread.
            _carWashTokenLiveData.value = Event(it.token)
        }
    }

    class Factory(
        private val memberRepository: MemberRepository,
        private val tpiMiddleRepository: TpiMiddleRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Both term use cases share one repository and dispatcher.
            return WebViewCarWashViewModel(
                GetSsoTokenUseCase(memberRepository, ioDispatcher),
                GetCarWashTermUseCase(tpiMiddleRepository, ioDispatcher),
                AddCarWashTermUseCase(tpiMiddleRepository, ioDispatcher)
            ) as T
        }
    }
}
