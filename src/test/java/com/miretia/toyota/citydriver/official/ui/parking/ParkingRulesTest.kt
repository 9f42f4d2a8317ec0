/*
 * Checks ViewModelFramework's parking rules against the data in Store. Before each test the app
 * starts fresh and member 100001's access token, id, mobile and name are written to
 * ApiSharedPreferenceStore. A model is then built through MapsBaseViewModelFactory from the
 * repositories in RepositoryDelegate and its io dispatcher. Tests call a model method and read its
 * answer through await, which pumps the main looper until a LiveData holds an event not yet
 * handled. Lot states and distances are read straight off ParkingInfoItem, with no model call.
 */
package com.miretia.toyota.citydriver.official.ui.parking

import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.model.AutoChargeBindableItem
import com.miretia.hotaiandroidappsharelib.model.Brand
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserWithEditingRequest
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.parking.info.MapsBaseViewModelFactory
import com.miretia.toyota.citydriver.official.ui.parking.info.ParkingInfoItem
import com.miretia.toyota.citydriver.official.ui.parking.info.ViewModelFramework
import com.miretia.toyota.citydriver.official.ui.parking.info.map.BusinessStates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.backend.Store
import stubs.backend.str

/** The rules the parking jobs rest on: binding plates to the car user, what may be submitted, invoice input, lot search and lot states. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class ParkingRulesTest {
    private lateinit var model: ViewModelFramework

    @Before
    fun setUp() {
        StartDriver.freshStart()
        val member = Store.member("100001")!!
        ApiSharedPreferenceStore.getInstance().apply {
            accessToken = Store.issueTokens(member).first
            cuid = member.str("id"); mobile = member.str("mobile"); userName = member.str("name")
        }
        model = RepositoryDelegate.run {
            MapsBaseViewModelFactory(tpiMiddleRepository, mochiCloudRepository, memberRepository, DispatchersDelegate.ioDispatcher)
        }.create(ViewModelFramework::class.java)
    }

    /**
     * Waits up to 10 s while the value is null or already handled, idling the main looper and
     * sleeping 10 ms each round. Taking the content with getContentIfNotHandled leaves the event
     * handled. A second await on the same LiveData, as with submittable, therefore waits for a
     * fresh post instead of returning the old one.
     */
    private fun <T> await(data: LiveData<Event<T>>): T {
        val until = System.currentTimeMillis() + 10_000
        while (data.value?.hasBeenHandled != false && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // On timeout the error lists the backend calls made and the model's last apiError, peeked
        // so it stays unhandled.
        return data.value?.getContentIfNotHandled() ?: error("no event; calls: ${Backend.calls}; error: ${model.apiError.value?.peekContent()}")
    }

    @Test
    fun onlyTheMembersOwnCarsBindAndAFailureNamesNoTaipeiPlate() {
        model.getCarUser()
        await(model.carUserInfoResult)
        model.updateCarLicenseNos(arrayListOf(AddCarUserWithEditingRequest.LicenseNo("ZZZ-0000", false)), false)
        // A plate the member doesn't own comes back as one registration entry marked failed, and
        // bindingTpipeiCars stays empty.
        assertFalse(await(model.carBindingFail).licenseNoRegiseredInfos.single().isRegisteredSuccess)
        assertEquals("", model.bindingTpipeiCars)

        model.updateCarLicenseNos(arrayListOf(AddCarUserWithEditingRequest.LicenseNo("ABC-1234", true)), true)
        // Saving ABC-1234 with both flags true succeeds. Afterwards the model's car user and
        // Store's record MU-0001 both hold no plates.
        assertTrue(await(model.saveResult))
        assertEquals(emptyList<String>(), model.carUserInfo!!.userLicenseNos)
        assertEquals(0, Store.find("parkingCarUsers", "id", "MU-0001")!!.getAsJsonArray("licenseNos").size())
    }

    @Test
    fun aCarChoiceThatDropsEveryBoundCarWithoutANewOneCannotBeSubmitted() {
        model.getCarUser()
        await(model.carUserInfoResult)
        model.setSelectedReturnable(car("ABC-1234", selected = true))
        // Each selection posts its own submittable event, which await takes in turn. The bound car
        // chosen gives true, the bound car dropped with no new one gives false, and NEW-0001
        // chosen gives true.
        assertTrue(await(model.submittable))
        model.setSelectedReturnable(car("ABC-1234", selected = false))
        assertFalse(await(model.submittable))
        model.setSelectedReturnable(car("NEW-0001", selected = true))
        assertTrue(await(model.submittable))
    }

    @Test
    fun invoiceInputIsValidOnlyWithAGoodEmailAndTaxNumber() {
        model.checkEmail("sample.member@mail.example")
        model.checkTaxNumber("04595257")
        // The second round keeps the same tax number, so its false result comes from the email
        // alone.
        assertTrue(await(model.isAllInputValidated))
        model.checkEmail("not-an-email")
        model.checkTaxNumber("04595257")
        assertFalse(await(model.isAllInputValidated))
    }

    @Test
    fun aSearchWithFiltersIsRepeatedOnRefreshAndEmptyFiltersFetchNearby() {
        val here = LatLng(25.0483, 121.5175)
        // Empty filters with the last argument true still count as a search. isGetBySearch is set
        // and the two lots come back in this order.
        model.setSearchFilter(here, emptyList(), "", true)
        await(model.searchResult)
        assertTrue(model.isGetBySearch)
        assertEquals(listOf("Sample Square Parking", "Riverside Open Lot"), model.pins.value!!.map { it.name })

        // Refreshing at a second point returns the same two lots in the opposite order.
        model.getParkingInfo(here, LatLng(25.011, 121.459))
        await(model.searchResult)
        assertEquals(listOf("Riverside Open Lot", "Sample Square Parking"), model.pins.value!!.map { it.name })

        // With the last argument false the flag drops at once. pins holds a plain list rather than
        // an Event, so the test polls for up to 10 s until its first lot changes.
        model.setSearchFilter(here, emptyList(), "", false)
        assertFalse(model.isGetBySearch)
        val until = System.currentTimeMillis() + 10_000
        while (model.pins.value!!.first().name != "Sample Square Parking" && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertEquals(listOf("Sample Square Parking", "Example Tower Parking"), model.pins.value!!.map { it.name })
    }

    @Test
    fun aLotsStateAndDistanceComeFromItsStatusAndMetres() {
        // Every field but the status is empty or zero, apart from 1234.0 in the fifth place.
        fun lot(status: String) = ParkingInfoItem(LatLng(0.0, 0.0), "", "", "", 1234.0, "", "", 0, status, "", false, "", 0, "", null, null, "", emptyList(), null)
        assertEquals(BusinessStates.WILL_CLOSE, lot("going_rest").state)
        assertEquals(BusinessStates.CLOSED, lot("closed").state)
        assertEquals(BusinessStates.OPENING, lot("1").state)
        // 1234.0 m is 1.234 km, which is expected with two decimals: 1.23.
        assertEquals(String.format("%.2f", 1.234), lot("opening").distanceKm)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }

    /**
     * A Toyota car with no account, oneId or ship id, in which only the plate and its selection
     * vary.
     */
    private fun car(plate: String, selected: Boolean) =
        AutoChargeBindableItem(Brand.TOYOTA, plate, isSelected = selected, account = null, oneId = null, userVehicleShipId = null)
}
