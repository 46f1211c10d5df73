/*
 * Turns one Notes record into display rows, one row for each note category that has text and is
 * switched on in the session. parseNote checks the exercise, general, medication and personal
 * texts in that fixed order, and each row repeats the record's create date twice: as
 * IConstants.DATE_FORMAT text and as the weekday name. The bean itself is a plain holder that
 * report code reads through its getters.
 */
package com.pelnotec.healthengage.diet.beans;

import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.depression.IConstants;
import com.pelnotec.healthengage.diet.SessionStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;

public class NotesBean {

    private String date;
    /**
     * Full weekday name from the "EEEE" pattern, which follows the default locale.
     */
    private String day;

    /**
     * One of the four labels set by parseNote: Exercise, General, Medication or Personal.
     */
    private String noteType;
    private String note;

    /**
     * Returns an empty list, never null, when no category qualifies. A category counts only if its
     * text is non-null and non-empty and its SessionStore flag equals exactly 1, so a flag of 0 or
     * 2 hides it. Example: exercise "ran 5k", general "", medication null and personal "x", all
     * flags 1, gives two rows, Exercise then Personal. getCreateDate is read only for categories
     * that qualify.
     */
    public static Collection parseNote(Notes notes) {
        ArrayList notesList = new ArrayList();

        if (notes.getExerciseNotes() != null && notes.getExerciseNotes().length() > 0 && SessionStore.ExerciseNotes == 1) {
            NotesBean nBean = new NotesBean();
            nBean.setDate(IConstants.DATE_FORMAT.format(notes.getCreateDate().getTime()));
            // A new SimpleDateFormat is built for each row, so rows never share formatter state.
            nBean.setDay((new SimpleDateFormat("EEEE")).format(notes.getCreateDate().getTime()));
            nBean.setNoteType("Exercise");
            nBean.setNote(notes.getExerciseNotes());
            notesList.add(nBean);
        }

        if (notes.getGeneralNotes() != null && notes.getGeneralNotes().length() > 0 && SessionStore.GeneralNotes == 1) {
            NotesBean nBean = new NotesBean();
            nBean.setDate(IConstants.DATE_FORMAT.format(notes.getCreateDate().getTime()));
            nBean.setDay((new SimpleDateFormat("EEEE")).format(notes.getCreateDate().getTime()));
            nBean.setNoteType("General");
            nBean.setNote(notes.getGeneralNotes());
            notesList.add(nBean);
        }

        if (notes.getMedicationNotes() != null && notes.getMedicationNotes().length() > 0 && SessionStore.MedicationNotes == 1) {
            NotesBean nBean = new NotesBean();
            nBean.setDate(IConstants.DATE_FORMAT.format(notes.getCreateDate().getTime()));
            nBean.setDay((new SimpleDateFormat("EEEE")).format(notes.getCreateDate().getTime()));
            nBean.setNoteType("Medication");
            nBean.setNote(notes.getMedicationNotes());
            notesList.add(nBean);
        }

        if (notes.getPersonalNotes() != null && notes.getPersonalNotes().length() > 0 && SessionStore.PersonalNotes == 1) {
            NotesBean nBean = new NotesBean();
            nBean.setDate(IConstants.DATE_FORMAT.format(notes.getCreateDate().getTime()));
            nBean.setDay((new SimpleDateFormat("EEEE")).format(notes.getCreateDate().getTime()));
            nBean.setNoteType("Personal");
            nBean.setNote(notes.getPersonalNotes());
            notesList.add(nBean);
        }
        return notesList;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String pDate) {
        this.date = pDate;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String pDay) {
        this.day = pDay;
    }

    public String getNoteType() {
        return noteType;
    }

    public void setNoteType(String pNote) {
        this.noteType = pNote;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String pNote) {
        this.note = pNote;
    }

}
