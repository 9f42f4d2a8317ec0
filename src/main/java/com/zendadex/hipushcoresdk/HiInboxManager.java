/*
 * Keeps a local SQLite inbox of push messages in the Message, Register and MessageShared tables,
 * all reached through one database helper. Callers store incoming messages with addMessage and
 * record the device registration with addRegister. They then change per-message flags (received,
 * read, read-title, link-out, deleted, shared) through the update methods, which stamp a Unix time
 * when a flag is set to 1. getNotUpdatedStatuses and getNotUpdatedSharedStatuses collect rows
 * whose flags equal 1 and tag each with the cached register id, returning results only when
 * getRegisterId yields a positive id. Deletion is soft: rows stay in the table with DeletedStatus
 * 1, which hides them from getMessage, getMessages and getUnreadCount.
 */
package com.zendadex.hipushcoresdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.miretia.hipushcoresdkv3.models.Message;
import com.zendadex.hipushcoresdk.models.MessageSharedStatus;
import com.zendadex.hipushcoresdk.models.MessageStatus;
import com.zendadex.hipushcoresdk.utilities.CommonHelper;
import com.zendadex.hipushcoresdk.utilities.InboxDbHelper;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Process-wide singleton: only the Context given to the first getInstance call is kept, and later
 * calls ignore their argument.
 */
public class HiInboxManager {

    private Context mContext;
    private InboxDbHelper mInboxDbHelper;
    private CommonHelper mCommonHelper;

    private static HiInboxManager instance;

    private HiInboxManager(Context context) {
        this.mContext = context;
        this.mInboxDbHelper = InboxDbHelper.getInstance(context);
        this.mCommonHelper = CommonHelper.getInstance(context);
    }

    /**
     * Synchronized so that two threads making the first call cannot both build an instance.
     */
    public static synchronized HiInboxManager getInstance(Context context) {
        if (instance == null) {
            instance = new HiInboxManager(context);
        }
        return instance;
    }

    /**
     * Cache filled by getRegisterId: 0 means not yet looked up, and -1 means the Register table
     * was empty. Only a positive value is reused, so after -1 the table is queried again on the
     * next call. Once positive it is never reread, so a later addRegister with a different id is
     * not seen here.
     */
    private long mRegisterId;

    /**
     * add message to db
     */
    public void addMessage(Message message) {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        // The row's columns come entirely from the message's own content values;
        // SQLiteDatabase.insert reports a failure by returning -1 rather than throwing, and that
        // result is dropped.
        db.insert("Message", null, message.toContentValue());
    }

    /**
     * add registers to db
     */
    public void addRegister(long registerId, int memberId, String token, long expireTime) {
        // Ids of zero or below are ignored, which keeps every stored RegisterId positive as
        // getRegisterId expects.
        if (registerId <= 0) return;

        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        // Existence check only: the row count decides below whether to update or insert.
        Cursor registers = db.query("Register", new String[]{"RegisterId"},
                "RegisterId = ?", new String[]{String.valueOf(registerId)},
                null, null, null);

        int count = registers.getCount();
        registers.close();

        ContentValues values = new ContentValues();
        values.put("MemberId", memberId);
        values.put("RegisterToken", token);
        values.put("RegisterDate", expireTime);

        // An existing id has its member, token and time overwritten. RegisterId is added only on
        // insert, because the update keys on it through the where clause.
        if (count > 0) {
            // update

            db.update("Register", values, "RegisterId=?", new String[]{String.valueOf(registerId)});
        } else {
            // insert
            values.put("RegisterId", registerId);
            db.insert("Register", null, values);
        }
    }

    /**
     * Returns the stored DeletedStatus, or -1 when no row has this id; the lower-case column name
     * matches MessageId because SQLite column names ignore case.
     */
    public int getDeletedStatus(long messageId) {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        Cursor cursor = db.query("Message",
                new String[]{"DeletedStatus"}, "messageId = ?",
                new String[]{String.valueOf(messageId)}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            // Only the first matching row is read.
            cursor.moveToFirst();
            int status = cursor.getInt(cursor.getColumnIndex("DeletedStatus"));
            cursor.close();
            return status;
        }
        if (cursor != null) cursor.close();
        // -1 separates a missing message from a stored 0 or 1.
        return -1;
    }

    /**
     * Same lookup pattern as getDeletedStatus, for LinkoutStatus; -1 means no row.
     */
    public int getLinkoutStatus(long messageId) {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        Cursor cursor = db.query("Message",
                new String[]{"LinkoutStatus"}, "messageId = ?",
                new String[]{String.valueOf(messageId)}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int status = cursor.getInt(cursor.getColumnIndex("LinkoutStatus"));
            cursor.close();
            return status;
        }
        if (cursor != null) cursor.close();
        return -1;
    }

