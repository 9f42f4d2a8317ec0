/*
 * Drives RoadsideAssistanceActivity as a logged-in member with location permission granted. The
 * form is judged by the intents recorded in driver.external and by the maps FakeMaps makes ready.
 * Each map fragment is readied through FakeMaps before driver.settle, and the position screen's
 * map is panned to 25.1, 121.6 to move the pin. The first test follows the form from that pin to
 * the rescue SMS, the hotline call and the guide page. The second checks where the form's rebuilt
 * map opens.
 */
package com.miretia.toyota.citydriver.official.ui.roadside

import android.Manifest
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.model.LatLng
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.roadside.assistance.RoadsideAssistanceActivity
import com.miretia.toyota.citydriver.official.ui.roadside.assistance.RoadsideAssistanceFragment
import com.miretia.toyota.citydriver.official.ui.roadside.assistance.RoadsideAssistanceUpdatePositionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.maps.FakeMaps

/**
 * Roadside help: the pin moved on the map, the member's car, a rescue type and the terms, then the GeoSMS to the rescue
 * line with the pin's position; the hotline call and the emergency guide page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class RoadsideAssistanceJobTest {
    @Test
    fun sendsTheRescueRequestBySms() {
        val app = RuntimeEnvironment.getApplication()
        val driver = StartDriver().apply { prepareHost() }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = driver.launchAsMember(RoadsideAssistanceActivity::class.java) as FragmentActivity
        // The form isn't a top-level fragment: it is the single RoadsideAssistanceFragment among
        // the children of the activity's first fragment.
        val form = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .filterIsInstance<RoadsideAssistanceFragment>().single()
        FakeMaps.ready(form)
        driver.settle()

        // the pin moved on the position screen's map becomes the help position
        driver.tap(R.id.iv_update_location) { runCatching { driver.shown(RoadsideAssistanceUpdatePositionFragment::class.java).view }.getOrNull() != null }
        FakeMaps.ready(driver.shown(RoadsideAssistanceUpdatePositionFragment::class.java)).panTo(LatLng(25.1, 121.6))
        driver.settle()
        // shown is wrapped in runCatching, so a lookup that fails while the form is not yet back
        // counts as not done.
        driver.tap(R.id.btn_next) { runCatching { driver.shown(RoadsideAssistanceFragment::class.java).view }.getOrNull() != null }

        driver.tap(R.id.radio_btn_rescue_change_tires)
        driver.tap(R.id.cb_agreement)
        // With a rescue type picked and the terms ticked, submit is enabled.
        assertTrue(activity.findViewById<android.view.View>(R.id.btn_submit).isEnabled)
        // The tap waits until an ACTION_SENDTO intent has been recorded.
        driver.tap(R.id.btn_submit) { driver.external.any { it.action == Intent.ACTION_SENDTO } }

        val sms = driver.external.last()
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:0900000000", sms.data.toString())
        // the pin's position, the car the member owns, tyres = rescue type 2
        val body = sms.getStringExtra("sms_body")!!
        // The first line is the GeoSMS link with the pin's latitude and longitude at nine
        // decimals, so 25.1 becomes 25.100000000. The second line is a comma list that ends in the
        // plate ABC-1234 and rescue type 2.
        assertEquals("http://g.ed8.tw/?q=25.100000000,121.600000000&GeoSMS\n9,5,ABC-1234,2", body)

        // the hotline link calls the rescue line; the emergency guide opens in the app's web page
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val line = activity.findViewById<TextView>(R.id.tv_special_purpose_phone_line)
        val text = line.text as Spanned
        // single() fails unless the hotline text holds exactly one clickable span.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        // the link is the number shown
        assertEquals("0800-000-000", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        // The span's onClick is called directly with the line view. CALL_PHONE was granted just
        // before, and the intent awaited is an ACTION_CALL.
        link.onClick(line)
        driver.settle(done = { driver.external.any { it.action == Intent.ACTION_CALL } })
        assertEquals("tel:0800-000-000", driver.external.last().data.toString())
        driver.tap(R.id.llEmergencyBtnContainer) { driver.current is WebViewActivity }
        // The URL is compared with the url_emergency string through the WebView's shadow, which
        // records the last URL loaded.
        assertEquals(app.getString(R.string.url_emergency), shadowOf(driver.current.findViewById<WebView>(R.id.wv_container)).lastLoadedUrl)
    }

    @Test
    fun theFormsMapOpensAtThePinPickedOnThePositionScreen() {
        // Follows the first test's route to the position screen and back, without submitting.
        val app = RuntimeEnvironment.getApplication()
        val driver = StartDriver().apply { prepareHost() }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        driver.launchAsMember(RoadsideAssistanceActivity::class.java)
        FakeMaps.ready(driver.shown(RoadsideAssistanceFragment::class.java))
        driver.settle()
        driver.tap(R.id.iv_update_location) { runCatching { driver.shown(RoadsideAssistanceUpdatePositionFragment::class.java).view }.getOrNull() != null }
        FakeMaps.ready(driver.shown(RoadsideAssistanceUpdatePositionFragment::class.java)).panTo(LatLng(25.1, 121.6))
        driver.settle()
        driver.tap(R.id.btn_next) { runCatching { driver.shown(RoadsideAssistanceFragment::class.java).view }.getOrNull() != null }
        // back on the form, its new map shows the picked pin
        val map = FakeMaps.ready(driver.shown(RoadsideAssistanceFragment::class.java))
        // The settle comes after readying the new map, so the camera has moved before its target
        // is read.
        driver.settle()
        assertEquals(LatLng(25.1, 121.6), map.camera.target)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
