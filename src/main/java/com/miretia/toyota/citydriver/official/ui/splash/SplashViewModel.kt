/*
 * Runs the start-up session checks and publishes each outcome to the observing screen. Every
 * public method calls one use case, passes the result through handleResult from BaseViewModel, and
 * posts what it finds to a private MutableLiveData, exposed read-only and wrapped in Event.
 * ApiSharedPreferenceStore is the shared state: getOauthToken reads and rewrites member-scoped
 * preferences there, and getHashId stores a hashed ID there. A token check falls back to a
 * refresh, and an OAuth login is followed by a terms sync, so observers get results in a fixed
 * order. Factory builds every use case over the given repositories with one dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.splash

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.miretia.hotaiandroidappsharelib.model.SyncTermsResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenParam
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetSignUrlParam
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChtAdRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PushRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.CHTAd.ChtAdUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetHashIdUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetMemberProfileForMainUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.push.SyncFcmRegisterIdV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SyncTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.CheckTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetOauthMemberProfileUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetOauthTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetSignUrlUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.RefreshTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.util.toJson
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.member.login.LoginResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Each use case is invoked with its input and returns a result that handleResult splits into
 * failure and success callbacks.
 */
class SplashViewModel(
    private val checkTokenUseCase: CheckTokenUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val getMemberProfileForMainUseCase: GetMemberProfileForMainUseCase,
    private val syncFcmRegisterIdV2UseCase: SyncFcmRegisterIdV2UseCase,
    private val chtAdUserCase: ChtAdUserCase,
    private val syncTermsUseCase: SyncTermsUseCase,
    private val getHashIdUserCase: GetHashIdUserCase,
    private val getSignUrlUseCase: GetSignUrlUseCase,
    private val getOauthTokenUseCase: GetOauthTokenUseCase,
    private val getOauthMemberProfileUseCase: GetOauthMemberProfileUseCase,
    private val sp: ApiSharedPreferenceStore
) : BaseViewModel() {
    /**
     * Set by syncTerms: Need carries the terms to agree to, and NoNeed means none are pending.
     */
    private val _isTokenValidatedResult = MutableLiveData<Event<LoginResult>>()
    val isTokenValidatedResult: LiveData<Event<LoginResult>>
        get() = _isTokenValidatedResult

    private val _navigateToInboxDetail = MutableLiveData<Event<Bundle>>()
    val navigateToInboxDetail: LiveData<Event<Bundle>>
        get() = _navigateToInboxDetail

    /**
     * Holds true when the token checks out or a refresh succeeds, and false only when the refresh
     * also fails.
     */
    private val _checkTokenResult = MutableLiveData<Event<Boolean>>()
    val checkTokenResult: LiveData<Event<Boolean>>
        get() = _checkTokenResult

    /**
     * The Triple pairs a login result with a flag and a string for the observer.
     */
    private val _fcmRegisterIdSuccess = MutableLiveData<Event<Triple<LoginResult, Boolean, String>>>()
    val fcmRegisterIdSuccess: LiveData<Event<Triple<LoginResult, Boolean, String>>>
        get() = _fcmRegisterIdSuccess

    private val _signUrlResult = MutableLiveData<Event<String>>()
    val signUrlResult: LiveData<Event<String>>
        get() = _signUrlResult

    /**
     * Set during getOauthToken from the terms sync that runs after a token is obtained. It falls
     * back to NoNeed if that sync fails.
     */
    private val _loginResult = MutableLiveData<Event<LoginResult>>()
    val loginResult: LiveData<Event<LoginResult>>
        get() = _loginResult

    /**
     * Set only after a successful token request, and after loginResult has been posted for the
     * same login.
     */
    private val _getOauthTokenResult = MutableLiveData<Event<Unit>>()
    val getOauthTokenResult: LiveData<Event<Unit>>
        get() = _getOauthTokenResult

    /**
     * Echoes the LoginResult given to getOauthMemberProfile once the profile call succeeds.
     */
    private val _getMemberProfileResult = MutableLiveData<Event<LoginResult>>()
    val getMemberProfileResult: LiveData<Event<LoginResult>>
        get() = _getMemberProfileResult

    /**
     * Returns the launched Job. A failed check and a check that returns isVerification false both
     * go to refreshToken, so the outcome comes from the refresh. Only a verified token posts true
     * directly.
     */
    suspend fun checkToken() = viewModelScope.launch {
        val response = checkTokenUseCase(Unit)
        handleResult(
            result = response,
            failure = { refreshToken() },
            success = { if (it.isVerification.not()) {
                Timber.d("Error Code：${it.errorCode} Error Message：${it.errorMsg}")

                refreshToken()
            } else {
                _checkTokenResult.value = Event(true)
            } }
        )
    }

    /**
     * Runs inside checkToken's coroutine, so the final checkTokenResult is posted there.
     */
    private suspend fun refreshToken() {
        val response = refreshTokenUseCase(Unit)
        handleResult(
            result = response,
            failure = { _checkTokenResult.value = Event(false) },
            success = { _checkTokenResult.value = Event(true) }
        )
    }


    /**
     * The success payload is a JSON string parsed into LoginResult.hashOneid. Its HashData is
     * saved as sp.hashOneID and set as the Firebase Analytics user ID, so both hold the same
     * value. Thrown exceptions go to handleExceptions instead of escaping the coroutine.
     */
    private fun getHashId(hashId: String) = viewModelScope.launch {
        try {
            val response = getHashIdUserCase(hashId)

            handleResult(
                result = response,
                failure = { Timber.d(it.message) },
                success = {
                    Timber.d(it)
                    val hashOneid = Gson().fromJson(
                        it,
                        LoginResult.hashOneid::class.java
                    )
                    sp.hashOneID = hashOneid.HashData
                    Firebase.analytics.setUserId(hashOneid.HashData)
                }
            )
        } catch (e: Exception) {
            handleExceptions(e)
        }
    }

    //FOR CHT
    fun registerCHTAd(mGaid: String) = vmsLaunch {
        // The response is checked but its content is not used, and nothing is posted for the
        // screen.
        try {
            val response = chtAdUserCase(mGaid)
            handleResult(
                result = response,
                success = {}
            )
        } catch (e: Exception) {
            handleExceptions(e)
        }
    }

    /**
     * Posts the bundle unchanged, so the observer reads its extras itself.
     */
    fun goToMainPageByPush(bundle: Bundle) {
        _navigateToInboxDetail.value = Event(bundle)
    }

    /**
     * Posts to isTokenValidatedResult, not loginResult. A failure posts nothing, because no
     * failure callback is given.
     */
    fun syncTerms() = vmsLaunch {
        val response = syncTermsUseCase(false)
        handleResult(result = response, success = {
            when(it) {
                is SyncTermsResult.NeedAgree -> _isTokenValidatedResult.value = Event(LoginResult.Need(it.allTerms))
                SyncTermsResult.NoNeedAgree -> _isTokenValidatedResult.value = Event(LoginResult.NoNeed)
            }
        })
    }

    /**
     * On success the returned string is posted as-is. On failure nothing is posted.
     */
    fun getSignUrl(getSignUrlParam: GetSignUrlParam) = vmsLaunch {
        val response = getSignUrlUseCase(getSignUrlParam)

        handleResult(
            result = response,
            success = {
                _signUrlResult.value = Event(it)
            })
    }

    fun getOauthToken(param: GetOauthTokenParam) = vmsLaunch {
        if(sp.memberSeq != param.memberSeq){
            sp.defaultCardId = 0
            sp.invoiceVehicle = ""
            sp.isAutoShowVehicle = true
            sp.doNotShowParkingInfoTutorialAnyMore = false
            sp.timesOfTutorial = 0
            sp.blnCar = null
            sp.blnCard = null
            sp.parkingEmail = null
            sp.needShowCoverAdFlag = true
            // The ad records are stored as JSON text, so an empty set is written as its JSON form
            // and not as an empty string.
            sp.showCoverAdIdRecords = emptySet<Int>().toJson()
            sp.verifiedEngNoList = mutableMapOf()
            sp.carSecretaryAdDismissDate = ""
        }
        // Saved before the token request, so the new memberSeq stays stored even if the request
        // then fails.
        sp.memberSeq = param.memberSeq
        val response = getOauthTokenUseCase(param)
        handleResult(
            result = response,
            success = {
                sp.needShowNoCarFlag = true

                val syncTermsResult = syncTermsUseCase(false)
                handleResult(
                    result = syncTermsResult,
                    failure = { _loginResult.value = Event(LoginResult.NoNeed)},
                    success = {
                    when(it) {
                        is SyncTermsResult.NeedAgree -> _loginResult.value = Event(LoginResult.Need(it.allTerms))
                        SyncTermsResult.NoNeedAgree -> _loginResult.value = Event(LoginResult.NoNeed)
                    }
                })

                _getOauthTokenResult.value = Event(Unit)
            })
    }

    /**
     * The profile response is not read here. It only gates the call, and the caller's loginResult
     * is passed through.
     */
    fun getOauthMemberProfile(loginResult: LoginResult) = vmsLaunch {
        val response = getOauthMemberProfileUseCase(Unit)

        handleResult(
            result = response,
            success = {
                _getMemberProfileResult.value = Event(loginResult)
            })
    }

    /**
     * Every use case gets the same ioDispatcher. The tpiMiddle, oauth and member repositories are
     * each shared by several use cases.
     */
    class Factory(
        private val memberRepository: MemberRepository,
        private val tpiMiddleRepository: TpiMiddleRepository,
        private val chtAdRepository: ChtAdRepository,
        private val ioDispatcher: CoroutineDispatcher,
        private val pushRepository: PushRepository,
        private val oauthRepository: IOauthRepository,
        private val apiSharedPreferenceStore: ApiSharedPreferenceStore
    ) : ViewModelProvider.Factory {
        /**
         * Builds a SplashViewModel whatever modelClass asks for, and casts it to T unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            (
                SplashViewModel(
                    CheckTokenUseCase(memberRepository, ioDispatcher),
                    RefreshTokenUseCase(memberRepository, ioDispatcher),
                    GetMemberProfileForMainUseCase(oauthRepository, ioDispatcher),
                    SyncFcmRegisterIdV2UseCase(tpiMiddleRepository, ioDispatcher),
                    ChtAdUserCase(chtAdRepository, ioDispatcher),
                    SyncTermsUseCase(tpiMiddleRepository, ioDispatcher),
                    GetHashIdUserCase(pushRepository, ioDispatcher),
                    GetSignUrlUseCase(oauthRepository, ioDispatcher),
                    GetOauthTokenUseCase(tpiMiddleRepository, ioDispatcher),
                    GetOauthMemberProfileUseCase(oauthRepository, ioDispatcher),
                    apiSharedPreferenceStore
                )
                ) as T
    }
}
