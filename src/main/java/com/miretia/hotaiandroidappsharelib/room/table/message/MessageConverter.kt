/*
 * Lets Room store string lists as JSON text through Gson; the anonymous TypeToken keeps the
 * List<String> element type that erasure would drop.
 */
package com.miretia.hotaiandroidappsharelib.room.table.message

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MessageConverter {
    @TypeConverter
    fun idListToJson(idList: List<String>): String {
        return Gson().toJson(idList)
    }

    @TypeConverter
    fun jsonToIdList(value: String): List<String> {
        return Gson().fromJson(value, object : TypeToken<List<String>>() {}.type)
    }
}
