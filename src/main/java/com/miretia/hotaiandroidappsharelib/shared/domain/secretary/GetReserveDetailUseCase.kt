/*
 * Adapts SecretaryRepository.getReserveDetail to the UseCase type, so callers get a ReserveDetail
 * from a GetReserveDetailParameter without touching the repository directly.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.GetReserveDetailParameter
import com.miretia.hotaiandroidappsharelib.model.ReserveDetail
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetReserveDetailUseCase(
    private val secretaryRepository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) :
    UseCase<GetReserveDetailParameter, ReserveDetail>(ioDispatcher) {
    override suspend fun execute(parameters: GetReserveDetailParameter): ReserveDetail {
        // No mapping or validation happens here; the repository's ReserveDetail is returned as is,
        // and ioDispatcher is only passed to the UseCase constructor, never stored.
        return secretaryRepository.getReserveDetail(parameters)
    }
}
