/*
 * Sends one HTTP request off the main thread and hands the body text and status code back on the
 * main thread. mock starts a main-thread coroutine, runs the blocking OkHttp call on the IO
 * dispatcher, awaits it, and then calls the callback. getRequest builds a GET, or a POST when a
 * body is given.
 */
package com.miretia.toyota.citydriver.official.chargingStation.common.util

import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import timber.log.Timber

object MockUtils {

    private const val TIMEOUT = 30L

    /**
     * Every call shares this client, which has 30-second connect, write and read limits.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT, TimeUnit.SECONDS)
        .build()

    /**
     * The callback still runs on any exception, with an empty string and status 0.
     */
    fun mock(url: String, body: RequestBody? = null, callback: (String, Int) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            var response = ""
            var statusCode = 0
            GlobalScope.async(Dispatchers.IO) {
                try {
                    val request = getRequest(url, body)
                    val result = client.newCall(request).execute()
                    response = result.body?.bytes()?.let { String(it, StandardCharsets.UTF_8) } ?: ""
                    statusCode = result.code
                } catch (e: Exception) {
                    Timber.e(e.toString())
                }
            }.await()
            callback.invoke(response, statusCode)
        }
    }

    private fun getRequest(url: String, body: RequestBody?): Request {
        val builder = if (body == null) {
            Request.Builder().url(url)
        } else {
            Request.Builder().url(url).post(body)
        }
        return builder.build()
    }
}
