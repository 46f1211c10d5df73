/*
 * Holds one immunization entry (its name text, the Calendar it was given on and an
 * adverse-reaction flag) and writes them as an item element through toXml. The getters and setters
 * give direct access to the fields. The Calendar is kept as the very object passed in, so later
 * changes to it show up in the export.
 */
package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.healthrecord.ConversionUtility;
import com.pelnotec.healthengage.healthrecord.IExportableBean;
import com.pelnotec.healthengage.healthrecord.IHealthRecordConstants;
import com.pelnotec.healthengage.util.HelpTool;

import java.util.Calendar;

/**
 * <b>Immunization Bean:</b>The Immunization bean holds the data for the
 * recorded immunization history.
 * 
 */
public class ImmunizationBean extends FireObject implements IExportableBean, IHealthRecordConstants {

	private String immunization;
	private Calendar administratedDate;
	private boolean adverseReaction;

	public ImmunizationBean() {
		super();
	}

	public ImmunizationBean(String immunization, Calendar administratedDate, boolean adverseReaction) {
		this.immunization = immunization;
		this.administratedDate = administratedDate;
		this.adverseReaction = adverseReaction;
	}

	public String getImmunization() {
		return immunization;
	}

	public void setImmunization(String immunization) {
		this.immunization = immunization;
	}

	public Calendar getAdministratedDate() {
		return administratedDate;
	}

	public void setAdministratedDate(Calendar administratedDate) {
		this.administratedDate = administratedDate;
	}

	public boolean getAdverseReaction() {
		return adverseReaction;
	}

	public void setAdverseReaction(boolean adverseReaction) {
		this.adverseReaction = adverseReaction;
	}

	
	public String toXml() {
		StringBuffer sb = new StringBuffer();
		sb.append("<").append("item").append(">");
		sb.append("<").append("immunization").append(">").append(HelpTool.xmlEscape(immunization)).append("</").append("immunization").append(">");
		// The tag is administered, not the field name administratedDate. Renaming the field leaves
		// the output unchanged, while renaming the tag changes what readers of the XML must look
		// for.
		sb.append("<").append("administered").append(">").append(ConversionUtility.getCalendarValueAsString(administratedDate)).append("</").append("administered").append(">");
		// Written as true or false; a bean from the no-arg constructor reports false.
		sb.append("<").append("adversereaction").append(">").append(adverseReaction).append("</").append("adversereaction").append(">");
		sb.append("</").append("item").append(">");
		return sb.toString();
	}

	
	public void fromXml(String xml) {

	}

}
