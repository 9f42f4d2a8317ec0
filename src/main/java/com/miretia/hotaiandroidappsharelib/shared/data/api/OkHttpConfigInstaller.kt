/*
 * Gives subclasses extension helpers for a Ktor client built on the OkHttp engine, each installing
 * one plugin: Android logging, HTTP timeouts or Gson content negotiation. Timeout limits are held
 * in seconds and converted with secondsToMilliseconds. The charging-process helper replaces the
 * constructor values with one fixed limit. The helpers are protected, so only this class and its
 * subclasses can call them.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api

import com.miretia.hotaiandroidappsharelib.shared.util.secondsToMilliseconds
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.gson.gson

@Suppress("MemberVisibilityCanBePrivate")
open class OkHttpConfigInstaller(
    private val connectTimeoutSeconds: Long = 30,
    private val requestTimeoutSeconds: Long = 25,
    private val socketTimeoutSeconds: Long = 25) {

    /**
     * Fixed at 300 seconds for all three limits, whatever the constructor received.
     */
    private val chargingProcessTimeout = 300L

    protected fun HttpClientConfig<OkHttpConfig>.installLogging() {
        install(Logging) {
            logger = Logger.ANDROID
            // ALL logs the headers and bodies of every request and response.
            level = LogLevel.ALL
        }
    }

    protected fun HttpClientConfig<OkHttpConfig>.installTimeout() {
        install(HttpTimeout) {
            // With the defaults this is 30 s to connect, 25 s for the whole request and 25 s
            // between socket packets.
            connectTimeoutMillis = connectTimeoutSeconds.secondsToMilliseconds()
            requestTimeoutMillis = requestTimeoutSeconds.secondsToMilliseconds()
            socketTimeoutMillis = socketTimeoutSeconds.secondsToMilliseconds()
        }
    }

    protected fun HttpClientConfig<OkHttpConfig>.installTimeoutForChargingProcess() {
        install(HttpTimeout) {
            connectTimeoutMillis = chargingProcessTimeout.secondsToMilliseconds()
            requestTimeoutMillis = chargingProcessTimeout.secondsToMilliseconds()
            socketTimeoutMillis = chargingProcessTimeout.secondsToMilliseconds()
        }
    }

    protected fun HttpClientConfig<OkHttpConfig>.installGson() {
        install(ContentNegotiation) {
            gson {
                // Pretty printing indents outgoing JSON, and with escaping disabled characters
                // such as < and = stay literal.
                setPrettyPrinting()
                disableHtmlEscaping()
            }
        }
    }
}
