/*
 * Fetches recommended maintenance content for the given parameters through SecretaryRepository and
 * returns it unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.GetRecommendedMaintenanceContentParameter
import com.miretia.hotaiandroidappsharelib.model.RecommendedMaintenanceContent
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetRecommendedMaintenanceContentUseCase(
    private val repository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetRecommendedMaintenanceContentParameter, RecommendedMaintenanceContent>(ioDispatcher) {

    /**
     * The return type is inferred from the repository call, so if getRecommendedMaintenanceContent
     * changes its return type, this override's signature changes too and must still match the
     * declared generic type.
     */
    override suspend fun execute(parameters: GetRecommendedMaintenanceContentParameter) =
        repository.getRecommendedMaintenanceContent(parameters)
}
