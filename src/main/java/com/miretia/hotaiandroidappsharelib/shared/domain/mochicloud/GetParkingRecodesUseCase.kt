/*
 * Fetches parking records by splitting a Pair of two strings into the two arguments of
 * MochiCloudRepository.getParkingRecords and returning its raw response model.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.mochicloud

import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetParkingRecordsResponse
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.MochiCloudRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Input is a Pair<String, String>, so callers must order the two values to match
 * getParkingRecords.
 */
class GetParkingRecodesUseCase(
    private val repository: MochiCloudRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<String, String>, GetParkingRecordsResponse>(dispatcher) {
    /**
     * Positional: first becomes the first argument, second the second; swapping them changes the
     * query.
     */
    override suspend fun execute(parameter: Pair<String, String>): GetParkingRecordsResponse {
        return repository.getParkingRecords(parameter.first, parameter.second)
    }
}
