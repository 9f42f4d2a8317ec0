/*
 * Reads and writes Message rows, and insertOrUpdateList combines the ignoring insert with update
 * to upsert each message inside one transaction.
 */
package com.miretia.hotaiandroidappsharelib.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.miretia.hotaiandroidappsharelib.room.table.message.Message

@Dao
interface MessageDao {

    // Returns -1 on conflict so the caller can update the existing row instead
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(message: Message): Long

    @Update
    fun update(message: Message)

    @Query("SELECT * FROM Message WHERE messageId = :messageId")
    fun getMessage(messageId: String): Message

    /**
     * The list column holds JSON text, so the pattern is matched against that whole text, such as
     * ["a1"].
     */
    @Query("SELECT * FROM Message WHERE `is Deleted` NOT LIKE :oneId")
    fun getOwnerList(oneId: String): List<Message>

    @Transaction
    fun insertOrUpdateList(vararg messages: Message) {
        messages.forEach {
            // -1 marks an existing messageId, and a repeated id later in the same call is updated
            // too, so its last copy wins.
            if (insert(it) == -1L) {
                update(it)
            }
        }
    }

}
