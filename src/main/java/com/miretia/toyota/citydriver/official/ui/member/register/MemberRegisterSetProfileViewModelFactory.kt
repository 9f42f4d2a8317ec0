/*
 * Builds the view model for the registration step that sets up the member profile, by wiring
 * repositories into fresh use-case objects. Six use cases are created, each from one repository
 * and the shared IO dispatcher, and they are passed with the preference store as the view model's
 * seven constructor arguments.
 */
package com.miretia.toyota.citydriver.official.ui.member.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PushRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetHashIdUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.push.SyncFcmRegisterIdV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.GetMemberProfileForSignInUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SaveTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SyncTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signUp.SetProfileAfterSignUpUseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the dependencies only until create runs. The same tpiMiddleRepository and memberRepository
 * instances are shared by several of the use cases.
 */
class MemberRegisterSetProfileViewModelFactory(
    private val apiSharedPreferenceStore: ApiSharedPreferenceStore,
    private val memberRepository: MemberRepository,
    private val tpiMiddleRepository: TpiMiddleRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val pushRepository: PushRepository,
    private val oauthRepository: IOauthRepository
) : ViewModelProvider.Factory {
    /**
     * The requested modelClass is never checked, and every call builds a new view model with new
     * use cases. The suppression covers the erased generic cast to T.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>) = MemberRegisterSetProfileViewModel(
        SaveTermsUseCase(tpiMiddleRepository, memberRepository, ioDispatcher),
        SyncTermsUseCase(tpiMiddleRepository, ioDispatcher),
        apiSharedPreferenceStore,
        GetMemberProfileForSignInUseCase(oauthRepository, ioDispatcher),
        SetProfileAfterSignUpUseCase(memberRepository, ioDispatcher),
        SyncFcmRegisterIdV2UseCase(tpiMiddleRepository, ioDispatcher),
        GetHashIdUserCase(pushRepository, ioDispatcher)
    ) as T
}
