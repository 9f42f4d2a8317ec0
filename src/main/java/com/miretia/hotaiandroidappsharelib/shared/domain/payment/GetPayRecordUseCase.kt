/*
 * Loads ParkingPayRecord entries for a user by wrapping the String parameter in
 * GetPayRecordParameter and querying the TpiMiddleRepository.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.payment

import com.miretia.hotaiandroidappsharelib.model.ParkingPayRecord
import com.miretia.hotaiandroidappsharelib.model.mochicloud.GetPayRecordParameter
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.TpiMiddleRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetPayRecordUseCase(
    private val repository: TpiMiddleRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, List<ParkingPayRecord>>(ioDispatcher) {
    /**
     * The parameter is renamed mochiUserid in this override, so Kotlin warns and named-argument
     * calls through the base UseCase type still use the base name.
     */
    override suspend fun execute(mochiUserid: String): List<ParkingPayRecord> {
        // The String is only wrapped, not checked, so an empty id is sent to the repository as is.
        val parkingRecord = repository.getPayRecord(GetPayRecordParameter(mochiUserid))
        return parkingRecord
    }
}
