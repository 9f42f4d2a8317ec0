/*
 * Drives a two-step payment password setup: the first entry is snapshotted when moving to the
 * confirm step, the second is compared against it, and the pair is then submitted or verified
 * through use cases. Outcomes go out as one-shot Event values in LiveData, so observers handle
 * each result once. After a successful submission the encrypted password and a setup flag are
 * written to the shared preference store.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miretia.hotaiandroidappsharelib.model.RequestPaymentNewPwdData
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.NewPaymentPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.VerifyPayPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.util.sha512
import com.miretia.toyota.citydriver.official.base.BasePayViewModel

class PwdSettingPayViewModel (
    private val newPaymentPwdUseCase: NewPaymentPwdUseCase,
    private val verifyPayPwdUseCase: VerifyPayPwdUseCase
) : BasePayViewModel() {

    private val _isPwdSame = MutableLiveData<Event<Boolean>>()
    val isPwdSame: LiveData<Event<Boolean>> get() = _isPwdSame

    private val _newPwdResult = MutableLiveData<Event<Boolean>>()
    val newPwdResult: LiveData<Event<Boolean>> get() = _newPwdResult

    private val _pwd: MutableLiveData<String> = MutableLiveData("")
    fun getPwd() = _pwd

    private val _confirmPwdResult = MutableLiveData<Event<Pair<Boolean, String?>>>()
    val confirmPwdResult: LiveData<Event<Pair<Boolean, String?>>> get() = _confirmPwdResult

    fun setPwd(pwd: String) {
        _pwd.value = pwd
    }

    /**
     * Snapshot of the first entry taken by navigateToConfirm; checkConfirmPwd and newPwd read
     * this, not _pwd.
     */
    private var tmpPwd: String = ""

    private val _navigateToConfirmAction = MutableLiveData<Event<String>>()
    val navigateToConfirmAction: LiveData<Event<String>> get() = _navigateToConfirmAction


    fun navigateToConfirm() {
        tmpPwd = _pwd.value ?: ""
        _navigateToConfirmAction.value = Event(getPwd().value!!)
    }

    private val _pwdConfirm = MutableLiveData("")
    fun getPwdConfirm() = _pwdConfirm
    fun setPwdConfirm(pwd: String) {
        _pwdConfirm.value = pwd
    }

    fun checkConfirmPwd() {
        // Both fields start as "", so comparing before any input yields true; for example "1234"
        // against "1243" emits false.
        _isPwdSame.value = Event(tmpPwd == _pwdConfirm.value)
    }

    fun newPwd() = vmsLaunch {
        handleResult(
            newPaymentPwdUseCase(RequestPaymentNewPwdData(tmpPwd, _pwdConfirm.value!!))
        ) { isSuccessSetting ->
            if (isSuccessSetting) {
                // Stored only when the use case reports success; newPwdResult below is emitted
                // either way.
                ApiSharedPreferenceStore.getInstance().payLoginCode = encrypt(tmpPwd)
                ApiSharedPreferenceStore.getInstance().isPayPwdAlreadySetting = true
            }
            _newPwdResult.value = Event(isSuccessSetting)
        }
    }

    /**
     * Verifies the SHA-512 of the confirmation field, not tmpPwd; a failed call is reported as
     * Pair(false, null).
     */
    fun confirmPwd() = vmsLaunch {
        handleResult(
            verifyPayPwdUseCase(_pwdConfirm.value!!.sha512()),
            failure = {
                _confirmPwdResult.value = Event(Pair(false, null))
            }
        ) { data ->
            _confirmPwdResult.value = Event(data)
        }
    }

}
