package com.miretia.toyota.citydriver.official

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.miretia.toyota.citydriver.official.firebaseservice.HiPushMessagingService
import com.miretia.toyota.citydriver.official.ui.inbox.InboxActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend

/**
 * The push jobs, FCM's part played by calling the app's messaging service as FCM does: a push shows a
 * notification that opens the app at the screen it names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class PushJobsTest {
    private lateinit var driver: StartDriver
    private val fcm get() = Robolectric.setupService(HiPushMessagingService::class.java)

    @Before
    fun setUp() {
        Backend.start()
        driver = StartDriver().apply { prepareHost() }
    }

    @Test
    fun aPushShowsANotificationThatOpensTheAppAtItsScreen() {
        driver.signedIn()
        fcm.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setData(mapOf(
            "Title" to "New message", "Content" to "Your service booking is confirmed", "MessageTypeCode" to "03"
        )).build())
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New message", notification.extras.getString(Notification.EXTRA_TITLE))
        driver.launch(shadowOf(notification.contentIntent).savedIntent) { driver.current is InboxActivity }
        assertTrue(driver.current is InboxActivity)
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
