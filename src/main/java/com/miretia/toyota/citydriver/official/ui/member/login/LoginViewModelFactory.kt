/*
 * Builds the login screen's ViewModel from the repositories and dispatcher given to the
 * constructor. Each create call wires fresh use cases: memberRepository feeds sign-in,
 * tpiMiddleRepository feeds terms sync, FCM register-id sync and OAuth token, pushRepository feeds
 * the hash-id lookup, and oauthRepository feeds the sign URL and OAuth member profile. All use
 * cases share the same ioDispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.member.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PushRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.main.GetHashIdUserCase
import com.miretia.hotaiandroidappsharelib.shared.domain.push.SyncFcmRegisterIdV2UseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SignInUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SyncTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetOauthMemberProfileUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetOauthTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetSignUrlUseCase

import kotlinx.coroutines.CoroutineDispatcher

class LoginViewModelFactory(
    private val apiSharedPreferenceStore: ApiSharedPreferenceStore,
    private val memberRepository: MemberRepository,
    private val tpiMiddleRepository: TpiMiddleRepository,
    private val pushRepository: PushRepository,
    private val oauthRepository: IOauthRepository,
    private val ioDispatcher: CoroutineDispatcher
) :
    ViewModelProvider.Factory {

    /**
     * modelClass is never read, so a LoginViewModel is returned whatever T is asked for; the cast
     * to T is unchecked, hence the suppression.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T  {
        // The use cases are built on every create call, so two ViewModels made by this factory
        // never share use case instances.
        val loginUseCase = SignInUseCase(memberRepository, ioDispatcher)
        val syncTermUseCase = SyncTermsUseCase(tpiMiddleRepository, ioDispatcher)
        val syncFcmRegisterIdV2UseCase = SyncFcmRegisterIdV2UseCase(tpiMiddleRepository, ioDispatcher)
        val getHashIdUserCase = GetHashIdUserCase(pushRepository, ioDispatcher)
        val oauthUrlUseCase = GetSignUrlUseCase(oauthRepository, ioDispatcher)
        val getOauthTokenUseCase = GetOauthTokenUseCase(tpiMiddleRepository, ioDispatcher)
        val getOauthMemberProfileUseCase = GetOauthMemberProfileUseCase(oauthRepository, ioDispatcher)

        // LoginViewModel takes its arguments by position; the order here (prefs store, sign-in,
        // terms sync, FCM sync, hash id, sign URL, token, profile) must match its constructor when
        // either side changes.
        return LoginViewModel(apiSharedPreferenceStore, loginUseCase,syncTermUseCase,syncFcmRegisterIdV2UseCase,getHashIdUserCase,oauthUrlUseCase, getOauthTokenUseCase, getOauthMemberProfileUseCase) as T
    }
}
