/*
 * Holds the text of one health report row; every field is a String that is already formatted, and
 * the getters and setters follow bean naming so a report can read them by property name.
 */
package com.pelnotec.healthengage.depression.beans;

/**
 * One health report row built from a master record: blood pressure, heart rate, weight, feelings and life event.
 */
public class HealthBean {

	/**
	 * Date and time are kept as separate columns.
	 */
	private String date;
	private String time;
	private String bp;
	private String hr;
	private String weight;
	/**
	 * Emotional and physical values are kept in two fields, so the report can print them in
	 * separate places.
	 */
	private String emotional;
	private String physical;
	private String lifeEvent;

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

	public String getBp() {
		return bp;
	}

	public void setBp(String bp) {
		this.bp = bp;
	}

	public String getHr() {
		return hr;
	}

	public void setHr(String hr) {
		this.hr = hr;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getEmotional() {
		return emotional;
	}

	public void setEmotional(String emotional) {
		this.emotional = emotional;
	}

	public String getPhysical() {
		return physical;
	}

	public void setPhysical(String physical) {
		this.physical = physical;
	}

	public String getLifeEvent() {
		return lifeEvent;
	}

	public void setLifeEvent(String lifeEvent) {
		this.lifeEvent = lifeEvent;
	}
}
