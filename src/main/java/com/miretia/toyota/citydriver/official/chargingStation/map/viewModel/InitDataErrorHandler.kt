package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

internal class InitDataErrorHandler(private val viewModel: ChargingStationViewModel): suspend (e: Exception) -> Unit {
    override suspend fun invoke(p1: Exception) {
        with(viewModel) {
            // State is left unchanged; the exception is only passed on to handleExceptions.
            handleExceptions(p1)
        }
    }
}