    /**
     * Returns an open cursor already moved to the row, which the caller must close. It returns
     * null when the id is missing or the message is soft-deleted.
     */
    public Cursor getMessage(long messageId) {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        // The alias exposes MessageId as _id, the column name Android's CursorAdapter requires.
        Cursor cursor = db.query("Message", new String[]{
                        "MessageId _id",
                        "RegisterId",
                        "Title",
                        "Content",
                        "MessageTypeCode",
                        "CategoryCode",
                        "ImageUrl",
                        "WebUrl",
                        "ShareTo",
                        "ExternalTitle",
                        "ExternalUrl",
                        "PushTime",
                        "ReceivedTime",
                        "ReceivedStatus",
                        "ReadStatus",
                        "ReadTitleStatus",
                        "LinkoutStatus",
                        "DeletedStatus",
                        "Page2Title",
                        "Page3Title",
                        "Page3Content"},
                "MessageId = ? and DeletedStatus = ?",
                new String[]{String.valueOf(messageId), "0"}, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // The cursor is handed over open; closing it here would leave the caller nothing to
            // read.
            return cursor;
        } else {
            if (cursor != null) cursor.close();
            return null;
        }
    }

    /**
     * Returns an open cursor over every message not soft-deleted, with the caller responsible for
     * closing it. The cursor can be empty.
     */
    public Cursor getMessages() {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();

        String[] columns = {
                "MessageId _id",
                "RegisterId",
                "Title",
                "Content",
                "MessageTypeCode",
                "CategoryCode",
                "ImageUrl",
                "WebUrl",
                "ShareTo",
                "ExternalTitle",
                "ExternalUrl",
                "PushTime",
                "ReceivedTime",
                "ReceivedStatus",
                "ReadStatus",
                "ReadTitleStatus",
                "LinkoutStatus",
                "DeletedStatus",
                "Page2Title",
                "Page3Title",
                "Page3Content"};

        // Highest MessageId first, so with ids 5, 9 and 7 the rows come back as 9, 7, 5.
        Cursor cursor = db.query("Message", columns, "DeletedStatus = ?", new String[]{"0"}, null, null, "MessageId Desc");

        return cursor;
    }

    /**
     * Collects shared events with SharedStatus 1 for reporting. It returns an empty list when no
     * positive register id is available.
     */
    public Collection<MessageSharedStatus> getNotUpdatedSharedStatuses() {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        List<MessageSharedStatus> sharedStatuses = new LinkedList<>();
        long registerId = getRegisterId();
        if (registerId > 0) {
            // No register filter is applied: every matching row gets the same cached register id.
            Cursor statuses = db.query("MessageShared",
                    new String[]{
                            "MessageId",
                            "CommunityType",
                            "SharedStatus",
                            "SharedTime"
                    }, "SharedStatus = 1 ",
                    null, null, null, null);
            if (statuses != null && statuses.getCount() > 0) {
                while (statuses.moveToNext()) {
                    MessageSharedStatus messageSharedStatus = new MessageSharedStatus();
                    messageSharedStatus.setMessageId(statuses.getLong(statuses.getColumnIndex("MessageId")));
                    messageSharedStatus.setRegisterId(registerId);
                    messageSharedStatus.setCommunityType(statuses.getInt(statuses.getColumnIndex("CommunityType")));
                    // The where clause already limits rows to SharedStatus 1, so each object here
                    // gets its SharedTime as the shared date.
                    if (statuses.getInt(statuses.getColumnIndex("SharedStatus")) == 1)
                        messageSharedStatus.setSharedDate(statuses.getLong(statuses.getColumnIndex("SharedTime")));
                    sharedStatuses.add(messageSharedStatus);
                }
            }
            if (statuses != null) statuses.close();
        }

        return sharedStatuses;
    }

