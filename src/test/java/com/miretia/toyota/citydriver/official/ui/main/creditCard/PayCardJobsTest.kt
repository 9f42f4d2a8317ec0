/*
 * Drives the card screens for member 100001 against the stub backend and its Store. setUp starts
 * the backend, prepares the host and stores an access token issued for that member, in that order,
 * so the screens' calls carry the member's token. walletCards reads the member's cards straight
 * from the Store, so the tests check what the backend kept and not only what the screen shows.
 * bindingBy launches the binding screen and taps one way of binding. bankAnswers then has the
 * BankBrowser stub answer the loaded bank form, hands the redirect to the WebView client and
 * returns the screen's result code.
 */
package com.miretia.toyota.citydriver.official.ui.main.creditCard

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.AddCardResult
import com.miretia.toyota.citydriver.official.ui.main.creditCard.cardBinding.PayCardBindingActivity
import com.miretia.toyota.citydriver.official.ui.main.creditCard.management.PayCreditCardManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.backend.BankBrowser
import stubs.backend.Store
import stubs.backend.str

/** The card jobs of a signed-in member: managing the wallet's cards and binding one through the bank's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class PayCardJobsTest {
    private lateinit var driver: StartDriver
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.start()
        driver = StartDriver().apply { prepareHost() }
        // issueTokens returns a pair, and its first value becomes the stored access token.
        ApiSharedPreferenceStore.getInstance().accessToken = Store.issueTokens(Store.member("100001")!!).first
    }

    /**
     * Cards are filtered by the owner's id. The member starts with two cards, as the refusal
     * tests' final count of 2 shows.
     */
    private fun walletCards() = Store.items("cards").filter { it.str("MemberOneID") == "ONEID-SAMPLE-0001" }

    @Test
    fun managingCardsRenamesSetsTheDefaultAndDeletes() {
        // Waits for the second masked card number, so both rows are on screen before any check.
        driver.launch(Intent(app, PayCreditCardManagementActivity::class.java)) { driver.texts().contains("5500-00**-****-0004") }
        assertTrue(driver.texts().containsAll(listOf("4111-11**-****-1111", "5500-00**-****-0004")))

        // the second card: a new alias, and it becomes the default card
        tapCard(1)
        // Types the alias into the edit dialog, ticks set-as-default and confirms with the main
        // button.
        driver.type(dialogView<EditText>(R.id.edt_alias), "Travel")
        driver.tap(dialogView<View>(R.id.cb_set_as_default))
        driver.tap(dialogView<View>(R.id.btnMain))
        // until the list comes back with the default card first
        driver.settle(done = { ApiSharedPreferenceStore.getInstance().defaultCardId == 2 &&
            Store.find("parkingCarUsers", "oneId", "ONEID-SAMPLE-0001")!!.str("walletId") == "2" &&
            driver.current.findViewById<RecyclerView>(R.id.rv_cardList).findViewHolderForAdapterPosition(1)
                ?.let { driver.textsOf(it.itemView).contains("4111-11**-****-1111") } == true })
        // One confirm changes three things: the alias in the Store, the parking user's walletId
        // (now 2), and the default card id in the local preference store (also 2).
        assertEquals("Travel", walletCards().first { it.str("Id") == "2" }.str("AliasName"))
        assertEquals("2", Store.find("parkingCarUsers", "oneId", "ONEID-SAMPLE-0001")!!.str("walletId"))
        assertEquals(2, ApiSharedPreferenceStore.getInstance().defaultCardId)

        // the other card goes, after the delete dialog's confirmation
        tapCard(1)
        // The edit dialog's secondary button opens a separate confirmation dialog tagged for
        // deletion, and that dialog's main button deletes the card.
        driver.tap(dialogView<View>(R.id.btnSecondary)) { dialog("dialog_tag_delete_card") != null }
        driver.tap(openDialog("dialog_tag_delete_card").findViewById<View>(R.id.btnMain)) { !driver.texts().contains("4111-11**-****-1111") }
        // Only card 2 is left in the Store.
        assertEquals(listOf("2"), walletCards().map { it.str("Id") })
        assertTrue(!driver.texts().contains("4111-11**-****-1111"))
    }

    @Test
    fun closingWithTheToolbarAfterAddingACardTellsTheCaller() {
        val screen = driver.launch(Intent(app, PayCreditCardManagementActivity::class.java)) { driver.texts().contains("5500-00**-****-0004") }
        driver.tap(R.id.btn_add) { driver.current is PayCardBindingActivity }
        val binding = driver.current
        driver.tap(R.id.btn_normal_binding) { bankPage(binding) != null }
        // The bank accepts the card, and the binding screen finishes with its result code.
        val code = bankAnswers(binding, cardNo = "4012 8888 8888 1881", expiry = "12/30")
        // Android hands the binding screen's result back to the screen that started it
        shadowOf(screen).receiveResult(driver.started.last(), code, shadowOf(binding).resultIntent)
        driver.settle(done = { driver.textsOf(screen.window.decorView).contains("4012-88**-****-1881") })
        val toolbar = screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // The toolbar's back arrow is the ImageButton child whose drawable is the navigation icon.
        // Tapping it closes the screen.
        driver.tap((0 until toolbar.childCount).map(toolbar::getChildAt).first { (it as? android.widget.ImageButton)?.drawable === toolbar.navigationIcon })
        assertTrue(screen.isFinishing)
        assertEquals(10002, shadowOf(screen).resultCode)
    }

    @Test
    fun bindingACardThroughTheBankPageAddsItToTheWallet() {
        val binding = bindingBy(R.id.btn_normal_binding)
        // The card number is sent with spaces and stored masked as 4012-88**-****-1881, with the
        // type Visa.
        assertEquals(AddCardResult.ADD_SUCCESS.code, bankAnswers(binding, cardNo = "4012 8888 8888 1881", expiry = "12/30"))
        assertEquals("4012-88**-****-1881", walletCards().last().str("CardNoMask"))
        assertEquals("Visa", walletCards().last().str("CardType"))
    }

    @Test
    fun quickBindingAsksTheBankWithBirthdayAndIdNumber() {
        // Quick binding waits only for the birth-year field to show, because the bank page loads
        // only after the form is sent.
        val binding = bindingBy(R.id.btn_quick_binding) { driver.shown(R.id.edt_birth_year) }
        driver.type(R.id.edt_birth_year, "1990")
        driver.type(R.id.edt_birth_month, "01")
        driver.type(R.id.edt_birth_day, "01")
        driver.type(R.id.edt_id_number, "A123456789")
        // The test waits for the quick-binding button to be enabled after the four fields are
        // typed, then taps it.
        driver.settle(done = { binding.findViewById<View>(R.id.btn_card_quick_binding).isEnabled })
        driver.tap(R.id.btn_card_quick_binding) { bankPage(binding) != null }

        assertEquals(AddCardResult.ADD_SUCCESS.code, bankAnswers(binding, cardNo = "5105105105105100", expiry = "01/29"))
        assertEquals("Master", walletCards().last().str("CardType"))
    }

    @Test
    fun theBankRefusesABadCardNumberOrExpiry() {
        val binding = bindingBy(R.id.btn_normal_binding)
        // A number that differs from the good card only in its last digit is refused as an
        // issuing-bank error, and the add_result extra carries the string 8:W1.
        assertEquals(AddCardResult.ADD_FAIL_ISSUING_BANK_ERROR.code, bankAnswers(binding, cardNo = "4012888888881882", expiry = "12/30"))
        assertEquals("8:W1", shadowOf(binding).resultIntent.getStringExtra("add_result"))
        // a good card number with a passed expiry, or a month 13
        for (expiry in listOf("01/20", "13/30")) {
            // Each bad expiry gets a new binding screen and is refused with ADD_FAIL.
            assertEquals(AddCardResult.ADD_FAIL.code, bankAnswers(bindingBy(R.id.btn_normal_binding), cardNo = "4012888888881881", expiry = expiry))
        }
        // None of the three refusals added a card, so the wallet still holds two.
        assertEquals(2, walletCards().size)
    }

    @Test
    fun goingBackOnTheBankPageCancels() {
        val binding = bindingBy(R.id.btn_normal_binding)
        // Going back needs no card, so empty strings are passed for the number and the expiry.
        assertEquals(AddCardResult.ADD_CANCEL.code, bankAnswers(binding, "", "", action = "back"))
        assertEquals(2, walletCards().size)
    }

    /** The binding screen, the way of binding (its button [way]) chosen; until [done] (the bank's page loaded). */
    private fun bindingBy(way: Int, done: (() -> Boolean)? = null): Activity {
        // The launch waits until the button for the chosen way is shown.
        val binding = driver.launch(Intent(app, PayCardBindingActivity::class.java)) { driver.shown(way) }
        // Without done, the tap waits until the bank page has loaded.
        driver.tap(way, done ?: { bankPage(binding) != null })
        return binding
    }

    /** The page the binding screen's WebView loaded (the bank's self-submitting form), if any yet. */
    private fun bankPage(binding: Activity): String? = binding.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadData?.data }

    /**
     * The bank's page (the self-submitting form the binding screen loaded into its WebView) answered with the card,
     * or its [action]; the WebView arrives at the bank's redirect, as the real one reports it to the screen, and the
     * screen closes with its result code.
     */
    private fun bankAnswers(binding: Activity, cardNo: String, expiry: String, action: String = "bind"): Int {
        val webView = binding.findViewById<WebView>(R.id.webView)
        // BankBrowser works out the redirect URL from the loaded form, and passing it to
        // onPageFinished is how the screen learns the answer. Either !! fails the test if no page
        // was loaded or the stub returns no URL.
        shadowOf(webView).webViewClient.onPageFinished(webView, BankBrowser.bind(bankPage(binding)!!, cardNo, expiry, action)!!)
        // Waits until the screen finishes, and the assert fails the test if it never does.
        driver.settle(done = binding::isFinishing)
        assertTrue(binding.isFinishing)
        return shadowOf(binding).resultCode
    }

    private fun tapCard(position: Int) =
        driver.tap(driver.rows(R.id.rv_cardList)[position].findViewById<View>(R.id.iv_edit)) { dialog("dialog_tag_edit_card") != null }

    private fun <T : View> dialogView(id: Int): T = openDialog("dialog_tag_edit_card").findViewById(id)!!

    private fun openDialog(tag: String): Dialog = dialog(tag)!!

    /** The shown dialog of the fragment tagged [tag], if any yet. */
    private fun dialog(tag: String): Dialog? {
        // Looks for the tag in this manager first, then depth-first through each fragment's child
        // manager, and returns the first match.
        fun find(fm: FragmentManager): DialogFragment? = (fm.findFragmentByTag(tag) as? DialogFragment)
            ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        // Only a dialog that is showing counts, so a dismissed dialog reads as null.
        return find((driver.current as FragmentActivity).supportFragmentManager)?.dialog?.takeIf { it.isShowing }
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
