/*
 * Turns a failed remote-check call into UI events on the shared ChargingViewModel. It first hides
 * the check's loading indicator, then classifies the error and may post a connection-fail dialog
 * event. Events are wrapped in ConsumableEvent and sent with postValue, so the handler can run
 * from a background coroutine.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.ChargingApiServiceException
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoRemoteCheckFailData
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoRemoteCheckFailEnum
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

internal class DoRemoteCheckFailHandler(
    private val viewModel: ChargingViewModel
) {

    suspend fun handle(e: Exception) {
        // Hidden before any classification, so the spinner also goes away when no dialog is
        // posted: when info is null, or when the type matches neither branch.
        viewModel._doRemoteCheckShowLoading.postValue(ConsumableEvent(false))

        try {
            // Any exception that is not a ChargingApiServiceException makes this cast throw, and
            // the catch below turns that into the DEFAULT dialog with an empty message.
            val info = (e as ChargingApiServiceException).info
            if (info != null) {
                // Only E9001 (status 500) and E9002 errors show the dialog
                if (info.status == 500 && info.type == "E9001") {
                    viewModel._showConnectionFailDialog.postValue(
                        ConsumableEvent(
                            DoRemoteCheckFailData(
                                when {
                                    // Matching is by substring, so 40390 or 40391 anywhere in
                                    // detail selects SPECIAL. A null detail throws here and falls
                                    // to the catch.
                                    info.detail!!.contains("40390") -> DoRemoteCheckFailEnum.SPECIAL
                                    info.detail!!.contains("40391") -> DoRemoteCheckFailEnum.SPECIAL
                                    else -> DoRemoteCheckFailEnum.DEFAULT
                                },
                                info.detailForUser ?: ""
                            )
                        )
                    )
                } else if (info.type == "E9002") {
                    viewModel._showConnectionFailDialog.postValue(
                        ConsumableEvent(
                            DoRemoteCheckFailData(
                                DoRemoteCheckFailEnum.NETWORK_ISSUE,
                                ""
                            )
                        )
                    )
                }
            }

        } catch (e: Exception) {
            // Also reached if building the event throws, so every failure inside the try still
            // ends in a DEFAULT dialog.
            viewModel._showConnectionFailDialog.postValue(
                ConsumableEvent(
                    DoRemoteCheckFailData(
                        DoRemoteCheckFailEnum.DEFAULT,
                        ""
                    )
                )
            )
        }
    }
}
