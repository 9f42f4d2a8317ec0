/*
 * Builds a Ktor OkHttp engine setup block that limits the underlying OkHttp client to HTTP/1.1
 * only.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.Protocol

fun ApiClientEngineConfig(
): (OkHttpConfig.() -> Unit) = {
    config {
        // 僅使用 HTTP/1.1
        protocols(listOf(Protocol.HTTP_1_1))
    }
}
