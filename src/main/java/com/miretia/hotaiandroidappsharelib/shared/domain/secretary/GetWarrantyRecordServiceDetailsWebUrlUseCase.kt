/*
 * Turns a GetWarrantyRecordServiceDetailsWebUrlParameters into a String from TpiMiddleRepository,
 * the only use case in this group that draws on that repository instead of SecretaryRepository.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetWarrantyRecordServiceDetailsWebUrlUseCase(
    private val tpiMiddleRepository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetWarrantyRecordServiceDetailsWebUrlParameters, String>(ioDispatcher) {

    override suspend fun execute(parameters: GetWarrantyRecordServiceDetailsWebUrlParameters): String {
        // Named arguments map workOrder onto the repository's workOrderNumber, while factoryCode
        // and dealerCode pass through under the same names, so renaming a field means updating
        // this mapping.
        return tpiMiddleRepository.getWarrantyRecordServiceDetailsWebUrl(
            workOrderNumber = parameters.workOrder,
            factoryCode = parameters.factoryCode,
            dealerCode = parameters.dealerCode
        )
    }
}
