package com.seltavio.situpspro;

/**
 * Plain holder. Defaults are count 0, goal 9, progress 0, step 1 and level 0.
 */
public final class TrainingSettings
{
	private Integer count = 0;
	/**
	 * Null until set.
	 */
	private Long lastDate;
	private Integer goal = 9;
	private Integer progress = 0;
	private Integer step = 1;
	private Integer level = 0;
	private String note;

	public final Long getLastDate()
	{
		return lastDate;
	}

	public final void setCount(Integer count)
	{
		this.count = count;
	}

	public final void setLastDate(Long lastDate)
	{
		this.lastDate = lastDate;
	}

	public final void setNote(String note)
	{
		this.note = note;
	}

	public final Integer getCount()
	{
		return count;
	}

	public final void setGoal(Integer goal)
	{
		this.goal = goal;
	}

	public final Integer getGoal()
	{
		return goal;
	}

	public final void setProgress(Integer progress)
	{
		this.progress = progress;
	}

	public final Integer getProgress()
	{
		return progress;
	}

	/**
	 * setStep/getStep share the field named level, and setLevel/getLevel share step. Each pair
	 * round-trips: getStep starts at 0 and getLevel at 1.
	 */
	public final void setStep(Integer level)
	{
		this.level = level;
	}

	public final Integer getStep()
	{
		return level;
	}

	public final void setLevel(Integer step)
	{
		this.step = step;
	}

	public final String getNote()
	{
		return note;
	}

	public final Integer getLevel()
	{
		return step;
	}
}
