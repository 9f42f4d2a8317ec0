/*
 * Sends a phone number and its OTP code to UpdateMemberAccountUseCase and tells the screen when
 * the account update succeeds. The screen calls updateAccount and watches
 * updateAccountSucceededAction to learn the outcome.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.account.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.miretia.hotaiandroidappsharelib.model.UpdateMemberAccountParameters
import com.miretia.hotaiandroidappsharelib.shared.domain.member.UpdateMemberAccountUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel

class MemberAccountChangeViewModel(
    private val updateMemberAccountUseCase: UpdateMemberAccountUseCase
) : BaseViewModel() {

    /**
     * Only the success callback in updateAccount sets this value. The public property exposes it
     * read-only.
     */
    private val _updateAccountSucceededAction = MutableLiveData<Event<Unit>>()
    val updateAccountSucceededAction: LiveData<Event<Unit>>
        get() = _updateAccountSucceededAction

    fun updateAccount(phoneNumber: String, otpCode: String) = vmsLaunch {
        val parameters = UpdateMemberAccountParameters(phoneNumber, otpCode)
        // The success branch of handleResult posts a new Event each time, so every successful call
        // gives observers a fresh notice.
        updateMemberAccountUseCase(parameters).handleResult {
            _updateAccountSucceededAction.value = Event(Unit)
        }
    }
}
