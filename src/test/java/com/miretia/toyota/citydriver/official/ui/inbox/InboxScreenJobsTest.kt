/*
 * Drives the main screen's inbox tab for a signed-in member against the stub backend and its
 * Store. setUp opens the notify tab and waits until both tabs list their messages, because every
 * test reads rows straight away. rows finds a tab's page fragment by its section_number argument
 * and reads the list's rows, and titles reduces them to their titles. The tests cover the tab
 * labels and badges, deleting a marked message from the Store, marking a message read when it
 * opens, a link that opens with an SSO token, and a push that opens a message without asking for a
 * read record.
 */
package com.miretia.toyota.citydriver.official.ui.inbox

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.inbox.ui.main.InboxMessageHolderFragment
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.miretia.toyota.citydriver.official.firebaseservice.HiPushMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import stubs.backend.Backend
import stubs.backend.Store
import stubs.backend.str

/** The inbox tab of the main screen: its two tabs, unread badges, edit and delete, and a message's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class InboxScreenJobsTest {
    private lateinit var driver: StartDriver
    private lateinit var main: Activity

    @Before
    fun setUp() {
        driver = StartDriver.freshStart()
        driver.signedIn()
        main = driver.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        driver.tap(R.id.navigation_notify) { titles(0).isNotEmpty() }
        // Both tabs must show exactly these titles, so every test begins with two member-service
        // messages and one campaign.
        driver.until("the messages") { titles(0) == listOf("Maintenance reminder", "Payment received") && titles(1) == listOf("Winter check-up offer") }
    }

    /** The rows of a tab's page (0 member service, 1 campaigns). */
    private fun rows(tab: Int): List<View> {
        // A page counts only once it has a view. With no such page yet the tab reads as empty
        // instead of failing, so the wait lambdas can keep polling it.
        val page = driver.fragments().filterIsInstance<InboxMessageHolderFragment>()
            .firstOrNull { it.arguments?.getInt("section_number") == tab && it.view != null } ?: return emptyList()
        // while the list takes a change it has no rows to read yet
        return runCatching { driver.rows(page.binding.rvMsg).filter { it.findViewById<TextView>(R.id.tv_title) != null } }.getOrDefault(emptyList())
    }

    private fun titles(tab: Int) = rows(tab).map { it.findViewById<TextView>(R.id.tv_title).text.toString() }

    @Test
    fun twoTabsWithUnreadBadgesAndMarkedMessagesAreDeleted() {
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf(main.getString(R.string.inbox_tab_member_service), main.getString(R.string.inbox_tab_campaign_info)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Waits until each of the two tabs, index 0 and 1, shows a visible badge.
        driver.until("the unread badges") { (0..1).all { tabs.getTabAt(it)!!.badge?.isVisible == true } }

        // Edit mode shows a check mark on each row. The second row, Payment received, is then
        // tapped to mark it; the Store lists it as M002.
        driver.tap(R.id.btn_edit) { rows(0)[1].findViewById<View>(R.id.iv_read_status_check).isShown }
        driver.until("the edit marks") { rows(0)[1].findViewById<View>(R.id.iv_read_status_check).isShown }
        driver.tap(rows(0)[1])
        driver.tap(R.id.btn_delete_msg) { titles(0) == listOf("Maintenance reminder") }
        driver.until("the list without the deleted message") { titles(0) == listOf("Maintenance reminder") }
        // The deletion reaches the Store: M002 is gone and M001 stays.
        assertNull(Store.find("inbox", "id", "M002"))
        assertTrue(Store.find("inbox", "id", "M001") != null)
    }

    @Test
    fun aMessageIsMarkedReadOnOpeningAndItsLinkOpensThePointMallWithAToken() {
        // a message with a button text but no link shows no button
        driver.tap(rows(0)[0]) { Store.find("inbox", "id", "M001")!!.get("isRead").asBoolean && driver.shown(R.id.webView_inbox_detail) }
        // The first member-service message has opened its web detail and is stored as isRead, yet
        // it shows no link button.
        assertFalse(driver.shown(R.id.btn_link))
        main.onBackPressed()
        driver.settle { main.findViewById<TabLayout>(R.id.tabs)?.isShown == true }
        // The campaign tab is tapped through its tab view, because the campaign message is the one
        // that carries the link.
        driver.tap(main.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view) { rows(1).firstOrNull()?.isShown == true }
        driver.until("the campaign tab") { rows(1).firstOrNull()?.isShown == true }
        driver.tap(rows(1)[0]) { Store.find("inbox", "id", "E001")!!.get("isRead").asBoolean }
        driver.until("the message marked read") { Store.find("inbox", "id", "E001")!!.get("isRead").asBoolean }

        driver.tap(R.id.btn_link) { driver.current is WebViewActivity }
        driver.until("the point mall page") { driver.current is WebViewActivity }
        // The URL the web screen last loaded must carry a token query, and the Store must hold
        // that token as an SSO token for the HTGO platform.
        val url = shadowOf(driver.current.findViewById<WebView>(R.id.wv_container)).lastLoadedUrl
        assertTrue(url, url.startsWith("https://points-mall.example/winter?token="))
        val token = android.net.Uri.parse(url).getQueryParameter("token")
        assertEquals("HTGO", Store.find("ssoTokens", "token", token)!!.str("platform"))
    }

    /** A push opens its message's page; one whose content names no message asks no read record (it was refused with a 404). */
    @Test
    fun aPushedMessageWithoutAnIdOpensWithoutAReadRecord() {
        // The push data has a title, content, type code and page content but no message id. The
        // service posts a notification, and its content intent is then launched the way a tap on
        // it would be.
        Robolectric.setupService(HiPushMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setData(mapOf(
            "Title" to "Car ready", "Content" to "Your car is ready", "MessageTypeCode" to "03", "Page3Content" to "Pick it up today")).build())
        val notification = shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications.last()
        driver.launch(shadowOf(notification.contentIntent).savedIntent) { driver.current is InboxActivity && driver.shown(R.id.webView_inbox_detail) }
        driver.settle()
        // No backend call may name ReadRecord, and no dialog may show, so opening the message
        // raised no error.
        assertTrue(Backend.calls.toString(), Backend.calls.none { "ReadRecord" in it })
        assertEquals(emptyList<String>(), driver.dialogTexts())
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
