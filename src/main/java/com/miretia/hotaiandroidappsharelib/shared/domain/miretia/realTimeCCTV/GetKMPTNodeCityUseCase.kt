/*
 * Wraps MiretiaRepository.getKMPTNodeCity as a UseCase, passing a GetKMPTNodeRequest through
 * unchanged. GetKMPTNodeUseCase has the same request and response types but calls getKMPTNode, so
 * the class chosen decides which repository method runs.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV

import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTNodeResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MiretiaRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * 此為一個用例，作為 Presenter 與 Repository 的溝通橋梁。
 * 此用例會呼叫 Repository 來取得監視器地點資料。
 */
class GetKMPTNodeCityUseCase(private val miretiaRepository: MiretiaRepository,
                             ioDispatcher: CoroutineDispatcher
) :
    UseCase<GetKMPTNodeRequest, GetKMPTNodeResponse>(ioDispatcher) {

    /**
     * No checks or mapping happen in execute; the response is returned exactly as the repository
     * gives it.
     */
    override suspend fun execute(parameters: GetKMPTNodeRequest): GetKMPTNodeResponse {
        return miretiaRepository.getKMPTNodeCity(parameters)
    }


}
