/*
 * The camera decodes only while the fragment is resumed: onResume starts it, onPause stops it, and
 * both submit paths pause it before sending a code. The model from activityViewModels is scoped to
 * the activity and outlives this fragment, while the fragment-scoped scanner model holds the torch
 * state, the camera permission flag and the redeem result. A code goes to
 * scannerModel.redeemCoupon; success shows a snackbar and navigates up, and failure shows an error
 * dialog whose callback restarts scanning. The torch button toggles the barcode view, whose torch
 * listener writes the state back to the model, and the model's LiveData redraws the button.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.miretia.toyota.citydriver.official.DispatchersDelegate
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.RepositoryDelegate
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel.ChargingScannerViewModel
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.showErrorDialog
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEventObserver
import com.miretia.toyota.citydriver.official.chargingStation.setting.viewModel.ChargingSettingViewModel
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingCouponScannerBinding
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.showMsgSnackBar
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

/**
 * Redeems a coupon code, scanned or typed. A scanned code and the typed one take the same path.
 */
class ChargingCouponScannerFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * view work must happen while the view exists.
     */
    private var _binding: FragmentChargingCouponScannerBinding? = null
    private val binding get() = _binding!!

    override val model: ChargingSettingViewModel by activityViewModels {
        ChargingSettingViewModel.Factory(
            RepositoryDelegate.chargingRepository,
            DispatchersDelegate.ioDispatcher
        )
    }
    internal val scannerModel by viewModels<ChargingScannerViewModel> {
        ChargingScannerViewModel.Factory(RepositoryDelegate.chargingRepository, DispatchersDelegate.ioDispatcher)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChargingCouponScannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clearing the binding drops the old view tree, since the fragment can outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Restarts the camera each time the fragment comes to the foreground; startScanning asks for
     * camera permission first if the model has not recorded it.
     */
    override fun onResume() {
        super.onResume()
        startScanning()
    }

    /**
     * The camera is paused before the superclass pause, so decoding stops as the fragment leaves
     * the foreground.
     */
    override fun onPause() {
        stopScanning()
        super.onPause()
    }

    override fun initView() {
        super.initView()
        setToolbar(
            binding.toolbarLayout,
            getString(R.string.charging_coupon_scanner_title),
            navigationIconClickListener = { navigateUp() },
            isShowCloseButton = false
        )

        // decodeContinuous keeps delivering results until paused, so each result pauses the camera
        // first, which keeps one sighting from sending the same code repeatedly.
        val decodeListener = object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                stopScanning()
                submitCouponCode(result.text)
            }

            // Candidate points found during decoding are not used.
            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

            }
        }
        with(binding.barcodeView) {
            // Only QR and Code 128 symbols are decoded; other formats in view are ignored.
            setDecoderFactory(DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128)))
            // The model's flashlight flag is updated from these callbacks, so it follows the
            // barcode view's actual torch and not just button taps.
            setTorchListener(object : DecoratedBarcodeView.TorchListener {
                override fun onTorchOn() {
                    scannerModel.updateFlashlight(true)
                }

                override fun onTorchOff() {
                    scannerModel.updateFlashlight(false)
                }
            })
            // Registers the callback; frames are read only after startScanning resumes the view.
            decodeContinuous(decodeListener)
        }

        // Toggles by the model's recorded state: when it reports on, the torch is turned off,
        // otherwise on, and the torch listener then updates that state.
        binding.flashlightSwitchLayout.setOnClick {
            if (scannerModel.getFlashlightStatus()) binding.barcodeView.setTorchOff()
            else binding.barcodeView.setTorchOn()
        }

        // The confirm button is enabled only while the typed code is non-empty, so the button
        // cannot submit an empty code.
        binding.chargingDeviceSerialEdit.addTextChangedListener(afterTextChanged = {
            binding.bottomBtnLayout.confirmBtn.isEnabled = !it.isNullOrEmpty()
        })
        // The camera is paused first so a scan cannot submit a second code while this typed one is
        // redeemed.
        binding.bottomBtnLayout.confirmBtn.setOnClick {
            stopScanning()
            submitCouponCode(binding.chargingDeviceSerialEdit.text.toString())
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they stop with the view and never touch a cleared
     * binding.
     */
    override fun initObserves() {
        super.initObserves()
        // True means the torch is on, so the label and icon offer turning it off; false offers
        // turning it on.
        scannerModel.isFlashLightEnable.observe(viewLifecycleOwner) {
            if (it) {
                binding.flashlightStatus.text = getString(R.string.charging_scanner_flashlight_turn_off)
                binding.flashlightIcon.setImageResource(R.drawable.flashlight_turn_off)
            } else {
                binding.flashlightStatus.text = getString(R.string.charging_scanner_flashlight_turn_on)
                binding.flashlightIcon.setImageResource(R.drawable.flashlight_turn_on)
            }
        }

        // A redeemed coupon returns to the coupon list, which fetches the list again.
        scannerModel.redeemResult.observe(viewLifecycleOwner, ConsumableEventObserver { isSuccess ->
            if (isSuccess) {
                // The snackbar is attached to the activity's decor view, so it stays on screen
                // after this fragment navigates up.
                requireActivity().showMsgSnackBar(
                    requireActivity().window.decorView,
                    getString(R.string.charging_coupon_redeem_success)
                )
                navigateUp()
            } else {
                // On failure the camera stays paused until the error dialog's callback restarts
                // it.
                showRedeemFailDialog()
            }
        })
        setupObservers(scannerModel)
    }

    /**
     * Single entry for scanned and typed codes; the text is passed to the model unchanged, without
     * trimming.
     */
    private fun submitCouponCode(code: String) {
        scannerModel.redeemCoupon(code)
    }

    private fun showRedeemFailDialog() {
        // The trailing lambda restarts the camera, which every submit paused.
        showErrorDialog(
            getString(R.string.charging_common_error_title),
            getString(R.string.charging_coupon_redeem_fail)
        ) { startScanning() }
    }

    /**
     * A null or false permission flag asks the activity for camera permission, and only a granted
     * result records it and resumes the camera, so a denial leaves it paused. The host activity
     * must be a BaseActivity, or the cast throws.
     */
    private fun startScanning() {
        if (scannerModel.hasPermission.value != true) {
            (activity as BaseActivity).doAfterGetCameraPermission {
                if (it) {
                    // Recording the grant lets later resumes skip the permission request.
                    scannerModel.setHasPermission(true)
                    binding.barcodeView.resume()
                }
            }
        } else {
            binding.barcodeView.resume()
        }
    }

    /**
     * Stops preview and decoding until startScanning resumes the view.
     */
    private fun stopScanning() {
        binding.barcodeView.pause()
    }
}
