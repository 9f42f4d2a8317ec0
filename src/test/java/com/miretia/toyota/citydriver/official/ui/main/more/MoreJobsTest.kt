package com.miretia.toyota.citydriver.official.ui.main.more

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.component.WebViewActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import com.miretia.toyota.citydriver.official.ui.member.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Store
import stubs.backend.str
import java.net.URL

/** The More tab's jobs, each from the tab the signed-in member opens on the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class MoreJobsTest {
    private lateinit var driver: StartDriver
    private lateinit var token: String
    private lateinit var main: Activity

    @Before
    fun setUp() {
        driver = StartDriver.freshStart()
        // a member signed in before and agreed to the terms: the tab asks for none
        driver.signedIn()
        token = ApiSharedPreferenceStore.getInstance().accessToken!!
        main = driver.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        driver.tap(R.id.navigation_more) { main.findViewById<View>(R.id.btn_logout) != null }
        driver.until("the More tab") { main.findViewById<View>(R.id.btn_logout) != null }
    }

    /** The page the app last handed to the browser (other outside intents are the device's permission prompts). */
    private fun browsed(): Uri? = driver.external.lastOrNull { it.action == Intent.ACTION_VIEW }?.data

    /** The user taps the main screen's view [id]; settles until [done]. */
    private fun tap(id: Int, done: (() -> Boolean)? = null) = driver.tap(main.findViewById<View>(id), done)

    /** Taps an entry and hands back the intent it starts (a screen of the app or another app's page), not launched. */
    private fun started(id: Int): Intent {
        val (screens, pages) = driver.started.size to driver.external.size
        val opened = {
            (driver.started.drop(screens) + driver.external.drop(pages))
                .firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        }
        driver.follow = false
        tap(id) { opened() != null }
        driver.follow = true
        return opened() ?: error("entry $id started nothing")
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    @Test
    fun eachEntryOpensItsScreenPageOrLink() {
        val expected = listOf(
            R.id.layout_credit_card_management to "PayCreditCardManagementActivity",
            R.id.layout_payment_password_management to "PayPwdManagementActivity",
            R.id.layout_cloud_invoice_vehicle_management to "BarcodeCarrierActivity",
            R.id.layout_login_with_points to "PointLogInActivity",
            R.id.layout_point_return_home to "PointReturnHomeActivity",
            R.id.layout_redemption_point_authorization_barcode to "https://www.member-portal.example/account/points_license",
            R.id.layout_app_rating to "market://details?id=" + main.packageName,
            R.id.tv_official_website to "https://www.carmaker.example/",
            R.id.tv_certified_used_car to "https://www.usedcars.example/",
            R.id.tv_facebook to "https://www.facebook.com/carmaker.page",
            R.id.tv_youtube to "https://www.youtube.com/c/carmakerchannel",
            R.id.tv_instagram to "https://www.instagram.com/carmaker/",
        ) + listOf(R.id.layout_consumption_record, R.id.layout_point_record).map { it to "PointRecordActivity" } +
            // the help pages open in the app's own web page
            listOf(R.id.layout_common_problem, R.id.layout_binding_teaching, R.id.layout_pay_common_problem,
                R.id.layout_point_common_problem, R.id.layout_contact_us).map { it to "WebViewActivity" }
        for ((id, opens) in expected) {
            val intent = started(id)
            assertEquals(main.resources.getResourceEntryName(id), opens,
                intent.component?.className?.substringAfterLast('.') ?: intent.data.toString())
        }
        // the badge page opens in the browser with a one-time token for this member
        val badge = started(R.id.layout_badge_achievement).data!!
        assertEquals("awards.member-portal.example", badge.host)
        assertEquals("MTASK", Store.find("ssoTokens", "token", badge.getQueryParameter("token"))!!.str("platform"))
        // the point transfer is a screen of the main graph
        tap(R.id.layout_point_transfer) { main.findNavController(R.id.fragmentContainerView).currentDestination?.id == R.id.pointTransfer }
        assertEquals(R.id.pointTransfer, main.findNavController(R.id.fragmentContainerView).currentDestination!!.id)
    }

    /**
     * The forgotten member password, from the point transfer's password step: the phone number (one no member has is
     * refused), the other member's ID number (a wrong one is refused; the email way shows the email masked), the SMS
     * code (a wrong one is refused), the new password; then the sign-in page takes it.
     */
    @Test
    fun theForgottenPasswordIsResetWithTheSmsCodeAndSignsIn() {
        tap(R.id.layout_point_transfer) { main.findViewById<View>(R.id.btn_forget_pwd)?.isShown == true }
        driver.tap(R.id.btn_forget_pwd) { driver.shown(R.id.edt_phone) }
        assertEquals(R.id.forget_pw, main.findNavController(R.id.fragmentContainerView).currentDestination!!.id)
        driver.type(R.id.edt_phone, "0900000000")
        driver.tap(R.id.btn_next) { driver.shown(R.id.tv_msg_validate_error) }
        // the other seeded member's phone number
        driver.type(R.id.edt_phone, OTHER_PHONE)
        // the phone number's step hides the send button, the ID number's step shows it
        driver.tap(R.id.btn_next) { driver.shown(R.id.btn_send_otp) }
        // another ID number: the stand-in's refusal shows in the error dialog, which the member closes
        driver.type(R.id.edt_validate_id, "A223456781")
        driver.tap(R.id.btn_send_otp) { driver.dialogTexts().isNotEmpty() }
        assertTrue(driver.dialogTexts().toString(), "The ID number or email does not match this member" in driver.dialogTexts())
        driver.shown(NoButtonDialog::class.java).dismissNow()
        // the email way shows the member's email only as a hint
        driver.tap(R.id.rbEmail)
        assertEquals(main.getString(R.string.email_hint, "ot**********@mail.example"), text(R.id.tv_email_hint))
        // the member's own ID number passes the app's check and the stand-in's
        driver.tap(R.id.rbId)
        driver.type(R.id.edt_validate_id, Store.member("100002")!!.str("id")!!)
        driver.tap(R.id.btn_send_otp) { driver.shown(R.id.edt_msg_validate) }
        val code = Store.find("memberOtps", "mobilePhone", OTHER_PHONE)!!.str("code")!!
        driver.type(R.id.edt_msg_validate, if (code == "000000") "111111" else "000000")
        driver.tap(R.id.btn_next) { driver.shown(R.id.tv_msg_validate_error) }
        driver.type(R.id.edt_msg_validate, code)
        driver.tap(R.id.btn_next) { main.findViewById<View>(R.id.tvPwdError) != null }
        driver.type(R.id.edt_new_pwd, "Renewed2468")
        driver.type(R.id.edt_confirm_pwd, "Renewed2468")
        // the new password signs the member out: the sign-in screen comes
        driver.tap(R.id.btn_next) { driver.current is LoginActivity && driver.shown(R.id.btn_next) }
        assertTrue(ApiSharedPreferenceStore.getInstance().accessToken.isNullOrEmpty())
        driver.tap(R.id.btn_next) { browsed() != null }
        assertEquals(null, driver.browserSignIn(browsed().toString(), OTHER_PHONE, "Other5678"))
        assertTrue(driver.browserSignIn(browsed().toString(), OTHER_PHONE, "Renewed2468") != null)
    }

    @Test
    fun termsListOpensEachDocument() {
        tap(R.id.layout_membership_benefits_and_terms_of_use) { main.findViewById<TextView>(R.id.tv0)?.text == main.getString(R.string.app_use_terms_title) }
        driver.until("the terms list") { main.findViewById<TextView>(R.id.tv0)?.text == main.getString(R.string.app_use_terms_title) }
        val rows = listOf(
            R.id.layout_terms_of_application to "These sample terms explain how the app and its services are used.",
            R.id.layout_terms_of_parking_autopay to "These sample terms explain how parking fees are paid automatically with a stored card.",
            R.id.layout_terms_of_public_parking_with_taipei_city to "These sample terms explain how the city's public parking is billed.",
            R.id.layout_terms_of_charge to "These sample terms explain how charging at partner stations is billed.",
            R.id.layout_terms_of_car_wash to "These sample terms explain how car wash stations are booked and paid.",
        )
        // the texts arrive from the stand-in after the list shows: a dialog opened before shows the failure text
        for ((row, content) in rows) driver.until("the terms text of row $row") { dialogTexts(row).contains(content) }
    }

    /** Opens a terms row's dialog, reads its texts and closes it. */
    private fun dialogTexts(row: Int): List<String> {
        tap(row) { driver.fragments().any { it is DialogFragment } }
        val dialog = driver.fragments().filterIsInstance<DialogFragment>().single()
        val shown = mutableListOf<String>().also { collect(dialog.requireDialog().window!!.decorView, it) }
        dialog.dismissNow()
        return shown
    }

    @Test
    fun versionInformationShowsTheAppVersion() {
        tap(R.id.layout_version_information) { main.findViewById<View>(R.id.tv_app_version) != null }
        driver.until("the version screen") { main.findViewById<View>(R.id.tv_app_version) != null }
        assertEquals("6.5.18", text(R.id.tv_app_version))
    }

    @Test
    fun groupAppsOpenWebLinksInTheBrowserAndOthersInTheApp() {
        tap(R.id.layout_miretia_group_related_services) { (main.findViewById<RecyclerView>(R.id.rv_items)?.adapter?.itemCount ?: 0) == 2 }
        driver.until("the group apps") { (main.findViewById<RecyclerView>(R.id.rv_items)?.adapter?.itemCount ?: 0) == 2 }
        val rows = driver.rows(main.findViewById<RecyclerView>(R.id.rv_items))
        // the member gateway's android apps, by sort: a plain address opens in the app's page
        driver.tap(rows[0]) { driver.current is WebViewActivity }
        driver.until("the in-app page") { driver.current is WebViewActivity }
        driver.tap(rows[1]) { browsed() != null }
        driver.until("the browser") { browsed() != null }
        assertEquals("https://rental.example/app", browsed().toString())
    }

    @Test
    fun memberDataIsEditedOnTheMemberSiteAndTheAppReturnsToTheMoreTab() {
        tap(R.id.tv_member_profile) { browsed() != null }
        driver.until("the member site") { browsed() != null }
        val page = browsed()!!
        assertTrue(page.toString(), page.path!!.endsWith("oauth/Member/Modify"))
        // the member site's "Done" hands its return link to the app
        val back = Regex("href=\"([^\"]+)\"").find(URL(page.toString()).readText())!!.groupValues[1]
        driver.openLink(Uri.parse(back))
        driver.until("the main screen again") { driver.current is MainActivity && driver.current !== main }
        driver.until("the More tab") {
            driver.current.findViewById<BottomNavigationView>(R.id.nav_view)?.selectedItemId == R.id.navigation_more
        }
    }

    @Test
    fun deletingTheAccountOpensTheDeletePageForThisMember() {
        tap(R.id.btn_delete_account) { browsed() != null }
        driver.until("the delete page") { browsed() != null }
        val page = browsed()!!
        assertTrue(page.toString(), page.path!!.endsWith("oauth/Member/Delete"))
        assertEquals(token, page.getQueryParameter("token"))
    }

    @Test
    fun signingOutEndsTheSessionAndShowsSignIn() {
        tap(R.id.btn_logout) { driver.current is LoginActivity }
        driver.until("the sign-in screen") { driver.current is LoginActivity }
        assertTrue(token !in Store.tokens)
        assertTrue(ApiSharedPreferenceStore.getInstance().accessToken.isNullOrEmpty())
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    companion object {
        private const val OTHER_PHONE = "0923456789"

        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
