/*
 * Holds one glucose reading as ready-to-show strings: date, time, weekday, day period, meal
 * timing, reading, event and insulin, set and read through plain accessors, with no parsing or
 * formatting here.
 */
package com.pelnotec.healthengage.depression.beans;

public class GlucoseBean {

    private String date;
    private String time;
    private String day;
    private String dayPeriod;
    private String mealTime;
    private String reading;
    private String event;

    private String insulin;

    /**
     * Every field starts null, so callers must set each value they want shown.
     */
    public GlucoseBean() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDayPeriod() { return dayPeriod; }

    public void setDayPeriod(String dayPeriod) { this.dayPeriod = dayPeriod; }

    public String getMealTime() {
        return mealTime;
    }

    public void setMealTime(String mealTime) {
        this.mealTime = mealTime;
    }

    public String getReading() {
        return reading;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getInsulin() {
        return insulin;
    }

    public void setInsulin(String insulin) {
        this.insulin = insulin;
    }
}
