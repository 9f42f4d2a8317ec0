package com.miretia.toyota.citydriver.official.ui.component

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.miretia.toyota.citydriver.official.MainApplication
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.StartDriver
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddActivity
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddDataUpdateFragment
import com.miretia.toyota.citydriver.official.ui.car.camera.CameraActivity
import com.miretia.toyota.citydriver.official.ui.component.dialog.SelectorPhotoDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.TwoButtonDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * A photo picked by camera or from the gallery, for the car data-update page (the owner check of a car to add failed):
 * the picker opens the camera screen or the device's gallery, and the photo handed back shows in its place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, instrumentedPackages = ["com.miretia.toyota.citydriver.official"])
class SelectorPhotoJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var driver: StartDriver
    private lateinit var page: Activity

    /** A 4x2 photo on the device. */
    private val photo: Uri by lazy {
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Uri.fromFile(file)
    }

    @Before
    fun setUp() {
        driver = StartDriver.freshStart()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        page = driver.launchAsMember(CarAddActivity::class.java)
        // a car the member doesn't own: the failed check offers the data update
        driver.type(R.id.edt_license_plate_front, "EVA")
        driver.type(R.id.edt_license_plate_back, "5678")
        driver.type(R.id.edt_id_number, "B987654321")
        driver.tap(R.id.btn_submit) { runCatching { driver.shown(TwoButtonDialog::class.java).view }.getOrNull() != null }
        driver.tap(driver.shown(TwoButtonDialog::class.java).requireView().findViewById<View>(R.id.btnSecondary)) {
            runCatching { driver.shown(CarAddDataUpdateFragment::class.java).view }.getOrNull() != null
        }
        driver.follow = false
    }

    /** Opens the picker from the data-update page's button [id] and taps its [choice]. */
    private fun pick(id: Int, choice: Int) {
        driver.tap(id) { runCatching { driver.shown(SelectorPhotoDialog::class.java).view }.getOrNull() != null }
        driver.tap(driver.shown(SelectorPhotoDialog::class.java).requireView().findViewById<View>(choice))
    }

    /** The size of the picture [id] shows, once shown. */
    private fun shownSize(id: Int): String {
        val image = page.findViewById<ImageView>(id)
        driver.settle(done = { image.isShown && image.drawable is BitmapDrawable })
        return (image.drawable as BitmapDrawable).bitmap.let { "${it.width}x${it.height}" }
    }

    @Test
    fun takesAPhotoWithTheCamera() {
        pick(R.id.layout_btn_select_vehicle_registration, R.id.tv_btn_take_a_photo)
        driver.settle(done = { driver.started.any { it.component?.className == CameraActivity::class.java.name } })
        val camera = driver.started.last { it.component?.className == CameraActivity::class.java.name }
        shadowOf(page).receiveResult(camera, CarAddActivity.RESULT_CODE_PHOTO_CAPTURE_SUCCESS, Intent().putExtra(CameraActivity.PHOTO_URI, photo.toString()))
        // the camera's photo is turned upright
        assertEquals("2x4", shownSize(R.id.iv_vehicle_registration))
    }

    @Test
    fun picksAPhotoFromTheGallery() {
        pick(R.id.layout_btn_select_license, R.id.tv_btn_photo_gallery)
        driver.settle(done = { driver.external.any { it.action == Intent.ACTION_GET_CONTENT } })
        val gallery = driver.external.last { it.action == Intent.ACTION_GET_CONTENT }
        assertEquals("image/*", gallery.type)
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(photo))
        assertEquals("4x2", shownSize(R.id.iv_license))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartDriver.appRule()
    }
}