    /**
     * get not updated statuses
     */
    public Collection<MessageStatus> getNotUpdatedStatuses() {
        // Builds one MessageStatus per row that has at least one flag equal to 1, or an empty list
        // when no register id exists.
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        List<MessageStatus> statuses = new LinkedList<>();
        long registerId = getRegisterId();

        if (registerId > 0) {
            // A row is picked if any of the five flags is 1. For example, a row with
            // ReceivedStatus 1 and ReadStatus 0 is included.
            Cursor cursor = db.query("Message",
                    new String[]{
                            "MessageId",
                            "ReceivedTime",
                            "ReceivedStatus",
                            "ReadTime",
                            "ReadStatus",
                            "ReadTitleTime",
                            "ReadTitleStatus",
                            "LinkoutTime",
                            "LinkoutStatus",
                            "DeletedTime",
                            "DeletedStatus"
                    },
                    "ReceivedStatus = 1 or ReadStatus = 1 or ReadTitleStatus = 1 or LinkoutStatus = 1 or DeletedStatus = 1",
                    null, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    MessageStatus msgStatus = new MessageStatus();
                    msgStatus.setMessageId(cursor.getLong(cursor.getColumnIndex("MessageId")));
                    msgStatus.setRegisterId(registerId);

                    // Each date is copied only when its flag is 1, so that example row gets a
                    // received date and leaves the read date unset.
                    if (cursor.getInt(cursor.getColumnIndex("ReceivedStatus")) == 1) {
                        msgStatus.setReceivedDate(cursor.getLong(cursor.getColumnIndex("ReceivedTime")));
                    }

                    if (cursor.getInt(cursor.getColumnIndex("ReadStatus")) == 1) {
                        msgStatus.setReadDate(cursor.getLong(cursor.getColumnIndex("ReadTime")));
                    }

                    if (cursor.getInt(cursor.getColumnIndex("ReadTitleStatus")) == 1) {
                        msgStatus.setReadTitleDate(cursor.getLong(cursor.getColumnIndex("ReadTitleTime")));
                    }

                    if (cursor.getInt(cursor.getColumnIndex("LinkoutStatus")) == 1) {
                        msgStatus.setLinkedoutDate(cursor.getLong(cursor.getColumnIndex("LinkoutTime")));
                    }

                    if (cursor.getInt(cursor.getColumnIndex("DeletedStatus")) == 1) {
                        msgStatus.setDeletedDate(cursor.getLong(cursor.getColumnIndex("DeletedTime")));
                    }

                    statuses.add(msgStatus);
                }
            }
            if (cursor != null) cursor.close();
        }

