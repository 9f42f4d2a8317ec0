/*
 * Stores settings in an encrypted SharedPreferences file and exposes each setting as a Kotlin
 * property delegate. A subclass instance opens its named file lazily. Keys and values are
 * encrypted with a master key that every instance shares through the companion object. Each nested
 * delegate takes the same Lazy plus a key name, so the file is first opened when a delegated
 * property is read or written. Primitive delegates map straight onto the matching
 * SharedPreferences getters and putters. The map delegates store a whole map as one string written
 * with toJson and read back with Gson.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.util.toJson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Subclasses pass their own fileName, so each gets a separate encrypted file; the context is used
 * only inside the lazy initializer below.
 */
open class BaseSharedPreference(context: Context, fileName: String) {

    /**
     * Kept as a Lazy rather than a resolved SharedPreferences so delegates can be built during
     * construction without opening or decrypting the file; the first access to value runs create
     * once, and later accesses reuse that instance.
     */
    val preferences: Lazy<SharedPreferences> = lazy {
        EncryptedSharedPreferences.create(
            fileName, mainKeyAlias, context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }

    companion object {
        // Master key in the Android keystore used to encrypt every preference file
        private val keyGenParameterSpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
        /**
         * Resolved when the companion is initialised, on first use of BaseSharedPreference, so the
         * keystore key exists before any file is created; getOrCreate returns the same alias on
         * later runs instead of making a new key.
         */
        internal val mainKeyAlias: String = MasterKeys.getOrCreate(keyGenParameterSpec)
    }

    /**
     * Declared as Boolean? for writing, but its getter never returns null: an absent key reads as
     * true.
     */
    class NullableBooleanPreference(
        private val preferences: Lazy<SharedPreferences>,
        private val name: String
    ) : ReadWriteProperty<Any, Boolean?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            return preferences.value.getBoolean(name, true)
        }

        /**
         * A non-null value is put and applied; null queues removal of the key only when it is
         * present, and the final apply runs on both paths, including when nothing was queued.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean?) {
            val editor = preferences.value.edit()
            if (value != null) {
                editor.putBoolean(name, value).apply()
            } else {
                // Clearing the value removes the stored key
                if (preferences.value.contains(name)) {
                    editor.remove(name)
                }
            }
            editor.apply()
        }
    }

    /**
     * An absent key reads as defaultValue, e.g. a default of false yields false until the first
     * write.
     */
    class BooleanPreference(
        private val preferences: Lazy<SharedPreferences>,
        private val name: String,
        private val defaultValue: Boolean
    ) : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            return preferences.value.getBoolean(name, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            val editor = preferences.value.edit()
            editor.putBoolean(name, value).apply()
            editor.apply()
        }
    }

    class LongPreference(
        private val preferences: Lazy<SharedPreferences>,
        private val name: String,
        private val defaultValue: Long
    ) : ReadWriteProperty<Any, Long?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Long {
            return preferences.value.getLong(name, defaultValue)
        }

        /**
         * The value is declared nullable, but the !! makes writing null throw NullPointerException
         * before anything is put, so the stored number stays as it was.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Long?) {
            val editor = preferences.value.edit()
            editor.putLong(name, value!!).apply()
            editor.apply()
        }
    }

    class IntegerPreference(
        private val preferences: Lazy<SharedPreferences>,
        private val name: String,
        private val defaultValue: Int
    ) : ReadWriteProperty<Any, Int?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Int {
            return preferences.value.getInt(name, defaultValue)
        }

        /**
         * As in LongPreference, null throws NullPointerException at the !! and leaves the stored
         * int unchanged.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int?) {
            val editor = preferences.value.edit()
            editor.putInt(name, value!!).apply()
            editor.apply()
        }
    }

    class StringPreference(
        private val preferences: Lazy<SharedPreferences>,
        private val name: String,
        private val defaultValue: String
    ) : ReadWriteProperty<Any, String?> {
        /**
         * The result is never null: the elvis falls back to defaultValue whenever getString yields
         * null.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): String {
            return preferences.value.getString(name, defaultValue) ?: defaultValue
        }

        /**
         * Per SharedPreferences, putString with null removes the key, so after writing null the
         * getter returns defaultValue again.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            val editor = preferences.value.edit()
            editor.putString(name, value).apply()
            editor.apply()
        }
    }

    class StringMapPreference(
        private val preferences: Lazy<SharedPreferences>,
        private val name: String,
        private val defaultValue: Map<String, String>
    ) : ReadWriteProperty<Any, Map<String, String>> {
        /**
         * For an absent key, defaultValue is serialised and then parsed straight back, e.g.
         * mapOf("a" to "1") goes through toJson and returns a parsed map holding a=1 rather than
         * the defaultValue instance; every read parses again.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): Map<String, String> {
            val defaultJson = defaultValue.toJson()
            return Gson().fromJson(
                preferences.value.getString(name, defaultJson) ?: defaultJson,
                object : TypeToken<Map<String, String>>() {}.type
            )
        }

        /**
         * The whole map is rewritten as one string under name on every assignment; there is no
         * per-entry update.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Map<String, String>) {
            val strValue = value.toJson()
            val editor = preferences.value.edit()
            editor.putString(name, strValue).apply()
            editor.apply()
        }
    }

    class BooleanMapPreference(
        private val preferences: Lazy<SharedPreferences>,
        private val name: String,
        private val defaultValue: Map<String, Boolean>
    ) : ReadWriteProperty<Any, MutableMap<String, Boolean>> {
        /**
         * Returns a MutableMap, but changing it alters only the freshly parsed map; the file
         * changes only when a map is assigned back through setValue.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): MutableMap<String, Boolean> {
            val defaultJson = defaultValue.toJson()
            val json = preferences.value.getString(name, defaultJson) ?: defaultJson
            return Gson().fromJson(json, object : TypeToken<MutableMap<String, Boolean>>() {}.type
            )
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: MutableMap<String, Boolean>) {
            val strValue = value.toJson()
            val editor = preferences.value.edit()
            editor.putString(name, strValue).apply()
            editor.apply()
        }
    }

    class StringLongMapPreference(
        private val preferences: Lazy<SharedPreferences>,
        private val name: String,
        private val defaultValue: Map<String, Long>
    ) : ReadWriteProperty<Any, Map<String, Long>> {
        /**
         * Same round trip with Long values: the TypeToken names Long, so a stored 5000000000,
         * above Int's 2147483647, comes back as a Long without overflow.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): Map<String, Long> {
            val defaultJson = defaultValue.toJson()
            return Gson().fromJson(
                preferences.value.getString(name, defaultJson) ?: defaultJson,
                object : TypeToken<Map<String, Long>>() {}.type
            )
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Map<String, Long>) {
            val strValue = value.toJson()
            val editor = preferences.value.edit()
            editor.putString(name, strValue).apply()
            editor.apply()
        }
    }
}
