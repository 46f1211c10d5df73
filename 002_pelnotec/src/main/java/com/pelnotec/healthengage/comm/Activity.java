package com.pelnotec.healthengage.comm;

/**
 * One activity: its name, category and MET factor, and for a record of the user how many
 * minutes were done on the day CreateDate.
 */
public class Activity extends FireObject
{
	private String Name = "";
	private int CategoryIndex;
	private int Minutes;
	private float MetFactor;

	public void setName(String value)
	{
		Name = value;
	}

	public String getName()
	{
		return Name;
	}

	public void setCategoryIndex(int value)
	{
		CategoryIndex = value;
	}

	public int getCategoryIndex()
	{
		return CategoryIndex;
	}

	public void setMinutes(int value)
	{
		Minutes = value;
	}

	public int getMinutes()
	{
		return Minutes;
	}

	public void setMetFactor(float value)
	{
		MetFactor = value;
	}

	public float getMetFactor()
	{
		return MetFactor;
	}

	/**
	 * Order matters: a stored CategoryIndex of 1 names the first entry. Reordering the array
	 * renames existing records.
	 */
	private static final String[] CategoryNames = { "Daily Activities", "Education & Office", "Fitness",
			"Garden & Land", "House & Building Tasks", "Music & Arts", "Occupations", "Recreation", "Sports" };

	/**
	 * Name of the category; CategoryIndex counts from 1.
	 */
	public String getCategoryIndexInString()
	{
		// An index of 0 (the default) or one past the end gives an empty name rather than an
		// exception.
		if (CategoryIndex < 1 || CategoryIndex > CategoryNames.length) return "";
		return CategoryNames[CategoryIndex - 1];
	}

	/**
	 * Calories burnt: MET factor times body weight in kg times hours. The weight is given in pounds,
	 * as the user's profile stores it.
	 */
	public float getActivityCalories(float WeightInPounds)
	{
		// 0.4536 converts pounds to kilograms. For example, MET 8, 150 lb (68.04 kg) and 30
		// minutes give 8 × 68.04 × 0.5 ≈ 272.2. Zero minutes give 0.
		return MetFactor * (WeightInPounds * 0.4536f) * Minutes / 60f;
	}
}
