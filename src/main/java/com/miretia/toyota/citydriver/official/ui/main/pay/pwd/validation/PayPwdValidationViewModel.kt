/*
 * Holds the typed password, hashes it with SHA-512 and asks the server whether it is the payment
 * password. On a match, the hash is kept in validatedPwd for navigateToNext to publish. Callers
 * should wait for a true confirmPwdResult before calling navigateToNext; until then, validatedPwd
 * is empty or left from an earlier check. The biometric path skips the server and fills
 * validatedPwd from stored preferences.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd.validation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.VerifyPayPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.util.sha512
import com.miretia.toyota.citydriver.official.base.BasePayViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Checks the current payment password, typed or by biometrics, and hands its SHA-512 hash on to
 * the next step (the old password of a change, or the switch-on of biometrics).
 */
class PayPwdValidationViewModel(
    private val verifyPayPwdUseCase: VerifyPayPwdUseCase
) : BasePayViewModel() {

    private val _pwd = MutableLiveData("")
    val pwd: LiveData<String>
        get() = _pwd

    fun setPwd(pwd: String) {
        _pwd.value = pwd
    }

    /**
     * Set only by a passed check or a biometric success. A failed check leaves the previous value
     * in place.
     */
    private var validatedPwd = ""

    private val _confirmPwdResult = MutableLiveData<Event<Boolean>>()
    val confirmPwdResult: LiveData<Event<Boolean>>
        get() = _confirmPwdResult

    fun confirmPwd() = vmsLaunch {
        // The text is hashed on the device, so only its SHA-512 digest goes to verifyPayPwdUseCase
        // and, later, to the next step. The non-null assertion holds because _pwd starts as an
        // empty string.
        val hashPwd = _pwd.value!!.sha512()
        // A failed call reports false just as a wrong password does, so an observer of
        // confirmPwdResult cannot tell the two apart.
        handleResult(
            verifyPayPwdUseCase(hashPwd),
            failure = {
                _confirmPwdResult.value = Event(false)
            }
        ) { (isValid, _) ->
            if (isValid) validatedPwd = hashPwd
            _confirmPwdResult.value = Event(isValid)
        }
    }

    private val _navigateToNextAction = MutableLiveData<Event<String>>()
    val navigateToNextAction: LiveData<Event<String>>
        get() = _navigateToNextAction

    fun navigateToNext() {
        _navigateToNextAction.value = Event(validatedPwd)
    }

    /**
     * A passed biometric check stands for the stored password, which is kept as its encrypted hash.
     */
    fun onBiometricSucceeded() {
        // orEmpty turns a missing stored code into an empty string before decrypt, so decrypt
        // never receives null.
        validatedPwd = ApiSharedPreferenceStore.getInstance().payLoginCode.orEmpty().decrypt()
        navigateToNext()
    }

    /**
     * Builds the model around one VerifyPayPwdUseCase on the given repository and dispatcher. The
     * requested class is cast to without a check.
     */
    class Factory(
        private val paymentRepository: PaymentRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PayPwdValidationViewModel(VerifyPayPwdUseCase(paymentRepository, ioDispatcher)) as T
        }
    }
}
