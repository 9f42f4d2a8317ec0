/*
 * Sends PointTransferData to the point repository's transfer operation and returns the
 * PointTransferResult without changing it.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.point

import com.miretia.hotaiandroidappsharelib.model.PointTransferData
import com.miretia.hotaiandroidappsharelib.model.PointTransferResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class TransferPointUseCase(
    private val repository: PointRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<PointTransferData, PointTransferResult>(ioDispatcher) {
    /**
     * The data is forwarded without checks, so amounts or recipients in it are checked only by the
     * repository, if at all.
     */
    override suspend fun execute(parameters: PointTransferData): PointTransferResult {
        return repository.transferPoint(parameters)
    }

}