        return statuses;
    }

    /**
     * Returns ReadStatus, or -1 when no row has this id.
     */
    public int getReadStatus(long messageId) {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        Cursor cursor = db.query("Message",
                new String[]{"ReadStatus"}, "messageId = ?", new String[]{String.valueOf(messageId)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int status = cursor.getInt(cursor.getColumnIndex("ReadStatus"));
            cursor.close();
            return status;
        }
        if (cursor != null) cursor.close();
        return -1;
    }

    /**
     * Returns the ReadCount raised by increaseReadCount, or -1 when no row has this id.
     */
    public int getReadTimes(long messageId) {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        Cursor cursor = db.query("Message",
                new String[]{"ReadCount"}, "messageId = ?", new String[]{String.valueOf(messageId)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int count = cursor.getInt(cursor.getColumnIndex("ReadCount"));
            cursor.close();
            return count;
        }
        if (cursor != null) cursor.close();
        return -1;
    }

    /**
     * Returns ReadTitleStatus, or -1 when no row has this id.
     */
    public int getReadTitleStatus(long messageId) {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        Cursor cursor = db.query("Message",
                new String[]{"ReadTitleStatus"}, "messageId = ?", new String[]{String.valueOf(messageId)}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int status = cursor.getInt(cursor.getColumnIndex("ReadTitleStatus"));
            cursor.close();
            return status;
        }
        if (cursor != null) cursor.close();
        return -1;
    }

    /**
     * Returns ReceivedStatus, or -1 when no row has this id.
     */
    public int getReceivedStatus(long messageId) {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        Cursor cursor = db.query("Message",
                new String[]{"ReceivedStatus"}, "messageId = ?",
                new String[]{String.valueOf(messageId)}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int status = cursor.getInt(cursor.getColumnIndex("ReceivedStatus"));
            cursor.close();
            return status;
        }
        if (cursor != null) cursor.close();
        return -1;
    }

    /**
     * Cached after the first positive result. The database is still opened before the cache check
     * on every call.
     */
    public long getRegisterId() {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();

        if (mRegisterId > 0) {
            return mRegisterId;
        }

        Cursor registers = db.query("Register", new String[]{"RegisterId"}, null, null, null, null, null);
        // The loop returns on its first pass, so only the first row is used. Without ORDER BY,
        // SQLite does not define which row that is.
        while (registers.moveToNext()) {
            mRegisterId = registers.getLong(registers.getColumnIndex("RegisterId"));
            registers.close();
            return mRegisterId;
        }
        registers.close();

        // Empty table: -1 is returned, and the > 0 check above makes the next call query again.
        mRegisterId = -1;
        return mRegisterId;
    }

    /**
     * Returns the stored SharedStatus for this message and community type. When no row exists, it
     * inserts one with status 0 and the current time. That inserted row is what updateSharedStatus
     * later changes, since that method only updates existing rows.
     */
    public int getSharedStatus(long messageId, int communityType) {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        Cursor cursor = db.query("MessageShared", new String[]{"SharedStatus"}, "messageId = ? and CommunityType = ?",
                new String[]{String.valueOf(messageId), String.valueOf(communityType)}, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int status = cursor.getInt(cursor.getColumnIndex("SharedStatus"));
            cursor.close();
            return status;
        } else {
            if (cursor != null) cursor.close();
            // insert new
            ContentValues values = new ContentValues();
            values.put("MessageId", messageId);
            values.put("CommunityType", communityType);
            values.put("SharedTime", mCommonHelper.toUnixTime(new Date()));
            values.put("SharedStatus", 0);
            db.insert("MessageShared", null, values);
        }
        // Reached only when a row had to be inserted, matching the 0 just stored.
        return 0;
    }

    /**
     * Counts messages that are neither read nor soft-deleted.
     */
    public int getUnreadCount() {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();

        // COUNT(*) without GROUP BY yields one row even when nothing matches, so an empty inbox
        // returns 0 through the branch below.
        Cursor cursor = db.query("Message", new String[]{"COUNT(*) as UnreadCount"},
                "ReadStatus = ? and DeletedStatus = ?", new String[]{"0", "0"},
                null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int count = cursor.getInt(cursor.getColumnIndex("UnreadCount"));
            cursor.close();
            return count;
        }

        if (cursor != null) cursor.close();
        return 0;
    }

    public void increaseReadCount(long messageId) {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        // The id is a long, so it is written into the SQL as a plain number. An id with no row
        // changes nothing.
        db.execSQL("update Message set ReadCount = ReadCount + 1 where MessageId = " + messageId);
    }

    /**
     * mark the message as deleted
     */
    public void removeMessage(long messageId) {
        // Soft delete: sets the flag to 1 and stamps DeletedTime, the same as
        // updateDeletedStatus(messageId, 1).
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("DeletedStatus", 1);
        values.put("DeletedTime", mCommonHelper.toUnixTime(new Date()));

        db.update("Message", values, "MessageId = ?", new String[]{String.valueOf(messageId)});
    }

    /**
     * Runs one separate update per id. An empty set does nothing, and ids with no row are skipped
     * silently.
     */
    public void removeMessages(Set<Long> ids) {
        for (Long id : ids) {
            removeMessage(id);
        }
    }

    /**
     * Setting a status other than 1 leaves any earlier DeletedTime in place.
     */
    public void updateDeletedStatus(long messageId, int status) {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("DeletedStatus", status);
        if (status == 1) {
            values.put("DeletedTime", mCommonHelper.toUnixTime(new Date()));
        }

        db.update("Message", values, "MessageId = ?", new String[]{String.valueOf(messageId)});
    }

    /**
     * LinkoutTime is stamped only when status is 1. Other values keep the earlier time.
     */
    public void updateLinkedoutStatus(long messageId, int status) {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("LinkoutStatus", status);
        if (status == 1) {
            values.put("LinkoutTime", mCommonHelper.toUnixTime(new Date()));
        }

        db.update("Message", values, "MessageId = ?", new String[]{String.valueOf(messageId)});
    }

    /**
     * ReadTime is stamped only when status is 1. Other values keep the earlier time.
     */
    public void updateReadStatus(long messageId, int status) {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("ReadStatus", status);
        if (status == 1) {
            values.put("ReadTime", mCommonHelper.toUnixTime(new Date()));
        }

        db.update("Message", values, "MessageId = ?", new String[]{String.valueOf(messageId)});
    }

    /**
     * ReadTitleTime is stamped only when status is 1. Other values keep the earlier time.
     */
    public void updateReadTitleStatus(long messageId, int status) {
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("ReadTitleStatus", status);
        if (status == 1) {
            values.put("ReadTitleTime", mCommonHelper.toUnixTime(new Date()));
        }

        db.update("Message", values, "MessageId = ?", new String[]{String.valueOf(messageId)});
    }

    /**
     * update received status
     */
    public void updateReceivedStatus(long messageId, int status) {
        // No time is written here. getNotUpdatedStatuses reports whatever ReceivedTime the row
        // already holds.
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("ReceivedStatus", status);
        db.update("Message", values, "MessageId = ?", new String[]{String.valueOf(messageId)});
    }

    /**
     * update shared status
     */
    public void updateSharedStatus(long messageId, int communityType, int newStatus) {
        // Updates only an existing row, such as one created by getSharedStatus. SharedTime changes
        // only when the new status is 1.
        SQLiteDatabase db = mInboxDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("SharedStatus", newStatus);
        if (newStatus == 1) {
            values.put("SharedTime", mCommonHelper.toUnixTime(new Date()));
        }

        db.update("MessageShared", values, "MessageId = ? and CommunityType = ?",
                new String[]{String.valueOf(messageId), String.valueOf(communityType)});
    }
}
