package com.pelnotec.healthengage.healthrecord.beans;

/**
 * One cardio reading (blood pressure and heart rate) as a row of the cardio report. Every field is
 * a String already formatted for printing.
 */
public class CardioBean {

	/**
	 * No field is parsed or checked here; each setter stores the string as given, null included,
	 * and the getter returns it.
	 */
	private String date;
	private String time;
	private String systolic;
	private String diastolic;
	private String heartRate;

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

	public String getSystolic() {
		return systolic;
	}

	public void setSystolic(String systolic) {
		this.systolic = systolic;
	}

	public String getDiastolic() {
		return diastolic;
	}

	public void setDiastolic(String diastolic) {
		this.diastolic = diastolic;
	}

	public String getHeartRate() {
		return heartRate;
	}

	public void setHeartRate(String heartRate) {
		this.heartRate = heartRate;
	}
}
