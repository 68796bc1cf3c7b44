package com.seltavio.situpspro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.seltavio.situpspro.utils.SettingsPrefs;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Shared set-up: a fresh app per test (the app caches its preferences and sound pool in statics),
 * and the accelerometer a user's phone has.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected Application app;
	private Sensor accelerometer;

	@Before
	public void freshApp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		clearStatic(SettingsPrefs.class, "prefs");
		clearStatic(SoundPlayer.class, "instance");
		RepCounter.prepare();
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors(app).addSensor(accelerometer);
	}

	private static void clearStatic(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	private static ShadowSensorManager sensors(Context context) {
		return shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
	}

	/** One sit-up as the phone on the chest feels it: lying flat, then upright. */
	protected void situp(Context screen) {
		tilt(screen, 0f, 0f, 9.8f);
		tilt(screen, 0f, 9.8f, 0f);
	}

	/** An accelerometer reading, sent to the listeners of the screen's sensor manager. */
	protected void tilt(Context screen, float x, float y, float z) {
		sensors(screen).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { x, y, z }).setTimestamp(0).build());
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A row of SitUpsRecord, as the app writes them. */
	protected void record(int year, int month, int day, int target, int level, int num, int which) {
		SitUpsRecordStore store = new SitUpsRecordStore(app);
		store.open();
		store.insertRecord(year, month, day, target, level, num, which);
		store.close();
	}

	/** Stores the reminder switched on (1) or off (0), with a ringtone, as ReminderSettings saves it. */
	protected void alarm(int on) {
		SitUpsRecordStore store = new SitUpsRecordStore(app);
		store.open();
		TrainingSettings alarm = store.loadAlarmSettings();
		alarm.setTurnOn(on);
		alarm.setRingtonePath("content://settings/system/ringtone");
		store.saveAlarm(alarm);
		store.close();
	}

	protected static Class<?> next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : classOf(intent);
	}

	protected static Class<?> classOf(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
