/*
 * Builds the forget-password model from four use cases, all on the same IO dispatcher. The
 * member-password check runs on the member repository. The OTP send, the OTP check and the
 * payment-password reset run on the payment repository.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.forget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MemberRepository
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.club.ConfirmPasswordUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.PaymentResetPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.SendPayOtpUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.VerifyOtpUseCase
import kotlinx.coroutines.CoroutineDispatcher

class PayForgetPwdViewModelFactory(
    private val memberRepository: MemberRepository,
    private val paymentRepository: PaymentRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val cpuc = ConfirmPasswordUseCase(memberRepository, ioDispatcher)
        val spouc = SendPayOtpUseCase(paymentRepository, ioDispatcher)
        val vouc = VerifyOtpUseCase(paymentRepository, ioDispatcher)
        val prpuc = PaymentResetPwdUseCase(paymentRepository, ioDispatcher)

        // The use cases are passed by position, so their order follows PayForgetPwdViewModel's
        // constructor. The requested class is not checked before the cast.
        return PayForgetPwdViewModel(cpuc, spouc, vouc, prpuc) as T
    }

}
