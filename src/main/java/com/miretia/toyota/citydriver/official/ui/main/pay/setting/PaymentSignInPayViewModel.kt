/*
 * Signs the user into payment and then loads their credit cards. A password passed to signIn is
 * hashed with sha512 before sending; with no password, the stored login code is decrypted and sent
 * instead. On success the entered password is saved encrypted and the access code is published
 * through signResult. Only after that is getCreditCards launched, which publishes the list through
 * cardList.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.hotaiandroidappsharelib.model.PaymentSignInResult
import com.miretia.hotaiandroidappsharelib.model.RequestPaymentSignInData
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.GetCreditCardsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.PaymentSignInUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.hotaiandroidappsharelib.shared.util.sha512
import com.miretia.toyota.citydriver.official.base.BasePayViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaymentSignInPayViewModel(
    private val sp: ApiSharedPreferenceStore,
    private val paymentSignInUseCase: PaymentSignInUseCase,
    private val getCreditCardsUseCase: GetCreditCardsUseCase
) : BasePayViewModel() {

    private val _signResult = MutableLiveData<Event<String>>()
    val signResult: LiveData<Event<String>>
        get() = _signResult

    fun signIn(pwd: String? = null) = vmsLaunch {
        val requestPwd = if (pwd.isNullOrEmpty()) {
            // A null or empty pwd both take this branch; if no code was ever stored, the !! throws
            // a NullPointerException.
            sp.payLoginCode!!.decrypt()
        } else {
            pwd.sha512()
        }

        val result = paymentSignInUseCase(RequestPaymentSignInData(requestPwd))

        handleResult(result) {
            // A failed sign-in leaves both signResult and cardList untouched, so observers receive
            // nothing.
            if (it == PaymentSignInResult.Fail) {
                // Nothing to do on a failed sign-in
            } else if (it is PaymentSignInResult.Success) {
                // Only saved when the caller supplied a non-empty password, so a sign-in with the
                // stored code does not rewrite it.
                pwd?.takeIf { it.isNotEmpty() }?.let {
                    sp.payLoginCode = it.encrypt()
                }
                _signResult.value = Event(it.accessCode)
                getCreditCards()
            }
        }
    }

    private var _cardList = MutableLiveData<Event<List<CreditCard>>>()
    val cardList: LiveData<Event<List<CreditCard>>>
        get() = _cardList

    /**
     * Runs in viewModelScope rather than vmsLaunch; errors go to handleExceptions, and any other
     * Result subtype throws.
     */
    private fun getCreditCards(): Job = viewModelScope.launch {
        when (val result = getCreditCardsUseCase(Unit)) {
            is Result.Error -> handleExceptions(result.exception)
            is Result.Success -> {
                _cardList.value = Event(result.data)
            }
            else -> throw RuntimeException("GetCreditCards Unexpected result$result")
        }
    }
}
