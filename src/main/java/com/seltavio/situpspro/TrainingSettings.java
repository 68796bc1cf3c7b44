/*
 * Holds an alarm setting as plain get and set pairs with no checks on any value. Because the
 * fields are boxed, id and ringtonePath start as null until set, while the numeric fields start
 * from their defaults.
 */
package com.seltavio.situpspro;

/**
 * One row of alarm_settings. Defaults are off, 9:00, every 1 day and no vibration.
 */
public final class TrainingSettings
{
	/**
	 * Flag where 0 means off; no other value is interpreted here.
	 */
	private Integer turnOn = 0;
	/**
	 * Stays null until assigned, so unboxing getId() before setId throws a NullPointerException.
	 */
	private Long id;
	private Integer hours = 9;
	private Integer minutes = 0;
	private Integer advancedDays = 1;
	private Integer vibrate = 0;
	private String ringtonePath;

	public final Long getId()
	{
		return id;
	}

	public final void setTurnOn(Integer turnOn)
	{
		this.turnOn = turnOn;
	}

	public final void setId(Long id)
	{
		this.id = id;
	}

	public final void setRingtonePath(String ringtonePath)
	{
		this.ringtonePath = ringtonePath;
	}

	public final Integer getTurnOn()
	{
		return turnOn;
	}

	public final void setHours(Integer hours)
	{
		this.hours = hours;
	}

	public final Integer getHours()
	{
		return hours;
	}

	public final void setMinutes(Integer minutes)
	{
		this.minutes = minutes;
	}

	public final Integer getMinutes()
	{
		return minutes;
	}

	public final void setVibrate(Integer vibrate)
	{
		this.vibrate = vibrate;
	}

	public final Integer getVibrate()
	{
		return vibrate;
	}

	public final void setAdvancedDays(Integer advancedDays)
	{
		this.advancedDays = advancedDays;
	}

	public final String getRingtonePath()
	{
		return ringtonePath;
	}

	public final Integer getAdvancedDays()
	{
		return advancedDays;
	}
}
