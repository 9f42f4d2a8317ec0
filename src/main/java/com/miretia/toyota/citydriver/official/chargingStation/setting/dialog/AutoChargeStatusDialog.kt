/*
 * Presents a bottom-docked, full-width sheet for one car. Each button first closes the sheet and
 * then reports the chosen action to the listener, passing the plate string or, for operator setup,
 * the whole car. PREPARED hides the extra controls and offers only cancel. ACTIVATED and PAUSED
 * show operator setup and delete, and differ in whether the middle button pauses or reactivates.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarInfoData
import com.miretia.toyota.citydriver.official.R
import com.miretia.toyota.citydriver.official.chargingStation.common.ext.setOnClick
import com.miretia.toyota.citydriver.official.databinding.DialogContentAutoChargeStatusBinding

/**
 * Shows one car's auto-charge status. The type decides which buttons are visible and which
 * listener callback each one fires. The defaults let the system re-create it, without the car and
 * the listener, and then it closes.
 */
class AutoChargeStatusDialog(
    private val type: AutoChargeStatusDialogType = AutoChargeStatusDialogType.PREPARED,
    private val carInfoData: CarInfoData = CarInfoData(),
    private val context: Context? = null,
    private val clickListener: AutoChargeStatusDialogClickListener = object : AutoChargeStatusDialogClickListener {}
) : DialogFragment() {
    private lateinit var binding: DialogContentAutoChargeStatusBinding

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog's window exists by then; docks the sheet to the
        // bottom at full width with a see-through background, so the layout's own shape shows.
        dialog!!.window!!.apply {
            val params = this.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            // Reassigning attributes is what makes the window apply the edited params.
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A saved state means the system re-created the dialog with default arguments, so it
        // closes at once; the view is still inflated and returned.
        if (savedInstanceState != null) dismiss()
        binding = DialogContentAutoChargeStatusBinding.inflate(inflater, container, false)
        // A null carNumber shows as empty text.
        binding.textCarPlate.text = carInfoData.carNumber
        when (type) {
            AutoChargeStatusDialogType.PREPARED -> {
                binding.apply {
                    // The status line uses the constructor's context, so with the default null it
                    // stays unset, while button labels use their views' own context.
                    textStatus.text =
                        context?.getString(R.string.charging_auto_charge_setting_status_prepared)
                    // PREPARED hides the operator and pause/reactivate row, leaving only the
                    // cancel button.
                    llOtherControl.visibility = View.GONE
                    btnCancelOrDelete.text =
                        btnCancelOrDelete.context.getString(R.string.charging_auto_charge_setting_cancel)
                    btnCancelOrDelete.setOnClick {
                        // Closes first, then calls back; a null or empty plate just closes the
                        // sheet with no callback.
                        dialog?.dismiss()
                        carInfoData.carNumber?.let { carNumber ->
                            if (carNumber.isNotEmpty()) {
                                clickListener.cancelClicked(carNumber)
                            }
                        }
                    }
                }
            }
            AutoChargeStatusDialogType.ACTIVATED -> {
                binding.apply {
                    textStatus.text =
                        context?.getString(R.string.charging_auto_charge_setting_status_activated)
                    llOtherControl.visibility = View.VISIBLE
                    btnSetOperator.setOnClick {
                        dialog?.dismiss()
                        // Unlike the plate-only actions, this passes the whole car object and has
                        // no empty-plate check.
                        clickListener.setOperatorClicked(carInfoData)
                    }
                    // The middle button's label and callback are the only difference from PAUSED,
                    // which reactivates instead.
                    btnReactivateOrPause.text =
                        btnReactivateOrPause.context.getString(R.string.charging_auto_charge_setting_pause)
                    btnReactivateOrPause.setOnClick {
                        dialog?.dismiss()
                        carInfoData.carNumber?.let { carNumber ->
                            if (carNumber.isNotEmpty()) {
                                clickListener.pauseClicked(carNumber)
                            }
                        }
                    }
                    btnCancelOrDelete.text =
                        btnCancelOrDelete.context.getString(R.string.charging_auto_charge_setting_delete)
                    // Delete reuses the PREPARED cancel button with a new label and a different
                    // callback.
                    btnCancelOrDelete.setOnClick {
                        dialog?.dismiss()
                        carInfoData.carNumber?.let { carNumber ->
                            if (carNumber.isNotEmpty()) {
                                clickListener.deleteClicked(carNumber)
                            }
                        }
                    }
                }
            }
            AutoChargeStatusDialogType.PAUSED -> {
                binding.apply {
                    textStatus.text =
                        context?.getString(R.string.charging_auto_charge_setting_status_paused)
                    llOtherControl.visibility = View.VISIBLE
                    btnSetOperator.setOnClick {
                        dialog?.dismiss()
                        clickListener.setOperatorClicked(carInfoData)
                    }
                    btnReactivateOrPause.text =
                        btnReactivateOrPause.context.getString(R.string.charging_auto_charge_setting_reactivate)
                    // Same null-or-empty plate check as pause, but it reports reactivateClicked.
                    btnReactivateOrPause.setOnClick {
                        dialog?.dismiss()
                        carInfoData.carNumber?.let { carNumber ->
                            if (carNumber.isNotEmpty()) {
                                clickListener.reactivateClicked(carNumber)
                            }
                        }
                    }
                    btnCancelOrDelete.text =
                        btnCancelOrDelete.context.getString(R.string.charging_auto_charge_setting_delete)
                    // Deleting behaves the same in both active states: a null or empty plate skips
                    // the callback.
                    btnCancelOrDelete.setOnClick {
                        dialog?.dismiss()
                        carInfoData.carNumber?.let { carNumber ->
                            if (carNumber.isNotEmpty()) {
                                clickListener.deleteClicked(carNumber)
                            }
                        }
                    }
                }
            }
        }
        return binding.root
    }
}
