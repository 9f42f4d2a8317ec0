/*
 * Drives the login screen: it validates account and password input into button-enable events, then
 * runs either a password sign-in or an OAuth token flow and reports the next step through
 * Event-wrapped LiveData. The per-field checks store their results, and the combined button state
 * is recomputed from them after each one. After a successful sign-in, login compares the account
 * id in the new access token with the one in the stored old token and clears account-specific
 * preferences when they differ. It then stops for non-members and otherwise asks whether terms
 * need agreeing. In the OAuth flow, getOauthToken runs the terms step, and getOauthMemberProfile
 * takes a LoginResult and re-emits it once the profile call succeeds.
 */
package com.miretia.toyota.citydriver.official.ui.member.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.miretia.hotaiandroidappsharelib.model.MemberState
import com.miretia.hotaiandroidappsharelib.model.SignInData
import com.miretia.hotaiandroidappsharelib.model.SignInResult
import com.miretia.hotaiandroidappsharelib.model.SyncTermsResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.model.SignInResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenParam
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetSignUrlParam
import com.miretia.hotaiandroidappsharelib.shared.data.mapper.Mapper
import com.miretia.hotaiandroidappsharelib.shared.data.mapper.MemberDataMappersFacade
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetHashIdUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.push.SyncFcmRegisterIdV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SignInUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SyncTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetOauthMemberProfileUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetOauthTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetSignUrlUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil
import com.miretia.hotaiandroidappsharelib.shared.util.toJson
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every result is exposed as an Event inside LiveData, so the screen gets each outcome as a
 * one-off event rather than as persistent state.
 */
