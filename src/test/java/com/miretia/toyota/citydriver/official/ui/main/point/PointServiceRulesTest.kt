/*
 * Calls PointRepository directly, without screens, against the started backend, and checks both
 * its returned results and the Store rows the backend changed. setUp installs the keystore
 * provider, starts the backend, initialises RepositoryDelegate's network and preference stores,
 * and signs member 100001 in with an issued token. tearDown stops the backend and clears the
 * preference singleton's created field. Each test runs its suspend calls inside runBlocking. The
 * tests cover return-home query and assignment, transfer with member lookup and one-time code,
 * totals, expiry and serial numbers, and paging of exchange records.
 */
package com.miretia.toyota.citydriver.official.ui.main.point

import com.miretia.hotaiandroidappsharelib.model.AssignPointResult
import com.miretia.hotaiandroidappsharelib.model.Brand
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.GetPointRecordsParameter
import com.miretia.hotaiandroidappsharelib.model.PointTransferData
import com.miretia.hotaiandroidappsharelib.model.PointTransferResult
import com.miretia.hotaiandroidappsharelib.model.QueryPointResult
import com.miretia.hotaiandroidappsharelib.model.ReturnableItem
import com.miretia.hotaiandroidappsharelib.model.UnableToReturnItem
import com.miretia.hotaiandroidappsharelib.model.UnableToReturnReason
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.OtpException
import com.miretia.hotaiandroidappsharelib.shared.data.api.point.PointApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.PointRepository
import com.miretia.hotaiandroidappsharelib.shared.domain.point.GetExchangeRecordsUseCase
import com.miretia.hotaiandroidappsharelib.shared.result.Result
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend
import stubs.backend.Store
import stubs.keystore.AndroidKeyStoreProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The point service's rules the point jobs rest on, through LIB's repository and client against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PointServiceRulesTest {
    /**
     * Taken from RepositoryDelegate in setUp, after the network and preference stores it uses have
     * been initialised.
     */
    private lateinit var points: PointRepository

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        RepositoryDelegate.initNetworkUtils(app)
        RepositoryDelegate.initAppSharedPreferenceStore(app)
        ApiSharedPreferenceStore.getInstance().apply {
            accessToken = Store.issueTokens(Store.member("100001")!!).first
            mobile = "0912345678"
        }
        // Every test uses this one repository instance.
        points = RepositoryDelegate.pointRepository
    }

    @After
    fun tearDown() {
        Backend.stop()
        ApiSharedPreferenceStore::class.java.getDeclaredField("created").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Only the brand and plate carry data; the other string fields are blank.
     */
    private fun car(plate: String) = Car(Brand.TOYOTA, "T", plate, "", "", "", iovFlag = "N")

    @Test
    fun returnHomeSortsTheCarsAndMovesOnlyReturnablePoints() = runBlocking {
        // Results are read by index in the order the three plates are passed: a car with points, a
        // car with zero points, and a plate the backend has no data for.
        val query = points.queryPointForReturnHome(listOf(car("ABC-1234"), car("XYZ-5678"), car("NOP-0000"))) as QueryPointResult.Success
        val returnable = query.bindCars[0] as ReturnableItem
        assertEquals(Brand.TOYOTA to 320, returnable.brand to returnable.miretiaPoint)
        assertEquals(UnableToReturnReason.ZeroPoint, (query.bindCars[1] as UnableToReturnItem).reason)
        assertEquals(UnableToReturnReason.NoData, (query.bindCars[2] as UnableToReturnItem).reason)

        // a car that can't return stops the whole request, and the screen closes on its message
        assertTrue(points.assignPointForReturnHome(listOf("ABC-1234", "XYZ-5678")) is AssignPointResult.FailAndClose)
        // Success carries the member's new total, 1570.
        assertEquals(1250 + 320, (points.assignPointForReturnHome(listOf("ABC-1234")) as AssignPointResult.Success).point)
        // After the claim, the same car is still listed but no longer as returnable.
        val again = points.queryPointForReturnHome(listOf(car("ABC-1234"))) as QueryPointResult.Success
        assertEquals("ABC-1234", again.bindCars.single().licensePlateNumber)
        assertFalse(again.bindCars.single() is ReturnableItem)
    }

    @Test
    fun transferNeedsTheCodeOnceAndAnExistingMember() = runBlocking {
        // an unknown number comes back as the service's message
        val unknown = runCatching { points.checkMemberIsExisted("0900000000") }.exceptionOrNull() as PointApiServiceException
        assertEquals("此手機號碼，查無會員資訊!", unknown.customMessage)
        assertTrue(points.checkMemberIsExisted("0923456789"))

        // Before any code has been verified, the check returns "N".
        assertEquals("N", points.checkTransferOTP().returnMsg)
        points.getMemberOTPSend(1)
        val wrong = runCatching { points.transferPoint(PointTransferData("0923456789", 100, "000000")) }.exceptionOrNull()
        // A wrong code raises OtpException, and its customMessage is the CODE_OTP_ERROR constant.
        assertEquals(OtpException.CODE_OTP_ERROR, (wrong as OtpException).customMessage)

        // The correct code is read from the otp object the backend stored on the sender's account.
        val code = Store.find("pointAccounts", "oneid", "ONEID-SAMPLE-0001")!!.getAsJsonObject("otp").get("code").asString
        // Here the success value is the amount moved, 100, not a balance.
        assertEquals(100, (points.transferPoint(PointTransferData("0923456789", 100, code)) as PointTransferResult.Success).point)
        // After one verified transfer the check flips to "Y", and the receiver goes from 300 to
        // 400.
        assertEquals("Y", points.checkTransferOTP().returnMsg)
        assertEquals(400, Store.find("pointAccounts", "oneid", "ONEID-SAMPLE-0002")!!.get("point").asInt)

        // once verified no code is asked; more points than the member holds are refused
        val tooMany = runCatching { points.transferPoint(PointTransferData("0923456789", 5000, "")) }.exceptionOrNull()
        assertTrue(tooMany is PointApiServiceException)
        assertEquals("1,150", points.fetchTotalPoint())
    }

    @Test
    fun totalsExpiryAndSerialNumbers() = runBlocking {
        // The total comes back as a formatted string with a thousands separator.
        assertEquals("1,250", points.fetchTotalPoint())
        val expire = points.getExpireInfo()
        // The first expiry date and its points are reported on their own, while the list holds one
        // formatted entry per expiry date.
        assertEquals("2030/12/31" to 200, expire.date to expire.point)
        assertEquals(listOf("2030/12/31 到期", "2031/12/31 到期"), expire.list.map { it.dateByExpire })

        // Redeeming adds the coupon's 100 points. A second use of the same serial throws with the
        // service's message, and the total becomes 1250 + 100 = 1,350.
        assertEquals(100, points.getCouponUsedResult("CPN0000000000001").addPoint)
        val used = runCatching { points.getCouponUsedResult("CPN0000000000001") }.exceptionOrNull() as PointApiServiceException
        assertEquals("This serial number has already been used", used.customMessage)
        assertEquals("1,350", points.fetchTotalPoint())

        // the newest record of the last 90 days is the serial number just redeemed
        assertEquals("100", points.fetchAccumulatedPointRecords(isInit = true, isNextInterval = false).first().point)
    }

    @Test
    fun exchangeRecordsTellWhetherMoreOfThemAreLeft() = runBlocking {
        // 101 exchanges today: a page of 100, and one more page
        val mall = Store.find("pointRecords", "rsName", "Sample Point Mall")!!
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        // 101 deep copies of the seeded record are added, each with today's date, so every row is
        // its own object.
        repeat(101) { Store.add("pointRecords", mall.deepCopy().apply { addProperty("transDate", today) }) }
        // Runs the use case on Dispatchers.IO; the result must be a Success holding a page of 100,
        // with haveMore true because one record is left over.
        val first = GetExchangeRecordsUseCase(points, Dispatchers.IO)(GetPointRecordsParameter(true, false)) as Result.Success
        assertEquals(100, first.data.list.size)
        assertTrue(first.data.haveMore)
    }
}
