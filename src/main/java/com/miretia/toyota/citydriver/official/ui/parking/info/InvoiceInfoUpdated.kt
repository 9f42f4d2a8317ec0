/*
 * Records an invoice-info edit: it logs an analytics event tagged updateInvoiceInfo, keeps the
 * result as carUserInfo, saves a parking email, then posts a true Event to _saveResult.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import android.os.Bundle
import com.miretia.hotaiandroidappsharelib.model.AddCarUserWithEditingResult
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.MainApplication

fun ViewModelFramework.invoiceInfoUpdated(
    sp: ApiSharedPreferenceStore,
    invoiceInfo: AddCarUserWithEditingResult
) {
    Bundle().apply {
        putString("position", "updateInvoiceInfo")
    }.also {
        MainApplication.sendFirbaseAnalyticsEventLog("AddCarUserWithEdting", it)
    }
    carUserInfo = invoiceInfo
    // Falls back to sp.email, then to an empty string, so parkingEmail is never set to null.
    sp.parkingEmail = invoiceInfo.email ?: sp.email ?: ""
    _saveResult.value = Event(true)
}
