/*
 * Drives the roadside assistance screen's dashboard-lights button into the in-app web page. The
 * first test checks the page's title text and the URL its WebView last loaded. The second calls
 * the page's chrome client geolocation prompt directly with the page's origin and records every
 * allow flag the callback receives.
 */
package com.miretia.toyota.citydriver.official.ui.component

import android.net.Uri
import android.webkit.WebView
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.roadside.assistance.RoadsideAssistanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A web page in the app: the roadside screen's dashboard-lights guide opens in the app's web page with its title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class WebPageJobTest {
    @Test
    fun opensTheGuidePageInTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val driver = StartDriver().apply { prepareHost() }
        val roadside = driver.launchAsMember(RoadsideAssistanceActivity::class.java)
        // The condition is that the driver's current activity is the web page.
        driver.tap(R.id.llDashboardLightsBtnContainer) { driver.current is WebViewActivity }

        val page = driver.current
        assertTrue(page is WebViewActivity)
        assertTrue(driver.texts().contains(app.getString(R.string.roadside_assistance_dashboard_lights_btn_title)))
        // lastLoadedUrl is what Robolectric recorded from the WebView's last loadUrl call, so it
        // must match the resource string exactly.
        assertEquals(app.getString(R.string.url_dashboard_lights),
            shadowOf(page.findViewById<WebView>(R.id.wv_container)).lastLoadedUrl)
    }

    @Test
    fun givesAPageNoLocationBeforeTheAppMayUseIt() {
        val app = RuntimeEnvironment.getApplication()
        val driver = StartDriver().apply { prepareHost() }
        driver.launchAsMember(RoadsideAssistanceActivity::class.java)
        driver.tap(R.id.llDashboardLightsBtnContainer) { driver.current is WebViewActivity }

        // the guide page asks for the position while the app has no location permission
        val url = Uri.parse(app.getString(R.string.url_dashboard_lights))
        val answers = mutableListOf<Boolean>()
        driver.current.findViewById<WebView>(R.id.wv_container).webChromeClient!!
            .onGeolocationPermissionsShowPrompt("${url.scheme}://${url.authority}/") { _, allow, _ -> answers += allow }
        // Lets any answer the client posts for later reach the callback before the assertion.
        driver.settle()
        assertTrue(answers.none { it })
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
