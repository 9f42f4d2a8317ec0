/*
 * Tests the app's push handling by calling HiPushMessagingService's onMessageReceived and
 * onNewToken directly. Each test gets a driver from freshStart, which restarts the backend on its
 * seed data and clears the app's stores. The resulting notification's content intent, or the
 * screens the app starts, are replayed through StartDriver, and what the app sent is read back
 * from the backend's Store. The class rule installs the key store and starts the backend once
 * before the tests and stops it after them.
 */
package com.miretia.toyota.citydriver.official

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.miretia.toyota.citydriver.official.firebaseservice.HiPushMessagingService
import com.miretia.toyota.citydriver.official.ui.inbox.InboxActivity
import android.content.Intent
import com.google.gson.JsonObject
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Store
import stubs.backend.routes.PushRoutes
import stubs.backend.str
import java.time.Duration
import java.time.Instant

/**
 * The push jobs, FCM's part played by calling the app's messaging service as FCM does: a push shows a
 * notification that opens the app at the screen it names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class PushJobsTest {
    private lateinit var driver: StartDriver
    /**
     * A getter, so every use builds and creates a new service instance.
     */
    private val fcm get() = Robolectric.setupService(HiPushMessagingService::class.java)

    @Before
    fun setUp() {
        driver = StartDriver.freshStart()
    }

    @Test
    fun aPushShowsANotificationThatOpensTheAppAtItsScreen() {
        // Pushes here assume a signed-in member with accepted terms.
        driver.signedIn()
        // A data-only message with type code "03", which the app routes to the inbox.
        fcm.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setData(mapOf(
            "Title" to "New message", "Content" to "Your service booking is confirmed", "MessageTypeCode" to "03"
        )).build())
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() also asserts that exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New message", notification.extras.getString(Notification.EXTRA_TITLE))
        // Launches the intent the notification would fire and settles until the inbox is on top.
        driver.launch(shadowOf(notification.contentIntent).savedIntent) { driver.current is InboxActivity }
        assertTrue(driver.current is InboxActivity)
    }

    @Test
    fun aNewTokenRegistersTheDeviceWithThePushServer() {
        val id = registered("fcm-token-1")
        // The register record the app created, looked up by the id it stored locally.
        val register = Store.find(PushRoutes.REGISTERS, "Id", id.toString())!!
        // Expects the token, then "TAPP" and "2" in the two info fields.
        assertEquals(listOf("fcm-token-1", "TAPP", "2"), listOf("RegisterToken", "Info01", "Info02").map { register.str(it) })
    }

    @Test
    fun theMainScreenSyncsTheDevicesRegisterIdForTheMember() {
        val id = registered("fcm-token-1")
        driver.signedIn()
        // Settles until the main screen has uploaded a record for the member's oneId.
        driver.launch { Store.find(PushRoutes.FCM_IDS, "oneId", ONE_ID) != null }
        assertEquals(id.toString(), Store.find(PushRoutes.FCM_IDS, "oneId", ONE_ID)!!.str("registerId"))
    }

    /** The id the middle service holds is kept while its sign-in is under two years old; an older one gives way to a new register. */
    @Test
    fun theSyncKeepsAFreshIdAndRenewsOneTwoYearsOld() {
        val id = registered("fcm-token-1")
        driver.signedIn()
        // Two rounds: a sign-in 0 years old keeps the held id 555, one 2 years old is replaced by
        // the device's own register id.
        for ((ageYears, expected) in listOf(0L to 555L, 2L to id)) {
            // Clears earlier records so each round starts with just the one seeded below.
            Store.remove(PushRoutes.FCM_IDS) { true }
            Store.add(PushRoutes.FCM_IDS, JsonObject().apply {
                addProperty("oneId", ONE_ID); addProperty("registerId", 555); addProperty("lastUploadTime", 0)
                // 365 times ageYears days back, so 730 days in the second round.
                addProperty("signInTime", Instant.now().minus(Duration.ofDays(365 * ageYears)).epochSecond)
            })
            driver.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) {
                // The upload has happened once the record carries "AppVersion".
                Store.find(PushRoutes.FCM_IDS, "oneId", ONE_ID)!!.has("AppVersion")
            }
            assertEquals(expected.toString(), Store.find(PushRoutes.FCM_IDS, "oneId", ONE_ID)!!.str("registerId"))
        }
    }

    /** A push's type and category name its screen: 01/80 the charging map, 01/81 the charging journey, 02 and other 01s parking. */
    @Test
    fun aPushOpensTheScreenOfItsTypeAndCategory() {
        driver.signedIn()
        // Started screens are only recorded, so the test launches each one itself and reads its
        // intent.
        driver.follow = false
        listOf(
            Triple("01", "80", "chargingStation.map.view.ChargingStationActivity"), Triple("01", "81", "chargingStation.map.view.ChargingStationActivity+journey"),
            Triple("01", "10", "ui.parking.info.ParkingInfoActivity"), Triple("02", "", "ui.parking.info.ParkingInfoActivity"),
        ).forEach { (type, category, screen) ->
            fcm.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setData(mapOf(
                "Title" to "Notice", "Content" to "Open it", "MessageTypeCode" to type, "CategoryCode" to category
            )).build())
            val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
            // The count before this push, so the waits below see only screens started by it.
            val screens = driver.started.size
            // the splash hands the push to the main screen, which opens the screen it names
            driver.launch(shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent) { driver.started.size > screens }
            // Launches the screen the splash started and waits for it to start one more, the
            // push's target.
            driver.launch(driver.started.last()) { driver.started.size > screens + 1 }
            val opened = driver.started.last()
            // The class name without the app's package, to compare with the table.
            val name = opened.component!!.className.removePrefix("com.miretia.toyota.citydriver.official.")
            // "+journey" is appended when GO_TO_JOURNEY is true, and the message names the failing
            // type and category.
            assertEquals("$type/$category", screen, name + if (opened.getBooleanExtra("GO_TO_JOURNEY", false)) "+journey" else "")
        }
    }

    /** FCM's part on a new install: a token, and the registration it starts done; the register id it gave. */
    private fun registered(token: String): Long {
        fcm.onNewToken(token)
        // Registration completes asynchronously; settles until a positive register id is stored.
        driver.settle { ApiSharedPreferenceStore.getInstance().registerId > 0 }
        return ApiSharedPreferenceStore.getInstance().registerId
    }

    companion object {
        private const val ONE_ID = "ONEID-SAMPLE-0001"

        /**
         * A class rule, so the key store is installed before MainApplication starts and the
         * backend stops after the last test.
         */
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
