/*
 * Stateless bridge: each call parses its own payload, and the injected callback alone decides what
 * sharing does.
 */
package com.miretia.toyota.citydriver.official.ui.car.carwash

import android.webkit.JavascriptInterface
import com.google.gson.JsonParser
import timber.log.Timber

/**
 * WebView ↔ Native JavaScript bridge.
 *
 * 預期收到含 [KEY_SHARE_MSG] 欄位的 JSON，解析成功後交給 onShare。
 * 若解析失敗（例如 JSON 不對、shareMsg 缺漏），視為資料錯誤，不開分享選單，只記 log。
 */
class CarWashJsBridge(
    private val onShare: (shareMsg: String) -> Unit,
) {

    /**
     * Page scripts invoke this on a WebView background thread rather than the main thread, so
     * onShare also runs there.
     */
    @JavascriptInterface
    fun shareToNative(msg: String) {
        val shareMsg = parseShareMsg(msg)
        if (shareMsg != null) {
            onShare(shareMsg)
        } else {
            Timber.w("shareToNative 參數格式不符，不開分享選單：%s", msg)
        }
    }

    /**
     * 解析 `{"shareMsg":"..."}`。任何例外或欄位缺漏都回 null。
     */
    private fun parseShareMsg(msg: String): String? = runCatching {
        val element = JsonParser.parseString(msg).asJsonObject[KEY_SHARE_MSG]
        // The string check rejects numbers and booleans that asString would coerce, so
        // {"shareMsg":5} yields null; a non-object payload throws in asJsonObject and also ends as
        // null.
        if (element != null && element.isJsonPrimitive && element.asJsonPrimitive.isString) {
            element.asString
        } else {
            null
        }
    }.getOrNull()

    companion object {
        private const val KEY_SHARE_MSG = "shareMsg"
    }
}
