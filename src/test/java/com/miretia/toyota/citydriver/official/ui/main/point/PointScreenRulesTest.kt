/*
 * Checks two point rules without driving any screen: the field validation of
 * PointTransferViewModel, built from RepositoryDelegate's repositories against the started
 * backend, and the mapping by which toConsumeRecordItem turns pay records into consumption rows.
 * setUp installs the keystore provider before every test. tearDown stops the backend and clears
 * the preference singleton's created field. Only the transfer test starts the backend and signs
 * in; the mapping test needs neither.
 */
package com.miretia.toyota.citydriver.official.ui.main.point

import com.miretia.hotaiandroidappsharelib.model.ParkingPayRecord
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetPayRecordResponse
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.ui.main.point.record.consume.toConsumeRecordItem
import com.miretia.toyota.citydriver.official.ui.main.point.transfer.MoveAccountNotPassReason
import com.miretia.toyota.citydriver.official.ui.main.point.transfer.MoveAccountUiState
import com.miretia.toyota.citydriver.official.ui.main.point.transfer.MovePointNotPassReason
import com.miretia.toyota.citydriver.official.ui.main.point.transfer.MovePointUiState
import com.miretia.toyota.citydriver.official.ui.main.point.transfer.PointTransferViewModel
import com.miretia.toyota.citydriver.official.ui.main.point.transfer.PointTransferViewModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend
import stubs.backend.Store
import stubs.keystore.AndroidKeyStoreProvider

/** The point screens' own rules: what the transfer form accepts, and how pay records become consumption rows. */
@RunWith(RobolectricTestRunner::class)
class PointScreenRulesTest {

    @Before
    fun setUp() = AndroidKeyStoreProvider.install()

    @After
    fun tearDown() {
        Backend.stop()
        // Uses reflection to null the private static created field, putting the singleton back to
        // its unset state so a later test does not start with this test's token and mobile.
        ApiSharedPreferenceStore::class.java.getDeclaredField("created").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun transferFormRefusesShortOrOwnAccountsAndZeroOrTooManyPoints() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        RepositoryDelegate.initNetworkUtils(app)
        RepositoryDelegate.initAppSharedPreferenceStore(app)
        ApiSharedPreferenceStore.getInstance().apply {
            accessToken = Store.issueTokens(Store.member("100001")!!).first
            // This is the signed-in number, so entering the same number as the receiver below is
            // refused as the member's own account.
            mobile = "0912345678"
        }
        val model = PointTransferViewModelFactory(RepositoryDelegate.pointRepository, RepositoryDelegate.memberRepository,
            DispatchersDelegate.ioDispatcher).create(PointTransferViewModel::class.java)

        // The cast fails the test with a ClassCastException if the field state is not DidNotPass.
        fun accountReason() = (model.moveAccountFieldState.value as MoveAccountUiState.DidNotPass).reason
        // Nine digits, which is one short of the required ten.
        model.setAccount("091234567")
        assertEquals(MoveAccountNotPassReason.ACCOUNT_LENGTH_LESS_THAN_TEN, accountReason())
        model.setAccount("0912345678")
        assertEquals(MoveAccountNotPassReason.ACCOUNT_SAME_AS_CURRENT_USER, accountReason())

        // before the total is known any points are too many
        fun pointState() = model.movePointFieldState.value
        // Zero is refused for being zero. Because the total has not loaded yet, even 1 point
        // counts as more than the total.
        model.setMovePoint(0)
        assertEquals(MovePointNotPassReason.POINT_IS_ZERO, (pointState() as MovePointUiState.DidNotPass).reason)
        model.setMovePoint(1)
        assertEquals(MovePointNotPassReason.MORE_THEN_TOTAL, (pointState() as MovePointUiState.DidNotPass).reason)
    }

    @Test
    fun onStreetPayRecordsBecomeOneRowPerBill() {
        // Every record has the same amount of "100" and the same timestamp; only its type and bill
        // list vary.
        fun record(type: String, bills: List<GetPayRecordResponse.OnStreetParkingBill>?) = ParkingPayRecord(
            type, "Parking", "2026-12-01T10:00:00", "100", "0", "100", "1234", "AB12345678", "ABC-1234", null, null, null, bills)
        // The bill's amount serves both as its sum and as part of its id; its city name is
        // "Taipei".
        fun bill(amount: String) = GetPayRecordResponse.OnStreetParkingBill("C$amount", "TPE", "Taipei", amount, "ABC-1234", "2026-11-30", null)

        // Three records go in: an "O" record with two bills, a "P" record with no bills, and an
        // "O" record with null bills. Three rows come out: one row for each of the first record's
        // bills, then a single row with a record's own sum of 100. So of the two records without
        // bills, only one yields a row.
        val rows = toConsumeRecordItem(listOf(record("O", listOf(bill("30"), bill("40"))), record("P", null), record("O", null)))
        assertEquals(listOf("30", "40", "100"), rows.map { it.data.sum })
        assertEquals(listOf("Taipei", "Taipei"), rows.take(2).map { it.data.cityName })
        // The last row's date is the date part of the record's timestamp, without the time.
        assertEquals("2026-12-01", rows.last().data.date)
    }
}
