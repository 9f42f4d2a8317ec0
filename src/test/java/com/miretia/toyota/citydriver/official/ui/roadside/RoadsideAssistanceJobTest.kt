package com.miretia.toyota.citydriver.official.ui.roadside

import android.Manifest
import android.content.Intent
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.roadside.assistance.RoadsideAssistanceActivity
import com.miretia.toyota.citydriver.official.ui.roadside.assistance.RoadsideAssistanceFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.maps.FakeMaps

/** Roadside help: the member's car, a rescue type and the terms, then the GeoSMS to the rescue line with the map's position. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class RoadsideAssistanceJobTest {
    @Test
    fun sendsTheRescueRequestBySms() {
        val app = RuntimeEnvironment.getApplication()
        val driver = StartDriver().apply { prepareHost() }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = driver.launchAsMember(RoadsideAssistanceActivity::class.java) as FragmentActivity
        val form = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .filterIsInstance<RoadsideAssistanceFragment>().single()
        FakeMaps.ready(form)
        driver.settle()

        activity.findViewById<RadioButton>(R.id.radio_btn_rescue_change_tires).performClick()
        activity.findViewById<CheckBox>(R.id.cb_agreement).performClick()
        assertTrue(activity.findViewById<android.view.View>(R.id.btn_submit).isEnabled)
        activity.findViewById<android.view.View>(R.id.btn_submit).performClick()
        driver.settle(done = { driver.external.any { it.action == Intent.ACTION_SENDTO } })

        val sms = driver.external.last()
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:0900000000", sms.data.toString())
        // the device's position (none here: the app's default place), the car the member owns, tyres = rescue type 2
        val body = sms.getStringExtra("sms_body")!!
        assertTrue(body, body.startsWith("http://g.ed8.tw/?q=") && body.endsWith("\n9,5,ABC-1234,2"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeApp() = StartDriver.beforeApp()

        @JvmStatic
        @AfterClass
        fun afterApp() = StartDriver.afterApp()
    }
}
