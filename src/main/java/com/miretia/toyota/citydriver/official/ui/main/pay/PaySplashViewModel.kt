/*
 * Exposes two Boolean results, each wrapped in Event, to a payment splash screen: whether a wallet
 * password is set, and whether the session token can be used. The token path checks the token
 * first and falls back to a refresh, so checkToken must run before checkTokenResult carries a
 * value.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.HasWalletPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.CheckTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.RefreshTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class PaySplashViewModel(
    private val hasWalletPwdUseCase: HasWalletPwdUseCase,
    private val checkTokenUseCase: CheckTokenUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase
) : BaseViewModel() {


    val hasWalletPwdEvent: LiveData<Event<Boolean>> get() = _hasWalletPwdEvent
    private val _hasWalletPwdEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Any failure of the password lookup is posted as false, so the screen treats an error like an
     * unset password; both paths wait 100 ms before posting.
     */
    fun checkHasSetPwd() = vmsLaunch {
        hasWalletPwdUseCase(Unit).handleResult({
            delay(100L)
            it.printStackTrace()
            _hasWalletPwdEvent.value = Event(false)
        }, {
            delay(100L)
            _hasWalletPwdEvent.value = Event(it)
        })
    }

    val checkTokenResult: LiveData<Event<Boolean>> get() = _checkTokenResult
    private val _checkTokenResult = MutableLiveData<Event<Boolean>>()
    fun checkToken() = viewModelScope.launch {
        // Falls back to refreshing the token when the access token check fails
        checkTokenUseCase(Unit).handleResult({
            refreshToken()
        }, {
            // Only a verified result posts true at once; an unverified one logs its error code and
            // message, then tries the refresh.
            if (it.isVerification) {
                _checkTokenResult.value = Event(true)
            } else {
                Timber.d("Error Code：${it.errorCode} Error Message：${it.errorMsg}")
                refreshToken()
            }
        })
    }

    /**
     * The refresh alone decides the posted token result: failure posts false, success posts true.
     */
    private suspend fun refreshToken() {
        refreshTokenUseCase(Unit).handleResult({
            _checkTokenResult.value = Event(false)
        }, {
            _checkTokenResult.value = Event(true)
        })
    }

}
