/*
 * Wires the payment splash model. The wallet-password check runs on the payment repository, while
 * the token check and the token refresh both run on the member repository, all on one IO
 * dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.HasWalletPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.CheckTokenUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.token.RefreshTokenUseCase
import kotlinx.coroutines.CoroutineDispatcher

class PaySplashViewModelFactory(
    private val paymentRepository: PaymentRepository,
    private val memberRepository: MemberRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val hwpuc = HasWalletPwdUseCase(paymentRepository, ioDispatcher)
        val ctuc = CheckTokenUseCase(memberRepository, ioDispatcher)
        val rtuc = RefreshTokenUseCase(memberRepository, ioDispatcher)

        // A fresh set of use cases is made for each model created. The requested class is cast to
        // without being checked.
        return PaySplashViewModel(hwpuc, ctuc, rtuc) as T
    }

}