class LoginViewModel(
    val sp: ApiSharedPreferenceStore,
    val signInUseCase: SignInUseCase,
    val syncTermsUseCase: SyncTermsUseCase,
    private val syncFcmRegisterIdV2UseCase: SyncFcmRegisterIdV2UseCase,
    private val getHashIdUserCase: GetHashIdUserCase,
    private val getSignUrlUseCase: GetSignUrlUseCase,
    private val getOauthTokenUseCase: GetOauthTokenUseCase,
    private val getOauthMemberProfileUseCase: GetOauthMemberProfileUseCase
) : BaseViewModel() {

    /**
     * This mapper is used only in login, to read memberState from the sign-in response.
     */
    val _signInResultDataMapper: Mapper<SignInResponse, SignInResult> =
        MemberDataMappersFacade().signInResultDataMapper

    private val _isAccountValid = MutableLiveData<Event<Boolean>>()
    private val _isPwdValid = MutableLiveData<Event<Boolean>>()
    /**
     * Set to false when sign-in fails and to true when it succeeds, so despite its name it reports
     * the server's verdict rather than the local input checks.
     */
    val _isAllInputValid = MutableLiveData<Event<Boolean>>()
    private val _isButtonEnable = MutableLiveData<Event<Boolean>>()
    val isAccountValid: LiveData<Event<Boolean>> = _isAccountValid
    val isPwdValid: LiveData<Event<Boolean>> = _isPwdValid
    val isAllInputValid: LiveData<Event<Boolean>> = _isAllInputValid
    val isButtonEnable: LiveData<Event<Boolean>> = _isButtonEnable
    val _loginResult = MutableLiveData<Event<LoginResult>>()

    //更新虎推特SdkRegisterId Action
    val _updateMiretiaTweetSdkRegisterIdAction = MutableLiveData<Event<Unit>>()

    val _signUrlResult = MutableLiveData<Event<String>>()
    val _getOauthTokenResult = MutableLiveData<Event<Unit>>()
    val _getMemberProfileResult = MutableLiveData<Event<LoginResult>>()

    /**
     * Stores the account check and then refreshes the button state from both stored per-field
     * results.
     */
    fun checkAccountInput(account: String) {
        _isAccountValid.value = Event(InputCheckHelper.checkAccount(account))
        checkAllInput()
    }

    fun checkPwdInput(pwd: String) {
        _isPwdValid.value = Event(InputCheckHelper.checkPwdOldRuleV2(pwd))
        checkAllInput()
    }

    /**
     * Recomputes the button state straight from the raw strings without updating isAccountValid or
     * isPwdValid, so the per-field observers see nothing from this call.
     */
    fun checkAllInput(account: String, pwd: String) {
        _isButtonEnable.value = Event(
            InputCheckHelper.checkAccount(account) && InputCheckHelper.checkPwdOldRuleV2(pwd)
        )
    }

    private fun checkAllInput() {
        // The button is enabled only when both fields have been checked and both passed; before a
        // field's first check its value is null, which compares as false.
        _isButtonEnable.value =
            Event(isAccountValid.value?.peekContent() == true && isPwdValid.value?.peekContent() == true)
    }

    val loginResult: LiveData<Event<LoginResult>> get() = _loginResult

    val updateMiretiaTweetSdkRegisterIdAction: LiveData<Event<Unit>>
        get() = _updateMiretiaTweetSdkRegisterIdAction

    fun login(account: String, pwd: String) = vmsLaunch {
        val input = SignInData(account, pwd)
        handleResult(signInUseCase(input), {
            _isAllInputValid.value = Event(false)
            handleExceptions(it)
        }, success@{ response ->
            _isAllInputValid.value = Event(true)
            //Step 2 比對與前個帳號是否相同
            val oneIdNow = JWTUtil.getOneId(response.accessToken)
            val oneIdBefore = JWTUtil.getOneId(sp.oldAccessToken)
            // When the id in the new token differs from the id in the previously stored token, the
            // settings tied to the old account are reset so they do not carry over to the new one.
            if (oneIdNow != oneIdBefore) {
                //重要資料初始化
                sp.defaultCardId = -1
                sp.invoiceVehicle = ""
                sp.isAutoShowVehicle = true
                sp.doNotShowParkingInfoTutorialAnyMore = false
                sp.timesOfTutorial = 0
                sp.blnCar = null
                sp.blnCard = null
                sp.parkingEmail = null
                // The list of shown cover ads is stored as the JSON of an empty set, not cleared
                // to null.
                sp.showCoverAdIdRecords = setOf<Int>().toJson()
                sp.verifiedEngNoList = mutableMapOf()
            }
            // Step 3 查詢 MemberState
            if (_signInResultDataMapper.map(response).memberState != MemberState.MEMBER) return@success
            // Step 4 初始化觸發 no car modal
            sp.needShowNoCarFlag = true
            // Step 5 查詢同意條款狀態開始
            handleResult(syncTermsUseCase(false)) { syncTermsState ->
                when (syncTermsState) {
                    is SyncTermsResult.NeedAgree -> _loginResult.value =
                        Event(LoginResult.Need(syncTermsState.allTerms))
                    SyncTermsResult.NoNeedAgree -> _loginResult.value =
                        Event(LoginResult.NoNeed)
                }
            }
        })
        // This sits after the sign-in result is handled, so it is emitted on both the failure and
        // the success paths.
        _updateMiretiaTweetSdkRegisterIdAction.value = Event(Unit)
    }

    private fun getHashId(oneId: String) = viewModelScope.launch {
        try {
            handleResult(getHashIdUserCase(oneId), {
                Timber.d(it.message)
            }, {
                Timber.d(it)
                // The use case returns a JSON string; its HashData field is saved to preferences
                // and set as the Firebase Analytics user id.
                val hashOneID = Gson().fromJson<LoginResult.hashOneid>(
                    it,
                    LoginResult.hashOneid::class.java
                )
                sp.hashOneID = hashOneID.HashData
                Firebase.analytics.setUserId(hashOneID.HashData)
            })
        } catch (e: Exception) {
            // Any exception that escapes the try block goes to handleExceptions instead of ending
            // the coroutine unhandled.
            this@LoginViewModel.handleExceptions(e)
        }
    }

    val signUrlResult: LiveData<Event<String>> = _signUrlResult
    fun getSignUrl(getSignUrlParam: GetSignUrlParam) = vmsLaunch {
        handleResult(getSignUrlUseCase(getSignUrlParam)) {
            _signUrlResult.value = Event(it)
        }
    }

    val getOauthTokenResult: LiveData<Event<Unit>> = _getOauthTokenResult
    fun getOauthToken(param: GetOauthTokenParam) = vmsLaunch {
        handleResult(getOauthTokenUseCase(param)) { data: Unit ->
            //Step 1 取得有效的AccessToken
            // Step 2 初始化觸發 no car modal
            sp.needShowNoCarFlag = true
            // Unlike login, a failed terms sync here still emits NoNeed, so the OAuth flow always
            // produces a loginResult once the token has been obtained.
            handleResult(syncTermsUseCase(false), {
                _loginResult.value = Event(LoginResult.NoNeed)
            }, { syncTermsState ->
                when (syncTermsState) {
                    is SyncTermsResult.NeedAgree -> _loginResult.value =
                        Event(LoginResult.Need(syncTermsState.allTerms))
                    SyncTermsResult.NoNeedAgree -> _loginResult.value =
                        Event(LoginResult.NoNeed)
                }
            })
            // This is emitted after the terms result has been handled, and only when the token
            // call succeeded.
            _getOauthTokenResult.value = Event(data)
        }
    }

    val getMemberProfileResult: LiveData<Event<LoginResult>> = _getMemberProfileResult
    /**
     * The profile model is not forwarded: observers of getMemberProfileResult receive the caller's
     * loginResult unchanged, and only when the profile call succeeds.
     */
    fun getOauthMemberProfile(loginResult: LoginResult) = vmsLaunch {
        // Step 3 確認Member狀態
        handleResult(getOauthMemberProfileUseCase(Unit)) { model ->
            _getMemberProfileResult.value = Event(loginResult)
        }
    }
}
