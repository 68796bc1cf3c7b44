/*
 * Tests backup and restore from the options screen, where option 3 backs the record database up to
 * external storage and option 4 restores it. After a restore, the rows and both the best and
 * today's records must be back as they were at backup time. Without mounted storage, no file is
 * written and no toast appears, yet the two records still come back.
 */
package com.seltavio.situpspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Environment;

import com.seltavio.situpspro.utils.SettingsPrefs;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BackupRestoreTest extends AppTestCase {

	/**
	 * Where the backup is expected: a folder named after the package under external storage, as
	 * SoundHelper.locateFiles builds it.
	 */
	private File copy() {
		return new File(Environment.getExternalStorageDirectory(), app.getPackageName() + "/SitUps_Mos.db");
	}

	/**
	 * Changes every backed-up value after the backup (a new row, record 90, today 50), so the
	 * restore must undo each change.
	 */
	private void change() {
		record(2024, 3, 6, 0, 0, 50, 1);
		SettingsPrefs.setRecord(app, 90);
		SettingsPrefs.setTodayRecord(app, 50);
	}

	@Test
	public void backupThenRestoreBringsRowsAndRecordsBack() {
		// Storage is marked mounted so the backup file can be written.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		OptionsActivity options = OptionsTest.options();
		record(2024, 3, 5, 0, 0, 30, 1);
		SettingsPrefs.setRecord(app, 40);
		SettingsPrefs.setTodayRecord(app, 30);

		OptionsTest.click(options, 3);
		assertEquals(app.getString(R.string.backup_done, copy().getPath()), ShadowToast.getTextOfLatestToast());
		assertTrue(copy().exists());

		change();
		OptionsTest.click(options, 4);
		assertEquals(app.getString(R.string.restore_done, copy().getPath()), ShadowToast.getTextOfLatestToast());
		SitUpsRecordStore store = new SitUpsRecordStore(app);
		store.open();
		Cursor rows = store.queryAllRecords();
		// Only the backed-up row of 30 remains, and the row added by change() is gone.
		assertEquals(1, rows.getCount());
		assertEquals(30, rows.getInt(rows.getColumnIndex("num")));
		store.close();
		assertEquals(40, SettingsPrefs.getRecord(app));
		assertEquals(30, SettingsPrefs.getTodayRecord(app));
	}

	@Test
	public void withoutStorageOnlyRecordsAreKept() {
		SettingsPrefs.setRecord(app, 40);
		SettingsPrefs.setTodayRecord(app, 30);
		OptionsActivity options = OptionsTest.options();

		OptionsTest.click(options, 3);
		change();
		OptionsTest.click(options, 4);
		// No toast at all, so neither option reported a result.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(copy().exists());
		assertEquals(40, SettingsPrefs.getRecord(app));
		assertEquals(30, SettingsPrefs.getTodayRecord(app));
	}
}
