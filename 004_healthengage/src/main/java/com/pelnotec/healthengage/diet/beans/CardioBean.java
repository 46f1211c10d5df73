package com.pelnotec.healthengage.diet.beans;

/**
 * One row of the cardio report: date and time of a master record with its blood pressure, heart
 * rate and weight, as text.
 */
public class CardioBean {

	/**
	 * Every value is kept as text, so nothing here checks units, ranges or number format; a field
	 * that was never set reads as null.
	 */
	private String date;
	private String time;
	private String systolic;
	private String diastolic;
	private String heartRate;
	private String weight;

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

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
