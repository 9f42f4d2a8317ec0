/*
 * Lets the user pick a charging device by scanning a QR or Code 128 barcode or typing its serial
 * number, then opens the charging confirmation screen. Scanned text and typed text both go to
 * ChargingScannerViewModel.submitSerialNumber. The fragment observes that view model's events: one
 * connector navigates directly, several open a location picker, and API errors show a dialog that
 * is given startScanning as its callback. The camera preview resumes in onResume and pauses in
 * onPause, and it also pauses before each submission. A serial number handed over by
 * ChargingActivity is submitted automatically once and then cleared.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.view

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.ChargingApiServiceException
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.EVConnectorInfoFromScan
import com.miretia.hotaiandroidappsharelib.shared.result.observeEvent
import com.miretia.hotaiandroidappsharelib.shared.util.toJson
import com.miretia.toyota.citydriver.official.setToolbar
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.base.BaseActivity
import com.miretia.toyota.citydriver.official.base.BaseFragment
import com.miretia.toyota.citydriver.official.chargingStation.charging.view.dialog.content.ChargingLocationFragment
import com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel.ChargingScannerViewModel
import com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel.ChargingViewModel
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.navigateUp
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.redirect
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.showCommonErrorDialog
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.showErrorDialog
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ConsumableEventObserver
import com.miretia.toyota.citydriver.official.databinding.FragmentChargingScannerBinding
import com.miretia.toyota.citydriver.official.ui.component.dialog.NoButtonDialog
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import kotlinx.coroutines.launch
import timber.log.Timber

class ChargingScannerFragment : BaseFragment() {

    companion object {
        private const val DIALOG_TAG_CHARGING_LOCATION = "dialog_tag_charging_location"
    }

    /**
     * requireActivity throws when the fragment is not attached, and the cast fails if the host is
     * any activity other than ChargingActivity.
     */
    private val chargingActivity
        get() = requireActivity() as ChargingActivity
    private var _binding: FragmentChargingScannerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so this instance is shared with the other fragments hosted by
     * ChargingActivity, including the confirmation screen reached from here.
     */
    override val model: ChargingViewModel by activityViewModels { ChargingViewModel.Factory(chargingRepository, pointRepository, paymentRepository, chargingProcessRepository, ioDispatcher) }
    /**
     * Scoped to this fragment, so the flashlight and permission flags it holds live only as long
     * as this fragment.
     */
    internal val scannerModel by viewModels<ChargingScannerViewModel> { ChargingScannerViewModel.Factory(chargingRepository, ioDispatcher) }

    //region onCreateView/onDestroyView/(initView)/(initObserves)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChargingScannerBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy
        // while it stays on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the preview restarts after returning from confirmation, from an
        // error, or from the background.
        startScanning()
    }

    override fun onPause() {
        stopScanning()
        super.onPause()
    }

    override fun initView() {
        super.initView()
        setToolbar(
            binding.toolbarLayout,
            getString(R.string.charging_scanner_title),
            navigationIconClickListener = { navigateUp() },
            isShowCloseButton = false
        )


        // Barcode Scanner setting & listener
        val decodeListener = object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                // decodeContinuous keeps delivering results while the preview runs, so pausing
                // first stops the same code from being submitted again and again.
                stopScanning()
                lifecycleScope.launch {
                    scannerModel.submitSerialNumber(result.text)
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

            }
        }
        // Mirrors the real torch state into the view model, which in turn drives the flashlight
        // label and icon through isFlashLightEnable.
        val torchListener = object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOn() {
                scannerModel.updateFlashlight(true)
            }

            override fun onTorchOff() {
                scannerModel.updateFlashlight(false)
            }
        }
        with(binding.barcodeView) {
            // Only QR codes and Code 128 barcodes are decoded; other formats are ignored.
            setDecoderFactory(DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128)))
            setTorchListener(torchListener)
            // Registers the callback once; results arrive only while the view is resumed by
            // startScanning.
            decodeContinuous(decodeListener)
        }

        binding.flashlightSwitchLayout.setOnClick {
            // Reads the state from the view model rather than keeping a local flag, so the toggle
            // follows the torch callbacks above.
            if (scannerModel.getFlashlightStatus()) binding.barcodeView.setTorchOff()
            else binding.barcodeView.setTorchOn()
        }


        // Button & EditText - setting
        binding.chargingDeviceSerialEdit.addTextChangedListener(afterTextChanged = {
            binding.bottomBtnLayout.confirmBtn.isEnabled = !it.isNullOrEmpty()
        })
        binding.bottomBtnLayout.confirmBtn.setOnClick {
            stopScanning()
            // Same path as a scan: the preview is paused and the typed text is submitted as the
            // serial number.
            scannerModel.submitSerialNumber(binding.chargingDeviceSerialEdit.text.toString())
        }
        // Shows a numeric keyboard for the serial number field.
        binding.chargingDeviceSerialEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER)

        /* chargingActivity 有傳遞來的SN時，將SN帶到此並直接送出 */
        if (!chargingActivity.chargeData.isNullOrEmpty()) {
            // setText fires the text listener, which enables the confirm button before the
            // simulated tap.
            binding.chargingDeviceSerialEdit.setText(chargingActivity.chargeData)
            binding.bottomBtnLayout.confirmBtn.callOnClick()
            // Cleared after use so a recreated view does not submit the same serial number a
            // second time.
            chargingActivity.chargeData = null
        }
    }

    override fun initObserves() {
        super.initObserves()
        scannerModel.isFlashLightEnable.observe(viewLifecycleOwner) {
            // The label describes the action a tap will take: while the torch is on it offers to
            // turn it off, and the reverse.
            if (it) {
                binding.flashlightStatus.text = getString(R.string.charging_scanner_flashlight_turn_off)
                binding.flashlightIcon.setImageResource(R.drawable.flashlight_turn_off)
            } else {
                binding.flashlightStatus.text = getString(R.string.charging_scanner_flashlight_turn_on)
                binding.flashlightIcon.setImageResource(R.drawable.flashlight_turn_on)
            }
        }


        /* BEGIN 掃到SN時的動作 */
        scannerModel.eVConnectorInfoListFromScan.observe(viewLifecycleOwner, ConsumableEventObserver { evConnectorInfoList ->
            when (evConnectorInfoList.size) {
                // Only a list of exactly one connector skips the picker; every other size, an
                // empty list included, opens the location dialog.
                1 -> toChargingConfirm(evConnectorInfoList.first())
                else -> showLocationDialog(evConnectorInfoList)
            }
        })
        scannerModel.eVConnectorInfoFromScan.observe(viewLifecycleOwner, ConsumableEventObserver { evConnectorInfo ->
            toChargingConfirm(evConnectorInfo)
        })

        scannerModel.submitSerialNumberApiError.observeEvent(viewLifecycleOwner) {
            handleSubmitSerialNumberApiErrorMessage(it)
        }

        setupObservers(scannerModel)
        /* END 掃到SN時的動作 */
    }

    private fun handleSubmitSerialNumberApiErrorMessage(errorType: Any?) {
        Timber.d("handleApiErrorMessage: $errorType")
        // Each dialog branch restarts scanning through its callback, but an error that is neither
        // an Exception nor a ChargingApiServiceException, null included, shows nothing and leaves
        // the preview paused.
        when (errorType) {
            is ChargingApiServiceException -> {
                val info = errorType.info
                if (info != null) {
                    when {
                        // A server message is shown only when type is E9001 and detailForUser is
                        // non-empty; E9001 without detail falls through to the common error
                        // dialog.
                        info.type == "E9001" && !info.detailForUser.isNullOrEmpty() -> {
                            showErrorDialog(getString(R.string.charging_common_error_title), info.detailForUser ?: "") { startScanning() }
                        }

                        // For E9002 the server detail is ignored and the app's own connect_error
                        // text is shown.
                        info.type == "E9002" -> {
                            showErrorDialog(getString(R.string.charging_common_error_title), getString(R.string.connect_error)) { startScanning() }
                        }
                        else -> showCommonErrorDialog { startScanning() }
                    }
                } else {
                    showCommonErrorDialog { startScanning() }
                }
            }
            is Exception -> showCommonErrorDialog { startScanning() }
            else -> {}
        }
    }

    //endregion

    //region Scanning 開啟或關閉掃描

    internal fun startScanning() {
        Timber.d("startScanning")

        // A null or false flag asks the activity for camera permission, and the preview resumes
        // and the flag is set only when it is granted; once the flag is true the preview resumes
        // directly.
        if (scannerModel.hasPermission.value != true) {
            (activity as BaseActivity).doAfterGetCameraPermission {
                // If permission is denied, nothing is resumed and the flag stays unset, so the
                // next startScanning asks again.
                if (it) {
                    scannerModel.setHasPermission(true)
                    binding.barcodeView.resume()
                }
            }
        } else {
            binding.barcodeView.resume()
        }
    }

    private fun stopScanning() {
        Timber.d("stopScanning")
        // Pausing stops both the camera preview and decoding until resume is called again.
        binding.barcodeView.pause()
    }

    private fun checkPermission() {
        (requireActivity() as? BaseActivity)?.requireCameraAndWriteExternalStoragePermission {
            scannerModel.setHasPermission(true)
            startScanning()
        }
    }

    //endregion

    //region toChargingConfirm 前往充電確認

    internal fun toChargingConfirm(evConnectorInfo: EVConnectorInfoFromScan) {

        // The activity-scoped charge service info is reset before each navigation to confirmation.
        model.resetChargeServiceInfo()

        // The connector is serialized to JSON and wrapped in an argument bundle for the navigation
        // action.
        val evConnectorInfoArg = EVConnectorInfoArgument(
            evConnectorInfo.toJson()
        )
        redirect(
            R.id.action_charging_scan_fragment_to_charging_confirm_fragment,
            evConnectorInfoArg.toBundle()
        )
    }

    //endregion

    //region Local DEBUG - 本機除錯用的方法

    private fun mock() {
        binding.chargingDeviceSerialEdit.setText("638af059881eb626bc42c028")
    }

    //endregion

    //region Location Dialog 地點選擇dialog

    private fun showLocationDialog(evConnectorList: List<EVConnectorInfoFromScan>) {
        // Declared as var with a placeholder so the listener below can refer to it; the closure
        // captures the variable, so dismiss acts on the dialog assigned at the reassignment, which
        // is the one shown.
        var dialog = NoButtonDialog()

        // 選定地點後關閉dialog並前往充電確認
        val locationDialogConfirmClickListener = object : LocationDialogConfirmClickListener {
            override fun onConfirmClick(evConnectorInfo: EVConnectorInfoFromScan) {
                dialog.dismiss()
                toChargingConfirm(evConnectorInfo)
            }
        }

        dialog = NoButtonDialog(
            title = getString(R.string.charging_scanner_location_dialog_title),
            fragment = ChargingLocationFragment(evConnectorList, locationDialogConfirmClickListener),
            false
        )
        // The tag names the dialog within childFragmentManager, so it is tied to this fragment's
        // lifecycle.
        dialog.show(childFragmentManager, DIALOG_TAG_CHARGING_LOCATION)
    }
    //endregion
}
