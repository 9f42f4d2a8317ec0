/*
 * Restricts the token client's OkHttp engine to HTTP/1.1, the same setting that ClientEngineConfig
 * applies.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.Protocol

internal object TokenClientEngineConfig : (OkHttpConfig) -> Unit {

    override fun invoke(engine: OkHttpConfig) {
        engine.config {
            protocols(listOf(Protocol.HTTP_1_1))
        }
    }
}
