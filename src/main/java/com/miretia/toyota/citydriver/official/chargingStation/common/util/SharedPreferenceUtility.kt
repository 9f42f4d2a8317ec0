/*
 * Stores charging station data in one private preferences file. A string list, the filter item and
 * a list of search items are kept as Gson JSON under fixed keys. Each getter returns an empty list
 * or a new ChargingFilterItem when the value is missing, blank or cannot be parsed. The other
 * methods read and write plain values under keys the caller gives, in the same file. Writes use
 * apply, so they are queued to disk in the background and are not finished when the method
 * returns.
 */
package com.miretia.toyota.citydriver.official.chargingStation.common.util

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingFilterItem
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingSearchItem

import java.util.ArrayList

object SharedPreferenceUtility {

    fun getCollectionFromPreference(context: Context): ArrayList<String> {
        try {
            val sharedPreferenceData =
                getSharedPreferences(context).getString("KEY_CHARGING_COLLECTION", null)
            val typeToken =
                object : TypeToken<ArrayList<String>>() {}.type
            return if (sharedPreferenceData.isNullOrBlank()) {
                ArrayList()
            } else {
                Gson().fromJson(sharedPreferenceData, typeToken)
            }
        } catch (ignore: Exception) {
        }
        return ArrayList()
    }

    fun setCollectionToPreference(context: Context, collection: ArrayList<String>) {
        val sharedPreference =
            getSharedPreferences(context)
        // The whole stored list is replaced; nothing is merged with what was saved before.
        val stringifyData = Gson().toJson(collection)
        sharedPreference.edit().putString("KEY_CHARGING_COLLECTION", stringifyData).apply()
    }

    fun getFilterItemFromPreference(context: Context): ChargingFilterItem {
        try {
            val sharedPreferenceData =
                getSharedPreferences(context).getString("KEY_CHARGING_FILTER", null)
            return if (sharedPreferenceData.isNullOrBlank()) {
                ChargingFilterItem()
            } else {
                Gson().fromJson(sharedPreferenceData, ChargingFilterItem::class.java)
            }
        } catch (ignore: Exception) {
        }
        return ChargingFilterItem()
    }

    fun setFilterItemToPreference(context: Context, filterItem: ChargingFilterItem) {
        val sharedPreference =
            getSharedPreferences(context)
        val stringifyData = Gson().toJson(filterItem)
        sharedPreference.edit().putString("KEY_CHARGING_FILTER", stringifyData).apply()
    }

    fun getSearchListFromPreference(context: Context): ArrayList<ChargingSearchItem> {
        try {
            val sharedPreferenceData =
                getSharedPreferences(context).getString("KEY_CHARGING_SEARCH", null)
            val typeToken =
                object : TypeToken<ArrayList<ChargingSearchItem>>() {}.type
            return if (sharedPreferenceData.isNullOrBlank()) {
                ArrayList()
            } else {
                Gson().fromJson(sharedPreferenceData, typeToken)
            }
        } catch (ignore: Exception) {
        }
        return ArrayList()
    }

    fun setSearchListToPreference(context: Context, collection: ArrayList<ChargingSearchItem>) {
        val sharedPreference =
            getSharedPreferences(context)
        val stringifyData = Gson().toJson(collection)
        sharedPreference.edit().putString("KEY_CHARGING_SEARCH", stringifyData).apply()
    }

    /**
     * Reading a key back with a getter of a different type throws ClassCastException.
     */
    fun setDataInt(context: Context, key: String, value: Int) {
        getSharedPreferences(context).edit().putInt(key, value).apply()
    }

    fun setDataLong(context: Context, key: String, value: Long) {
        getSharedPreferences(context).edit().putLong(key, value).apply()
    }

    fun setDataString(context: Context, key: String, value: String) {
        getSharedPreferences(context).edit().putString(key, value).apply()
    }

    fun setDataBoolean(context: Context, key: String, value: Boolean) {
        getSharedPreferences(context).edit().putBoolean(key, value).apply()
    }

    /**
     * A missing key reads as 0 here, and getDataString returns an empty string for a missing key.
     */
    fun getDataInt(context: Context, key: String): Int =
        getSharedPreferences(context).getInt(key, 0)

    fun getDataString(context: Context, key: String): String? =
        getSharedPreferences(context).getString(key, "")

    /**
     * The caller supplies the boolean fallback; getDataLong falls back to 0 unless given another
     * default.
     */
    fun getDataBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        getSharedPreferences(context).getBoolean(key, defaultValue)

    fun getDataLong(context: Context, key: String, defaultValue: Long = 0): Long =
        getSharedPreferences(context).getLong(key, defaultValue)

    /**
     * All methods use this one file, so keys passed to the setData and getData methods must not
     * reuse the three JSON keys.
     */
    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("CHARGING_STATION", Context.MODE_PRIVATE)
    }
}
