/*
 * Runs a forgot-password flow in a fixed order: verify the phone, send an SMS OTP, check the code
 * to get an OTP id, then reset the password with that id. State is carried between these steps in
 * _phone, which verifyIdentity sets, and _otpId, which verifyOTP sets. Calling a later step before
 * the earlier one has stored its value throws UninitializedPropertyAccessException. Results go out
 * as one-shot Event LiveData, and failures go to handleExceptions. Separately, setNewPwd and
 * setConfirmNewPwd keep the password form's validation state and submit readiness up to date.
 */
package com.miretia.toyota.citydriver.official.ui.member

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.miretia.hotaiandroidappsharelib.model.OtpVerifyData
import com.miretia.hotaiandroidappsharelib.model.RequestSmsOtpForHalfMemberData
import com.miretia.hotaiandroidappsharelib.model.RequestSmsOtpForMemberData
import com.miretia.hotaiandroidappsharelib.model.ResetPwdData
import com.miretia.hotaiandroidappsharelib.model.VerifyIdentityResult
import com.miretia.hotaiandroidappsharelib.model.VerifySmsOtpCodeForForgetPwdData
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.MemberApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.domain.forgetPassword.RequestSendSmsOptForMemberForgetPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.forgetPassword.RequestSendSmsOtpForHalfMemberForgetPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.forgetPassword.ResetPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.forgetPassword.VerifyIdentityUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.forgetPassword.VerifySmsOtpCodeForForgetPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.base.BaseViewModel

import kotlinx.coroutines.Job

