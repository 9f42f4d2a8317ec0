/*
 * Drives a sign-up screen that checks whether a phone number is already registered, sends and
 * verifies an SMS one-time code, validates inputs and loads the terms to accept. Use-case outcomes
 * are pushed into LiveData wrapped in Event, so observers can react to each outcome once, while
 * errors go to handleExceptions. checkAccount calls sendOtp only after learning the number is not
 * registered. Phone validity and terms agreement both feed checkAllInput, so a change to either
 * one refreshes the combined flag.
 */
package com.miretia.toyota.citydriver.official.ui.member.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miretia.hotaiandroidappsharelib.model.AllTerms
import com.miretia.hotaiandroidappsharelib.model.SyncTermsResult
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.CheckIsAccountCanSignUpUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.GetLatestVersionTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.RequestSendSmsOtpForSignUpUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.SyncTermsContentUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.VerifySmsOtpCodeForSignUpUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class MemberRegisterSendOtpViewModel(
    private val syncTermsContentUseCase: SyncTermsContentUseCase,
    val getLatestVersionTermsUseCase: GetLatestVersionTermsUseCase,
    val requestSendSmsOtpForSignUpUseCase: RequestSendSmsOtpForSignUpUseCase,
    val checkIsAccountCanSignUpUseCase: CheckIsAccountCanSignUpUseCase,
    val verifySmsOtpCodeForSignUpUseCase: VerifySmsOtpCodeForSignUpUseCase
) : BaseViewModel() {

    /**
     * Filled by getTerms from either the sync result or the latest-version fetch, and stays null
     * until one of them assigns it.
     */
    var allTerms: AllTerms? = null

    private val _otpResult = MutableLiveData<Event<Unit>>()
    val otpResult: LiveData<Event<Unit>> = _otpResult

    private val _devOtpResult = MutableLiveData<Event<String>>()
    val devOtpResult: LiveData<Event<String>> = _devOtpResult

    private val _isAccountExist = MutableLiveData<Event<Boolean>>()
    val isAccountExist: LiveData<Event<Boolean>> = _isAccountExist

    /**
     * Emits false and goes on to request a code when the number is free. Emits true and stops when
     * the number is already registered.
     */
    fun checkAccount(phone: String) = vmsLaunch {
        when (val result = checkIsAccountCanSignUpUseCase(phone)) {
            is Result.Success -> {
                val isAccountExist = result.data.isSignup
                Timber.d("check account success, is account already exist = $isAccountExist")
                if (!isAccountExist) {
                    _isAccountExist.value = Event(false)
                    sendOtp(phone)
                } else {
                    _isAccountExist.value = Event(true)
                }
            }
            is Result.Error -> handleExceptions(result.exception)
            else -> throw RuntimeException()
        }
    }

    /**
     * Launches on viewModelScope directly, not through vmsLaunch as the other calls do.
     */
    fun sendOtp(phone: String) = viewModelScope.launch {
        when (val result = requestSendSmsOtpForSignUpUseCase(phone)) {
            is Result.Success -> {
                // Carries no payload; observers only learn that the send request succeeded.
                _otpResult.value = Event(Unit)
                result.data?.otpCode?.let {}
            }
            is Result.Error -> handleExceptions(result.exception)
            else -> throw RuntimeException()
        }
    }

    private val _otpId = MutableLiveData<Event<String>>()
    val otpId: LiveData<Event<String>> = _otpId

    /**
     * The success data is passed on unchanged as the id string for the verified code.
     */
    fun checkOtp(otp: String) = vmsLaunch {
        when (val result = verifySmsOtpCodeForSignUpUseCase(otp)) {
            is Result.Success -> {
                val otpId = result.data
                Timber.d("verify otp success")
                _otpId.value = Event(otpId)
            }
            is Result.Error -> handleExceptions(result.exception)
            else -> throw RuntimeException()
        }
    }

    private val _isPhoneInputValid = MutableLiveData<Event<Boolean>>()
    val isPhoneInputValid: LiveData<Event<Boolean>> = _isPhoneInputValid

    /**
     * Stores the phone check first so that checkAllInput reads the new value.
     */
    fun phoneInputCheck(phone: String) {
        _isPhoneInputValid.value = Event(InputCheckHelper.checkAccount(phone))
        checkAllInput()
    }

    private val _isOtpInputValid = MutableLiveData<Event<Boolean>>()
    val isOtpInputValid: LiveData<Event<Boolean>> = _isOtpInputValid

    /**
     * OTP validity is kept apart and does not take part in checkAllInput.
     */
    fun otpInputCheck(otpCode: String) {
        _isOtpInputValid.value = Event(InputCheckHelper.checkOTPCode(otpCode))
    }

    private val _isTermsAgree = MutableLiveData<Event<Boolean>>()
    val isTermsAgree: LiveData<Event<Boolean>> = _isTermsAgree

    fun setTermsAgree(isAgreed: Boolean) {
        _isTermsAgree.value = Event(isAgreed)
        checkAllInput()
    }

    private val _isAllInputValidated = MutableLiveData<Event<Boolean>>()
    val isAllInputValidated: LiveData<Event<Boolean>> = _isAllInputValidated
    /**
     * Uses peekContent so that recomputing does not mark the source events as handled. A missing
     * value counts as false. For example, a valid phone with no terms choice yet gives false.
     */
    private fun checkAllInput() {
        _isAllInputValidated.value =
            Event(
                (isPhoneInputValid.value?.peekContent() ?: false) && (isTermsAgree.value?.peekContent() ?: false)
            )
    }

    fun syncUiData() = vmsLaunch {
        getTerms()
    }

    private val _termsData = MutableLiveData<Event<AllTerms?>>()
    val termsData: LiveData<Event<AllTerms?>> = _termsData

    // Uses the terms from the sync result when agreement is needed, otherwise fetches the latest version.
    private suspend fun getTerms() {
        handleResult(syncTermsContentUseCase(Unit)) {
            when (it) {
                is SyncTermsResult.NeedAgree -> {
                    allTerms = it.allTerms
                }
                else -> {
                    // Only reached when the sync result is not NeedAgree.
                    handleResult(getLatestVersionTermsUseCase(Unit)) {
                        allTerms = it
                    }
                }
            }

            // Set after the when, so observers get whatever allTerms holds. That may be an earlier
            // value, or null, when neither branch assigned it.
            _termsData.value = Event(allTerms)
        }
    }
}
