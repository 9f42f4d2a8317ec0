/*
 * Drives the profile step of member sign-up. Each form field is validated into its own LiveData,
 * and those results are combined into one all-valid flag. The profile is then submitted, and on
 * success the tokens are stored, any pending terms are saved and local preferences are reset.
 * syncUiData should run before setProfile: it loads the prefilled profile and caches allTerms
 * under temporary tokens, and setProfile reads that cache. Results reach the UI as one-shot Event
 * wrappers.
 */
package com.miretia.toyota.citydriver.official.ui.member.register

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.miretia.hotaiandroidappsharelib.model.AllTerms
import com.miretia.hotaiandroidappsharelib.model.Gender
import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.model.SignUpProfileData
import com.miretia.hotaiandroidappsharelib.model.SyncTermsResult
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetHashIdUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.push.SyncFcmRegisterIdV2Parameter
import com.miretia.hotaiandroidappsharelib.shared.domain.push.SyncFcmRegisterIdV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.GetMemberProfileForSignInUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SaveTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SyncTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.SetProfileAfterSignUpUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.ui.member.login.LoginResult
import kotlinx.coroutines.launch
import timber.log.Timber

class MemberRegisterSetProfileViewModel(
    private val saveTermsUseCase: SaveTermsUseCase,
    private val syncTermsVersionUseCase: SyncTermsUseCase,
    private val spStore: ApiSharedPreferenceStore,
    private val getMemberProfileUseCase: GetMemberProfileForSignInUseCase,
    private val setProfileAfterSignUpUseCase: SetProfileAfterSignUpUseCase,
    private val syncFcmRegisterIdV2UseCase: SyncFcmRegisterIdV2UseCase,
    private val getHashIdUserCase: GetHashIdUserCase
) : BaseViewModel() {

    /**
     * Set only when the terms sync returns NeedAgree. If syncUiData never ran, or no agreement was
     * needed, it stays null and setProfile saves no terms.
     */
    private var allTerms: AllTerms? = null

    private val _isSignUpCompleted = MutableLiveData<Event<Unit>>()
    val isSignUpCompleted: LiveData<Event<Unit>>
        get() = _isSignUpCompleted

    fun setProfile(
        name: String,
        email: String,
        birthdayYear: String,
        birthdayMonth: String,
        birthdayDayOfMonth: String,
        gender: Gender,
        idNumber: String,
        accessToken: String,
        refreshToken: String
    ) = vmsLaunch {
        // Only the access token goes into the request. The refresh token is used only after
        // success, when both are written to the store.
        setProfileAfterSignUpUseCase.invoke(
            SignUpProfileData(
                name = name,
                email = email,
                birthdayYear = birthdayYear,
                birthdayMonth = birthdayMonth,
                birthdayDayOfMonth = birthdayDayOfMonth,
                gender = gender,
                idNumber = idNumber,
                accessToken = accessToken
            )
        ).handleResult {
            // Tokens are persisted only inside the success block, so a failed submission leaves
            // the stored tokens as they were. After syncUiData, that means empty strings.
            spStore.accessToken = accessToken
            spStore.refreshToken = refreshToken
            // Saves the terms cached by getTermsVersion, which agrees to terms the new member
            // still has to accept. When the cache is null, this step is skipped.
            allTerms?.let { saveTermsUseCase.invoke(it) }
            // Resets per-user preferences so the new member starts clean. No default card is set
            // (-1), the invoice vehicle is blank, auto-show is on, the parking tutorial will show
            // again with its count at 0, and the nullable car, card and parking email fields are
            // cleared.
            ApiSharedPreferenceStore.instance.run {
                defaultCardId = -1
                invoiceVehicle = ""
                isAutoShowVehicle = true
                doNotShowParkingInfoTutorialAnyMore = false
                timesOfTutorial = 0

                blnCar = null
                blnCard = null
                parkingEmail = null
            }
            // Emitted last, so observers hear of completion only after the tokens, terms and
            // preferences are written.
            _isSignUpCompleted.value = Event(it)
        }
    }

    private val _fcmRegisterIdSuccess = MutableLiveData<Event<Pair<Boolean, String>>>()
    val fcmRegisterIdSuccess: LiveData<Event<Pair<Boolean, String>>>
        get() = _fcmRegisterIdSuccess

    /**
     * Registers the push id of the new member; the use case reports a failed sync as (false, ""),
     * so the event fires either way.
     */
    fun syncFcmRegisterId(context: Context, registerId: Long, appId: Long, appVersion: String, adId: String) =
        vmsLaunch {
            // appId is narrowed with toInt(), which keeps only the low 32 bits if the Long exceeds
            // the Int range.
            syncFcmRegisterIdV2UseCase(
                SyncFcmRegisterIdV2Parameter(context, registerId, appVersion, adId, appId.toInt())
            ).handleResult { _fcmRegisterIdSuccess.value = Event(it) }
        }

    private val _isNameValidated = MutableLiveData<Event<Boolean>>()
    val isNameValidated: LiveData<Event<Boolean>>
        get() = _isNameValidated

    fun checkNameInputValidated(name: String?) {
        // Each field check updates its own flag and then recomputes the combined flag, so the form
        // state follows every edit.
        _isNameValidated.value = Event(InputCheckHelper.checkName(name))
        checkAllInput()
    }

    private val _isYearValidated = MutableLiveData<Event<Boolean>>()
    val isYearValidated: LiveData<Event<Boolean>>
        get() = _isYearValidated

    fun checkYearInputValidated(year: String?) {
        // The year is tested with a fixed 01 month and 01 day, so only the year can make it fail.
        // For example, "2001" is checked as 2001-01-01.
        _isYearValidated.value = Event(
            InputCheckHelper.isInputDateValid(
                year,
                "01",
                "01"
            )
        )
        checkAllInput()
    }

    private val _isMonthValidated = MutableLiveData<Event<Boolean>>()
    val isMonthValidated: LiveData<Event<Boolean>>
        get() = _isMonthValidated

    fun checkMonthInputValidated(month: String?) {
        // The month is tested against a fixed year 1990 and day 01, so for example "13" fails no
        // matter what year was entered.
        _isMonthValidated.value = Event(
            InputCheckHelper.isInputDateValid(
                "1990",
                month,
                "01"
            )
        )
        checkAllInput()
    }

    private val _isDayValidated = MutableLiveData<Event<Boolean>>()
    val isDayValidated: LiveData<Event<Boolean>>
        get() = _isDayValidated

    fun checkDayInputValidated(year: String?, month: String?, day: String?) {
        // The day uses the entered year and month instead of placeholders, so the same day can
        // pass or fail depending on the other two fields.
        _isDayValidated.value = Event(InputCheckHelper.isInputDateValid(year, month, day))
        checkAllInput()
    }

    private val _isIdValidated = MutableLiveData<Event<Boolean>>()
    val isIdValidated: LiveData<Event<Boolean>>
        get() = _isIdValidated

    fun checkIdInputValidated(idNumber: String?) {
        _isIdValidated.value = Event(InputCheckHelper.checkIDNumber(idNumber))
        checkAllInput()
    }

    private val _isEmailValidated = MutableLiveData<Event<Boolean>>()
    val isEmailValidated: LiveData<Event<Boolean>>
        get() = _isEmailValidated

    fun checkEmailInputValidated(email: String?) {
        _isEmailValidated.value = Event(InputCheckHelper.checkEmail(email))
        checkAllInput()
    }

    private val _isAllInputValidated = MutableLiveData<Event<Boolean>>()
    val isAllInputValidated: LiveData<Event<Boolean>>
        get() = _isAllInputValidated

    /**
     * A field that has never been checked still has a null value, and null is not equal to true.
     * So the combined flag stays false until all six fields have been validated at least once and
     * are currently true.
     */
    private fun checkAllInput() {
        _isAllInputValidated.value =
            Event(
                isNameValidated.value?.peekContent() == true &&
                        isYearValidated.value?.peekContent() == true &&
                        isMonthValidated.value?.peekContent() == true &&
                        isDayValidated.value?.peekContent() == true &&
                        isIdValidated.value?.peekContent() == true &&
                        isEmailValidated.value?.peekContent() == true
            )
    }

    private val _profile = MutableLiveData<MemberProfile>()
    val profile: LiveData<MemberProfile> = _profile

    /**
     * The profile LiveData is updated only on a successful result. On failure, it keeps its
     * previous value or stays unset.
     */
    private suspend fun getProfile() {
        getMemberProfileUseCase.invoke(Unit).handleResult {
            _profile.value = it
        }
    }

    fun syncUiData(tokens: Pair<String, String>) = vmsLaunch {
        // The tokens are stored only while loading the profile and terms, then cleared again.
        spStore.accessToken = tokens.first
        spStore.refreshToken = tokens.second

        // Both calls suspend and run in order, so the temporary tokens stay in the store until the
        // profile and the terms have both returned.
        getProfile()
        getTermsVersion()

        // The tokens are cleared after loading. setProfile writes the real tokens again only once
        // sign-up succeeds.
        spStore.accessToken = ""
        spStore.refreshToken = ""
    }

    private fun getHashId(oneid: String) = viewModelScope.launch {
        try {
            getHashIdUserCase(oneid).handleResult({ exception ->
                Timber.d(exception.message)
            }, { response ->
                Timber.d(response)
                val jsonObject = Gson().fromJson(response, LoginResult.hashOneid::class.java)
                spStore.hashOneID = jsonObject.HashData
                Firebase.analytics.setUserId(jsonObject.HashData)
            })
        } catch (e: Exception) {
            handleExceptions(e)
        }
    }

    /**
     * Any result other than NeedAgree leaves allTerms unchanged.
     */
    private suspend fun getTermsVersion() {
        syncTermsVersionUseCase(true).handleResult {
            if (it is SyncTermsResult.NeedAgree) {
                allTerms = it.allTerms
            }
        }
    }
}
