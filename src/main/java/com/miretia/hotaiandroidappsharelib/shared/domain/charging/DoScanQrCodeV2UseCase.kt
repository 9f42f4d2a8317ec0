/*
 * Wraps ChargingRepository.scanQrCodeV2 as a UseCase. Its input is DoScanQrCodeRequest, which has
 * no V2 suffix, while its reply is the V2 response type.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoScanQrCodeRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoScanQrCodeV2Response
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Reads a charger's QR code (scan 2.0). Passes the request straight to the repository.
 */
class DoScanQrCodeV2UseCase(
    private val repository: ChargingRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<DoScanQrCodeRequest, DoScanQrCodeV2Response>(ioDispatcher) {

    /**
     * The request goes through unchecked and the V2 response is returned as the repository builds
     * it. Nothing in this class reads or parses the scanned code.
     */
    override suspend fun execute(parameters: DoScanQrCodeRequest): DoScanQrCodeV2Response {
        return repository.scanQrCodeV2(parameters)
    }
}
