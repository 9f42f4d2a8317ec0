/*
 * Shows a back-camera preview and captures one JPEG when the shutter button is pressed, then ends
 * the hosting activity with a result code and, on success, the saved photo's uri as a string
 * extra. startCamera waits for the camera provider, binds a preview and an ImageCapture to the
 * view lifecycle, and stores the capture in imageCapture. takePhoto reads that field and writes to
 * a new file in the cache folder. Both of its outcomes end through finishWith. A press before
 * binding completes is reported as a failure.
 */
package com.miretia.toyota.citydriver.official.ui.car.camera

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.miretia.toyota.citydriver.official.databinding.FragmentCameraBinding
import com.miretia.toyota.citydriver.official.ui.car.add.CarAddActivity

import java.io.File

import timber.log.Timber

/**
 * Camera preview with one shutter button: the photo is written to the cache folder and its uri is
 * handed back to the caller of CameraActivity.
 */
class CameraFragment : Fragment() {
    private var _binding: FragmentCameraBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, because onDestroyView clears the
     * backing field. Callbacks that can arrive later read _binding instead.
     */
    private val binding get() = _binding!!

    private var imageCapture: ImageCapture? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.ibTakePhoto.setOnClickListener { takePhoto() }
        startCamera()
    }

    private fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            // The provider can become ready after the view is gone. In that case the listener
            // returns without binding anything.
            val binding = _binding ?: return@addListener
            try {
                val provider = providerFuture.get()
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(binding.pvScanner.surfaceProvider)
                }
                val capture = ImageCapture.Builder().build()
                // Drops any use cases bound earlier, so this binding starts from an empty camera.
                provider.unbindAll()
                // The camera is tied to viewLifecycleOwner, so it is released together with the
                // view rather than the fragment.
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
                imageCapture = capture
            } catch (e: Exception) {
                Timber.e(e, "startCamera")
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return finishWith(CarAddActivity.RESULT_CODE_PHOTO_CAPTURE_FAILED, null)
        // Each name carries the current milliseconds, for example photo_123456.jpg, so every shot
        // gets its own file.
        val file = File(requireContext().cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // savedUri can be null when saving to a file, so the uri built from the target
                    // file is used instead.
                    finishWith(CarAddActivity.RESULT_CODE_PHOTO_CAPTURE_SUCCESS, outputFileResults.savedUri ?: Uri.fromFile(file))
                }

                override fun onError(exception: ImageCaptureException) {
                    Timber.e(exception, "takePicture")
                    finishWith(CarAddActivity.RESULT_CODE_PHOTO_CAPTURE_FAILED, null)
                }
            }
        )
    }

    private fun finishWith(resultCode: Int, uri: Uri?) {
        // Does nothing once the fragment is detached, which can happen when a capture callback
        // arrives late.
        val activity = activity ?: return
        activity.setResult(resultCode, Intent().apply {
            // The extra is added only when a uri is given, so a failure result carries an intent
            // with no extras.
            uri?.let { putExtra(CameraActivity.PHOTO_URI, it.toString()) }
        })
        activity.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
