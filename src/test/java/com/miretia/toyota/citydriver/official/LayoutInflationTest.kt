/*
 * Inflates each layout file under src/main/res/layout, a path relative to the working directory,
 * in a fresh AppCompatActivity themed with Theme_App. It records each failure as the layout's name
 * and root cause instead of stopping, so one run reports every broken layout.
 */
package com.miretia.toyota.citydriver.official

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every layout of src/main/res inflates in an activity with the app's theme, nav hosts and their graphs included. */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {
    @Test
    fun everyLayoutInflatesWithTheAppTheme() {
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        val failures = names.mapNotNull { name ->
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            // The theme is set before create so that the inflater's context resolves the app's
            // theme attributes.
            controller.get().setTheme(R.style.Theme_App)
            val activity = controller.create().get()
            // The file name maps to the generated R.layout field of the same name.
            val id = R.layout::class.java.getField(name).getInt(null)
            val failure = try {
                // Inflated against a FrameLayout parent without attaching, so layout params are
                // resolved as in a real container.
                activity.layoutInflater.inflate(id, FrameLayout(activity), false)
                null
            } catch (e: Throwable) {
                "$name: ${generateSequence(e) { it.cause }.last()}"
            }
            // Teardown errors are ignored so they cannot hide or replace the inflation result.
            runCatching { controller.destroy() }
            failure
        }
        // Comparing with an empty list puts every failing layout into the assertion message.
        assertEquals(emptyList<String>(), failures)
    }
}
