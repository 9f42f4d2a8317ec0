/*
 * Fetches pay-point error text from the point repository for the given string and returns the
 * GetPayPointErrorTextResponse as received.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.point

import com.miretia.hotaiandroidappsharelib.shared.data.api.point.model.GetPayPointErrorTextResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class FetchPayPointErrorTextUseCase(
    private val pointRepository: PointRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<String, GetPayPointErrorTextResponse>(ioDispatcher) {
    /**
     * The string is forwarded without trimming or checks, so an empty or blank value goes to the
     * repository as is.
     */
    override suspend fun execute(parameters: String): GetPayPointErrorTextResponse {
        return pointRepository.fetchPayPointErrorText(parameters)
    }
}
