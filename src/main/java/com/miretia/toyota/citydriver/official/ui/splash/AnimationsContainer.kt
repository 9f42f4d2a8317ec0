package com.miretia.toyota.citydriver.official.ui.splash

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.miretia.toyota.citydriver.official.R
import java.lang.ref.WeakReference

/**
 * Frame-by-frame animations drawn into an ImageView, one drawable a frame, looping until stopped.
 */
class AnimationsContainer private constructor() {

    fun createSplashAnim(imageView: ImageView): FramesSequenceAnimation =
        FramesSequenceAnimation(imageView, SPLASH_FRAMES, SPLASH_FPS)

    /**
     * Shows each of [frames] in turn on the main thread. Only a weak reference to the view is
     * kept, so a screen that goes away is not held by a running animation.
     */
    class FramesSequenceAnimation(
        imageView: ImageView,
        @DrawableRes private val frames: IntArray,
        fps: Int
    ) {
        private val imageViewRef = WeakReference(imageView)
        private val delayMillis = 1000L / fps
        private val handler = Handler(Looper.getMainLooper())
        private var index = -1
        private var isRunning = false

        private val nextFrame = object : Runnable {
            override fun run() {
                val imageView = imageViewRef.get()
                if (!isRunning || imageView == null) {
                    isRunning = false
                    return
                }
                index = (index + 1) % frames.size
                imageView.setImageResource(frames[index])
                handler.postDelayed(this, delayMillis)
            }
        }

        @Synchronized
        fun start() {
            if (isRunning || frames.isEmpty()) return
            isRunning = true
            handler.post(nextFrame)
        }

        @Synchronized
        fun stop() {
            isRunning = false
            handler.removeCallbacks(nextFrame)
        }
    }

    companion object {
        private const val SPLASH_FPS = 25
        private val SPLASH_FRAMES = intArrayOf(R.drawable.ic_launcher_foreground)

        private val container by lazy { AnimationsContainer() }

        fun getInstance(): AnimationsContainer = container
    }
}
