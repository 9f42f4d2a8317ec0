/*
 * Validates the two password fields of a registration step and publishes each result, plus a
 * combined result, as Event values in LiveData. The view calls checkIsPwdValid or
 * checkIsConfirmPwdValid as input changes. Each one stores its own result first and then
 * recomputes the combined flag from both stored values.
 */
package com.miretia.toyota.citydriver.official.ui.member.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.SignUpUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.base.BaseViewModel

class MemberRegisterSetPwdViewModel(val signUpUseCase: SignUpUseCase) : BaseViewModel() {

    private val _isAllInputValid = MutableLiveData<Event<Boolean>>()
    val isAllInputValid: LiveData<Event<Boolean>> = _isAllInputValid

    private val _isPwdInputValid = MutableLiveData<Event<Boolean>>()
    val isPwdInputValid: LiveData<Event<Boolean>> = _isPwdInputValid
    fun checkIsPwdValid(input: String?){
        _isPwdInputValid.value = Event(InputCheckHelper.checkPWD(input))
        checkISAllInputValid()
    }

    private val _isConfirmPwdInputValid = MutableLiveData<Event<Boolean>>()
    val isConfirmPwdInputValid: LiveData<Event<Boolean>> = _isConfirmPwdInputValid
    fun checkIsConfirmPwdValid(input: String?){
        // The confirmation text is run through the same checkPWD rule on its own. It is not
        // compared with the first field here.
        _isConfirmPwdInputValid.value = Event(InputCheckHelper.checkPWD(input))
        checkISAllInputValid()
    }

    // All input is valid only when both password fields have been checked and passed
    private fun checkISAllInputValid(){
        // Elvis binds tighter than &&, so a field that was never checked counts as false. For
        // example, a passed password with an untouched confirmation gives false.
        _isAllInputValid.value = Event( isPwdInputValid.value?.peekContent() ?: false && isConfirmPwdInputValid.value?.peekContent() ?: false)
    }

}
