/*
 * Takes a raw error body, tries at construction to parse it with Gson into ChargingApiErrorInfo,
 * and turns the result into text that can be shown to the user.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

class ChargingApiServiceException(val customMessage: String) : Exception() {
    var info: ChargingApiErrorInfo? = ChargingApiErrorInfo("E9001", "", 500, "", "系統忙碌中，請稍後再試。")

    init {
        try {
            val type = object : TypeToken<ChargingApiErrorInfo>() {}.type
            // If parsing throws, info keeps its E9001/500 default; if Gson returns null,
            // getErrorMessage falls through to the generic message.
            info = Gson().fromJson(customMessage, type)
        } catch (e: Exception) {
            Timber.e("fail to parsing api error")
        }
    }

    fun getErrorMessage(): String {
        // E9001 with status 500 shows detailForUser only when it is not blank; E8001 to E8003 show
        // title; any other case gets the generic text.
        val errorMessage = if (info?.type == "E9001"
            && info?.status == 500
            && !info?.detailForUser.isNullOrBlank()) {
            info?.detailForUser ?: "系統忙碌中，請稍後再試。"
        } else if (info?.type == "E8001" || info?.type == "E8002" || info?.type == "E8003") {
            info?.title ?: "系統忙碌中，請稍後再試。"
        } else {
            "系統忙碌中，請稍後再試。"
        }
        return errorMessage
    }
}
