/*
 * Splits one Notes record into report rows, one NotesBean per note category, in the fixed order
 * exercise, general, medication, personal. A category yields a row only when its text is non-null
 * and non-empty and its matching static flag in SessionStore equals 1. The result therefore holds
 * zero to four rows and depends on those flags at call time. Each row repeats the record's create
 * date and weekday and carries a fixed type label.
 */
package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.healthrecord.IConstants;
import com.pelnotec.healthengage.healthrecord.SessionStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;

public class NotesBean {

	private String	date;
	private String	day;
	private String	noteType;
	private String	note;

	public static Collection parseNote(Notes notes)
	{
		// Returns an empty list when every category is blank or has its SessionStore flag set to
		// anything other than 1.
		ArrayList list= new ArrayList();

		// exercise
		if ( notes.getExerciseNotes() != null && notes.getExerciseNotes().length() > 0 && SessionStore.ExerciseNotes==1)
		{
			NotesBean bean= new NotesBean();
			// Date and weekday are formatted again for each row from the same create date, so all
			// rows of one record share them.
			bean.setDate(IConstants.DATE_FORMAT.format(notes.getCreateDate().getTime()));
			bean.setDay(new SimpleDateFormat("EEEE").format(notes.getCreateDate().getTime()));
			// The type label is a fixed English word for each category; neither the flag nor the
			// field name supplies it.
			bean.setNoteType("Exercise");
			bean.setNote(notes.getExerciseNotes());

			list.add(bean);
		}

		// general
		if (notes.getGeneralNotes() != null && notes.getGeneralNotes().length() > 0 && SessionStore.GeneralNotes==1)
		{
			NotesBean bean= new NotesBean();
			bean.setDate(IConstants.DATE_FORMAT.format(notes.getCreateDate().getTime()));
			bean.setDay(new SimpleDateFormat("EEEE").format(notes.getCreateDate().getTime()));
			bean.setNoteType("General");
			bean.setNote(notes.getGeneralNotes());

			list.add(bean);
		}

		// medication notes
		if (notes.getMedicationNotes() != null && notes.getMedicationNotes().length() > 0 && SessionStore.MedicationNotes==1)
		{
			NotesBean bean= new NotesBean();
			bean.setDate(IConstants.DATE_FORMAT.format(notes.getCreateDate().getTime()));
			bean.setDay(new SimpleDateFormat("EEEE").format(notes.getCreateDate().getTime()));
			bean.setNoteType("Medication");
			bean.setNote(notes.getMedicationNotes());

			list.add(bean);
		}

		// personal notes
		if (notes.getPersonalNotes() != null && notes.getPersonalNotes().length() > 0 && SessionStore.PersonalNotes==1)
		{
			NotesBean bean= new NotesBean();
			bean.setDate(IConstants.DATE_FORMAT.format(notes.getCreateDate().getTime()));
			bean.setDay(new SimpleDateFormat("EEEE").format(notes.getCreateDate().getTime()));
			bean.setNoteType("Personal");
			bean.setNote(notes.getPersonalNotes());

			list.add(bean);
		}

		return list;
	}

	/**
	 * @return the date
	 */
	public String getDate() {
		return date;
	}

	/**
	 * @param date the date to set
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * @return the day
	 */
	public String getDay() {
		return day;
	}

	/**
	 * @param day the day to set
	 */
	public void setDay(String day) {
		this.day = day;
	}

	/**
	 * @return the noteType
	 */
	public String getNoteType() {
		return noteType;
	}

	/**
	 * @param noteType the noteType to set
	 */
	public void setNoteType(String noteType) {
		this.noteType = noteType;
	}

	/**
	 * @return the note
	 */
	public String getNote() {
		return note;
	}

	/**
	 * @param note the note to set
	 */
	public void setNote(String note) {
		this.note = note;
	}

}
