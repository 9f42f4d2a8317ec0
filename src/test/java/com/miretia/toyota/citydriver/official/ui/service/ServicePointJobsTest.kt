/*
 * Each test starts the app fresh and grants location and call permissions. It then opens
 * ServicePointActivity as a member, readies the service-point map through FakeMaps and settles, so
 * it begins on the default tab's list. names() reads the rows of rc_list, and text() reads a label
 * such as the found count from the current activity. Calls and map launches are judged from the
 * intents in driver.external.
 */
package com.miretia.toyota.citydriver.official.ui.service

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.service.point.ServicePointActivity
import com.miretia.toyota.citydriver.official.ui.service.point.ServicePointDetailFragment
import com.miretia.toyota.citydriver.official.ui.service.point.ServicePointFragment
import com.miretia.toyota.citydriver.official.ui.service.point.ServicePointSearchDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.maps.FakeMaps

/**
 * The service-point jobs from their map: the workshops, showrooms and used-car lots near the user (one tab each),
 * a search by keyword, city and feature, and a point's detail with its call and navigation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class ServicePointJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        // freshStart gives the driver that both tests and the helpers below use.
        driver = StartDriver.freshStart()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE)
        driver.launchAsMember(ServicePointActivity::class.java)
        FakeMaps.ready(driver.shown(ServicePointFragment::class.java))
        driver.settle()
    }

    @Test
    fun listsEachKindNearbyAndSearchesByKeywordCityAndFeature() {
        // The default tab lists two points. tv_old switches to one used-car lot, and tv_center to
        // two centres with a count of 2.
        assertEquals(listOf("Sample Service Point", "Sample East Service Point"), names())
        driver.tap(R.id.tv_old)
        assertEquals(listOf("Banqiao Certified Used Cars"), names())
        driver.tap(R.id.tv_center)
        assertEquals("2", text(R.id.tv_find_count))
        assertEquals(listOf("Zhongzheng Service Center", "Xinyi Service Center"), names())

        driver.tap(R.id.search)
        val form = driver.shown(ServicePointSearchDialog::class.java).requireView()
        driver.type(form.findViewById<EditText>(R.id.edt_keyword), "Center")
        // the city picked from the city list
        val city = form.findViewById<Spinner>(R.id.spinner_city)
        driver.checkOnScreen(city)
        // Index 1 is the second entry of the city list.
        city.setSelection(1)
        driver.tap(form.findViewById<View>(R.id.cb_ade))
        // Keyword, city and feature together narrow the two centres to one, and the count label
        // follows.
        driver.tap(form.findViewById<View>(R.id.btnMain))
        assertEquals("1", text(R.id.tv_find_count))
        assertEquals(listOf("Zhongzheng Service Center"), names())
    }

    @Test
    fun aPointsDetailCallsAndNavigates() {
        // The row's dial icon and the detail's contact each record a call to the same number,
        // hence the count of 2 below.
        driver.tap(driver.rows(R.id.rc_list)[0].findViewById<View>(R.id.iv_dial))
        driver.tap(driver.rows(R.id.rc_list)[0].findViewById<View>(R.id.item_layout))
        val detail = driver.shown(ServicePointDetailFragment::class.java).requireView()
        assertEquals("No. 10, Sample Rd.", detail.findViewById<TextView>(R.id.tv_address).text.toString())
        driver.tap(detail.findViewById<View>(R.id.tv_contact))
        driver.tap(detail.findViewById<View>(R.id.btn_open_map))
        // Each intent is written as its action and data, and the list is also the failure message
        // of both asserts.
        val asked = driver.external.map { it.action + " " + it.data }
        assertEquals(asked.toString(), 2, asked.count { it == Intent.ACTION_CALL + " tel:0223456780" })
        // Navigation is an ACTION_VIEW whose data carries the point's position as daddr.
        assertTrue(asked.toString(), asked.any { it.startsWith(Intent.ACTION_VIEW) && it.contains("daddr=25.04,121.56") })
    }

    private fun names() = driver.rows(R.id.rc_list).map { it.findViewById<TextView>(R.id.tv_name).text.toString() }

    private fun text(id: Int) = driver.current.findViewById<TextView>(id).text.toString()

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
