/*
 * Retrieves a car's warranty record by passing the parameters to
 * SecretaryRepository.getCarWarrantyRecord and returning the result as is. The dispatcher is only
 * handed on to the UseCase constructor.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.GetCarWarrantyRecordParameter
import com.miretia.hotaiandroidappsharelib.model.GetCarWarrantyRecordResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetCarWarrantyRecordUseCase(
    private val repository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetCarWarrantyRecordParameter, GetCarWarrantyRecordResult>(ioDispatcher) {

    /**
     * There is no retry or fallback, so a repository exception propagates out of execute.
     */
    override suspend fun execute(parameters: GetCarWarrantyRecordParameter): GetCarWarrantyRecordResult {
        return repository.getCarWarrantyRecord(parameters)
    }
}
