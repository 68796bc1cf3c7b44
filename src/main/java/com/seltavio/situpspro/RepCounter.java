package com.seltavio.situpspro;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Counts sit-ups from the accelerometer while the phone is held on the chest. A rep counts when
 * the phone goes from lying (small tilt from flat) to upright, and the next one only after lying
 * again. The count and the detector state are shared by the class.
 */
public class RepCounter implements SensorEventListener
{
	// Tilt from flat in degrees: below LYING the phone lies, above UPRIGHT it stands.
	private static final double LYING = 30;
	private static final double UPRIGHT = 60;

	private static int count;
	private static boolean lying;

	private final SensorManager sensorManager;
	private final Sensor sensor;
	private final Runnable callback;
	private boolean running;

	public RepCounter(Context context, Runnable callback)
	{
		this.callback = callback;
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}

	public static int getCount()
	{
		return count;
	}

	public static void setCount(int value)
	{
		count = value;
	}

	public static void reset()
	{
		count = 0;
	}

	// Count to 0, and the detector waits for the phone to lie flat again.
	public static void prepare()
	{
		count = 0;
		lying = false;
	}

	public final void setStartValue(int value)
	{
		count = value;
	}

	// Without an accelerometer nothing is registered and only the hand controls count.
	public final void start()
	{
		if (!running && sensor != null)
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		running = true;
	}

	public final void stop()
	{
		sensorManager.unregisterListener(this);
		running = false;
	}

	public final boolean isRunning()
	{
		return running;
	}

	@Override
	public final void onSensorChanged(SensorEvent event)
	{
		double x = event.values[0];
		double y = event.values[1];
		double z = event.values[2];
		double g = Math.sqrt(x * x + y * y + z * z);
		if (g == 0)
			return;
		double tilt = Math.toDegrees(Math.acos(Math.min(1, Math.abs(z) / g)));
		if (tilt < LYING)
		{
			lying = true;
		}
		else if (tilt > UPRIGHT && lying)
		{
			lying = false;
			count++;
			// Sensor events arrive on the main thread, where the callback updates the screen.
			callback.run();
		}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
