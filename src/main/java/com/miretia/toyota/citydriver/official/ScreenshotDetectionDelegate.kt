package com.miretia.toyota.citydriver.official

import android.app.Activity
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import timber.log.Timber

/**
 * Watches the shared image store while started and tells the listener when a new image whose
 * path names a screenshot appears. Reading the store needs the image permission that
 * ScreenshotDetectionActivity asks for; without it nothing is reported.
 */
class ScreenshotDetectionDelegate(
    private val activity: Activity,
    private val listener: ScreenshotDetectionListener
) {
    interface ScreenshotDetectionListener {
        fun onScreenCaptured(path: String)
    }

    private var lastPath: String? = null

    private val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            val path = uri?.let { latestImagePath(it) } ?: return
            // The store reports one image several times while it is written; each is told once.
            if (isScreenshotPath(path) && path != lastPath) {
                lastPath = path
                listener.onScreenCaptured(path)
            }
        }
    }

    fun startScreenshotDetection() {
        activity.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver
        )
    }

    fun stopScreenshotDetection() {
        activity.contentResolver.unregisterContentObserver(contentObserver)
    }

    @Suppress("DEPRECATION")
    private fun latestImagePath(uri: Uri): String? = try {
        activity.contentResolver.query(
            uri, arrayOf(MediaStore.Images.Media.DATA), null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    } catch (e: Exception) {
        // No permission to read the store: nothing can be told.
        Timber.d(e)
        null
    }

    private fun isScreenshotPath(path: String): Boolean =
        path.lowercase().contains("screenshot")
}
