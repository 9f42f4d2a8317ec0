/*
 * Maps a failed remote-start call to one start-fail dialog event on ChargingViewModel. The enum is
 * chosen first and posted once at the end, and only the E9001/500 case attaches user-facing
 * detail. Unlike the remote-check handler, it touches no loading state and posts nothing when info
 * is null.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.ChargingApiServiceException
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoRemoteStartFailData
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoRemoteStartFailEnum
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

internal class DoRemoteStartFailHandler(
    private val viewModel: ChargingViewModel
) {

    suspend fun handle(e: Exception) {
        try {
            // If the cast fails, control lands in the catch, which posts DEFAULT with an empty
            // message.
            val info = (e as ChargingApiServiceException).info
            if (info != null) {
                // Stays empty for E9002 and other types, so only the E9001 path carries text to
                // the dialog.
                var detailMessage = ""
                val mDoRemoteStartFailEnum =
                    if (info.status == 500 && info.type == "E9001") {
                        detailMessage = info.detailForUser ?: ""

                        when {
                            // A null detail throws here, so the catch below posts the default
                            // start-fail dialog.
                            info.detail!!.contains("40369") -> DoRemoteStartFailEnum.CHARGING
                            info.detail!!.contains("40396") -> DoRemoteStartFailEnum.CHARGING
                            else -> DoRemoteStartFailEnum.DEFAULT
                        }
                    } else if (info.type == "E9002") {
                        DoRemoteStartFailEnum.NETWORK_ISSUE
                    } else
                        DoRemoteStartFailEnum.DEFAULT

                viewModel._showDoRemoteStartFailDialog.postValue(
                    ConsumableEvent(
                        DoRemoteStartFailData(
                            mDoRemoteStartFailEnum,
                            detailMessage
                        )
                    )
                )
            }
        } catch (e: Exception) {
            viewModel._showDoRemoteStartFailDialog.postValue(
                ConsumableEvent(DoRemoteStartFailData(DoRemoteStartFailEnum.DEFAULT, ""))
            )
        }
    }
}
