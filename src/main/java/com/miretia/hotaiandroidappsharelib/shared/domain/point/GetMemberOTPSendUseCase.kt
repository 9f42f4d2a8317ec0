/*
 * Calls the point repository's getMemberOTPSend with the given Int and returns its
 * GetMemberOtpSendResponse unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.point

import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetMemberOtpSendResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetMemberOTPSendUseCase(
    private val repository: PointRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<Int, GetMemberOtpSendResponse>(ioDispatcher) {
    /**
     * The Int is forwarded without range checks, so zero or negative values reach the repository
     * as is.
     */
    override suspend fun execute(parameters: Int): GetMemberOtpSendResponse {
        return repository.getMemberOTPSend(parameters)
    }
}
