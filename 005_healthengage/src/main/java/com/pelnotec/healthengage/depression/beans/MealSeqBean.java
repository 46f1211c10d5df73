/*
 * Holds the text of one meal calorie report row; every field is a String, and the getters and
 * setters follow bean naming so a report can read them by property name.
 */
package com.pelnotec.healthengage.depression.beans;

/**
 * One row of the meal calorie report: a day total or a single meal, with its carbs, fat, protein and calories.
 */
public class MealSeqBean {

	/**
	 * Date, time and day are separate text columns.
	 */
	private String date;
	private String time;
	private String day;
	private String inRange;
	/**
	 * Nutrient values are stored as text, so the report prints them as given and does no
	 * arithmetic on them.
	 */
	private String carbs;
	private String fat;
	private String protein;
	private String calories;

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

	public String getInRange() {
		return inRange;
	}

	public void setInRange(String inRange) {
		this.inRange = inRange;
	}

	public String getCarbs() {
		return carbs;
	}

	public void setCarbs(String carbs) {
		this.carbs = carbs;
	}

	public String getFat() {
		return fat;
	}

	public void setFat(String fat) {
		this.fat = fat;
	}

	public String getProtein() {
		return protein;
	}

	public void setProtein(String protein) {
		this.protein = protein;
	}

	public String getCalories() {
		return calories;
	}

	public void setCalories(String calories) {
		this.calories = calories;
	}
}
