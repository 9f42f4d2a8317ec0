/*
 * Lets the user redeem a serial number by typing it or by scanning a barcode with the camera, and
 * sends it to the activity-scoped view model. The scanner resumes in onResume and again whenever a
 * result dialog closes. It pauses in onPause and before each submission. A success event from the
 * model or an API error clears the input and shows a dialog, and closing that dialog restarts
 * scanning.
 */
package com.miretia.toyota.citydriver.official.ui.main.point.logIn

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.miretia.hotaiandroidappsharelib.shared.result.EventObserver
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.allCapTransformationMethod
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.databinding.FragmentPointLogInBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.miretia.toyota.citydriver.official.ui.component.dialog.content.JustTextFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class PointLogInFragment : BaseFragment() {
    override val model: PointLogInViewModel by activityViewModels()

    private var _binding: FragmentPointLogInBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and this getter would throw.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPointLogInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.edtNumber.apply {
            // A transformation method changes only how the text is displayed, so the string read
            // on confirm keeps the case it was typed in.
            transformationMethod = allCapTransformationMethod
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    // Empty input hides the error and disables confirm. Five characters show the
                    // error and keep confirm disabled. Thirteen characters hide the error and
                    // enable confirm, so lengths 1 to 12 count as invalid.
                    when {
                        length == 0 -> {
                            binding.tvError.isVisible = false
                            binding.btnConfirm.isEnabled = false
                        }
                        length > 12 -> {
                            binding.tvError.isVisible = false
                            binding.btnConfirm.isEnabled = true
                        }
                        else -> {
                            binding.tvError.isVisible = true
                            binding.btnConfirm.isEnabled = false
                        }
                    }
                }
            })
        }

        binding.btnConfirm.setOnClickListener {
            val serialNumber: String = binding.edtNumber.text?.trim().toString()
            if (serialNumber.isEmpty()) {
                return@setOnClickListener
            }

            // Pausing stops further decodes while the request is pending, and the result dialog
            // restarts scanning when it is dismissed.
            stopScanning()
            model.submitSerialNumber(serialNumber)
        }

        binding.decoratedBarcodeView.decodeContinuous { result ->
            stopScanning()

            // The scanned text is submitted after 500 ms inside the fragment's lifecycle scope, so
            // it is dropped if that scope ends first.
            lifecycleScope.launch {
                Timber.d("scanned: $result")
                delay(500L)
                model.submitSerialNumber(result.text)
            }
        }
    }

    override fun initObserves() {
        model.successEvent.observe(viewLifecycleOwner, EventObserver {
            // Clearing the text runs afterTextChanged with length 0, which hides the error and
            // disables confirm before the dialog appears.
            binding.edtNumber.text?.clear()

            showResultDialog(
                getString(R.string.point_log_in_success_title),
                getString(R.string.you_cen_check_on_record_page)
            )
        })
    }

    override fun handleApiErrorMessage(any: Any) {
        binding.edtNumber.text?.clear()

        showResultDialog(
            getString(R.string.point_log_in_failed_title),
            any.toString()
        )
    }

    override fun onResume() {
        super.onResume()
        startScanning()
    }

    override fun onPause() {
        stopScanning()
        super.onPause()
    }

    private fun startScanning() {
        // Until the flag is true, the activity is asked for camera permission and the scanner
        // resumes only if access is granted. The flag is then set to true after either branch, so
        // later calls resume directly.
        if (model.hasPermission.value != true) {
            (activity as BaseActivity).doAfterGetCameraPermission {
                if (it) {
                    binding.decoratedBarcodeView.resume()
                }
            }
        } else {
            binding.decoratedBarcodeView.resume()
        }
        model.setHasPermission(true)
    }

    private fun stopScanning() {
        binding.decoratedBarcodeView.pause()
    }

    private fun showResultDialog(title: String, message: String) {
        // Dismissing the dialog and pressing back both call startScanning, so the scanner paused
        // before submission runs again.
        val dialog = NoButtonDialog(
            title,
            JustTextFragment(message),
            onDismissCallback = {
                startScanning()
            },
            onBackPressedCallback = {
                it.dismiss()
                startScanning()
            }
        )
        dialog.show(childFragmentManager, DIALOG_TAG_LOG_IN_FAILED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Used as the tag for both the success and the failure dialogs.
         */
        private const val DIALOG_TAG_LOG_IN_FAILED = "dialog_tag_log_in_failed"
    }
}
