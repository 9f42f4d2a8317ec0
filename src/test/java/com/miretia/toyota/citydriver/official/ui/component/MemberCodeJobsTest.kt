/*
 * Opens the member code dialog as a signed-in member and reads its codes back by decoding the
 * drawn bitmaps with ZXing. setUp gives each test a fresh driver and stores the member's mobile
 * before anything launches. openCodes reaches the dialog through the home screen's code button,
 * and decode waits for an image to hold a bitmap before turning its pixels into text. The carrier
 * test writes the saved carrier into preferences before opening the dialog, so the dialog reads
 * it.
 */
package com.miretia.toyota.citydriver.official.ui.component

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Reader
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.oned.Code39Reader
import com.google.zxing.qrcode.QRCodeReader
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.component.dialog.MemberCodeFragment
import com.miretia.toyota.citydriver.official.ui.main.MainActivity
import com.miretia.toyota.citydriver.official.ui.main.carrier.BarcodeCarrierActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The member's code dialog from the home screen's code button: the member QR code, and the invoice carrier's barcode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class MemberCodeJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        // A fresh start for each test keeps state from one test out of the next.
        driver = StartDriver.freshStart()
        ApiSharedPreferenceStore.getInstance().mobile = StartDriver.MEMBER_ACCOUNT
    }

    private fun openCodes(): View {
        driver.launchAsMember(MainActivity::class.java)
        // runCatching turns a failing lookup into null, so the condition stays false until the
        // dialog exists and has a view.
        driver.tap(R.id.iv_qrcode) { runCatching { driver.shown(MemberCodeFragment::class.java).view }.getOrNull() != null }
        return driver.shown(MemberCodeFragment::class.java).requireView()
    }

    /** The text the image [id] of [root] shows as a code, once drawn. */
    private fun decode(root: View, id: Int, reader: Reader): String {
        val image = root.findViewById<ImageView>(id)
        // Until the code is drawn, the image may hold no drawable or another kind of drawable, and
        // the cast below would fail.
        driver.settle(done = { image.drawable is BitmapDrawable })
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with a stride of the width, so a 200x200 bitmap
        // gives 40,000 ARGB ints.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // ZXing's decode throws when it finds no readable code, which fails the test rather than
        // returning empty text.
        return reader.decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun showsTheMembersQrCode() {
        val codes = openCodes()
        assertEquals(app.getString(R.string.dialog_member_code_title), codes.findViewById<TextView>(R.id.tvTitle).text.toString())
        // the code the member gateway gives the signed-in member
        assertEquals("ONEID-SAMPLE-0001", decode(codes, R.id.iv_member_qrcode, QRCodeReader()))
    }

    @Test
    fun showsTheMembersQrCodeWhenOpenedOnTheCarrierTab() {
        val main = driver.launchAsMember(MainActivity::class.java) as MainActivity
        // Opens the dialog on the carrier tab first, to check that the member tab still loads its
        // code when switched to.
        main.showMemberCodeDialog(isMemberQrCodeShowFirst = false)
        driver.settle(done = { runCatching { driver.shown(MemberCodeFragment::class.java).view }.getOrNull() != null })
        val codes = driver.shown(MemberCodeFragment::class.java).requireView()
        // switching to the member's tab brings the code without a refresh tap
        driver.tap(codes.findViewById<View>(R.id.layout_option_member_qrcode))
        assertEquals("ONEID-SAMPLE-0001", decode(codes, R.id.iv_member_qrcode, QRCodeReader()))
    }

    @Test
    fun showsTheSavedCarriersBarcodeAndOpensItsSettings() {
        // as the carrier screen saves it
        ApiSharedPreferenceStore.getInstance().invoiceVehicle = "/AB12+.-"
        val codes = openCodes()
        driver.tap(codes.findViewById<View>(R.id.layout_option_invoice_carrier))
        assertEquals("/AB12+.-", codes.findViewById<TextView>(R.id.tv_invoice_carrier_value).text.toString())
        // Code 39 covers capital letters, digits and the signs / + . -, so this value encodes and
        // decodes unchanged with the plain Code39Reader.
        assertEquals("/AB12+.-", decode(codes, R.id.iv_invoice_carrier, Code39Reader()))
        // the carrier tab shows the barcode in place of the member's QR image
        assertTrue(codes.findViewById<View>(R.id.iv_invoice_carrier).isShown && !codes.findViewById<View>(R.id.iv_member_qrcode).isShown)

        // The condition is that the driver's current activity has become the carrier settings
        // screen.
        driver.tap(codes.findViewById<View>(R.id.ivInvoiceCodeManage)) { driver.current is BarcodeCarrierActivity }
        assertTrue(driver.current is BarcodeCarrierActivity)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
