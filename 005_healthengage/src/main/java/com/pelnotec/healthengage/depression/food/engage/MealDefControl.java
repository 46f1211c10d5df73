package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.comm.ConstantsStore;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Holds the current user's food journal (MealDef), loaded from and saved to one data file in the
 * user's folder.
 */
public class MealDefControl
{
  public static Vector MealVector = new Vector();

  public static String DataFile_MealDef = "Data27.fl";

  public static void loadMealVector(String DirPath) throws Exception
  {
    MealVector = new XML_MealPacker().loadMealVector(DirPath + "/" + DataFile_MealDef, ConstantsStore.encryptPersonalData);
  }

  public static void saveMealVector(String DirPath) throws Exception
  {
    new XML_MealPacker().saveMealVector(MealVector, DirPath + "/" + DataFile_MealDef, ConstantsStore.encryptPersonalData);
  }

  /**
   * The meals whose time falls on one of the days StartDate to EndDate, both days included.
   */
  public static Vector getSelectedMealVector(GregorianCalendar StartDate, GregorianCalendar EndDate)
  {
    // Midnight of StartDate in the default time zone; the time of day is dropped.
    GregorianCalendar start = new GregorianCalendar(StartDate.get(Calendar.YEAR), StartDate.get(Calendar.MONTH), StartDate.get(Calendar.DATE));
    // Midnight of the day after EndDate. The lenient calendar rolls DATE+1 over: 31 January
    // becomes 1 February.
    GregorianCalendar end = new GregorianCalendar(EndDate.get(Calendar.YEAR), EndDate.get(Calendar.MONTH), EndDate.get(Calendar.DATE) + 1);
    Vector selected = new Vector();
    for (int i = 0; i < MealVector.size(); i++)
    {
      MealDef meal = (MealDef) MealVector.elementAt(i);
      // The range is half-open, so a meal at exactly that following midnight is left out. An
      // EndDate before StartDate selects nothing.
      if (meal.getMealTime() >= start.getTimeInMillis() && meal.getMealTime() < end.getTimeInMillis())
        selected.addElement(meal);
    }
    return selected;
  }

  /**
   * The meals planned for the day of the given date.
   */
  public static Vector getSelectedMealPlanVector(Date date)
  {
    GregorianCalendar day = new GregorianCalendar();
    day.setTime(date);
    // The same day for start and end selects that one whole day.
    return getSelectedMealVector(day, day);
  }
}
