/*
 * Defines a view model for the biometric setup screen that has no state beyond BaseViewModel. Its
 * nested Factory builds it for the fragment's viewModels delegate. The factory takes a payment
 * repository and an IO dispatcher but creates the model without passing either on.
 */
package com.miretia.toyota.citydriver.official.ui.main.pay.pwd.bio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PaymentRepository
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher

class SetBioMetricViewModel : BaseViewModel() {
    class Factory(
        private val paymentRepository: PaymentRepository,
        private val ioDispatcher: CoroutineDispatcher,
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SetBioMetricViewModel() as T
        }
    }
}
