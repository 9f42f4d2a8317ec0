/*
 * Checks, without any screen, what the gas-station screens read from the shared library's
 * repositories against the stub backend. setUp installs the key-store stub, starts the backend and
 * builds the network utilities and the preference store, all before any repository is used.
 * tearDown stops the backend and clears the preference store's static instance, so the next test
 * builds a new one. The one test asks for the stations near a point, runs searches narrowed by
 * brand, grade and hours, and reads the weekly prices.
 */
package com.miretia.toyota.citydriver.official.ui.gas

import com.miretia.hotaiandroidappsharelib.model.GasPrice
import com.miretia.hotaiandroidappsharelib.model.GasStationType
import com.miretia.hotaiandroidappsharelib.model.GasType
import com.miretia.hotaiandroidappsharelib.model.GetGasStationParameter
import com.miretia.hotaiandroidappsharelib.model.OpenStatus
import com.miretia.hotaiandroidappsharelib.model.SearchGasStationParameter
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend
import stubs.keystore.AndroidKeyStoreProvider

/**
 * The rules the gas-station screens rest on, through LIB's repositories: a station's brand is the brand list's
 * position and its open state the state's name; the search sends brands by position and grades by name; the weekly
 * prices come in grade order.
 */
@RunWith(RobolectricTestRunner::class)
class GasStationRulesTest {
    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        RepositoryDelegate.initNetworkUtils(app)
        RepositoryDelegate.initAppSharedPreferenceStore(app)
    }

    @After
    fun tearDown() {
        Backend.stop()
        // The static field created is set to null by reflection, so each test starts with a new
        // preference store and not the one the previous test left behind.
        ApiSharedPreferenceStore::class.java.getDeclaredField("created").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun stationsAndPricesMapAsTheScreensReadThem() = runBlocking {
        val tpi = RepositoryDelegate.tpiMiddleRepository
        val near = tpi.getGasStation(GetGasStationParameter(lat = 25.04, lng = 121.53))
        assertEquals("Sample Fuel Zhongzheng", near.first().name)
        // single fails the test if Da'an is missing or listed twice, so its brand and state are
        // read from exactly one row.
        val daan = near.single { it.name == "Example Petrol Da'an" }
        assertEquals(GasStationType.FORMOSA, daan.type)
        assertEquals(OpenStatus.GOING_REST, daan.openStatus)

        // A local helper: any of the four filters may be null, and the rows come back as their
        // names in the order the repository returns them.
        fun search(brands: Set<GasStationType>?, grades: Set<GasType>?, openNow: Boolean?, allDay: Boolean?) =
            runBlocking { tpi.searchGasStation(SearchGasStationParameter(25.04, 121.53, brands, grades, openNow, allDay)) }.map { it.name }
        assertEquals(listOf("Example Petrol Da'an"), search(setOf(GasStationType.FORMOSA), setOf(GasType.LEAD_FREE_95), null, null))
        // Da'an is FORMOSA but sells no 98, so the brand and the grade together leave no station
        // at all.
        assertEquals(emptyList<String>(), search(setOf(GasStationType.FORMOSA), setOf(GasType.LEAD_FREE_98), null, null))
        // With no brand or grade filter but open now and 24 h both asked, Da'an, whose state is
        // GOING_REST, is not among the two stations left.
        assertEquals(listOf("Sample Fuel Zhongzheng", "Far Away Fuel Hualien"), search(null, null, true, true))

        val prices = RepositoryDelegate.mochiCloudRepository.getGasPriceInfo()
        // current starts with 29.5, the value the prices screen shows for 92; predict holds the
        // changes, with -0.1 as the one fall.
        assertEquals(GasPrice(29.5f, 31.0f, 33.0f, 27.1f), prices.current)
        assertEquals(GasPrice(0.2f, 0.2f, 0.2f, -0.1f), prices.predict)
    }
}
