/*
 * Holds the state of a screen for editing a member profile: it loads the stored profile, tracks
 * the edited name, email and gender against it, and submits the update. Each setter stores the
 * edited value, validates it where a check exists, records whether it differs from the profile
 * passed in, and then recomputes submittable. submitModify needs all three edited values and a
 * loaded profile. After a successful update it signals success, queries the car user, and signals
 * the payment mailbox action if a value comes back; it then reloads the profile. Factory builds
 * the three use cases from repositories that share one dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.main.member.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.model.Gender
import com.miretia.hotaiandroidappsharelib.model.MemberProfile
import com.miretia.hotaiandroidappsharelib.model.UpdateMemberProfileParameters
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetMemberProfileForMainUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.member.UpdateMemberProfileUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.parking.QryCarUserUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.hotaiandroidappsharelib.shared.util.InputCheckHelper
import com.miretia.toyota.citydriver.official.base.BaseViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

class MemberProfileViewModel(
    private val getMemberProfileUseCase: GetMemberProfileForMainUseCase,
    private val updateMemberProfileUseCase: UpdateMemberProfileUseCase,
    private val qryCarUserUseCase: QryCarUserUseCase
    ) : BaseViewModel() {

    // Stored profile to detect changes
    private val _profile = MutableLiveData<MemberProfile>()
    val profile: LiveData<MemberProfile>
        get() = _profile

    /**
     * The result passes through handleResult, and only on success is _profile replaced, so a
     * failed load keeps the previous value.
     */
    private suspend fun loadProfile() {
        val profileResult = getMemberProfileUseCase.invoke(Unit)
        handleResult(profileResult) {
            _profile.value = it
        }
    }
    /**
     * Runs the load inside vmsLaunch and returns the Job, so a caller can wait for it or cancel
     * it.
     */
    fun getData(): Job = vmsLaunch {
        loadProfile()
    }

    // Submission result
    private val _updateProfileSucceededAction = MutableLiveData<Event<Unit>>()
    val updateProfileSucceededAction: LiveData<Event<Unit>>
        get() = _updateProfileSucceededAction

    private val _paymentMailboxModificationAction = MutableLiveData<Event<Unit>>()
    val paymentMailboxModificationAction: LiveData<Event<Unit>>
        get() = _paymentMailboxModificationAction

    /**
     * Returns silently if name, email or gender was never set, so all three setters must have been
     * called, even with unchanged values, before a submit does anything.
     */
    fun submitModify() {
        val newName = _newName.value ?: return
        val newEmail = _newEmail.value ?: return
        val newGender = _newGender.value ?: return

        val parameters = UpdateMemberProfileParameters(newName, newGender, newEmail)

        // Submit only once the stored profile has been loaded
        _profile.value ?: return

        vmsLaunch {
            val updateProfileResult = updateMemberProfileUseCase.invoke(parameters)
            handleResult(updateProfileResult) {
                _updateProfileSucceededAction.value = Event(Unit)

                // The car user query runs only inside the success block of the update, in the same
                // coroutine, so a failed update never triggers it.
                val qryCarUserResult = qryCarUserUseCase.invoke(Unit)
                handleResult(qryCarUserResult) {
                    if (it != null) {
                        // Fires only when the query returns a non-null value; a null result leaves
                        // the action untouched.
                        _paymentMailboxModificationAction.value = Event(Unit)
                    }
                }
            }
            // The reload runs whether the update succeeded or failed, so _profile ends up as the
            // server's current state.
            loadProfile()
        }
    }

    // UI Input
    var isNameChange = false
    var isEmailChange = false
    var isGenderChange = false

    private val _submittable = MutableLiveData<Boolean>()
    val submittable: LiveData<Boolean>
        get() = _submittable
    /**
     * A validation result that is still null counts as illegal. For example, a valid unchanged
     * name, a valid unchanged email and a changed gender give true, while an invalid email gives
     * false whatever changed.
     */
    private fun submittableCheck() {
        val isNameLegal = _newNameValidationResult.value == true
        val isEmailLegal = _newEmailValidationResult.value == true
        val isAnyChange = isNameChange || isEmailChange || isGenderChange
        _submittable.value = isNameLegal && isEmailLegal && isAnyChange
    }

    private val _newName = MutableLiveData<String>()
    private val _newNameValidationResult = MutableLiveData<Boolean>()
    val newNameValidationResult: LiveData<Boolean>
        get() = _newNameValidationResult
    /**
     * The profile argument is the baseline for the change check, and the caller supplies it rather
     * than this method reading _profile.
     */
    fun setNewName(name: String, profile: MemberProfile) {
        _newName.value = name
        _newNameValidationResult.value = InputCheckHelper.checkName(name)
        isNameChange = name != profile.name
        submittableCheck()
    }

    private val _newEmail = MutableLiveData<String>()
    private val _newEmailValidationResult = MutableLiveData<Boolean>()
    val newEmailValidationResult: LiveData<Boolean>
        get() = _newEmailValidationResult
    fun setNewEmail(email: String, profile: MemberProfile) {
        _newEmail.value = email
        _newEmailValidationResult.value = InputCheckHelper.checkEmail(email)
        isEmailChange = email != profile.email
        submittableCheck()
    }
    private val _newGender = MutableLiveData<Gender>()
    /**
     * Gender has no validation, so only its change flag affects submittableCheck.
     */
    fun setNewGender(gender: Gender, profile: MemberProfile) {
        _newGender.value = gender
        isGenderChange = gender != profile.gender
        submittableCheck()
    }

    // Factory
    class Factory(
        private val ioDispatcher: CoroutineDispatcher,
        private val memberRepository: MemberRepository,
        private val tpiMiddleRepository: TpiMiddleRepository,
        private val oauthRepository: IOauthRepository

    ): ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always builds a MemberProfileViewModel, so the cast holds
         * only when that class is the one requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MemberProfileViewModel(
                GetMemberProfileForMainUseCase(oauthRepository, ioDispatcher),
                UpdateMemberProfileUseCase(memberRepository, ioDispatcher),
                QryCarUserUseCase(tpiMiddleRepository, ioDispatcher)
            ) as T
        }
    }
}
