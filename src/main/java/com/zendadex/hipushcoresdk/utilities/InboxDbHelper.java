/*
 * Owns the SQLite schema of the inbox database file MiInbox.db and hands out one shared helper
 * instance. onCreate builds all five tables at the current schema version when the file does not
 * exist yet; onUpgrade adds the columns that later versions introduced to files created at version
 * 4 or above. The public table-name constants are the names other code uses when querying these
 * tables.
 */
package com.zendadex.hipushcoresdk.utilities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class InboxDbHelper extends SQLiteOpenHelper {

    private static InboxDbHelper instance;
    /**
     * Raising this number triggers onUpgrade on existing files, so each new column needs both an
     * ALTER block there and an entry in onCreate for fresh installs.
     */
    public static final int DATABASE_VERSION = 7;
    public static final String DATABASE_NAME = "MiInbox.db";

    // app
    public static final String TABLE_APP = "App";
    // register
    public static final String TABLE_REGISTER = "Register";
    // message
    public static final String TABLE_MESSAGE = "Message";
    // member
    public static final String TABLE_MEMBER = "Member";
    // message shared
    public static final String TABLE_MESSAGE_SHARED = "MessageShared";

    private InboxDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized so concurrent first calls share one helper and therefore one underlying
     * connection to the file.
     */
    public static synchronized InboxDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new InboxDbHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The composite key allows one row per AppId and AppVersionId pair, so each app version is
        // stored separately.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_APP + " ("
                + "AppId INTEGER NOT NULL,"
                + "AppVersionId INTEGER NOT NULL,"
                + "AppName TEXT,"
                + "Description TEXT,"
                + "PlatformCode TEXT,"
                + "ApiKey TEXT,"
                + "ProjectId TEXT,"
                + "PRIMARY KEY (AppId, AppVersionId)"
                + ");");

        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_REGISTER + " ("
                + " RegisterId INTEGER NOT NULL PRIMARY KEY,"
                + " MemberId INTEGER,"
                + " RegisterToken TEXT,"
                + " RegisterDate INTEGER"
                + " );");

        // This statement already contains every column added by onUpgrade, so fresh installs at
        // version 7 never run any ALTER step.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_MESSAGE + "("
                + "MessageId INTEGER NOT NULL PRIMARY KEY,"
                + " RegisterId INTEGER,"
                + " Title TEXT ,"
                + "Content TEXT,"
                + " MessageTypeCode TEXT ,"
                + " CategoryCode TEXT ,"
                + " ImageUrl TEXT ,"
                + " WebUrl TEXT ,"
                + " ShareTo INTEGER ,"
                + " ExternalTitle TEXT ,"
                + " ExternalUrl TEXT ,"
                + " PushTime INTEGER ,"
                + " ReceivedTime INTEGER ,"
                + " ReceivedStatus INTEGER ,"
                + " ReadTime INTEGER ,"
                + " ReadStatus INTEGER ,"
                + " ReadTitleTime INTEGER ,"
                + " ReadTitleStatus INTEGER ,"
                + " LinkoutTime INTEGER ,"
                + " LinkoutStatus INTEGER ,"
                + " DeletedTime INTEGER, "
                + " DeletedStatus INTEGER ,"
                + " Page2Title TEXT, "
                + " Page3Title TEXT ,"
                + " Page3Content TEXT, "
                + " ReadCount INTEGER NOT NULL DEFAULT 0"
                + " );");

        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_MEMBER + " ("
                + "MemberId INTEGER NOT NULL PRIMARY KEY,"
                + "MemberName TEXT,"
                + "Login TEXT"
                + ");");

        // The composite key keeps at most one shared record per message for each CommunityType.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_MESSAGE_SHARED + " ("
                + "MessageId INTEGER NOT NULL,"
                + "CommunityType INTEGER NOT NULL,"
                + "SharedTime INTEGER,"
                + "SharedStatus INTEGER,"
                + "PRIMARY KEY (MessageId, CommunityType)"
                + ");");
    }

    /**
     * Each block runs when an upgrade from version 4 or later crosses its version step, so
     * multi-version jumps apply every later step in order. ALTER TABLE ADD COLUMN keeps existing
     * rows and their data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Only a file at exactly version 4 needs the page columns, since files created at 5 or
        // later already have them; a jump from 4 to 7 runs all three blocks, a jump from 6 to 7
        // runs only the last.
        if (oldVersion == 4 && newVersion >= 5) {
            sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_MESSAGE + " ADD COLUMN Page2Title TEXT;");
            sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_MESSAGE + " ADD COLUMN Page3Title TEXT;");
            sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_MESSAGE + " ADD COLUMN Page3Content TEXT;");
        }

        if (oldVersion >= 4 && oldVersion < 6 && newVersion >= 6) {
            // SQLite rejects adding a NOT NULL column without a default, and DEFAULT 0 also fills
            // existing message rows.
            sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_MESSAGE + " ADD COLUMN ReadCount INTEGER NOT NULL DEFAULT 0;");
        }

        if(oldVersion >= 4 && oldVersion < 7 && newVersion >= 7) {
            sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_MESSAGE + " ADD COLUMN ReadTitleTime INTEGER;");
            sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_MESSAGE + " ADD COLUMN ReadTitleStatus INTEGER;");
        }


    }
}
