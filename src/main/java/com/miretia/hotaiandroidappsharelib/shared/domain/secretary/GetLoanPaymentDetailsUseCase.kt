/*
 * Loads loan payment details by delegating to SecretaryRepository.getPaymentDetails and returns
 * the repository's result without changing it.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.GetLoanPaymentDetailsParameter
import com.miretia.hotaiandroidappsharelib.model.LoanPaymentDetails
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetLoanPaymentDetailsUseCase(
    private val repository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetLoanPaymentDetailsParameter, LoanPaymentDetails>(ioDispatcher) {

    /**
     * The repository method is named getPaymentDetails, not getLoanPaymentDetails, so searches for
     * that name will not find this call.
     */
    override suspend fun execute(parameters: GetLoanPaymentDetailsParameter): LoanPaymentDetails {
        return repository.getPaymentDetails(parameters)
    }
}
