/*
 * Writes the acquired one-time token into the shared EnableServiceParameter in place.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

class GetCarUserTokenHandler(private val parameter: ViewModelFramework.EnableServiceParameter) {
    suspend operator fun invoke(token: String): Unit {
        parameter.apply {
            oneTimeToken = token
        }
    }
}
