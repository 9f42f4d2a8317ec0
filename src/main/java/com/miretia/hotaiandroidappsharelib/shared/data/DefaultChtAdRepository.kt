/*
 * Implements ChtAdRepository by passing the mGaid string straight to IChtService.registerCht and
 * returning once that call completes.
 */
package com.miretia.hotaiandroidappsharelib.shared.data

import com.miretia.hotaiandroidappsharelib.shared.data.api.chtAd.IChtService
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChtAdRepository

class DefaultChtAdRepository(private val chtService: IChtService) : ChtAdRepository {
    override suspend fun registerChtAd(mGaid: String) {
        chtService.registerCht(mGaid)
    }
}
