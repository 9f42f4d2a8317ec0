package com.miretia.hotaiandroidappsharelib.shared.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells the API services whether the device has a network connection before they send a call.
 * The last one made is the one [getInstance] returns.
 */
class NetworkUtils(context: Context) {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    init {
        instance = this
    }

    @Suppress("DEPRECATION")
    val hasNetworkConnection: Boolean
        get() = connectivityManager.activeNetworkInfo?.isConnected == true

    companion object {
        @Volatile
        private var instance: NetworkUtils? = null

        @JvmStatic
        fun getInstance(): NetworkUtils =
            instance ?: throw IllegalStateException("NetworkUtils is not created yet")
    }
}
