/*
 * Wraps one repository call that looks up a reserve detail by work number, as a UseCase that takes
 * a GetReserveDetailByWorkNoParameter and produces a ReserveDetail.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.GetReserveDetailByWorkNoParameter
import com.miretia.hotaiandroidappsharelib.model.ReserveDetail
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetReserveDetailByWorkNoUseCase(
    private val secretaryRepository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetReserveDetailByWorkNoParameter, ReserveDetail>(ioDispatcher) {
    override suspend fun execute(parameters: GetReserveDetailByWorkNoParameter): ReserveDetail {
        // The parameter object goes to the repository unchanged, and any exception the repository
        // throws passes straight out of execute because nothing here catches it.
        return secretaryRepository.getReserveDetailByWorkNo(parameters)
    }
}
