package com.seltavio.situpspro;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Backs up and restores the record database on external storage.
 */
public final class SoundHelper {
	
	private static final String DATABASE_NAME = "SitUps_Mos.db";
	
	private final Context context;
	
	// The app's database and its copy on external storage, set by locateFiles()
	File databaseFile;
	File backupFile;
	
	public SoundHelper(Context context) {
		this.context = context;
	}
	
	// True when external storage is mounted and writable
	static boolean hasExternalStorage() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	
	final void locateFiles() {
		databaseFile = context.getDatabasePath(DATABASE_NAME);
		backupFile = new File(Environment.getExternalStorageDirectory(),
				context.getPackageName() + "/" + DATABASE_NAME);
	}
	
	/**
	 * Copies from over to and returns the line for the toast.
	 */
	final String copyDatabase(File from, File to, boolean backup) {
		if (!from.exists())
			return context.getString(R.string.backup_none, from.getPath());
		
		try {
			checkpoint();
			copy(from, to);
		} catch (IOException e) {
			return context.getString(R.string.backup_error, e.getMessage());
		}
		
		if (backup)
			return context.getString(R.string.backup_done, to.getPath());
		else
			return context.getString(R.string.restore_done, from.getPath());
	}
	
	// Moves writes still in the write-ahead log into the database file and empties the log, so
	// the file holds every row and a restored file is not overlaid by the old log
	private void checkpoint() {
		SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
		DatabaseUtils.longForQuery(database, "PRAGMA wal_checkpoint(TRUNCATE)", null);
		database.close();
	}
	
	private static void copy(File from, File to) throws IOException {
		File parent = to.getParentFile();
		if (parent != null)
			parent.mkdirs();
		
		try (InputStream in = new FileInputStream(from);
				OutputStream out = new FileOutputStream(to)) {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1)
				out.write(buffer, 0, read);
		}
	}
}
