package com.miretia.toyota.citydriver.official

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README "Starting the app"): launches the manifest's launcher activity with the
 * stand-in backend running, signs in as the seeded member through the stand-in's sign-in page,
 * agrees to the terms when they are asked for, prints each screen's texts and writes a screenshot
 * of the last one. Run it with `mvn -o -q test -Dtest=StartApp -Dscreenshot.file=target/start.png`.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (instrumentedPackages is part of its key), so the process-wide stores the app opens do not carry
// over into tests that make their own.
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val driver = StartDriver().apply { prepareHost() }
        driver.launch { driver.current.findViewById<View>(R.id.btn_next)?.isShown == true || driver.current.findViewById<View>(R.id.nav_view)?.isShown == true }
        show(driver)

        driver.current.findViewById<View>(R.id.btn_next)?.let { signIn ->
            driver.tap(signIn) { driver.external.lastOrNull()?.data != null }
            val signUrl = driver.external.last().data.toString()
            println("BROWSER: $signUrl")
            val redirect = driver.browserSignIn(signUrl, StartDriver.MEMBER_ACCOUNT, StartDriver.MEMBER_PASSWORD)
                ?: error("the stand-in refused the seeded member's password")
            println("BROWSER: back to the app with $redirect")
            driver.openLink(redirect) { driver.current.findViewById<View>(R.id.btn_agree)?.isShown == true || driver.current.findViewById<View>(R.id.nav_view)?.isShown == true }
            show(driver)
        }
        driver.current.findViewById<View>(R.id.btn_agree)?.takeIf { it.isShown }?.let { agree ->
            driver.settle { driver.current.findViewById<TextView>(R.id.tv_desc)?.text is android.text.Spanned } // the terms are read first
            driver.tap(agree) { driver.current.findViewById<View>(R.id.nav_view)?.isShown == true }
            show(driver)
        }

        val out = driver.screenshot(File(System.getProperty("screenshot.file", "target/start.png")))
        println("SCREENSHOT: ${out.absolutePath}")
        assertTrue(out.length() > 0)
    }

    private fun show(driver: StartDriver) {
        println("SCREEN ${driver.current.javaClass.simpleName}:")
        driver.texts().forEach { println("  $it") }
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
