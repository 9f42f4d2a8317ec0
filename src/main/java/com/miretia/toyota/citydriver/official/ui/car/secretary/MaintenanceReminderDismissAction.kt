/*
 * Handles the reminder popup's later button by logging an analytics event, then closing the
 * dialog.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import android.app.Dialog
import com.miretia.hotaiandroidappsharelib.model.FirebaseAnalytics
import com.miretia.toyota.citydriver.official.MainApplication

object MaintenanceReminderDismissAction : (Dialog?) -> Unit {
    override fun invoke(dialog: Dialog?) {
        // Logging happens before the null check, so the event is sent even without a dialog.
        MainApplication.sendFirbaseAnalyticsEventLog(
            FirebaseAnalytics.EventName.CarInfo.ReservationPopup_Later_Btn.toString()
        )

        dialog?.dismiss()
    }
}
