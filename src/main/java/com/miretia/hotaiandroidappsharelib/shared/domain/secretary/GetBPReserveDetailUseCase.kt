/*
 * Fetches a BPReserveDetail for the given parameters through
 * SecretaryRepository.getBPReserveDetail, with no mapping or caching. The dispatcher goes only to
 * the UseCase constructor.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.BPReserveDetail
import com.miretia.hotaiandroidappsharelib.model.GetBPReserveDetailParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetBPReserveDetailUseCase(
    private val repository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetBPReserveDetailParameter, BPReserveDetail>(ioDispatcher) {

    /**
     * The result is not nullable, so the repository must either return a detail or throw.
     */
    override suspend fun execute(parameters: GetBPReserveDetailParameter): BPReserveDetail {
        return repository.getBPReserveDetail(parameters)
    }
}
