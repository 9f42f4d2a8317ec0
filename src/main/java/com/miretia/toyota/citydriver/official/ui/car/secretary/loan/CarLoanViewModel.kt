/*
 * Loads loan payment details for one car and exposes them through LiveData, alongside a LiveData
 * that carries a requested payment bill wrapped in Event. The nested Factory is the way the view
 * model gets its use case: it builds GetLoanPaymentDetailsUseCase from a repository and a
 * coroutine dispatcher. getDetails builds a request from the car and a stored guid, runs it inside
 * vmsLaunch and hands the result to handleResult, whose block stores the details in data.
 * navigateToPay needs no loading and sets its LiveData at once.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.loan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.GetLoanPaymentDetailsParameter
import com.miretia.hotaiandroidappsharelib.model.LoanBill
import com.miretia.hotaiandroidappsharelib.model.LoanPaymentDetails
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.secretary.GetLoanPaymentDetailsUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.base.BaseViewModel
import com.miretia.toyota.citydriver.official.local.sharedPreferences.MyToyotaSharedPreferenceStore

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

import timber.log.Timber

class CarLoanViewModel(
    private val getLoanPaymentDetailsUseCase: GetLoanPaymentDetailsUseCase
) : BaseViewModel() {

    private val _data = MutableLiveData<LoanPaymentDetails>()
    val data: LiveData<LoanPaymentDetails> = _data

    private val _navigateToPayAction = MutableLiveData<Event<LoanBill>>()
    val navigateToPayAction: LiveData<Event<LoanBill>> = _navigateToPayAction

    fun getDetails(car: Car): Job = vmsLaunch {
        // The request is built from the car's customer id and licence plate plus the guid held in
        // the shared preference store, with an empty string sent when no guid is stored.
        val loanPayment = getLoanPaymentDetailsUseCase(
            GetLoanPaymentDetailsParameter(
                car.custId,
                car.licensePlateNumber,
                MyToyotaSharedPreferenceStore.getInstance().guid ?: ""
            )
        )
        handleResult(loanPayment) {
            // This uses setValue, which LiveData only allows on the main thread, so this block has
            // to run there.
            _data.value = it
            Timber.d("LoanPaymentDetails: $it")
        }
    }

    fun navigateToPay(bill: LoanBill) {
        _navigateToPayAction.value = Event(bill)
    }

    class Factory(
        private val secretaryRepository: SecretaryRepository,
        private val ioDispatcher: CoroutineDispatcher
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is never checked: create always returns a CarLoanViewModel cast to T, which
         * is why the unchecked-cast warning is suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CarLoanViewModel(
                GetLoanPaymentDetailsUseCase(
                    secretaryRepository,
                    ioDispatcher
                )
            ) as T
        }
    }
}
