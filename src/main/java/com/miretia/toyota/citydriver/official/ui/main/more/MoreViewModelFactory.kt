/*
 * Creates MoreViewModel by building all seven of its use cases from the injected repositories and
 * one IO dispatcher. The SSO-token, sign-out and delete-account use cases share memberRepository.
 * The wallet-password check uses paymentRepository, and the two OAuth redirect use cases share
 * oauthRepository. The terms sync takes tpiMiddleRepository from RepositoryDelegate rather than
 * from a constructor argument. Every create call builds a fresh set of use cases.
 */
package com.miretia.toyota.citydriver.official.ui.main.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.IOauthRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.DeleteAccountUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.member.GetOauthDelAccRedirectUriUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.member.GetOauthModifyRedirectUriUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.member.SignOutUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.HasWalletPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.signIn.SyncTermsUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.GetSsoTokenUseCase
import com.miretia.toyota.citydriver.official.RepositoryDelegate

import kotlinx.coroutines.CoroutineDispatcher

class MoreViewModelFactory(
    private val memberRepository: MemberRepository,
    private val paymentRepository: PaymentRepository,
    private val oauthRepository: IOauthRepository,
    private val ioDispatcher: CoroutineDispatcher

) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked, so any requested class receives a MoreViewModel through the
     * unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // 这段代码为 MoreViewModel 提供所需的 UseCase，以“依赖注入”的方式把 UseCase 提供给 MoreViewModel
        val souc = SignOutUseCase(memberRepository,ioDispatcher)
        val dauc = DeleteAccountUseCase(memberRepository,ioDispatcher)

        // The arguments are positional, so their order must follow MoreViewModel's constructor
        // parameters.
        return MoreViewModel(
            GetSsoTokenUseCase(memberRepository,ioDispatcher),
            souc,
            dauc,
            HasWalletPwdUseCase(paymentRepository,ioDispatcher),
            SyncTermsUseCase(RepositoryDelegate.tpiMiddleRepository,ioDispatcher),
            GetOauthModifyRedirectUriUseCase(oauthRepository,ioDispatcher),
            GetOauthDelAccRedirectUriUseCase(oauthRepository,ioDispatcher)
        ) as T
    }
}
