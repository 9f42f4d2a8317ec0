/*
 * Declares one suspending operation, registerCht, which takes a single string and returns nothing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.chtAd

interface IChtService {
    suspend fun registerCht(
        mGaid: String
    )
}
