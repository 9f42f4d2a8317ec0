/*
 * Wraps MiretiaRepository.getKMPTCCTVByCityNode as a UseCase, passing a GetKMPTCCTVListRequest
 * through unmodified and returning its GetKMPTCCTVListResponse. GetKMPTCCTVListByNodeUseCase takes
 * the same request and response types and differs only in calling getKMPTCCTVByNode, so picking
 * the use case picks the lookup.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV

import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCCTVListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTCCTVListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MiretiaRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * 此為一個用例，作為 Presenter 與 Repository 的溝通橋梁。
 * 此用例會呼叫 Repository 來取得監視器地點資料。
 */
class GetKMPTCCTVListByCityNodeUseCase(
    private val miretiaRepository: MiretiaRepository,
    ioDispatcher: CoroutineDispatcher
) :
    UseCase<GetKMPTCCTVListRequest, GetKMPTCCTVListResponse>(ioDispatcher) {

    /**
     * No handling is added here, and any exception from the repository call leaves execute
     * uncaught.
     */
    override suspend fun execute(parameters: GetKMPTCCTVListRequest): GetKMPTCCTVListResponse {
        return miretiaRepository.getKMPTCCTVByCityNode(parameters)
    }
}
