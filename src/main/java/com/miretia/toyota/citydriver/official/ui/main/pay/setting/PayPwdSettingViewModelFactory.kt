/*
 * Builds the password-setting view model used by the fragment above. It wires a new-password use
 * case and a verify use case, which share the same repository and IO dispatcher.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.NewPaymentPwdUseCase
import com.miretia.hotaiandroidappsharelib.shared.domain.payment.VerifyPayPwdUseCase
import kotlinx.coroutines.CoroutineDispatcher

class PayPwdSettingViewModelFactory(
        private val paymentRepository: PaymentRepository,
        private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: every call returns a new PwdSettingPayViewModel cast to T, so the
     * factory suits only requests for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PwdSettingPayViewModel(
            NewPaymentPwdUseCase(paymentRepository, ioDispatcher),
            VerifyPayPwdUseCase(paymentRepository, ioDispatcher)
        ) as T
    }
}
