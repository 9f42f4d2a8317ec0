/*
 * Drives the point screens end to end under Robolectric. Before each test, setUp starts the
 * backend, builds a fresh StartDriver, signs member 100001 in by writing an issued token and
 * mobile into the preference singleton, and opens the Point tab. Each test then taps and types
 * through StartDriver and checks two things: what the current screen or its top DialogFragment
 * shows, and what the backend's Store rows now hold. tap, type and settle take a condition to wait
 * for, so the assertions run after the screen or the Store has reached that state; back() closes
 * the top dialog and waits until no dialog is left.
 */
package com.miretia.toyota.citydriver.official.ui.main.point

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.main.point.record.PointRecordActivity
import com.miretia.toyota.citydriver.official.ui.main.point.record.PointRecordActivityArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.backend.Store
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The point jobs, each from the Point tab of the signed-in member's main screen, over the stand-in point service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class PointJobsTest {
    /**
     * Rebuilt in setUp for every test; all helpers read the current activity and its fragments
     * through it.
     */
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        // Started before the driver and the token so that the screens opened below have a backend
        // to call.
        Backend.start()
        driver = StartDriver().apply { prepareHost() }
        // The member is signed in by writing the access token and mobile straight into the shared
        // preference singleton, not through a sign-in screen.
        ApiSharedPreferenceStore.getInstance().apply {
            // The first element of the issued pair is written as the access token.
            accessToken = Store.issueTokens(Store.member("100001")!!).first
            mobile = StartDriver.MEMBER_ACCOUNT
        }
        // The tab counts as open once tv_point has non-blank text, i.e. once the total has
        // arrived, so every test starts after the first load.
        driver.openTab(R.id.navigation_point) { driver.current.findViewById<TextView>(R.id.tv_point)?.text?.isNotBlank() == true }
    }

    /**
     * Returns the backend's row for a member's point account, and the !! fails the test at once if
     * the row is missing. Tests change these same objects with addProperty to steer the backend,
     * so values read after a wait show the backend's writes.
     */
    private fun account(oneId: String) = Store.find("pointAccounts", "oneid", oneId)!!

    /**
     * Nothing is null-checked here, so a view missing from the current screen makes the test throw
     * rather than return an empty string.
     */
    private fun text(id: Int): String = driver.current.findViewById<TextView>(id).text.toString()

    /** The dialog on top of the current screen (dialogs are shown from the screens' own fragments). */
    private fun dialog(): View = driver.fragments().filterIsInstance<DialogFragment>().last { it.isAdded }.requireView()

    /**
     * Unlike dialog(), this never throws: it only reports whether some added DialogFragment
     * already has a view, which is what the waits below poll for.
     */
    private fun dialogShown() = driver.fragments().any { it is DialogFragment && it.isAdded && it.view != null }

    /**
     * If the dialog has no textView, the nullable text turns into the string "null", so the
     * failure shows as a text mismatch rather than a crash.
     */
    private fun dialogText(): String = dialog().findViewById<TextView>(R.id.textView)?.text.toString()

    @Test
    fun pointTabShowsTheTotalAndThisMonthsExpiringPoints() {
        // Takes today, moves it to the last day of the same month, and formats it as yyyy/MM/dd;
        // any day in a 30-day month gives day 30 of that month.
        val monthEnd = Calendar.getInstance().run {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(time)
        }
        // the expiring points come with their own observer, after the total
        driver.settle { text(R.id.tv_expire_title).contains(monthEnd) }
        // The seeded total of 1250, shown with a thousands separator.
        assertEquals("1,250", text(R.id.tv_point))
        assertTrue(text(R.id.tv_expire_title).contains(monthEnd))
    }

    @Test
    fun pointRecordsListTheEarnedPoints() {
        // the seeded earning, moved into the first 90-day window the records page asks for
        Store.find("pointRecords", "rsName", "Zhongzheng Service Center")!!
            .addProperty("transDate", SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().time))
        // The record's transDate has just been rewritten to today as yyyyMMdd, so the first window
        // includes it whatever day the test runs.
        driver.tap(R.id.tv_point_record) { driver.texts().contains("Zhongzheng Service Center") }
        assertTrue(driver.texts().contains("Zhongzheng Service Center"))
    }

    @Test
    fun consumptionRecordsListTheCarUsersParkingPayments() {
        // the records page as the More tab and the pay page open it
        driver.launch(Intent(RuntimeEnvironment.getApplication(), PointRecordActivity::class.java).putExtras(PointRecordActivityArgs.Builder(PointRecordActivity.GoTo.CONSUMPTION).build().toBundle())) {
            (driver.current.findViewById<RecyclerView>(R.id.rv_record_list)?.adapter?.itemCount ?: 0) > 0
        }
        // the car user's two payments
        assertEquals(2, driver.current.findViewById<RecyclerView>(R.id.rv_record_list).adapter!!.itemCount)
        // The on-street payment's label must appear among the screen's texts.
        assertTrue(driver.texts().contains("On-street parking"))
        // opened, the on-street bill shows its city and the lot its check-in time
        driver.tap(driver.rows(R.id.rv_record_list)[0]) { driver.texts().contains("Taipei City") }
        driver.tap(driver.rows(R.id.rv_record_list)[1]) { driver.texts().contains("2025/12/20 15:00") }
        assertTrue(driver.texts().containsAll(listOf("Taipei City", "2025/12/20 15:00")))
    }

    @Test
    fun redeemingASerialNumberAddsItsPoints() {
        // the member lets the scanner use the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Opening the serial entry waits for the number field to appear.
        driver.tap(R.id.tv_point_log_in) { driver.shown(R.id.edt_number) }
        driver.type(R.id.edt_number, "CPN0000000000001")
        // Confirming waits for any dialog; its text must be the hint string that points to the
        // record page.
        driver.tap(R.id.btn_confirm) { dialogShown() }
        assertEquals(driver.current.getString(R.string.you_cen_check_on_record_page), dialogText())
        // The coupon row now names the redeeming member, and the balance grows by the coupon's
        // points: 1250 + 100 = 1350.
        assertEquals("ONEID-SAMPLE-0001", Store.find("pointCoupons", "bccd", "CPN0000000000001")!!.get("usedBy").asString)
        assertEquals(1350, account("ONEID-SAMPLE-0001").get("point").asInt)
    }

    @Test
    fun aUsedOrUnknownSerialNumberIsRefusedWithTheServiceMessage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The first serial is marked as used by the other member beforehand, so both serials in
        // the loop below are refused.
        Store.find("pointCoupons", "bccd", "CPN0000000000001")!!.addProperty("usedBy", "ONEID-SAMPLE-0002")
        driver.tap(R.id.tv_point_log_in) { driver.shown(R.id.edt_number) }
        // Each pair is a serial and the exact service message expected in the dialog. back()
        // closes that dialog before the next round; otherwise dialogShown() would already be true
        // and the next confirm would not wait for its own reply.
        for ((serial, message) in listOf("CPN0000000000001" to "This serial number has already been used", "CPN9999999999999" to "This serial number does not exist")) {
            driver.type(R.id.edt_number, serial)
            driver.tap(R.id.btn_confirm) { dialogShown() }
            assertEquals(message, dialogText())
            back()
        }
        // Neither serial was redeemed, so the balance stays at the seeded 1250.
        assertEquals(1250, account("ONEID-SAMPLE-0001").get("point").asInt)
    }

    @Test
    fun anUnknownReceiverAndRefusedCodesShowTheirErrors() {
        // An unknown number makes the screen show the account error field, which must carry the
        // service's own message.
        driver.tap(R.id.tv_point_transfer) { driver.shown(R.id.edt_account) }
        driver.type(R.id.edt_account, "0900000000") { driver.shown(R.id.tv_account_error) }
        assertEquals("此手機號碼，查無會員資訊!", text(R.id.tv_account_error))
        driver.type(R.id.edt_account, "0923456789")
        driver.type(R.id.edt_move_point, "100")
        // Sending the code waits until the backend has stored an otp object on the sender's
        // account.
        driver.tap(R.id.btn_send_otp) { account("ONEID-SAMPLE-0001").getAsJsonObject("otp") != null }
        driver.type(R.id.edt_pwd, StartDriver.MEMBER_PASSWORD)
        // The otp object is kept across the loop, so the lambdas below change the same object the
        // backend reads.
        val otp = account("ONEID-SAMPLE-0001").getAsJsonObject("otp")
        // a wrong code (0340), then an expired one (0341), then too many wrong ones (0342)
        for ((error, expire) in listOf(R.string.point_otp_error to {}, R.string.otp_expired to { otp.addProperty("expiresAt", 0L) },
            R.string.otp_limit_tip to { otp.addProperty("failures", 5) })) {
            expire()
            driver.type(R.id.edt_otp, "000000")
            // Confirming first shows a dialog; its main button submits the transfer, and the wait
            // is for the matching error under the code field.
            driver.tap(R.id.btn_confirm) { dialogShown() }
            driver.tap(dialog().findViewById<View>(R.id.btnMain)) { text(R.id.tv_otp_error) == driver.current.getString(error) }
            assertEquals(driver.current.getString(error), text(R.id.tv_otp_error))
            back()
        }
        // Every attempt was refused, so the receiver keeps its seeded 300 points.
        assertEquals(300, account("ONEID-SAMPLE-0002").get("point").asInt)
    }

    /** The user presses Back on the dialog on top. */
    private fun back() {
        // Sends Back to the Dialog of the top added DialogFragment, then waits until no dialog
        // with a view is left.
        driver.fragments().filterIsInstance<DialogFragment>().last { it.isAdded }.requireDialog().onBackPressed()
        driver.settle { !dialogShown() }
    }

    @Test
    fun transferringPointsWithTheTextedCode() {
        driver.tap(R.id.tv_point_transfer) { driver.shown(R.id.edt_account) }
        driver.type(R.id.edt_account, "0923456789")
        driver.type(R.id.edt_move_point, "100")
        // the screen names the sent code's reference (and clears the code field) once the reply comes
        driver.tap(R.id.btn_send_otp) {
            // The wait ends only when the backend's otp reference exists and the code title on
            // screen contains it.
            account("ONEID-SAMPLE-0001").getAsJsonObject("otp")?.get("reference")?.asString?.let { text(R.id.tv_otp_title).contains(it) } == true
        }
        // The typed code is read from the backend's otp record, i.e. the code the member would
        // receive.
        driver.type(R.id.edt_otp, account("ONEID-SAMPLE-0001").getAsJsonObject("otp").get("code").asString)
        driver.type(R.id.edt_pwd, StartDriver.MEMBER_PASSWORD)
        driver.tap(R.id.btn_confirm) { dialogShown() }
        // The main button of the confirmation dialog submits the transfer; the wait ends once the
        // receiver's balance moves off 300.
        driver.tap(dialog().findViewById<View>(R.id.btnMain)) { account("ONEID-SAMPLE-0002").get("point").asInt != 300 }
        // 1250 − 100 = 1150 for the sender and 300 + 100 = 400 for the receiver.
        assertEquals(1150, account("ONEID-SAMPLE-0001").get("point").asInt)
        assertEquals(400, account("ONEID-SAMPLE-0002").get("point").asInt)
    }

    @Test
    fun theNextTransferStartsWithAnEmptyAccount() {
        driver.tap(R.id.tv_point_transfer) { driver.shown(R.id.edt_account) }
        // The same EditText is kept for the whole test, so the final check reads the field the
        // member typed into.
        val field = driver.current.findViewById<EditText>(R.id.edt_account)
        // The field takes focus before typing so that moving focus away later triggers the
        // masking.
        field.requestFocus()
        driver.type(field, "0923456789")
        // leaving the field masks the number
        driver.current.findViewById<EditText>(R.id.edt_move_point).requestFocus()
        driver.type(R.id.edt_move_point, "100")
        driver.tap(R.id.btn_send_otp) {
            account("ONEID-SAMPLE-0001").getAsJsonObject("otp")?.get("reference")?.asString?.let { text(R.id.tv_otp_title).contains(it) } == true
        }
        driver.type(R.id.edt_otp, account("ONEID-SAMPLE-0001").getAsJsonObject("otp").get("code").asString)
        driver.type(R.id.edt_pwd, StartDriver.MEMBER_PASSWORD)
        driver.tap(R.id.btn_confirm) { dialogShown() }
        driver.tap(dialog().findViewById<View>(R.id.btnMain)) { account("ONEID-SAMPLE-0002").get("point").asInt != 300 }
        // the member closes the success message and taps the account field for a new transfer
        driver.settle { dialogShown() }
        driver.tap(dialog().findViewById<View>(R.id.btnMain)) { !dialogShown() }
        // After the transfer, focusing the field again must leave it empty instead of bringing
        // back the masked or typed number.
        field.requestFocus()
        assertEquals("", field.text.toString())
    }

    @Test
    fun claimingTheReturnHomePointsOfAChosenCar() {
        // Waits until the returnable-car list has rows.
        driver.tap(R.id.tv_point_return_home) { (driver.current.findViewById<RecyclerView>(R.id.list_returnable)?.adapter?.itemCount ?: 0) > 0 }
        val car = driver.rows(R.id.list_returnable)[0]
        // The first returnable row must be the seeded plate.
        assertEquals("ABC-1234", car.findViewById<TextView>(R.id.tv_license_plate_number).text.toString())
        driver.tap(car)
        driver.tap(R.id.cb_agreement)
        driver.tap(R.id.btn_confirm) { dialogShown() }
        // Confirming shows a dialog whose main button submits the claim; the wait ends once the
        // car row names an account.
        driver.tap(dialog().findViewById<View>(R.id.btnMain)) { Store.find("carPoints", "LICSNO", "ABC-1234")!!.get("assignMemberAccount").asString != "" }
        assertEquals(StartDriver.MEMBER_ACCOUNT, Store.find("carPoints", "LICSNO", "ABC-1234")!!.get("assignMemberAccount").asString)
        // 1250 + 320 car points = 1570.
        assertEquals(1570, account("ONEID-SAMPLE-0001").get("point").asInt)
        // the message tells the member's new total and account
        val success = "Points returned home. Account ${StartDriver.MEMBER_ACCOUNT} now has 1,570 points."
        // The total in the message carries a thousands separator.
        driver.settle { dialogText() == success }
        assertEquals(success, dialogText())

        // with no car left, the page shows its own empty notice
        Store.remove("boundCars") { it.get("ONEID").asString == "ONEID-SAMPLE-0001" }
        // The activity is launched by class name, built from PACKAGE.
        driver.launch(Intent().setClassName(RuntimeEnvironment.getApplication(), "$PACKAGE.ui.main.point.returnHome.PointReturnHomeActivity")) { driver.shown(R.id.layout_empty) }
        assertTrue(driver.shown(R.id.layout_empty))
    }

    @Test
    fun consumptionRecordsComeBackWhenTheScreenIsRecreated() {
        // Built through Robolectric's controller rather than driver.launch, so that recreate() can
        // be called on it below.
        val page = Robolectric.buildActivity(PointRecordActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PointRecordActivity::class.java)
            .putExtras(PointRecordActivityArgs.Builder(PointRecordActivity.GoTo.CONSUMPTION).build().toBundle())).setup()
        // Gives 0 while the list or its adapter is not there yet.
        fun count() = page.get().findViewById<RecyclerView>(R.id.rv_record_list)?.adapter?.itemCount ?: 0
        driver.settle { count() > 0 }
        // the screen turns
        page.recreate()
        driver.settle { count() > 0 }
        // Both payments are listed again after recreation.
        assertEquals(2, count())
    }

    @Test
    fun aLaterReturnHomeScreenLeavesTheEarlierOnesReturnedCar() {
        // The car is marked as already returned to this member, so it appears in the returned list
        // rather than the returnable one.
        Store.find("carPoints", "LICSNO", "ABC-1234")!!.addProperty("assignMemberAccount", StartDriver.MEMBER_ACCOUNT)
        driver.tap(R.id.tv_point_return_home) { (driver.current.findViewById<RecyclerView>(R.id.list_returned)?.adapter?.itemCount ?: 0) > 0 }
        // The first screen's list is kept so it can still be read after a second screen opens on
        // top.
        val returned = driver.current.findViewById<RecyclerView>(R.id.list_returned)
        // a second return-home screen, opened once the member has no car left
        Store.remove("boundCars") { it.get("ONEID").asString == "ONEID-SAMPLE-0001" }
        driver.launch(Intent().setClassName(RuntimeEnvironment.getApplication(), "$PACKAGE.ui.main.point.returnHome.PointReturnHomeActivity")) { driver.shown(R.id.layout_empty) }
        // The first screen must still show its one returned car after the second screen has shown
        // its empty state.
        assertEquals(1, returned.adapter!!.itemCount)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
        /**
         * Prefix for activity class names launched by name.
         */
        private const val PACKAGE = "com.miretia.toyota.citydriver.official"
    }
}
