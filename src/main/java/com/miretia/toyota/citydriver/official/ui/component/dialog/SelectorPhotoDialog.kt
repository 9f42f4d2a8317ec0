/*
 * Lets the user take a photo through CameraActivity or pick image content, then posts the image as
 * a bitmap to a SelectorPhotoViewModel shared with the host activity. Button taps start one of two
 * activity-result launchers. Their callbacks decode the image downsampled toward 512 pixels with
 * readImage, turn it with rotateBitmap and pass it to model.setBitmap. Cancel, and a camera result
 * with any other code, leave the model unchanged.
 */
package com.miretia.toyota.citydriver.official.ui.component.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.activityViewModels
import com.miretia.toyota.citydriver.official.databinding.DialogSelectorPhotoBinding
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddActivity
import com.miretia.toyota.citydriver.official.ui.car.camera.CameraActivity
import java.io.IOException
import java.io.InputStream
import timber.log.Timber

class SelectorPhotoDialog : BaseDialogFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity can read the bitmap this
     * dialog sets.
     */
    override val model: SelectorPhotoViewModel by activityViewModels()

    private lateinit var binding: DialogSelectorPhotoBinding

    companion object{
        /**
         * Target size in pixels that calculateInSampleSize uses for both width and height.
         */
        private const val IMG_SCALE = 512
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectorPhotoBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }

        binding.tvBtnTakeAPhoto.setOnClickListener {
            takePhoto()
        }

        binding.tvBtnPhotoGallery.setOnClickListener {
            selectImageFromGallery()
        }

        return view
    }

    private fun readImage(uri: Uri?): Bitmap? {
        if (uri == null) {
            return null
        }
        try {
            val options = BitmapFactory.Options()
            val input = requireActivity().contentResolver.openInputStream(uri)
            // The first pass decodes only the bounds into options and allocates no pixels. That
            // stream is then used up, so a second one is opened for the real decode.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(input, null, options)
            input?.close()

            options.inJustDecodeBounds = false
            // For example, a 4000x3000 image gets a sample size of 4 and decodes to about
            // 1000x750.
            options.inSampleSize = calculateInSampleSize(options, IMG_SCALE, IMG_SCALE)

            val input2 = requireActivity().contentResolver.openInputStream(uri)
            val bitmap = BitmapFactory.decodeStream(input2, null, options)
            input2?.close()

            return bitmap
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * Doubles the sample size while both half dimensions, divided by it, stay at or above the
     * request. Images already within the request get 1. For 4000x3000 at 512, the halves are 2000
     * and 1500. Both pass at 1 and at 2, but at 4, 1500/4=375 fails, so the result is 4.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            var halfHeight = height / 2
            var halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }


    /**
     * Maps the EXIF orientation tag to degrees for rotateBitmap. Normal, flipped or missing tags
     * give 0, and a read error also gives 0.
     */
    fun readPictureDegree(inputStream: InputStream): Int {
        var degree = 0

        try {
            val exifInterface = ExifInterface(inputStream)
            val result = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (result) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return 0
        }
        return degree
    }

    private fun rotateBitmap(bitmap: Bitmap?, degress: Int): Bitmap? {
        // A null bitmap is returned as null. Otherwise a new filtered bitmap is built through a
        // rotation matrix, with width and height swapped for 90 or 270.
        var bitmap: Bitmap = bitmap ?: return bitmap
        val m = Matrix()
        m.postRotate(degress.toFloat())
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
        return bitmap
    }

    /**
     * The launchers are created as property initializers, so they are registered before the
     * fragment starts, as the Activity Result API requires.
     */
    private val cameraActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // result code set by CameraActivity when a photo was taken
            if (result.resultCode == CarAddActivity.RESULT_CODE_PHOTO_CAPTURE_SUCCESS) {
                Timber.d("takeImageResult success")
                // CameraActivity passes the photo location as a string extra, which is parsed back
                // into a Uri here.
                val uri: Uri? = result.data?.getStringExtra("PHOTO_URI")?.let {
                    Uri.parse(it)
                }

                val bitmap = readImage(uri)
                if (bitmap != null){
                    // Camera photos are always turned by a fixed 90 degrees, and no EXIF tag is
                    // read on this path.
                    val newBitmap = rotateBitmap(bitmap, 90)
                    model.setBitmap(newBitmap)
                }
            }
        }

    private fun takePhoto() {
        val intent = Intent(requireActivity(), CameraActivity::class.java)
        cameraActivityLauncher.launch(intent)
    }

    private val selectImageFromGalleryResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            Timber.d("selectImageFromGalleryResult result: $uri")
            uri?.let {
                // A separate stream is opened for the EXIF read because readImage opens and closes
                // its own streams. If this stream fails to open, the model is not updated.
                val imgInputStream = try {
                    requireActivity().contentResolver.openInputStream(it)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }

                if (imgInputStream != null){
                    val bitmap = readImage(uri)
                    // use closes the EXIF stream after reading. If decoding fails, the model still
                    // receives null, because rotateBitmap passes null through.
                    val degree = imgInputStream.use { stream -> readPictureDegree(stream) }
                    val newBitmap = rotateBitmap(bitmap, degree)
                    model.setBitmap(newBitmap)
                }
            }
        }

    private fun selectImageFromGallery() {
        selectImageFromGalleryResult.launch("image/*")
    }



}
