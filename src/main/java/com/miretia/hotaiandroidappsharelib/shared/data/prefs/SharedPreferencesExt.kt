/*
 * Adds SharedPreferences helpers: an edit block that applies after running the given operations,
 * an indexed setter chosen by value type, a whole-store copy built on that setter, plus clear and
 * remove.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs

import android.content.SharedPreferences
import timber.log.Timber

/**
 * 作用: 將目前物件內的所有資料即key 以及 value,讀完,並且儲存到使用者指定到sharedPreferences物件.
 * 可參考[remove]等方法
 */
fun SharedPreferences.copyTo(dest: SharedPreferences) = this.all.forEach {
    val key = it.key
    val value = it.value
    // Each entry goes through set, so Set values are only logged; keys already in dest but absent
    // here are left untouched.
    dest[key] = value
}

/**
 * 作用: 方便操作Edit並且該apply的時候有去apply.透過edit{}將Edit物件編輯,且最後一定會apply.
 */
inline fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
    // The no-argument edit() is the framework member, so this call does not recurse.
    val editor = this.edit()
    operation.invoke(editor)
    editor.apply()
}

/**
 * 作用: 依 value 的型別寫入對應的值, null 以字串寫入, 不支援的型別只記錄 log.
 */
inline operator fun SharedPreferences.set(key: String, value: Any?) {
    when (value) {
        // Calling putString with null removes the key.
        null, is String -> {
            edit { putString(key, value as String?) }
        }
        is Int -> {
            edit { putInt(key, value) }
        }
        is Boolean -> {
            edit { putBoolean(key, value) }
        }
        is Float -> {
            edit { putFloat(key, value) }
        }
        is Long -> {
            edit { putLong(key, value) }
        }
        else -> Timber.d("SharedPreferencesExt", "Unsupported Type: $value")
    }
}

/**
 * 作用: 將目前sharedPreferences的資料清空.
 */
fun SharedPreferences.clear() = edit { clear() }

/**
 * 作用: 將指定的key, remove, 並且apply.
 */
fun SharedPreferences.remove(key: String) = edit { remove(key) }
