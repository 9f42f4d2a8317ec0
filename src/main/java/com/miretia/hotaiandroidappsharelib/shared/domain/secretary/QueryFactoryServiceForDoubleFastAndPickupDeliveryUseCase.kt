/*
 * Forwards a QueryFactoryServiceForDoubleFastAndPickupDeliveryParameter to SecretaryRepository and
 * returns the matching result type, letting callers run this factory service query through the
 * UseCase base type.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

import com.miretia.hotaiandroidappsharelib.model.QueryFactoryServiceForDoubleFastAndPickupDeliveryParameter
import com.miretia.hotaiandroidappsharelib.model.QueryFactoryServiceForDoubleFastAndPickupDeliveryResult
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.SecretaryRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class QueryFactoryServiceForDoubleFastAndPickupDeliveryUseCase(
    private val repository: SecretaryRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<QueryFactoryServiceForDoubleFastAndPickupDeliveryParameter, QueryFactoryServiceForDoubleFastAndPickupDeliveryResult>(
    ioDispatcher
) {

    /**
     * No transformation occurs: the repository's result object is the use case's result, and an
     * exception from the repository passes through uncaught.
     */
    override suspend fun execute(parameters: QueryFactoryServiceForDoubleFastAndPickupDeliveryParameter): QueryFactoryServiceForDoubleFastAndPickupDeliveryResult {
        return repository.queryFactoryServiceForDoubleFastAndPickupDelivery(parameters)
    }

}
