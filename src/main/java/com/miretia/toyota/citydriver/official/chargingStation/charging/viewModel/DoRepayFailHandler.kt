/*
 * Handles a failed repay call. It re-enables the next button, classifies the error into a
 * DoRepayFailEnum and posts one repay-fail dialog event on ChargingViewModel. E9001 with status
 * 500 matches substrings in detail and carries detailForUser, E9002 maps to NETWORK_ISSUE, and
 * other types map to DEFAULT. Null info posts no dialog.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.ChargingApiServiceException
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoRepayFailData
import com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel.DoRepayFailEnum
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEvent

internal class DoRepayFailHandler(
    private val viewModel: ChargingViewModel
) {

    suspend fun handle(e: Exception) {

        // Re-enabled before any parsing, so the button comes back even when the cast or a null
        // detail throws.
        viewModel._nextBtnEnabled.postValue(ConsumableEvent(true))

        try {
            val info = (e as ChargingApiServiceException).info
            if (info != null) {
                var detailMessage = ""
                val mDoPaymentEnum =
                    if (info.status == 500 && info.type == "E9001") {
                        detailMessage = info.detailForUser ?: ""

                        when {
                            // Checks run top to bottom and the first substring hit wins. Three
                            // codes share FAIL, and a detail containing 40316 gives
                            // DUPLICATE_PAYMENT only when none of those three appear.
                            info.detail!!.contains("40345") -> DoRepayFailEnum.FAIL
                            info.detail!!.contains("40312") -> DoRepayFailEnum.FAIL
                            info.detail!!.contains("40313") -> DoRepayFailEnum.FAIL
                            info.detail!!.contains("40316") -> DoRepayFailEnum.DUPLICATE_PAYMENT
                            else -> DoRepayFailEnum.DEFAULT
                        }
                    } else if (info.type == "E9002") {
                        DoRepayFailEnum.NETWORK_ISSUE
                    } else
                        DoRepayFailEnum.DEFAULT

                viewModel._showRepayFailDialog.postValue(
                    ConsumableEvent(
                        DoRepayFailData(
                            mDoPaymentEnum,
                            detailMessage
                        )
                    )
                )
            }
        } catch (e: Exception) {
            viewModel._showRepayFailDialog.postValue(
                ConsumableEvent(
                    DoRepayFailData(
                        DoRepayFailEnum.DEFAULT,
                        ""
                    )
                )
            )
        }
    }
}
