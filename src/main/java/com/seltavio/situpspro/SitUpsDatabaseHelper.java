/*
 * SQLiteOpenHelper for the SitUps_Mos.db file at schema version 1. onCreate builds the record
 * table, its backup twin, the alarm_settings table and my_count, then seeds my_count with one row
 * whose count is 0. SitUpsRecordStore opens the database through this helper with
 * getWritableDatabase.
 */
package com.seltavio.situpspro;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class SitUpsDatabaseHelper extends SQLiteOpenHelper {
    SitUpsDatabaseHelper(Context context) {
        super(context, "SitUps_Mos.db", null, 1);
    }

    // 首次创建数据库时建表，并向 my_count 插入初始计数 0
    public final void onCreate(SQLiteDatabase database) {
        // SitUpsRecord and SitUpsRecordBackup share one column layout. which is the column
        // SitUpsRecordStore filters on, with values 1 and 3.
        database.execSQL("CREATE TABLE SitUpsRecord (_id INTEGER PRIMARY KEY,year INTEGER,month INTEGER,day INTEGER,target INTEGER,level INTEGER,num INTEGER,which INTEGER);");
        database.execSQL("CREATE TABLE SitUpsRecordBackup (_id INTEGER PRIMARY KEY,year INTEGER,month INTEGER,day INTEGER,target INTEGER,level INTEGER,num INTEGER,which INTEGER);");
        database.execSQL("create table alarm_settings (_id integer primary key autoincrement,turn_on integer not null,time_hours integer not null,time_minutes integer not null,ringtone_path text not null,vibrate integer not null,advanced integer not null);");
        // count is unique and not null, so a second row with count 0 would be rejected.
        database.execSQL("create table my_count (_id integer primary key autoincrement,count integer unique not null);");
        ContentValues values = new ContentValues();
        values.put("count", Integer.valueOf(0));
        database.insert("my_count", null, values);

    }

    // 从版本 1 升级到版本 2 时创建 alarm_settings 表
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only the exact step from 1 to 2 runs. A jump such as 1 to 3 runs nothing, and a fresh
        // install already gets alarm_settings from onCreate.
        if ((oldVersion == 1) && (newVersion == 2)) {
            database.execSQL("create table alarm_settings (_id integer primary key autoincrement,turn_on integer not null,time_hours integer not null,time_minutes integer not null,ringtone_path text not null,vibrate integer not null,advanced integer not null);");
        }
    }
}
