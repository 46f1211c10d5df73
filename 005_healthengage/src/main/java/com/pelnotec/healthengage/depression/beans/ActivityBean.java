/*
 * Builds one report row for a logged exercise. parseActivity formats the activity's creation time
 * into date, weekday and clock strings, and computes the calories burned from the current user's
 * weight. It also totals the calories of stored meals that fall on the same calendar day. Meals
 * are fetched from the shared XML database's meals table for the startDate..endDate range, so that
 * range must cover the activity's day for the meal total to be above zero.
 */
package com.pelnotec.healthengage.depression.beans;

import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.depression.IConstants;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableMeals;
import com.pelnotec.healthengage.util.HelpTool;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

public class ActivityBean {

    private String date;
    private String day;

    private String exerciseName;
    private String exerciseTime;
    private String exerciseDifficulty;

    private Integer exerciseCalories;
    private Integer exerciseMinutes;
    private Integer mealCalories;

    /**
     * Requires UserInfoControl.CurrentUser to be set, since its weight is read directly. startDate
     * and endDate only bound the meal query; they do not filter the activity itself.
     */
    public static ActivityBean parseActivity(Activity activity,
                                             GregorianCalendar startDate,
                                             GregorianCalendar endDate){
        ActivityBean actBean = new ActivityBean();
        actBean.setDate(IConstants.DATE_FORMAT.format(activity.getCreateDate().getTime()));
        // "EEEE" gives the full weekday name in the default locale, e.g. "Monday".
        actBean.setDay((new SimpleDateFormat("EEEE")).format(activity.getCreateDate().getTime()));

        String exerciseMinutes = String.valueOf(activity.getMinutes());
        String exerciseDifficulty = String.valueOf(activity.getMetFactor());
        // The calorie figure comes from the activity given the user's weight, rounded to a whole
        // number, e.g. 152.6 becomes "153". It is then parsed back into an Integer further down.
        String calories = String.valueOf(Math.round(activity.getActivityCalories(UserInfoControl.CurrentUser.getWeight())));


        // total calories of the meals eaten on the same day as the activity
        int sumCalories = 0;
        // The query can return meals from several days, e.g. a whole week. The loop below keeps
        // only those on the activity's own day.
        Vector<Meal> todayMeal = ((TableMeals) XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(startDate,endDate);
        for (int i=0; i < todayMeal.size(); i++){
            Meal meal = todayMeal.get(i);
            GregorianCalendar cal = new GregorianCalendar();
            // Meal times are epoch milliseconds, wrapped in a calendar so isSameDay can compare
            // them with the activity's calendar.
            cal.setTimeInMillis(meal.getTime());
            if (HelpTool.isSameDay(cal, activity.getCreateDate())){
                sumCalories += meal.getTotalCalories();
            }
        }
        // When no meal matches, the total stays 0 rather than null.
        actBean.setMealCalories( new Integer(sumCalories) );

        actBean.setExerciseCalories( new Integer(calories) );
        actBean.setExerciseDifficulty(exerciseDifficulty);
        // new Integer(String) throws NumberFormatException if the text is not a plain whole
        // number.
        actBean.setExerciseMinutes( new Integer(exerciseMinutes) );
        actBean.setExerciseName(activity.getName());

        // "h:mm, a" yields text such as "3:05, PM".
        actBean.setExerciseTime( (new SimpleDateFormat("h:mm, a")).format(activity.getCreateDate().getTime()) );
        return actBean;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getExerciseDifficulty() {
        return exerciseDifficulty;
    }

    public void setExerciseDifficulty(String difficulty) {
        this.exerciseDifficulty = difficulty;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String pExerciseName) {
        this.exerciseName = pExerciseName;
    }

    public String getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(String pTime) {
        this.exerciseTime = pTime;
    }

    public Integer getExerciseCalories() {
        return exerciseCalories;
    }

    public void setExerciseCalories(Integer calories) {
        this.exerciseCalories = calories;
    }

    public Integer getExerciseMinutes() {
        return exerciseMinutes;
    }

    public void setExerciseMinutes(Integer minutes) {
        this.exerciseMinutes = minutes;
    }

    public Integer getMealCalories() {
        return mealCalories;
    }

    public void setMealCalories(Integer calories) {
        this.mealCalories = calories;
    }
}
