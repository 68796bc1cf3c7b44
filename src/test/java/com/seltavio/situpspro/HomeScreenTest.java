package com.seltavio.situpspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.LayerDrawable;

import com.seltavio.situpspro.utils.SettingsPrefs;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeScreenTest extends AppTestCase {

	@Test
	public void showsBestDayTotalAverageAndReminderOn() {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, -2);
		record(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE), 0, 0, 60, 1);
		Calendar today = Calendar.getInstance();
		record(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE), 0, 0, 30, 1);
		SitUpsRecordStore store = new SitUpsRecordStore(app);
		store.open();
		TrainingSettings alarm = new TrainingSettings();
		alarm.setCount(1);
		alarm.setNote("content://settings/system/ringtone");
		store.saveAlarm(alarm);
		store.close();

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals("30", text(main, R.id.days));
		assertEquals("90", text(main, R.id.total));
		assertEquals("30", text(main, R.id.average));
		LayerDrawable clock = (LayerDrawable) main.findViewById(R.id.clock).getBackground();
		assertEquals(R.drawable.icon_notification2, shadowOf(clock.getDrawable(0)).getCreatedFromResId());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void sixthLaunchAsksForARating() {
		SettingsPrefs.setAccessCount(app, 5);
		Robolectric.buildActivity(MainActivity.class).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(6, SettingsPrefs.getAccessCount(app));
	}
}
