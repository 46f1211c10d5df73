/*
 * Holds the text of one sleep report row; every field is a String, and the getters and setters
 * follow bean naming so a report can read them by property name.
 */
package com.pelnotec.healthengage.depression.beans;

/**
 * One sleep report row: start and end, type, quality and duration of a sleep period; the last row of a day also carries the totals of its day.
 */
public class SleepBean {

	private String date;
	private String day;
	/**
	 * Start and end each hold a date and a time in one string, unlike the separate date and day
	 * fields.
	 */
	private String startDateTime;
	private String endDateTime;
	private String type;
	private String quality;
	private String duration;
	/**
	 * The three totals stay null on any row where the caller never sets them.
	 */
	private String nightSleepTotal;
	private String napTotal;
	private String dayTotal;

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

	public String getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(String startDateTime) {
		this.startDateTime = startDateTime;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(String endDateTime) {
		this.endDateTime = endDateTime;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getNightSleepTotal() {
		return nightSleepTotal;
	}

	public void setNightSleepTotal(String nightSleepTotal) {
		this.nightSleepTotal = nightSleepTotal;
	}

	public String getNapTotal() {
		return napTotal;
	}

	public void setNapTotal(String napTotal) {
		this.napTotal = napTotal;
	}

	public String getDayTotal() {
		return dayTotal;
	}

	public void setDayTotal(String dayTotal) {
		this.dayTotal = dayTotal;
	}
}
