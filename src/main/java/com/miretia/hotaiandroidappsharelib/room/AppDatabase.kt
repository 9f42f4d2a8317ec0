/*
 * Declares the Room database that holds the Message table and hands out one lazily built instance
 * per process. Callers go through getInstance and then messageDao to reach the table. List columns
 * pass through MessageConverter on the way in and out.
 */
package com.miretia.hotaiandroidappsharelib.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.miretia.hotaiandroidappsharelib.room.dao.MessageDao
import com.miretia.hotaiandroidappsharelib.room.table.message.Message
import com.miretia.hotaiandroidappsharelib.room.table.message.MessageConverter

@Database(entities = [Message::class], version = 3, exportSchema = false)
@TypeConverters(MessageConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao

    companion object {

        private const val DATABASE_NAME = "database-miretia"

        // Volatile so that the singleton written under the lock is visible to all threads.
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases.
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                DATABASE_NAME
            )
                .build()
    }
}
