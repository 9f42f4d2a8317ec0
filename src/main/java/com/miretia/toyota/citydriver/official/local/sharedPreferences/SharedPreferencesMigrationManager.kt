/*
 * Moves values from three older SharedPreferences files (Citydriver, mCenter and payment) into the
 * myToyotaEncPref and apiEncPref stores. All of the work happens during construction. The init
 * block opens the three files and, on API 23 and above only, calls one migrate function per file.
 * Each function skips an empty file. For each known key it copies the value through the matching
 * shared-library getter into a typed property of the new store, then removes that key. The
 * member-center and payment functions also pass any leftover keys to copyTo before clearing the
 * old file.
 */
package com.miretia.toyota.citydriver.official.local.sharedPreferences

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.SharedPreferenceCityDriver
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.SharedPreferenceMemberCenter
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.SharedPreferencePayment
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.clear
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.copyTo
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.remove

class SharedPreferencesMigrationManager(val context: Context) {

    private val myToyotaEncPref = MyToyotaSharedPreferenceStore.getInstance()

    private val apiEncPref = ApiSharedPreferenceStore.getInstance()

    init {
        val citydriverPref =
            context.getSharedPreferences("Citydriver", Context.MODE_PRIVATE)
        val mCenterPref =
            context.getSharedPreferences("mCenter", Context.MODE_PRIVATE)
        val paymentPref =
            context.getSharedPreferences("payment", Context.MODE_PRIVATE)

        // Below API 23 nothing is migrated, and the older files keep their contents.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            migrateCityDriverToEnc(citydriverPref)
            migrateMemberCenterToEnc(mCenterPref)
            migratePaymentToEnc(paymentPref)
        }
    }

    private fun migrateCityDriverToEnc(oldPref: SharedPreferences) {
        // An empty file holds no data, or an earlier run has already cleared it, so building the
        // manager again does nothing for this file.
        if (oldPref.all.isEmpty()) return
        if (oldPref.contains("CITYDRIVER_GUID")) {
            // The value is read through the shared-library getter, not from oldPref directly, and
            // the key is removed only after the new store has been assigned.
            myToyotaEncPref.guid = SharedPreferenceCityDriver.getCitydriverGuid()
            oldPref.remove("CITYDRIVER_GUID")
        }
        if (oldPref.contains("FT")) {
            myToyotaEncPref.fcmToken = SharedPreferenceCityDriver.getFcmToken()
            oldPref.remove("FT")
        }
        // Keys other than the two handled above are not copied anywhere, so clear discards them.
        oldPref.clear()
    }

    private fun migrateMemberCenterToEnc(oldPref: SharedPreferences) {
        if (oldPref.all.isEmpty()) return
        if (oldPref.contains("AT")) {
            apiEncPref.accessToken = SharedPreferenceMemberCenter.getAccessToken()
            oldPref.remove("AT")
        }
        if (oldPref.contains("RT")) {
            apiEncPref.refreshToken = SharedPreferenceMemberCenter.getRefreshToken()
            oldPref.remove("RT")
        }
        if (oldPref.contains("TT")) {
            apiEncPref.tokenType = SharedPreferenceMemberCenter.getTokenType()
            oldPref.remove("TT")
        }
        if (oldPref.contains("MB")) {
            apiEncPref.mobile = SharedPreferenceMemberCenter.getMobile()
            oldPref.remove("MB")
        }
        if (oldPref.contains("CUID")) {
            apiEncPref.cuid = SharedPreferenceMemberCenter.getCuid()
            oldPref.remove("CUID")
        }
        if (oldPref.contains("BIRTHDAY")) {
            apiEncPref.birthday = SharedPreferenceMemberCenter.getBirthday()
            oldPref.remove("BIRTHDAY")
        }
        if (oldPref.contains("EMAIL")) {
            apiEncPref.email = SharedPreferenceMemberCenter.getEmail()
            oldPref.remove("EMAIL")
        }
        // Runs after the known keys have been removed, so copyTo receives only entries that have
        // no typed property in apiEncPref. Clearing afterwards leaves the file empty, so the next
        // construction returns at the empty check.
        oldPref.copyTo(apiEncPref.preferences.value)
        oldPref.clear()
    }

    private fun migratePaymentToEnc(oldPref: SharedPreferences) {
        if (oldPref.all.isEmpty()) return
        if (oldPref.contains("payCode")) {
            apiEncPref.payLoginCode = SharedPreferencePayment.getPayCode()
            oldPref.remove("payCode")
        }
        if (oldPref.contains("invoiceVehicle")) {
            apiEncPref.invoiceVehicle = SharedPreferencePayment.getInvoiceVehicle()
            oldPref.remove("invoiceVehicle")
        }
        if (oldPref.contains("defaultCard")) {
            apiEncPref.defaultCardId = SharedPreferencePayment.getDefaultCreditCard()
            oldPref.remove("defaultCard")
        }
        if (oldPref.contains("HasSettingPayPW")) {
            apiEncPref.isPayPwdAlreadySetting = SharedPreferencePayment.getHasSettingPayPW()
            oldPref.remove("HasSettingPayPW")
        }
        if (oldPref.contains("isUsingBioMetric")) {
            apiEncPref.isUsingBioMetric = SharedPreferencePayment.getIsUsingBioMetric()
            oldPref.remove("isUsingBioMetric")
        }
        // Uses the same order as the member-center migration: leftover payment keys land in the
        // same apiEncPref preferences before the payment file is cleared.
        oldPref.copyTo(apiEncPref.preferences.value)
        oldPref.clear()
    }
}
