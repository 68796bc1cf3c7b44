/*
 * Keeps the app's settings and counters in the default shared preferences through static getter
 * and setter pairs. Every method first calls ensurePrefs, then either reads a key with a fixed
 * default or writes it with an immediate commit. The flags for first run, first reminder and both
 * alarms start as true, and this class only ever sets them to false.
 */
package com.seltavio.situpspro.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class SettingsPrefs {

	/**
	 * Stays null until ensurePrefs runs. Because it is static, one instance serves every caller
	 * and every Activity.
	 */
	private static SharedPreferences prefs = null;

	public static void setRepeat(Context context, int repeat) {
		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("repeat", repeat);
		// commit writes to storage synchronously on the calling thread, and its success flag is
		// not checked.
		editor.commit();
	}

	public static void setSound(Context context, boolean sound) {
		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("Sound", sound);
		editor.commit();
	}

	public static boolean isFirst(Context context) {
		ensurePrefs(context);
		// Reads true until markFirstDone has stored false, so a fresh install counts as the first
		// run.
		return prefs.getBoolean("first", true);
	}


	public static int getLevel(Context context, int defLevel) {
		ensurePrefs(context);
		// Unlike the other getters, this one takes its default from the caller and returns it when
		// no level has been saved.
		return prefs.getInt("level", defLevel);
	}

	public static void markFirstDone(Context context) {
		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("first", false);
		editor.commit();
	}

	public static void setLevel(Context context, int level) {
		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("level", level);
		editor.commit();
		
	}

	public static boolean isFirstRemind(Context context) {
		ensurePrefs(context);
		return prefs.getBoolean("firstRemind", true);
	}

	public static void markFirstRemindDone(Context context) {
		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("firstRemind", false);
		editor.commit();
	}

	public static void setLanguage(Context context, int language) {
		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("language", language);
		editor.commit();
	}

	public static int getRepeat(Context context) {
		ensurePrefs(context);
		return prefs.getInt("repeat", 0);
	}

	public static void setAccessCount(Context context, int accessCount) {
		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("ACCESS_COUNT", accessCount);
		editor.commit();
	}

	public static void setRecord(Context context, int record) {
		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("Record", record);
		editor.commit();
	}

	public static boolean isSound(Context context) {
		ensurePrefs(context);
		// Sound is on unless setSound has stored false.
		return prefs.getBoolean("Sound", true);
	}

	public static void setRecordBackUp(Context context, int recordBackUp) {
		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("RecordBackUp", recordBackUp);
		editor.commit();
	}

	public static boolean isAlarmW(Context context) {
		ensurePrefs(context);
		// The key is spelled alamr_w here and in disableAlarmW. Both must change together, or a
		// stored false will be missed and true returned.
		return prefs.getBoolean("alamr_w", true);
	}

	public static void disableAlarmW(Context context) {
		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("alamr_w", false);
		editor.commit();
	}

	public static void setTodayRecord(Context context, int todayRecord) {
		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("TodayRecord", todayRecord);
		editor.commit();
	}

	public static void setTodayRecordBackUp(Context context, int todayRecordBackUp) {
		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("TodayRecordBackUp", todayRecordBackUp);
		editor.commit();
	}

	public static boolean isAlarmT(Context context) {
		ensurePrefs(context);
		return prefs.getBoolean("alamr_t", true);
	}

	public static void disableAlarmT(Context context) {
		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("alamr_t", false);
		editor.commit();
	}

	public static void setCountedReps(Context context, int countedReps) {
		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		// Counted reps are stored under the key LockScreen, which getCountedReps also reads.
		// Renaming the key on only one side makes saved counts read as 0.
		editor.putInt("LockScreen", countedReps);
		editor.commit();
	}

	public static int getLanguage(Context context) {
		ensurePrefs(context);
		// A return of -1 means no language has been chosen yet; any other value is whatever
		// setLanguage last stored.
		return prefs.getInt("language", -1);
	}

	public static int getAccessCount(Context context) {
		ensurePrefs(context);
		return prefs.getInt("ACCESS_COUNT", 0);
	}

	/**
	 * Both records, their backups, repeat, access count and counted reps all read 0 until first
	 * set.
	 */
	public static int getRecord(Context context) {
		ensurePrefs(context);
		return prefs.getInt("Record", 0);
	}

	public static int getRecordBackUp(Context context) {
		ensurePrefs(context);
		return prefs.getInt("RecordBackUp", 0);
	}

	public static int getTodayRecord(Context context) {
		ensurePrefs(context);
		return prefs.getInt("TodayRecord", 0);
	}

	public static int getTodayRecordBackUp(Context context) {
		ensurePrefs(context);
		return prefs.getInt("TodayRecordBackUp", 0);
	}

	public static int getCountedReps(Context context) {
		ensurePrefs(context);
		return prefs.getInt("LockScreen", 0);
	}

	// Lazily loads the default shared preferences on first use.
	private static void ensurePrefs(Context context) {
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}

}
