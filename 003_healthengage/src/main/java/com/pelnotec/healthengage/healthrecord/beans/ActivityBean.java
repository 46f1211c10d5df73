/*
 * Turns one logged Activity into a flat row of display values for the health record. The static
 * parseActivity fills every field from the activity's creation time, minutes, MET factor and
 * burned calories, then adds the calories of meals eaten on the same calendar day. It also reads
 * shared state: the current user's weight from UserInfoControl, and the session's date range in
 * SessionStore for the meal query on the XMLDB meal table. Both must be in place before it is
 * called.
 */
package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.healthrecord.IConstants;
import com.pelnotec.healthengage.healthrecord.SessionStore;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableMeals;
import com.pelnotec.healthengage.util.HelpTool;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

public class ActivityBean {

    /**
     * Creation date, formatted with IConstants.DATE_FORMAT.
     */
    private String date;
    /**
     * Full weekday name from pattern EEEE in the default locale, e.g. Monday.
     */
    private String day;
    private String exerciseName;
    /**
     * Clock time of the activity from pattern h:mm, a, e.g. 3:05, PM.
     */
    private String exerciseTime;
    /**
     * Holds the activity's MET factor as text.
     */
    private String exerciseDifficulty;
    /**
     * Sum of the calories of meals whose time falls on the activity's day.
     */
    private Integer mealCalories;
    private Integer exerciseCalories;
    private Integer exerciseMinutes;

    public ActivityBean() {

    }

    /**
     * Builds a new bean on each call and queries the meal table again each time.
     */
    public static ActivityBean parseActivity(Activity act, GregorianCalendar startCal, GregorianCalendar endCal) {
        ActivityBean bean = new ActivityBean();

        bean.setDate(IConstants.DATE_FORMAT.format(act.getCreateDate().getTime()));
        bean.setDay(new SimpleDateFormat("EEEE").format(
                act.getCreateDate().getTime()));

        String min = String.valueOf(act.getMinutes());

        String coef = String.valueOf(act.getMetFactor());

        // Depends on the current user's weight. The value is rounded to the nearest whole number,
        // e.g. 245.6 becomes 246, and is parsed back to an Integer further down.
        String calories = String.valueOf(Math.round(act.getActivityCalories(UserInfoControl.
                CurrentUser.
                getWeight())));

        Vector todayMeal = ((TableMeals)XMLDB.getInstance().
                            getTable(TableMeals.NAME)).
                           getSelectedMealVector(SessionStore.StartDate,
                SessionStore.EndDate);

        // sum the calories of all meals eaten on the day of the activity
        int mealCalories = 0;
        for (int j = 0; j < todayMeal.size(); j++) {
            Meal meal = (Meal)todayMeal.get(j);
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTimeInMillis(meal.getTime());

            // Only meals inside the session range that also fall on the activity's day are
            // counted.
            if (HelpTool.isSameDay(cal, act.getCreateDate())) {
                // The cast applies to each new running total, so if meal totals carry fractions
                // they are dropped at every step, e.g. 350.7 then 200.5 give 350 and then 550.
                mealCalories = (int)(mealCalories + meal.getTotalCalories());
            }
        }

        bean.setMealCalories(new Integer(mealCalories));
        bean.setExerciseCalories(new Integer(calories));
        bean.setExerciseDifficulty(coef);
        bean.setExerciseMinutes(new Integer(min));
        bean.setExerciseName(act.getName());
        bean.setExerciseTime(new SimpleDateFormat("h:mm, a").format(
                act.getCreateDate().getTime()));

        return bean;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String string) {
        date = string;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String string) {
        day = string;
    }

    public String getExerciseDifficulty() {
        return exerciseDifficulty;
    }

    public void setExerciseDifficulty(String string) {
        exerciseDifficulty = string;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String string) {
        exerciseName = string;
    }

    public String getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(String string) {
        exerciseTime = string;
    }

    public Integer getExerciseCalories() {
        return exerciseCalories;
    }

    public void setExerciseCalories(Integer integer) {
        exerciseCalories = integer;
    }

    public Integer getExerciseMinutes() {
        return exerciseMinutes;
    }

    public void setExerciseMinutes(Integer integer) {
        exerciseMinutes = integer;
    }

    public Integer getMealCalories() {
        return mealCalories;
    }

    public void setMealCalories(Integer integer) {
        mealCalories = integer;
    }

}
