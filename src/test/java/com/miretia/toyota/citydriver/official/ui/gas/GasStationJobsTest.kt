package com.miretia.toyota.citydriver.official.ui.gas

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.gms.maps.model.LatLng
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.gas.station.GasPriceInfoFragment
import com.miretia.toyota.citydriver.official.ui.gas.station.GasStationActivity
import com.miretia.toyota.citydriver.official.ui.gas.station.GasStationDetailFragment
import com.miretia.toyota.citydriver.official.ui.gas.station.GasStationFragment
import com.miretia.toyota.citydriver.official.ui.gas.station.GasStationSearchFragment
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
import stubs.backend.Backend
import stubs.maps.FakeMap
import stubs.maps.FakeMaps

/**
 * The gas-station jobs from the station map: the stations near the user on the map and in the list, "search this
 * area" after a pan, the brand, fuel, open-now and 24 h filter (a fuel a station doesn't sell isn't shown as sold), this week's
 * prices and next week's forecast, a station's detail with its call and navigation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class GasStationJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var driver: StartDriver
    private lateinit var map: FakeMap

    @Before
    fun setUp() {
        driver = StartDriver.freshStart()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE)
        driver.launchAsMember(GasStationActivity::class.java)
        map = FakeMaps.ready(driver.shown(GasStationFragment::class.java))
        driver.settle()
    }

    @Test
    fun findsTheStationsNearbyInAPannedAreaAndByBrandFuelAndHours() {
        // nearest the device (the app's default place) first, each a pin on the map
        assertEquals("4", text(R.id.tv_find_count))
        assertEquals(listOf("Sample Fuel Zhongzheng", "Example Petrol Da'an", "Sample Fuel Banqiao", "Far Away Fuel Hualien"), names())
        assertEquals(4, map.visibleMarkers.size)
        // Da'an doesn't sell 98: its fuels leave it out
        assertEquals("92無鉛、95無鉛、超級柴油", driver.rows(R.id.gas_station_list)[1].findViewById<TextView>(R.id.tv_gas_supply).text.toString())

        map.panTo(LatLng(23.99, 121.6))
        driver.settle()
        val searchThisArea = driver.current.findViewById<View>(R.id.btn_search_this_area)
        driver.tap(searchThisArea)
        assertEquals(2, Backend.calls.count { it == "POST tpi/GasStation/GetGasStation" })
        assertTrue(!searchThisArea.isShown)

        driver.tap(R.id.search)
        val form = driver.shown(GasStationSearchFragment::class.java).requireView()
        // two brands, one grade, open now and open 24 h: the other brands' stations and Da'an (going to rest, not 24 h) stay out
        for (box in listOf(R.id.cb_brand_cpc_directly, R.id.cb_brand_formosa, R.id.cb_type_95_lead_free, R.id.cb_open_state_ing, R.id.cb_open_state_24hr))
            driver.tap(form.findViewById<View>(box))
        driver.tap(form.findViewById<View>(R.id.btnMain))
        assertEquals("1", text(R.id.tv_find_count))
        assertEquals(listOf("Sample Fuel Zhongzheng"), names())
    }

    @Test
    fun showsThePricesAndAStationsDetailWithCallAndNavigation() {
        driver.tap(R.id.layoutGasInfoBar)
        val prices = driver.shown(GasPriceInfoFragment::class.java).requireView()
        // the week switch and next week's forecast show from Friday noon on (the device's clock); before, this week's prices alone
        if (prices.findViewById<View>(R.id.layout_switch).isShown) driver.tap(prices.findViewById<View>(R.id.layout_option_this_week))
        assertTrue(prices.findViewById<View>(R.id.tv_gas92).isShown && !prices.findViewById<View>(R.id.layout_prediction).isShown)
        assertEquals(app.getString(R.string.gas_station_default_price, "29.5"), prices.findViewById<TextView>(R.id.tv_gas92).text.toString())
        if (prices.findViewById<View>(R.id.layout_switch).isShown) {
            driver.tap(prices.findViewById<View>(R.id.layout_option_next_week))
            assertTrue(prices.findViewById<View>(R.id.tv_prediction_gas).isShown && !prices.findViewById<View>(R.id.tv_gas92).isShown)
            assertEquals(app.getString(R.string.gas_station_rise, "0.2"), prices.findViewById<TextView>(R.id.tv_prediction_gas).text.toString())
            assertEquals(app.getString(R.string.gas_station_fall, "0.1"), prices.findViewById<TextView>(R.id.tv_prediction_gas_diesel).text.toString())
        }
        (driver.current as FragmentActivity).onBackPressed()

        driver.tap(driver.rows(R.id.gas_station_list)[0].findViewById<View>(R.id.station_item_layout))
        val detail = driver.shown(GasStationDetailFragment::class.java).requireView()
        assertEquals("No. 20, Sample Rd., Zhongzheng Dist., Taipei City", detail.findViewById<TextView>(R.id.tv_address).text.toString())
        driver.tap(detail.findViewById<View>(R.id.tv_contact))
        driver.tap(detail.findViewById<View>(R.id.btn_open_map))
        val asked = driver.external.map { it.action + " " + it.data }
        assertTrue(asked.toString(), asked.any { it.startsWith(Intent.ACTION_CALL) && it.contains("02-2311-0000") })
        assertTrue(asked.toString(), asked.any { it.startsWith(Intent.ACTION_VIEW) && it.contains("daddr=25.044,121.52") })
    }

    @Test
    fun thePricesOutliveTheAppGoingToTheBackground() {
        driver.tap(R.id.layoutGasInfoBar)
        driver.shown(GasPriceInfoFragment::class.java)
        // in the background Android writes the screen's saved state, the prices' arguments too, into a parcel
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(driver.current, it) }
        assertTrue(Parcel.obtain().run { writeBundle(state); dataSize() } > 0)
    }

    private fun names() = driver.rows(R.id.gas_station_list).map { it.findViewById<TextView>(R.id.tv_station_name).text.toString() }

    private fun text(id: Int) = driver.current.findViewById<TextView>(id).text.toString()

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
