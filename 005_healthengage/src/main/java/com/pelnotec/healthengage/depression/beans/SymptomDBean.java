/*
 * Holds one symptom record as six strings: a date, a date group, the symptom text and emotional,
 * physical and life event entries. Each field has a plain getter and setter.
 */
package com.pelnotec.healthengage.depression.beans;

public class SymptomDBean {

	/**
	 * Every field is null until set, and setters store the value as given, with no parsing or
	 * validation of the date.
	 */
	private String date;
	private String dateGroup;
	private String symptom;
	private String emotional;
	private String physical;
	private String lifeEvent;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDateGroup() {
		return dateGroup;
	}

	public void setDateGroup(String dateGroup) {
		this.dateGroup = dateGroup;
	}

	public String getSymptom() {
		return symptom;
	}

	public void setSymptom(String symptom) {
		this.symptom = symptom;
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
