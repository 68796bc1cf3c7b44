/*
 * Wraps SitUps_Mos.db for sit-up records and alarm settings. open must be called first: it creates
 * the helper and keeps the writable database that the other methods use, and close releases it
 * through the helper. The record queries return cursors already moved to their first or last row,
 * and the caller must close them. The alarm methods map TrainingSettings to an alarm_settings row
 * through its _id.
 */
package com.seltavio.situpspro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SitUpsRecordStore
{
    private Context context = null;

    /**
     * Stays null until open runs, and every insert, query and delete dereferences it.
     */
    private SQLiteDatabase database = null;

    private SitUpsDatabaseHelper helper = null;

    public SitUpsRecordStore(Context context)
    {
        this.context = context;
    }

    //插入数据
    public long insertRecord(int year, int month, int day, int target, int level, int num, int which)
    {
        ContentValues initialValues = new ContentValues();
        initialValues.put("year", year);
        initialValues.put("month", month);
        initialValues.put("day", day);
        initialValues.put("target", target);
        initialValues.put("level", level);
        initialValues.put("num", num);
        initialValues.put("which", which);
        // With "_id" as the null-column hack, insert returns the new row id, or -1 if the insert
        // fails.
        long result = database.insert(DATABASE_TABLE, "_id", initialValues);
        return result;
    }

    public Cursor queryRecordsOfDay(int year,int month,int day){
        Cursor cursor = database.query (DATABASE_TABLE,
                new String[]{"_id","year","month","day","target","level","num","which"},
                "year=" + year + " AND month=" + month + " AND day=" + day + " AND which=1",null,null,null,null,null);
        if (cursor != null) {
            // The boolean from moveToFirst is discarded, so on an empty result callers must check
            // the cursor themselves.
            cursor.moveToFirst();
        }
        return cursor;
    }

    //打开数据库
    public void open()
    {
        helper = new SitUpsDatabaseHelper(context);
        // getWritableDatabase runs SitUpsDatabaseHelper's onCreate or onUpgrade when the file is
        // new or older.
        database = helper.getWritableDatabase();
    }

    //保存提醒
    public void saveAlarm(TrainingSettings settings)
    {
        ContentValues values = new ContentValues();
        values.put("turn_on", settings.getTurnOn());
        values.put("time_hours", settings.getHours());
        values.put("time_minutes", settings.getMinutes());
        values.put("ringtone_path", settings.getRingtonePath());
        values.put("vibrate", settings.getVibrate());
        values.put("advanced", settings.getAdvancedDays());

        // A null id means no alarm row is saved yet. The new row id is kept in settings so
        // that later saves update that same row. These column-to-getter pairs must match the ones
        // in loadAlarmSettings.
        if (settings.getId() == null)
        {
            long result = database.insert("alarm_settings", null, values);
            settings.setId(result);
        }
        else
        {
            database.update("alarm_settings", values, "_id = " + settings.getId(), null);
        }
    }

    /**
     * Same as queryRecordsOfDay but without the which filter, so every row of that day is
     * returned.
     */
    public Cursor queryAllRecordsOfDay(int year,int month,int day){
        Cursor cursor = database.query (DATABASE_TABLE,
                new String[]{"_id","year","month","day","target","level","num","which"},
                "year=" + year + " AND month=" + month + " AND day=" + day,null,null,null,null,null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    //关闭数据库
    public void close()
    {
        // Closing the helper closes the database it handed out, but database still holds that
        // reference, so open must run again before any further call.
        helper.close();
    }

    //删除全部记录，有记录被删除时返回 true
    public boolean clearRecords()
    {
        // A null where clause deletes every row, and delete returns the number removed.
        return database.delete(DATABASE_TABLE, null, null) > 0;
    }

    //判断是否存在 which=3 的记录
    public boolean hasWhich3Records()
    {
        // This relies on queryLastWhich3Record calling moveToLast. On an empty result that move
        // leaves the cursor before the first row; otherwise the cursor sits on the last row.
        Cursor cursor = queryLastWhich3Record();

        if (cursor.isBeforeFirst())
        {
            cursor.close();
            return false;
        }

        else
        {
            cursor.close();
            return true;
        }
    }

    public Cursor queryLastRecord()
    {
        //use rawQuery method to get the last row
        String sqlStatement = "SELECT * FROM SitUpsRecord";
        // Reads every row and moves to the last, so an empty table leaves the cursor before the
        // first row.
        Cursor cursor = database.rawQuery(sqlStatement, null);

        if (cursor != null)
        {
            //move to the last row firstly
            cursor.moveToLast();
            return cursor;
        }
        else
        {
            return null;
        }
    }

    public Cursor queryAllRecords()
    {
        // Returns every column of every record, moved to the first row; both branches return the
        // same cursor.
        Cursor cursor = database.query(DATABASE_TABLE, new String[] { "_id", "year", "month", "day", "target", "level", "num", "which" },
                null, null, null, null, null);

        if (cursor != null)
        {
            cursor.moveToFirst();
            return cursor;
        }

        else
        {
            return cursor;
        }
    }

    public Cursor queryLastWhich3Record()
    {
        // Rows come in the table's default order, and moveToLast below picks the last which=3 row
        // in that order.
        Cursor cursor = database.query(DATABASE_TABLE, new String[] { "_id", "year", "month", "day", "target", "level", "num", "which" },
                "which=3", null, null, null, null, null);

        if (cursor != null)
        {
            cursor.moveToLast();
            return cursor;
        }

        else
        {
            return cursor;
        }
    }

    public TrainingSettings loadAlarmSettings()
    {
        TrainingSettings settings = new TrainingSettings();
        Cursor cursor = null;
        // The distinct query may return several rows, but only the first one is read into
        // settings.
        cursor = database.query(true, "alarm_settings",
                new String[] { "_id", "turn_on", "time_hours", "time_minutes", "ringtone_path", "vibrate", "advanced" },
                null, null, null, null, null, null);
        // With no row, settings stays as newly constructed, and no id is set on it.
        if (cursor.moveToFirst()) {
            settings.setId(cursor.getLong(0));
            settings.setTurnOn(cursor.getInt(1));
            settings.setHours(cursor.getInt(2));
            settings.setMinutes(cursor.getInt(3));
            settings.setRingtonePath(cursor.getString(4));
            settings.setVibrate(cursor.getInt(5));
            settings.setAdvancedDays(cursor.getInt(6));
        }
        cursor.close();
        return settings;
    }

    //DataBase Constant
    private static final String DATABASE_TABLE = "SitUpsRecord";
}
