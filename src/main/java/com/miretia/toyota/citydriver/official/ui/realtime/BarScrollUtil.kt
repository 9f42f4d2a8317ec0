/*
 * Turns a vertical swipe on a view into scroll-up or scroll-down callbacks. Touch down stores the
 * raw screen position, and touch up compares against it. Returning false leaves the touch
 * unconsumed.
 */
package com.miretia.toyota.citydriver.official.ui.realtime

import android.view.MotionEvent
import android.view.View

class BarScrollUtil(private val listener: BarScrollEventListener) : View.OnTouchListener{
    private var startX : Float = 0.0f
    private var startY = 0.0f

    interface BarScrollEventListener {
        fun onScrollUp()
        fun onScrollDown()
    }


    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        when(event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX
                startY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                val endX = event.rawX
                val endY = event.rawY
                // 20f for little positon difference is non-sense.
                if ((endY - startY) < -20f) {
                    listener.onScrollUp()
                } else if ((endY -startY) > 20f) {
                    listener.onScrollDown()
                }
            }
        }
        return false
    }
}
