/*
 * Queries loan state by passing InquiryLoanParameter to SecretaryRepository.inquiryLoan and
 * returning the InquiryLoanResult unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.InquiryLoanParameter
import com.miretia.hotaiandroidappsharelib.model.InquiryLoanResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetLoanStateUseCase(
    private val repository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<InquiryLoanParameter, InquiryLoanResult>(ioDispatcher) {
    /**
     * Nothing is checked or caught here, so a repository failure leaves execute as an exception.
     */
    override suspend fun execute(parameters: InquiryLoanParameter): InquiryLoanResult {
        return repository.inquiryLoan(parameters)
    }
}
