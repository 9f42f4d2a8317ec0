/*
 * Limits the Ktor OkHttp engine to HTTP/1.1 only, packaged as a function the client builder can
 * apply to its engine config.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import io.ktor.client.engine.okhttp.OkHttpConfig
import okhttp3.Protocol

internal object ClientEngineConfig : (OkHttpConfig) -> Unit {

    override fun invoke(engine: OkHttpConfig) {
        engine.config {
            protocols(listOf(Protocol.HTTP_1_1))
        }
    }
}
