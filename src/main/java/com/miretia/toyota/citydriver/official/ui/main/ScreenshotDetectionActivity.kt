/*
 * Base activity that shows a snackbar whenever its screenshot delegate reports a capture, and
 * guards the window with FLAG_SECURE. onCreate sets the secure flag, pads the content view for
 * system bars, asks for image-read permission, and registers a process-wide lifecycle observer
 * that keeps isForeground and callHashOneId current. The delegate runs only between onStart and
 * onStop. After that, focus changes decide whether FLAG_SECURE stays on.
 */
package com.miretia.toyota.citydriver.official.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.ScreenshotDetectionDelegate
import com.miretia.toyota.citydriver.official.showMsgSnackBar

@SuppressLint("Registered")
open class ScreenshotDetectionActivity : AppCompatActivity(),
    ScreenshotDetectionDelegate.ScreenshotDetectionListener {

    /**
     * Built with the activity as its listener, so captures arrive in onScreenCaptured; it is
     * started in onStart and stopped in onStop.
     */
    private val screenshotDetectionDelegate = ScreenshotDetectionDelegate(this, this)

    var extendBehindNavigationBar: Boolean = false
        set(value) {
            field = value
            // 通知系統重新套用 inset
            val targetView = findViewById<View>(android.R.id.content)
            targetView?.requestApplyInsets()
        }

    /**
     * Pads the content view by the system bar insets. With a 48px navigation bar, bottom padding
     * is 48 by default and 0 when extendBehindNavigationBar is true. Default mode returns CONSUMED
     * so child views get no further insets; extended mode passes the insets on so children can
     * handle the bottom bar themselves.
     */
    protected open fun applyEdgeToEdgeInsets() {
        enableEdgeToEdge()
        val targetView = findViewById<View>(android.R.id.content) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(targetView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val bottomPadding = if (extendBehindNavigationBar) 0 else systemBars.bottom
            view.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = bottomPadding
            )
            if (extendBehindNavigationBar) {
                insets
            } else {
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult; any other code falls through to super.
         */
        private const val REQUEST_CODE_READ_EXTERNAL_STORAGE_PERMISSION = 3009
    }

    /**
     * Starts true and is flipped by the process observer in onCreate, not by this activity's own
     * lifecycle.
     */
    var isForeground: Boolean = true
    /**
     * Set true on each return from background; nothing in this class resets it.
     */
    var callHashOneId: Boolean = false

    override fun onStart() {
        super.onStart()
        screenshotDetectionDelegate.startScreenshotDetection()
    }

    override fun onStop() {
        super.onStop()
        screenshotDetectionDelegate.stopScreenshotDetection()
    }

    override fun onScreenCaptured(path: String) {
        showMsgSnackBar(
            window.decorView.rootView, getString(R.string.screen_shot_msg)
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks screenshots and screen recording from creation; onWindowFocusChanged may clear it
        // later.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        applyEdgeToEdgeInsets()
        checkReadExternalStoragePermission()

        // Watches the whole app process, so onStart fires when any of the app's screens comes back
        // from background, not only this one.
        val processObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) { // 从后台到前台
                if (!isForeground) {
                    isForeground = true
                    callHashOneId = true
                }
            }

            override fun onStop(owner: LifecycleOwner) { // 前台到后台
                super.onStop(owner)
                if (isForeground) {
                    isForeground = false
                }
            }
        }
        // The observer holds this activity, so it is removed on destroy; otherwise the process
        // lifecycle would keep the destroyed activity alive.
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(processObserver)
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_READ_EXTERNAL_STORAGE_PERMISSION -> {
                // getOrNull(0) treats an empty result, such as a cancelled dialog, as neither
                // granted nor denied.
                if (grantResults.getOrNull(0) == PackageManager.PERMISSION_DENIED) {
                    showReadExternalStoragePermissionDeniedMessage()
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    private fun checkReadExternalStoragePermission() {
        // API 33 and above uses the per-media permission in place of the storage one.
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

        if (ContextCompat.checkSelfPermission(this, permission) !=
            PackageManager.PERMISSION_GRANTED
        ) requestPermission()
    }

    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestReadMediaImagePermission()
        } else {
            requestReadExternalStoragePermission()
        }
    }

    private fun requestReadExternalStoragePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            REQUEST_CODE_READ_EXTERNAL_STORAGE_PERMISSION
        )
    }

    private fun requestReadMediaImagePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
            ),
            1
        )
    }

    private fun showReadExternalStoragePermissionDeniedMessage() {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Local value shadows the isForeground property and reflects only this activity being
        // resumed.
        val isForeground = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        // Adds FLAG_SECURE only when the window loses focus while resumed. Any other case clears
        // it, including the flag added in onCreate once focus first arrives.
        if (!hasFocus && isForeground) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
