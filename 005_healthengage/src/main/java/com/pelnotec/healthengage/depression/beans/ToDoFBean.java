package com.pelnotec.healthengage.depression.beans;

/**
 * One row of the to-do frequency report: the frequency group, the to-do and the date it was done.
 */
public class ToDoFBean {

	/**
	 * The date is held as text; nothing here checks or parses its format, so sorting these rows by
	 * date sorts by characters.
	 */
	private String freqGroup;
	private String frequency;
	private String todo;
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

	public String getTodo() {
		return todo;
	}

	public void setTodo(String todo) {
		this.todo = todo;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
