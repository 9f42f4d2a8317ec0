/*
 * Wraps MiretiaRepository.getKMPTCameraInfo as a UseCase: a GetKMPTCameraRequest goes in unchanged
 * and the repository's GetKMPTCameraResponse comes back as is. Unlike the CCTV list use cases, it
 * has its own request and response types.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV

import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCameraRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCameraResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MiretiaRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * 此為一個用例，作為 Presenter 與 Repository 的溝通橋梁。
 * 此用例會呼叫 Repository 來取得監視器資訊。
 */
class GetKMPTCameraInfoUseCase(
    private val miretiaRepository: MiretiaRepository,
    ioDispatcher: CoroutineDispatcher
) :
    UseCase<GetKMPTCameraRequest, GetKMPTCameraResponse>(ioDispatcher) {

    /**
     * Any exception thrown by the repository call is not caught here.
     */
    override suspend fun execute(parameters: GetKMPTCameraRequest): GetKMPTCameraResponse {
        return miretiaRepository.getKMPTCameraInfo(parameters)
    }
}
