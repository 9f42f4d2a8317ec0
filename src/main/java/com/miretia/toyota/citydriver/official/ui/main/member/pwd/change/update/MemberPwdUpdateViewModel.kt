/*
 * Keeps the new password and its confirmation, recomputes whether they match after every change,
 * and submits both with the old password through the update use case. Each setter stores its value
 * first and then calls checkNewPwdAreSame, so areNewPwdSame always reflects the latest pair.
 * submitModify expects both values to be set and signals completion through modifySucceededAction.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.pwd.change.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.miretia.hotaiandroidappsharelib.model.UpdateMemberPwdParameters
import com.miretia.hotaiandroidappsharelib.shared.domain.member.UpdateMemberPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel

import kotlinx.coroutines.Job

class MemberPwdUpdateViewModel(
    private val updateMemberPwdUseCase: UpdateMemberPwdUseCase
) : BaseViewModel() {

    // 新密碼
    private val _newPwd = MutableLiveData<String>()
    val newPwd: MutableLiveData<String>
        get() = _newPwd

    fun setNewPwd(pwd: String) {
        _newPwd.value = pwd
        checkNewPwdAreSame()
    }

    // 再次確認新密碼
    private val _newPwdAgain = MutableLiveData<String>()
    val newPwdAgain: LiveData<String>
        get() = _newPwdAgain

    fun setNewPwdAgain(pwd: String) {
        _newPwdAgain.value = pwd
        checkNewPwdAreSame()
    }

    // 兩次密碼是否相同
    private val _areNewPwdSame = MutableLiveData<Boolean>()
    val areNewPwdSame: LiveData<Boolean>
        get() = _areNewPwdSame

    fun checkNewPwdAreSame() {
        // Compares values that may be null: if only one field has been set, the other is still
        // null and the result is false.
        _areNewPwdSame.value = _newPwd.value == _newPwdAgain.value
    }

    // 送出修改事件
    private val _modifySucceededAction = MutableLiveData<Event<Unit>>()
    val modifySucceededAction: LiveData<Event<Unit>>
        get() = _modifySucceededAction

    fun submitModify(oldPwd: String): Job = vmsLaunch {
        // Both new-password values must have been set through the setters beforehand, or the !!
        // throws.
        val parameters = UpdateMemberPwdParameters(oldPwd, _newPwd.value!!, _newPwdAgain.value!!)

        val result = updateMemberPwdUseCase(parameters)
        handleResult(result) {
            _modifySucceededAction.value = Event(Unit)
        }
    }
}
