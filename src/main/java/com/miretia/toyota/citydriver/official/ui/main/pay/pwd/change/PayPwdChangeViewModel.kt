/*
 * Drives a pay-code change: the screen stores the current code with setOldPwd, then calls
 * updatePayPwd with the new one. The new code is SHA-512 hashed and sent with the stored value
 * through the use case, inside a coroutine started by the base class. On success the hash is
 * encrypted into shared preferences, biometric use is turned off, and an event is posted for
 * observers. The nested factory builds the use case from a repository and dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.model.UpdatePayPwdParameters
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.UpdatePayPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.util.AesCrypt
import com.miretia.hotaiandroidappsharelib.shared.util.AesCryptParameter
import com.miretia.hotaiandroidappsharelib.shared.util.sha512
import com.miretia.toyota.citydriver.official.base.BaseViewModel

import kotlinx.coroutines.CoroutineDispatcher

class PayPwdChangeViewModel(
    private val sp: ApiSharedPreferenceStore,
    private val updatePayPwd: UpdatePayPwdUseCase
) : BaseViewModel() {

    /**
     * Set by setOldPwd before updatePayPwd reads it, and passed into the request as given, not
     * hashed here.
     */
    private var _oldPwd = ""
    fun setOldPwd(pwd: String) {
        _oldPwd = pwd
    }

    private val _updateSucceededAction: MutableLiveData<Event<Unit>> = MutableLiveData()
    val updateSucceededAction: LiveData<Event<Unit>>
        get() = _updateSucceededAction

    fun updatePayPwd(pwd: String) {
        val aesCryptParameter = AesCryptParameter("YOUR_PAY_AES_KEY", "YOUR_PAY_AES_IV")
        val hashPwd = pwd.sha512()
        // The same hash fills both the new-code and the confirmation fields, so the two always
        // match.
        val params = UpdatePayPwdParameters(_oldPwd, hashPwd, hashPwd)
        vmsLaunch {
            val result = updatePayPwd.invoke(params)
            handleResult(result) { success ->
                if (success) {
                    // Store the new hashed code encrypted and require biometrics to be set up again
                    sp.payLoginCode =
                        AesCrypt.encryptPayment(
                            hashPwd,
                            aesCryptParameter
                        )
                    sp.isUsingBioMetric = false
                    // Posted only after both preference writes, so an observer reacting to it
                    // reads the updated stored values.
                    _updateSucceededAction.value = Event(Unit)
                }
            }
        }
    }

    class Factory(
        private val apiSharedPreferenceStore: ApiSharedPreferenceStore,
        private val paymentRepository: PaymentRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds a PayPwdChangeViewModel, so it only serves requests
         * for that type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PayPwdChangeViewModel(
                apiSharedPreferenceStore,
                UpdatePayPwdUseCase(paymentRepository, ioDispatcher)
            ) as T
        }
    }
}