class MemberForgetPwViewModel internal constructor(private val verifyIdentityUseCase: VerifyIdentityUseCase,
                              private val requestSendSmsOptForMemberForgetPwdUseCase: RequestSendSmsOptForMemberForgetPwdUseCase,
                              private val requestSmsOtpForHalfOTPUseCase: RequestSendSmsOtpForHalfMemberForgetPwdUseCase,
                              private val verifySmsOtpCodeForForgetPwdUseCase: VerifySmsOtpCodeForForgetPwdUseCase,
                              private val resetPwdUseCase: ResetPwdUseCase): BaseViewModel() {

    /**
     * Read by sendOTP, verifyOTP and resetPw, so verifyIdentity must run first.
     */
    private lateinit var _phone:String
    //_otpId from the OTP verification result
    private lateinit var _otpId:String

    private val _verifyIdentityResult = MutableLiveData<Event<VerifyIdentityResult>>()
    val verifyIdentityResult: LiveData<Event<VerifyIdentityResult>>
        get() = _verifyIdentityResult
    /**
     * The phone is stored before the call, so it is kept even when verification fails. Any result
     * that is neither Success nor Error throws instead of being ignored.
     */
    fun verifyIdentity(phone:String) = vmsLaunch {
        _phone = phone
        val result =
                verifyIdentityUseCase.invoke(phone)
        if(result is Result.Success){
            _verifyIdentityResult.value = Event(result.data)
        }else if(result is Result.Error){
            handleExceptions(result.exception)
        }else{
            throw RuntimeException("Missing handle result = $result")
        }
    }

    private val _hasGetOtpIdResult = MutableLiveData<Event<Unit>>()
    val hasGetOtpIdResult: LiveData<Event<Unit>>
        get() = _hasGetOtpIdResult

    private val _resetPwResult = MutableLiveData<Event<Unit>>()
    val resetPwResult: LiveData<Event<Unit>>
        get() = _resetPwResult


    private val _otpSent = MutableLiveData<Event<Pair<Boolean, String>>>()
    val otpSent: LiveData<Event<Pair<Boolean, String>>>
        get() = _otpSent
    /**
     * With non-null data the member request sends the phone plus that data. With null, the
     * half-member request sends only the phone. On success the Pair's flag is true and its text
     * empty.
     */
    fun sendOTP(data: OtpVerifyData?) = vmsLaunch {
        val result =
                if(data!=null){
                    val data = RequestSmsOtpForMemberData(_phone, data)
                    requestSendSmsOptForMemberForgetPwdUseCase.invoke(data)
                }else{
                    val data = RequestSmsOtpForHalfMemberData(_phone)
                    requestSmsOtpForHalfOTPUseCase.invoke(data)
                }

        if(result is Result.Success){
            _otpSent.value = Event(Pair(true, ""))
        }else if(result is Result.Error){
            handleExceptions(result.exception)
        }else{
            throw RuntimeException("Missing handle result = $result")
        }
    }


    private val _otpIsInvalid = MutableLiveData<Event<Unit>>()
    val otpIsInvalid: LiveData<Event<Unit>>
        get() = _otpIsInvalid
    /**
     * On success the returned data becomes _otpId, which resetPw needs. An error is reported
     * through otpIsInvalid only for a MemberApiServiceException with code "9103". Every other
     * error goes to handleExceptions.
     */
    fun verifyOTP(otpCode: String) = vmsLaunch {
        val data = VerifySmsOtpCodeForForgetPwdData(
                _phone, otpCode
        )

        val result = verifySmsOtpCodeForForgetPwdUseCase.invoke(data)
        if(result is Result.Success){
            _otpId = result.data
            _hasGetOtpIdResult.value = Event(Unit)
        }else if(result is Result.Error){
            val ex = result.exception
            //驗證碼錯誤
            if(ex is MemberApiServiceException && ex.code == "9103"){
                _otpIsInvalid.value = Event(Unit)
            }else{
                handleExceptions(result.exception)
            }
        }else{
            throw RuntimeException("Missing handle result = $result")
        }

    }

    /**
     * Needs _phone and _otpId already set. The !! calls cannot fail because both passwords start
     * as "". Submit readiness is not rechecked here, so callers should gate on
     * isFormReadyToSubmit.
     */
    fun resetPw() = vmsLaunch {
        val data =
                ResetPwdData(_phone, _newPwd.value!!, _confirmNewPwd.value!!, _otpId)

        val result = resetPwdUseCase.invoke(data)
        handleResult(result) {
            _resetPwResult.value = Event(Unit)
        }
    }

    private val _isFormReadyToSubmit = MutableLiveData(false)
    fun isFormReadyToSubmit() = _isFormReadyToSubmit
    private fun checkFormIsReady(){
        // Elvis binds tighter than &&, so this reads (valid ?: false) && state == PASS. Example: a
        // valid new password with a NOT_MATCH confirmation gives false.
        _isFormReadyToSubmit.value = _isPwdInputValid.value ?: false &&
                (_confirmPwdUiState.value == ConfirmPwdUiState.PASS)
    }


    private val _newPwd = MutableLiveData("")
    private val _isPwdInputValid = MutableLiveData<Boolean>()
    fun setNewPwd(pwd: String) {
        _newPwd.value = pwd
        _isPwdInputValid.value = InputCheckHelper.checkPWD(pwd)
        // The confirmation is rechecked only after it has been entered once, so an untouched
        // confirmation field shows no error. Example: if the confirmation is "abc12" and the new
        // password changes from "abc123" to "abc12", the state moves from NOT_MATCH to PASS,
        // provided both pass checkPWD.
        if(_confirmPwdUiState.value != null) setConfirmNewPwd(_confirmNewPwd.value ?: "")
        checkFormIsReady()
    }
    fun isPwdInputValid(): LiveData<Boolean> = _isPwdInputValid

    private val _confirmNewPwd = MutableLiveData("")
    /**
     * _confirmPwdUiState is computed here. Editing the new password later recomputes it once the
     * confirmation has been entered.
     */
    fun setConfirmNewPwd(pwd: String) {
        _confirmNewPwd.value = pwd

        //format correct
        _confirmPwdUiState.value = if(InputCheckHelper.checkPWD(pwd)){
            //new pwd should match confirm new pwd
            if(pwd == _newPwd.value){
                ConfirmPwdUiState.PASS
            }else{
                ConfirmPwdUiState.NOT_MATCH
            }
        }else{
            // The format check comes before the match check, so a badly formatted confirmation
            // reads WRONG_FORMAT even when it equals the new password.
            ConfirmPwdUiState.WRONG_FORMAT
        }
        checkFormIsReady()
    }

    private val _finishFlowAction = MutableLiveData<Event<Unit>>()
    val finishFlowAction: LiveData<Event<Unit>>
        get() = _finishFlowAction
    /**
     * Only emits a one-shot event; no flow state is cleared here.
     */
    fun finishFlow(){
        _finishFlowAction.value = Event(Unit)
    }

    /**
     * PASS is the only state that lets checkFormIsReady report true.
     */
    enum class ConfirmPwdUiState{
        PASS,
        WRONG_FORMAT,
        NOT_MATCH
    }
    /**
     * Stays null until setConfirmNewPwd first runs, which is how setNewPwd knows whether to
     * revalidate.
     */
    private val _confirmPwdUiState = MutableLiveData<ConfirmPwdUiState>()
    val confirmPwdUiState: LiveData<ConfirmPwdUiState>
        get() = _confirmPwdUiState
}
