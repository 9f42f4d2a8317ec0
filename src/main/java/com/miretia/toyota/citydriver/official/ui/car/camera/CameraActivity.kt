/*
 * Hosts the camera screen by inflating its layout and placing a CameraFragment in the fragment
 * container. The fragment does the capturing and sets this activity's result.
 */
package com.miretia.toyota.citydriver.official.ui.car.camera

import android.os.Bundle

import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.databinding.ActivityCameraBinding

/**
 * Takes one photo for SelectorPhotoDialog. The result is CarAddActivity.RESULT_CODE_PHOTO_CAPTURE_SUCCESS
 * with the photo's uri under "PHOTO_URI", or RESULT_CODE_PHOTO_CAPTURE_FAILED.
 */
class CameraActivity : BaseActivity() {
    companion object {
        const val PHOTO_URI = "PHOTO_URI"
    }

    private lateinit var binding: ActivityCameraBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing CameraFragment, and replacing it would discard that restored fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, CameraFragment())
                .commit()
        }
    }
}
