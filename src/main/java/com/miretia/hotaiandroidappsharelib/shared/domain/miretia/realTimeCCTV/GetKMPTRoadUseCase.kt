package com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV

import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTRoadResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.MiretiaDefaultBuilder
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MiretiaRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * 此為一個用例，作為 Presenter 與 Repository 的溝通橋梁。
 * 此用例會呼叫 Repository 來取得監視器地點資料。
 */
class GetKMPTRoadUseCase(
    private val miretiaRepository: MiretiaRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<MiretiaDefaultBuilder, GetKMPTRoadResponse>(ioDispatcher) {

    /**
     * Passes the MiretiaDefaultBuilder through unmodified to the road lookup. Nothing is added or
     * checked here, and any failure from the repository call reaches the caller directly.
     */
    override suspend fun execute(parameters: MiretiaDefaultBuilder): GetKMPTRoadResponse {
        return miretiaRepository.getKMPTRoad(parameters)
    }
}
