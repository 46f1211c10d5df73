package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.comm.XML_NotesPacker;
import com.pelnotec.healthengage.security.CryptoTool;

import java.util.Calendar;
import java.util.Vector;

/**
 * NotesControl
 */  
public class NotesControl implements java.io.Serializable { 
/**
 *  Object creation
 */   
private CryptoTool cryptoTool; 
  
/**
 *  Data fields
 */  
  public static java.util.Vector CurrentUserNotesVector = new java.util.Vector<> ();

/**
 *  load current user notes from the notes data file in DirPath
  */  
  public static void loadCurrentUserNotesVector(String DirPath) throws Exception {
    XML_NotesPacker NP = new XML_NotesPacker();
    // This replaces the static vector, so every later caller sees the loaded notes.
    CurrentUserNotesVector = NP.loadNotesVector(DirPath + "/" + SessionStore.DataFile_Notes);
   }  // end of loadCurrentUserNotesVector


/**
 *  save current user notes to the notes data file in DirPath
  */  
  public static void saveCurrentUserNotesVector(String DirPath) throws Exception {
    XML_NotesPacker NP = new XML_NotesPacker();
    NP.saveNotesVector(CurrentUserNotesVector, DirPath + "/" + SessionStore.DataFile_Notes);
  }  // end of saveCurrentUserNotesVector


/**
 *  get current User's selected notes records within the time period 
 *@Param StartDate, EndDate    
 *@Return    V: current user's selected notes vector
 */ 
  public static java.util.Vector getCurrentUserselectedNotes(java.util.GregorianCalendar StartDate, java.util.GregorianCalendar EndDate) {
    
    // set DateTime for StartDate & EndDate
    StartDate.set(Calendar.HOUR_OF_DAY, 00);
    // The caller's calendars are changed in place, so the widened range is visible to the caller
    // afterward.
    StartDate.set(Calendar.MINUTE,      00);
    StartDate.set(Calendar.SECOND,      00);  
       
    // For example, a start of 3 Mar 14:20 becomes 3 Mar 00:00:00 and an end of 5 Mar 09:00 becomes
    // 5 Mar 23:59:59, so whole days are covered. MILLISECOND is not set and keeps its prior value.
    EndDate.set(Calendar.HOUR_OF_DAY, 23);
    EndDate.set(Calendar.MINUTE,      59);
    EndDate.set(Calendar.SECOND,      59);
            
    Vector V = new java.util.Vector<> (); 
    long currentNotesTime=0; long StartTime=StartDate.getTime().getTime(); long EndTime=EndDate.getTime().getTime();

    
            
    Notes    tempNotes  = new Notes(); 

    int count = CurrentUserNotesVector.size();
   
    for (int i=0; i<count; i++) {
      // Each element must be a Notes object with a non-null create date.
      tempNotes = (Notes)CurrentUserNotesVector.elementAt(i); 
      currentNotesTime = tempNotes.getCreateDate().getTime().getTime();
      // Both bounds are inclusive. Notes keep their stored order, and an empty store gives an
      // empty vector.
      if (StartTime <= currentNotesTime && currentNotesTime <= EndTime) {
        V.addElement(tempNotes);
      }
      else
        System.out.println("NO, this record is outside the date range");

    }
    
    
    return V;
  } 

}
