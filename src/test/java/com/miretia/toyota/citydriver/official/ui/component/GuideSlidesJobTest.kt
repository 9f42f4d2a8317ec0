/*
 * Opens the web page activity with the maintenance-care post data and taps its refresh button to
 * bring up the guide dialog, then checks the dialog's slide pager. Both tests find the dialog by
 * the tag "GuidePageDialogFragment" and reach the resumed child fragment's image. They compare
 * that drawable's source resource with the fourth guide image: the first test then closes the
 * dialog, and the second recreates the activity and expects the same slide back. Each test builds
 * its own driver, while the class rule host is shared.
 */
package com.miretia.toyota.citydriver.official.ui.component

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.component.dialog.GuidePageDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The maintenance-record guide slides: the web page the warranty record opens shows them from its info button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class GuideSlidesJobTest {
    @Test
    fun theRecordPagesInfoButtonShowsTheGuideSlides() {
        val app = RuntimeEnvironment.getApplication()
        val driver = StartDriver().apply { prepareHost() }
        // as the warranty record opens a repair's items
        val args = WebViewActivity.createArgs { url = "https://repair-items.example/detail?workno=W1"; title = "Records"; postData = WebViewActivity.MAINTAIN_CARE }
        // Cast because the dialog is looked up through the FragmentActivity's
        // supportFragmentManager.
        val page = driver.launch(Intent(app, WebViewActivity::class.java).putExtras(args)) as FragmentActivity
        // The condition waits for the dialog's view, not just the fragment, since the pager is
        // read from that view next.
        driver.tap(R.id.refresh) { page.supportFragmentManager.findFragmentByTag("GuidePageDialogFragment")?.view != null }

        val guide = page.supportFragmentManager.findFragmentByTag("GuidePageDialogFragment") as GuidePageDialogFragment
        val pager = guide.requireView().findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(4, pager.adapter!!.itemCount)
        // Pages are zero-based, so 3 is the last of the four slides.
        pager.currentItem = 3
        // singleOrNull yields null while no child fragment or more than one is resumed, so the
        // checks keep failing instead of reading a neighbouring page's image.
        fun slide() = guide.childFragmentManager.fragments.singleOrNull { it.isResumed }?.view?.findViewById<ImageView>(R.id.ivMain)?.drawable
        // createdFromResId is the resource id Robolectric recorded when the drawable was loaded.
        driver.settle(done = { slide()?.let { shadowOf(it).createdFromResId } == R.drawable.img_maintain_record_guide_4 })
        assertEquals(R.drawable.img_maintain_record_guide_4, shadowOf(slide()).createdFromResId)

        driver.tap(guide.requireView().findViewById<View>(R.id.ibClose)) { page.supportFragmentManager.findFragmentByTag("GuidePageDialogFragment") == null }
        assertTrue(page.supportFragmentManager.findFragmentByTag("GuidePageDialogFragment") == null)
    }

    @Test
    fun aRecreatedGuideShowsItsSlidesImage() {
        val app = RuntimeEnvironment.getApplication()
        val driver = StartDriver().apply { prepareHost() }
        val args = WebViewActivity.createArgs { url = "https://repair-items.example/detail?workno=W1"; title = "Records"; postData = WebViewActivity.MAINTAIN_CARE }
        // Built through Robolectric's activity controller rather than the driver's launch, so the
        // test can call recreate on it.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java).putExtras(args)).setup()
        // Looked up again on each call because recreation restores a new fragment instance.
        fun guide() = (page.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("GuidePageDialogFragment") as GuidePageDialogFragment?
        fun slide() = guide()?.childFragmentManager?.fragments?.singleOrNull { it.isResumed }?.view?.findViewById<ImageView>(R.id.ivMain)?.drawable
        driver.tap(page.get().findViewById<View>(R.id.refresh)) { guide()?.view != null }
        guide()!!.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 3
        driver.settle(done = { slide()?.let { shadowOf(it).createdFromResId } == R.drawable.img_maintain_record_guide_4 })
        // the screen turns
        page.recreate()
        // Waits only for some slide to show; the next line requires it to still be the fourth, so
        // the restored pager must keep its position.
        driver.settle(done = { slide() != null })
        assertEquals(R.drawable.img_maintain_record_guide_4, shadowOf(slide()).createdFromResId)
    }

    companion object {
        /**
         * JvmField makes host a static field on the class, which JUnit needs in order to apply it
         * as a ClassRule.
         */
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
