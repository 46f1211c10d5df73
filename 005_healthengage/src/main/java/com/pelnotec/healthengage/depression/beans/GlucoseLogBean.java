/*
 * Holds one row of a glucose log grid as strings: a date and weekday, then a slot for each main
 * meal before it and one, two and three hours after it, plus bedtime, overnight and a groupDate.
 * Each field starts as "" rather than null, so an unfilled slot reads back as empty text. The
 * class is a plain container with no logic; callers fill slots through setters and a reader pulls
 * them back through getters.
 */
package com.pelnotec.healthengage.depression.beans;

public class GlucoseLogBean {

    /**
     * Initialising every field to "" means a getter returns null only if a caller explicitly sets
     * null.
     */
    private String date = "";
    private String day = "";

    /**
     * Each meal has four slots: 1h, 2h and 3h after eating, and Pre before. Lunch and dinner
     * repeat the same pattern.
     */
    private String breakfast1h = "";
    private String breakfast2h = "";
    private String breakfast3h = "";
    private String breakfastPre = "";

    private String lunch1h = "";
    private String lunch2h = "";
    private String lunch3h = "";
    private String lunchPre = "";

    private String dinner1h = "";
    private String dinner2h = "";
    private String dinner3h = "";
    private String dinnerPre = "";

    /**
     * These two slots hold readings not tied to a meal.
     */
    private String bedtime = "";
    private String overnight = "";

    /**
     * groupDate is stored separately from date, and nothing here keeps the two in step.
     */
    private String groupDate = "";

    /**
     * Defaults come from the field initialisers, so this constructor leaves every slot as "".
     */
    public GlucoseLogBean() {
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

    public String getBreakfast1h() {
        return breakfast1h;
    }

    public void setBreakfast1h(String breakfast1h) {
        this.breakfast1h = breakfast1h;
    }

    public String getBreakfast2h() {
        return breakfast2h;
    }

    public void setBreakfast2h(String breakfast2h) {
        this.breakfast2h = breakfast2h;
    }

    public String getBreakfast3h() {
        return breakfast3h;
    }

    public void setBreakfast3h(String breakfast3h) {
        this.breakfast3h = breakfast3h;
    }

    public String getBreakfastPre() {
        return breakfastPre;
    }

    public void setBreakfastPre(String breakfastPre) {
        this.breakfastPre = breakfastPre;
    }

    public String getLunch1h() {
        return lunch1h;
    }

    public void setLunch1h(String lunch1h) {
        this.lunch1h = lunch1h;
    }

    public String getLunch2h() {
        return lunch2h;
    }

    public void setLunch2h(String lunch2h) {
        this.lunch2h = lunch2h;
    }

    public String getLunch3h() {
        return lunch3h;
    }

    public void setLunch3h(String lunch3h) {
        this.lunch3h = lunch3h;
    }

    public String getLunchPre() {
        return lunchPre;
    }

    public void setLunchPre(String lunchPre) {
        this.lunchPre = lunchPre;
    }

    public String getDinner1h() {
        return dinner1h;
    }

    public void setDinner1h(String dinner1h) {
        this.dinner1h = dinner1h;
    }

    public String getDinner2h() {
        return dinner2h;
    }

    public void setDinner2h(String dinner2h) {
        this.dinner2h = dinner2h;
    }

    public String getDinner3h() {
        return dinner3h;
    }

    public void setDinner3h(String dinner3h) {
        this.dinner3h = dinner3h;
    }

    public String getDinnerPre() {
        return dinnerPre;
    }

    public void setDinnerPre(String dinnerPre) {
        this.dinnerPre = dinnerPre;
    }

    public String getBedtime() {
        return bedtime;
    }

    public void setBedtime(String bedtime) {
        this.bedtime = bedtime;
    }

    public String getOvernight() {
        return overnight;
    }

    public void setOvernight(String overnight) {
        this.overnight = overnight;
    }

    public String getGroupDate() {
        return groupDate;
    }

    public void setGroupDate(String groupDate) {
        this.groupDate = groupDate;
    }
}
