package com.miretia.hotaiandroidappsharelib.shared.domain.miretia.realTimeCCTV

import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.GetKMPTRoadCityResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.MiretiaDefaultBuilder
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MiretiaRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

/**
 * 此為一個用例，作為 Presenter 與 Repository 的溝通橋梁。
 * 此用例會呼叫 Repository 來取得監視器地點資料。
 */
class GetKMPTRoadCityUseCase(
    private val miretiaRepository: MiretiaRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<MiretiaDefaultBuilder, GetKMPTRoadCityResponse>(ioDispatcher) {

    /**
     * Passes the shared MiretiaDefaultBuilder through unmodified to the road-city lookup.
     * GetKMPTRoadUseCase takes the same input type, so only the use case chosen decides which
     * repository method is called.
     */
    override suspend fun execute(parameters: MiretiaDefaultBuilder): GetKMPTRoadCityResponse {
        return miretiaRepository.getKMPTRoadCity(parameters)
    }

}
