/*
 * Returns the installed app's version name from the package manager. A null or empty name, or any
 * exception during the lookup, gives an empty string instead.
 */
package com.miretia.toyota.citydriver.official.utility

import android.content.Context
import android.text.TextUtils

/**
 * Utility and convenience methods for accessing app specific data and resources.
 */
class AppUtility {
    companion object {
        fun getAppVersionName(context: Context): String {
            var versionName = ""
            try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                versionName = pInfo.versionName ?: ""
                if (TextUtils.isEmpty(versionName)) {
                    return ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return versionName
        }
    }
}
