/*
 * Holds one illness entry (a main complaint, a start Calendar, a description, and a duration given
 * as a number plus durationMeasure text) and writes it as an item element through toXml. Text
 * fields pass through HelpTool.xmlEscape, the Calendar through
 * ConversionUtility.getCalendarValueAsString, and the duration goes out as a decimal integer.
 * Fields are set by the constructor or the setters and are read fresh on every export.
 */
package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.ConversionUtility;
import com.pelnotec.healthengage.healthrecord.IExportableBean;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;

import java.util.Calendar;
import com.pelnotec.healthengage.util.HelpTool;

/**
 * <b>Illness Bean:</b>The Illness Bean holds data for the Illnesses and medical
 * conditions.
 * 
 */
public class IllnessBean extends FireObject implements IExportableBean, IHealthRecordConstants {

	private String mainComplaint;
	private Calendar startDate;
	private String description;
	/**
	 * The number is exported beside durationMeasure as a separate sibling tag, so a reader has to
	 * pair the two. A bean from the no-arg constructor carries 0 and null.
	 */
	private int duration;
	private String durationMeasure;

	public IllnessBean() {
		super();
	}

	public IllnessBean(String mainComplaint, Calendar startDate, String description, int duration, String durationMeasure) {
		this.mainComplaint = mainComplaint;
		// The caller's Calendar is stored by reference, not copied, so changing that object later
		// also changes what getStartDate returns and what toXml writes.
		this.startDate = startDate;
		this.description = description;
		this.duration = duration;
		this.durationMeasure = durationMeasure;
	}

	public String getMainComplaint() {
		return mainComplaint;
	}

	public void setMainComplaint(String mainComplaint) {
		this.mainComplaint = mainComplaint;
	}

	public Calendar getStartDate() {
		return startDate;
	}

	public void setStartDate(Calendar startDate) {
		this.startDate = startDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getDurationMeasure() {
		return durationMeasure;
	}

	public void setDurationMeasure(String durationMeasure) {
		this.durationMeasure = durationMeasure;
	}

	
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		sb.append("<").append("item").append(">");
		sb.append("<").append("maincomplaint").append(">").append(HelpTool.xmlEscape(mainComplaint)).append("</").append("maincomplaint").append(">");
		sb.append("<").append("startdate").append(">").append(ConversionUtility.getCalendarValueAsString(startDate)).append("</").append("startdate").append(">");
		sb.append("<").append("description").append(">").append(HelpTool.xmlEscape(description)).append("</").append("description").append(">");
		// An int appended to a StringBuffer gives plain decimal digits, with a leading minus for
		// negatives, and needs no escaping.
		sb.append("<").append("duration").append(">").append(duration).append("</").append("duration").append(">");
		sb.append("<").append("durationmeasure").append(">").append(HelpTool.xmlEscape(durationMeasure)).append("</").append("durationmeasure").append(">");
		sb.append("</").append("item").append(">");
		return sb.toString();
	}

	
	public void fromXml(String xml) {
	}

}
