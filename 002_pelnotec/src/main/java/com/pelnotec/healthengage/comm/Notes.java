/*
 * A plain holder for one day's four kinds of free text; CreateDate and the other shared record
 * data come from FireObject.
 */
package com.pelnotec.healthengage.comm;

/**
 * Free-text notes of one day (CreateDate): general, medication, exercise and personal.
 */
public class Notes extends FireObject
{
	/**
	 * Every field starts as an empty string, so a getter returns "" rather than null until its
	 * setter is called; the setters store whatever they are given.
	 */
	private String GeneralNotes = "";
	private String MedicationNotes = "";
	private String ExerciseNotes = "";
	private String PersonalNotes = "";

	public void setGeneralNotes(String value)
	{
		GeneralNotes = value;
	}

	public String getGeneralNotes()
	{
		return GeneralNotes;
	}

	public void setMedicationNotes(String value)
	{
		MedicationNotes = value;
	}

	public String getMedicationNotes()
	{
		return MedicationNotes;
	}

	public void setExerciseNotes(String value)
	{
		ExerciseNotes = value;
	}

	public String getExerciseNotes()
	{
		return ExerciseNotes;
	}

	public void setPersonalNotes(String value)
	{
		PersonalNotes = value;
	}

	public String getPersonalNotes()
	{
		return PersonalNotes;
	}
}
