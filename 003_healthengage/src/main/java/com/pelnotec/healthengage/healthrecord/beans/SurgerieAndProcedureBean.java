/*
 * Holds one surgery or procedure entry, made up of a reason, a calendar date, a description and an
 * actuality text, and writes it as an XML fragment for health record export. toXml wraps the four
 * values in an item element. It passes the three text fields through escapeXml and the date
 * through ConversionUtility.getCalendarValueAsString. The actuality value is written under the
 * element name actual.
 */
package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.ConversionUtility;
import com.pelnotec.healthengage.healthrecord.IExportableBean;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;

import java.util.Calendar;

public class SurgerieAndProcedureBean extends FireObject implements IExportableBean, IHealthRecordConstants{
	
	private String reason;
	private Calendar date;
	private String description;
	private String actuality;
	
	public SurgerieAndProcedureBean() {
		super();
	}
	
	/**
	 * Stores the given references as they are, so a Calendar passed in stays shared with the
	 * caller, and later changes to it show up in the next export.
	 */
	public SurgerieAndProcedureBean(String reason, Calendar date, String description, String actuality) {
		super();
		this.reason = reason;
		this.date = date;
		this.description = description;
		this.actuality = actuality;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Calendar getDate() {
		return date;
	}

	public void setDate(Calendar date) {
		this.date = date;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getActuality() {
		return actuality;
	}

	public void setActuality(String actuality) {
		this.actuality = actuality;
	}	
	
	/* (non-Javadoc)
	 * @see com.pelnotec.healthengage.healthrecord.IExportableBean#toXml()
	 */
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		
		// Elements come out in a fixed order with no whitespace and no XML declaration, so the
		// result is a fragment to be embedded in a larger document.
		sb.append("<").append("item").append(">");

		sb.append("<").append("reason").append(">").append(escapeXml(reason))
				.append("</").append("reason").append(">");
		// The date skips escapeXml and is written exactly as the conversion utility formats it.
		sb.append("<").append("date").append(">").append(ConversionUtility.getCalendarValueAsString(date))
				.append("</").append("date").append(">");
		sb.append("<").append("description").append(">").append(escapeXml(description))
				.append("</").append("description").append(">");
		sb.append("<").append("actual").append(">").append(escapeXml(actuality))
				.append("</").append("actual").append(">");

		sb.append("</").append("item").append(">");
		return sb.toString();
	}

	// escapes markup characters so free text cannot break the element structure
	private static String escapeXml(String value) {
		// String.valueOf turns a null field into the text "null" instead of throwing, so a missing
		// value is exported as those four letters.
		String text = String.valueOf(value);
		StringBuffer out = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// For example, the text a<b & "c" is written as a&lt;b &amp; &quot;c&quot;, and any
			// character without its own case passes through unchanged.
			switch (c) {
				// The ampersand has its own case, so each character is replaced once and text like
				// "&lt;" becomes "&amp;lt;" instead of being read back as a tag.
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&apos;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
	
	/* (non-Javadoc)
	 * @see com.pelnotec.healthengage.healthrecord.IExportableBean#fromXml()
	 */
	public void fromXml(String xml) {
	}

}
