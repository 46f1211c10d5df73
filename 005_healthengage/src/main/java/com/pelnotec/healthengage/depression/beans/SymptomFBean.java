package com.pelnotec.healthengage.depression.beans;

/**
 * One row of the symptom frequency report: the frequency group, the symptom and the date it occurred.
 */
public class SymptomFBean {

	/**
	 * freqGroup and frequency are independent text fields; neither is derived from the other.
	 * Values stay as set, and are null if never set.
	 */
	private String freqGroup;
	private String frequency;
	private String symptom;
	private String date;

	public String getFreqGroup() {
		return freqGroup;
	}

	public void setFreqGroup(String freqGroup) {
		this.freqGroup = freqGroup;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getSymptom() {
		return symptom;
	}

	public void setSymptom(String symptom) {
		this.symptom = symptom;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
