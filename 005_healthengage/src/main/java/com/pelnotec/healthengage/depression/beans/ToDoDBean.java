package com.pelnotec.healthengage.depression.beans;

public class ToDoDBean {

	/**
	 * Fields stay null until set and are stored exactly as passed; the date is kept as text, not
	 * parsed.
	 */
	private String date;
	private String dateGroup;
	private String todo;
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

	public String getTodo() {
		return todo;
	}

	public void setTodo(String todo) {
		this.todo = todo;
	}
}
