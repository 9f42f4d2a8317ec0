/*
 * Runs the point repository's transfer OTP check with no input and returns its
 * CheckTransferOtpResponse unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.point

import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.CheckTransferOtpResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class CheckTransferOTPUseCase(
    private val repository: PointRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<Unit, CheckTransferOtpResponse>(ioDispatcher) {
    /**
     * The Unit parameter carries nothing and checkTransferOTP takes no arguments, so nothing from
     * the caller reaches the repository.
     */
    override suspend fun execute(parameters: Unit): CheckTransferOtpResponse {
        return repository.checkTransferOTP()
    }
}
